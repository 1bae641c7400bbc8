// Stands in for the fragment library's fragment: its view (v0).
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    public View v0;
}
