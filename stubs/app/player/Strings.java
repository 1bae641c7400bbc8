// Stands in for the media player's outlined string building.
package app.player;

public final class Strings {
    public static String concat(final String first, final String second, final String third) {
        return first + second + third;
    }
}
