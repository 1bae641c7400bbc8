/*
 * Given a listener, calls its onPlayerReleased when kind is 11, casting it to
 * AnalyticsCollector.Listener; any other kind does nothing.
 */
package app.dispatch;

import app.analytics.AnalyticsCollector;

import java.util.function.Consumer;

public final class CollectorEvent implements Consumer<Object> {
    public final int kind;

    public CollectorEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        if (this.kind == 11) {
            ((AnalyticsCollector.Listener) listener).onPlayerReleased();
        }
    }
}
