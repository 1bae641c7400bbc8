// Stands in for the playback engine's builder: the media source factory supplier (m) and whether it was built (i).
package D0;

import android.content.Context;

public final class s_2 {
    public q_2 m;
    public boolean i;

    public s_2(final Context context) {
    }

    public J_2 a() {
        i = true;
        return new J_2(this);
    }
}
