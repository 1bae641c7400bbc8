// Stand-in for the job intent service's job engine: its service, lock and current job parameters.
package jobengine;

import android.app.Service;
import android.app.job.JobParameters;

public final class JobEngine {
    public final Object lock = new Object();
    public final Service service;
    public JobParameters params;

    public JobEngine(final Service service) {
        this.service = service;
    }
}
