// Stands in for the document store's set options: merge, and the fields a merge is limited to (null for all).
package app.document;

import app.model.FieldPath;

import java.util.List;

public final class SetOptions {
    public final boolean merge;
    public final List<FieldPath> fieldMask;

    public SetOptions(final boolean merge, final List<FieldPath> fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
