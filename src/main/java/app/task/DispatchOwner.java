package app.task;

// The owner of a media source's load events, which PairTask and CallbackTask hand to its host's dispatcher.
public final class DispatchOwner {
    public final PlayerHost host;

    /**
     * It holds only the host, whose dispatcher receives the events.
     */
    public DispatchOwner(final PlayerHost host) {
        this.host = host;
    }
}
