// Stands in for a library's data bundle, with its shared empty instance.
package data;

public final class DataBundle {
    public static final DataBundle EMPTY = new DataBundle();
}
