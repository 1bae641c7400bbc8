// Stand-in for the document store's remote document cache: documents by key.
package app.local;

import java.util.HashMap;
import java.util.Set;

public final class DocumentCache {
    public final HashMap<String, Object> documents = new HashMap<>();

    public HashMap<String, Object> getAll(Set<String> keys) {
        HashMap<String, Object> found = new HashMap<>();
        for (String key : keys) {
            // A key not in the cache maps to null in this stub, unlike the store, which gives an
            // invalid document for it.
            found.put(key, this.documents.get(key));
        }
        return found;
    }
}
