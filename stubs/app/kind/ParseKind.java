// Stands in for the document store's data source kinds (1 Set, 2 MergeSet, 3 Update, 4 Argument, 5 ArrayArgument): a kind's ordinal.
package app.kind;

public final class ParseKind {
    public static int of(final int kind) {
        return kind - 1;
    }
}
