/*
 * An AnalyticsCollector built on the given listener set, adding nothing of its own.
 */
package app.dispatch;

import app.analytics.AnalyticsCollector;
import app.playback.ListenerSet;

public class EventCollector extends AnalyticsCollector {
    public EventCollector(ListenerSet listeners) {
        super(listeners);
    }
}
