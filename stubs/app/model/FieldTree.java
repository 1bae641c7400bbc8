// Stands in for the document store's base path: its segments, and a path extended by another.
package app.model;

import java.util.ArrayList;
import java.util.List;

public class FieldTree {
    public final List<String> children;

    public FieldTree(final List<String> children) {
        this.children = children;
    }

    public String getKey(final int index) {
        return children.get(index);
    }

    /**
     * This stub always builds a FieldPath, whatever this path's type, unlike the store, whose
     * paths keep their own type.
     */
    public FieldTree child(final FieldTree path) {
        List<String> segments = new ArrayList<>(children);
        segments.addAll(path.children);
        return new FieldPath(segments);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof FieldTree && children.equals(((FieldTree) other).children);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
