// Stands in for the document store's field transform: a path and its operation.
package app.mutation;

import app.model.FieldPath;

public final class FieldTransformEntry {
    public final FieldPath path;
    public final FieldTransform transform;

    public FieldTransformEntry(final FieldPath path, final FieldTransform transform) {
        this.path = path;
        this.transform = transform;
    }
}
