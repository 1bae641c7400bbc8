// Stands in for the fragment library's fragment: its view (y0) and host activity (f).
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;

public final class z_2 {
    public View y0;
    public Activity activity;

    public Activity f() {
        return activity;
    }
}
