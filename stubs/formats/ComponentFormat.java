// Stands in for the media library's stream format.
package formats;

public final class ComponentFormat {
    public static final ComponentFormat DEFAULT = new ComponentFormat();
}
