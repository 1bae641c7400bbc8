// Stands in for the RPC library's connection transport: its log id.
package app.channel;

public final class StreamHandle {
    private final LogId id;
    public boolean released;

    public StreamHandle(final long id) {
        this.id = new LogId(id);
    }

    public LogId getId() {
        return id;
    }

    public void release() {
        released = true;
    }

    public static final class LogId {
        public final long id;

        LogId(final long id) {
            this.id = id;
        }

        /**
         * Gives only the bracketed id, unlike the RPC library's log id, which puts its type name
         * first.
         */
        @Override
        public String toString() {
            return "<" + id + ">";
        }
    }
}
