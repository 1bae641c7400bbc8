// Stands in for the document store's write precondition.
package app.mutation;

public final class WriteOptions {
    public static final WriteOptions DEFAULT = new WriteOptions();
}
