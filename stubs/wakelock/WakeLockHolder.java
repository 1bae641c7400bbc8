// Stand-in for Play services' wake lock: its tag, hold count and the holds kept by key.
package wakelock;

import java.util.HashMap;
import java.util.Map;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final Map<String, Integer> holds = new HashMap<>();
    public final String tag;
    public int count;

    public WakeLockHolder(final String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        return count > 0;
    }

    public void clearHolds() {
        holds.clear();
    }

    public void release() {
        count--;
    }
}
