// Stand-in for the coroutine library's job: its state and cancellation.
package app.jobs;

import app.scheduling.JobState;

public final class JobHandle {
    public final Object state;

    public JobHandle(JobState state) {
        this.state = state;
    }

    public void cancel() {
        ((JobState) this.state).cancelled = true;
    }
}
