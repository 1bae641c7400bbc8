// Stands in for the fragment library's dialog fragment: its dismiss listener (M0) and dialog (U0).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public final class r_2 {
    public DialogInterface.OnDismissListener M0;
    public Dialog U0;
}
