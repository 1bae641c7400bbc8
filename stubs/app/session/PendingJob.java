// Stand-in for the session library's pending job: the job and its pending value.
package app.session;

import app.jobs.JobHandle;

public final class PendingJob {
    public final JobHandle job;
    public Object pending;

    public PendingJob(JobHandle job, Object pending) {
        this.job = job;
        this.pending = pending;
    }
}
