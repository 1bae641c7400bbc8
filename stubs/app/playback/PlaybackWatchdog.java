// Stand-in for the media session library's idle watchdog: the idle time and the session it guards.
package app.playback;

public final class PlaybackWatchdog {
    public long idleTime;
    public final Session session;

    public PlaybackWatchdog(PlaybackController controller) {
        this.session = new Session(controller);
    }

    public static final class Session {
        public final Object controller;

        Session(Object controller) {
            this.controller = controller;
        }
    }
}
