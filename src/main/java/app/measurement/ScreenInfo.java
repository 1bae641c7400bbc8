package app.measurement;

/**
 * A screen the app shows: when it was set, its class and its name.
 */
public final class ScreenInfo {
    public final long timestamp;
    public final String screenClass;
    public final String screenName;

    /**
     * All fields are final, so a change of screen means a new ScreenInfo.
     */
    public ScreenInfo(final long timestamp, final String screenClass, final String screenName) {
        this.timestamp = timestamp;
        this.screenClass = screenClass;
        this.screenName = screenName;
    }
}
