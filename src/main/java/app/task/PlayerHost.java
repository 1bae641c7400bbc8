package app.task;

import app.dispatch.Dispatcher;
import app.player.Renderer;

// The player's internal side: its renderers, and the dispatcher that reports their events and its loads.
public final class PlayerHost {
    public final Renderer[] renderers;
    public final Dispatcher dispatcher;

    /**
     * Keeps the array itself, not a copy, so later changes to it show here.
     */
    public PlayerHost(final Renderer[] renderers, final Dispatcher dispatcher) {
        this.renderers = renderers;
        this.dispatcher = dispatcher;
    }
}
