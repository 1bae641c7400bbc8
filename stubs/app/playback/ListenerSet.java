// Stand-in for the media library's listener set: sends events to its holders and releases them.
package app.playback;

import app.events.IterationFinishedEvent;
import app.events.ListenerHolder;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public final class ListenerSet {
    public final CopyOnWriteArraySet<ListenerHolder> holders = new CopyOnWriteArraySet<>();
    public final Object iterationFinishedEvent;
    public boolean released;

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        this.holders.add(new ListenerHolder(listener));
    }

    /**
     * Unlike the media library, events reach listeners at once, and iteration-finished callbacks
     * come only on release, carrying every flag gathered since.
     */
    public void sendEvent(int eventId, Consumer<Object> event) {
        for (ListenerHolder holder : this.holders) {
            if (!holder.released) {
                holder.flagsBuilder.add(eventId);
                holder.needsIterationFinished = true;
                event.accept(holder.listener);
            }
        }
    }

    public void release() {
        for (ListenerHolder holder : this.holders) {
            holder.released = true;
            if (holder.needsIterationFinished) {
                ((IterationFinishedEvent) this.iterationFinishedEvent).invoke(holder.listener, holder.flagsBuilder.build());
            }
        }
        this.holders.clear();
        this.released = true;
    }
}
