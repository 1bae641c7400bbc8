// Stand-in for the job intent service's job work item: completing it completes the job's work.
package jobengine;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class EngineWorkItem implements WorkItem {
    private final JobEngine engine;
    private final JobWorkItem item;

    public EngineWorkItem(final JobEngine engine, final JobWorkItem item) {
        this.engine = engine;
        this.item = item;
    }

    @Override
    public Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public void complete() {
        synchronized (engine.lock) {
            if (engine.params != null) {
                engine.params.completeWork(item);
            }
        }
    }
}
