// Stand-in for the Play services Handler bound to a given looper.
package looper;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(final Looper looper, final int kind) {
        super(looper);
    }
}
