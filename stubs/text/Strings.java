// Stands in for the Kotlin standard library's string helpers.
package text;

public final class Strings {
    public static String join(String first, String second) {
        return first + second;
    }
}
