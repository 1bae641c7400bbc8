// Stand-in for the document store's reference set: the document keys each target holds, in the order added.
package app.local;

import android.util.SparseArray;

import app.collection.KeyIterator;
import app.model.DocumentKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReferenceSet {
    public final SparseArray<LinkedHashMap<DocumentKey, Boolean>> references = new SparseArray<>();

    public Iterable<Object> getTargetKeys(int targetId) {
        // Keys come back in the order they were added in this stub, unlike the store, which gives
        // them sorted by key.
        Map<DocumentKey, Boolean> keys = this.references.get(targetId, new LinkedHashMap<>());
        return () -> new KeyIterator(keys.entrySet().iterator());
    }
}
