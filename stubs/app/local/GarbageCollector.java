// Stand-in for the document store's garbage collector: drops a local store's garbage.
package app.local;

public final class GarbageCollector {
    public final SqlitePersistence persistence;

    public GarbageCollector(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    public int collect(LocalStore localStore) {
        int removed = localStore.garbage.size();
        localStore.garbage.clear();
        return removed;
    }
}
