// Stands in for the document store's field path.
package app.model;

import java.util.List;

public final class FieldPath extends FieldTree {
    public FieldPath(final List<String> segments) {
        super(segments);
    }

    public boolean isEmpty() {
        return children.isEmpty();
    }

    /**
     * This stub joins the segments with dots unquoted, unlike the store, which backquotes and
     * escapes any segment that is not a plain identifier.
     */
    public String canonicalString() {
        return String.join(".", children);
    }
}
