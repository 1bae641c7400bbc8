package app.measurement;

/**
 * The app instance id the service gave; null until fetched and after a reset.
 */
public final class IdentityStore {
    /**
     * Volatile, so a reset is seen at once by readers on other threads.
     */
    public volatile String appInstanceId;

    public void reset() {
        appInstanceId = null;
    }
}
