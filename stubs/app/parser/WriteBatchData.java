// Stands in for the document store's parse accumulator: the data source kind, field mask and transforms.
package app.parser;

import java.util.ArrayList;
import java.util.HashSet;

public final class WriteBatchData {
    public final int kind;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList fieldTransforms = new ArrayList();

    public WriteBatchData(final int kind) {
        this.kind = kind;
    }
}
