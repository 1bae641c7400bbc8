// Stand-in for the document store's internal assertions.
package app.assertions;

public final class Assert {
    public static void check(String message, boolean condition) {
        app.assertion.Assertions.checkState("%s", condition, message);
    }
}
