// Stands in for Flutter's text input plug-in: the view, its input method and autofill managers, and the input state the plug-in keeps.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import channels.EditingState;
import channels.TextConfig;
import values.TargetRef;

public final class h_2 {
    public final View a;
    public final InputMethodManager b;
    public final AutofillManager c;
    public TargetRef e;
    public TextConfig f;
    public SparseArray g;
    public e_2 h;
    public boolean i;
    public Rect l;
    public EditingState n;
    public boolean o;

    public h_2(final View view) {
        a = view;
        b = view.getContext().getSystemService(InputMethodManager.class);
        c = view.getContext().getSystemService(AutofillManager.class);
        h = new e_2(null, view);
    }

    public void d() {
    }
}
