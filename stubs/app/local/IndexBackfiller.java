// Stand-in for the document store's index backfiller: writes up to 50 pending documents a pass.
package app.local;

public final class IndexBackfiller {
    public static final long backfillDelay = 60000L;
    public final SqlitePersistence persistence;
    public int pendingDocuments;

    public IndexBackfiller(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    public Integer backfill() {
        int written = Math.min(this.pendingDocuments, 50);
        this.pendingDocuments -= written;
        return written;
    }
}
