// Stands in for the fragment library's DialogFragment: its dismiss listener and dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFragment {
    public DialogInterface.OnDismissListener mOnDismissListener;
    public Dialog mDialog;
}
