// Stand-in for the media library's analytics listener event; kind 9 tells the listener the player was released.
package app.analytics;

import java.util.function.Consumer;

public final class AnalyticsEvent implements Consumer<Object> {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (this.kind == 9) {
            ((AnalyticsCollector.Listener) listener).onPlayerReleased();
        }
    }
}
