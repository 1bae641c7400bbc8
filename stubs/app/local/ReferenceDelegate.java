// Stand-in for the document store's reference delegate: keeps, in order, the document keys and targets it removed.
package app.local;

import app.model.DocumentKey;

import java.util.ArrayList;
import java.util.List;

public final class ReferenceDelegate {
    public final List<Object> removed = new ArrayList<>();

    public void b(DocumentKey key) {
        this.removed.add(key);
    }

    public void g(TargetState target) {
        this.removed.add(target);
    }
}
