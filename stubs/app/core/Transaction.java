// Stand-in for the document store's transaction: commits to the datastore it was opened on.
package app.core;

import app.stream.Datastore;

public final class Transaction {
    public final Datastore datastore;

    public Transaction(Datastore datastore) {
        this.datastore = datastore;
    }

    public void commit() {
        this.datastore.committed.add(this);
    }
}
