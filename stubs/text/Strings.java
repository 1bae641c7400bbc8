// Stands in for the Kotlin standard library's string helpers.
package text;

public final class Strings {
    public static String join(String first, String second) {
        return first + second;
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
