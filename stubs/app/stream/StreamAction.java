// Stand-in for the document store's stream action; kind 1 marks an open stream healthy.
package app.stream;

public final class StreamAction implements Runnable {
    public final AbstractStream stream;

    public StreamAction(AbstractStream stream, int kind) {
        this.stream = stream;
    }

    @Override
    public void run() {
        if (this.stream.state == StreamState.Open) {
            this.stream.state = StreamState.Healthy;
        }
    }
}
