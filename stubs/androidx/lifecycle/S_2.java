// Stand-in for the Play services thread helper that the measurement runtime holds.
package androidx.lifecycle;

import android.os.Looper;

public class S_2 {
    public static boolean c() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
