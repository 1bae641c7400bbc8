// Stand-in for the media library's queued command entry.
package app.entries;

public final class QueuedCommand {
    public final Runnable action;

    public QueuedCommand(Runnable action) {
        this.action = action;
    }
}
