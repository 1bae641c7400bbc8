// Stand-in for the ads SDK's content hash manager: its state and hash thread.
package contenthash;

import com.google.android.gms.internal.ads.i5_2;

public final class ContentHashManager {
    public final Object lock = new Object();
    public boolean enabled;
    public boolean collecting;
    public boolean ready;
    public i5_2 hashThread;

    public boolean isCollecting() {
        return collecting;
    }

    public boolean isReady() {
        return ready;
    }
}
