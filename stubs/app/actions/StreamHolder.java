// Stand-in for the document store's holder of the stream whose open callback runs.
package app.actions;

public final class StreamHolder {
    public final Object stream;

    public StreamHolder(Object stream) {
        this.stream = stream;
    }
}
