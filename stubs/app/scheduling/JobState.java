// Stand-in for the coroutine library's job state.
package app.scheduling;

public final class JobState {
    public boolean completed;
    public boolean cancelled;
}
