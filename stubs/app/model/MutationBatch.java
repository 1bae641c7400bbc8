// Stand-in for the document store's mutation batch: its id and the document keys it writes.
package app.model;

import java.util.Set;

public final class MutationBatch {
    public final int batchId;
    private final Set<String> keys;

    public MutationBatch(int batchId, Set<String> keys) {
        this.batchId = batchId;
        this.keys = keys;
    }

    public Set<String> getKeys() {
        return this.keys;
    }
}
