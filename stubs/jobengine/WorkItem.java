// Stand-in for the job intent service's work item: its intent, completed once handled.
package jobengine;

import android.content.Intent;

public interface WorkItem {
    Intent getIntent();

    void complete();
}
