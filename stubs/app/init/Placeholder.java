// Stands in for the media library's placeholder value.
package app.init;

public final class Placeholder {
    public static final Object value = new Object();
}
