// Stand-in for the document store's async queue timer ids.
package app.async;

public enum TimerId {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    HEALTH_CHECK_TIMEOUT
}
