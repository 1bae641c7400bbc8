// Stand-in for the document store's remote store: the datastore transactions go to.
package app.remote;

public final class RemoteStore {
    public final Object datastore;

    public RemoteStore(Object datastore) {
        this.datastore = datastore;
    }
}
