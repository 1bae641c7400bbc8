// Stands in for the media player's outlined string building and logging.
package app.player;

public final class Strings {
    public static String concat(final String first, final String second, final String third) {
        return first + second + third;
    }

    public static void warn(final int value, final String message, final String tag) {
        app.log.Logs.warn(value, message, tag);
    }
}
