/*
 * Holds a value and a kind: as an instance factory it hands back the stored value, and as a media
 * or player event it only null-checks the listener passed in.
 */
package app.dispatch;

import app.analytics.PlayerMetricsListener;

import app.components.ComponentContainer;
import app.components.InstanceFactory;

import app.events.PlayerEvent;

import app.media.MediaEvent;

public final class ValueHolder implements MediaEvent, PlayerEvent, InstanceFactory {
    public final int kind;
    public final Object value;

    public ValueHolder(Object obj) {
        this.kind = 2;
        this.value = obj;
    }

    /**
     * Keeps only value and kind; owner and time are not stored.
     */
    public ValueHolder(Object owner, Object value, long time, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // PlayerEvent
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaMetricsListener metricsListener = (MediaMetricsListener) obj;
                metricsListener.getClass();
                return;
            default:
                ((PlayerMetricsListener) obj).getClass();
                return;
        }
    }

    @Override // InstanceFactory
    public final Object create(ComponentContainer container) {
        return this.value;
    }
}
