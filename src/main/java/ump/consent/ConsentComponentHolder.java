package ump.consent;

/**
 * The consent component that forms are built from: its graph of providers.
 */
public final class ConsentComponentHolder {
    public final ConsentGraph graph;

    /**
     * Keeps the graph it was given; it is never replaced.
     */
    public ConsentComponentHolder(final ConsentGraph graph) {
        this.graph = graph;
    }
}
