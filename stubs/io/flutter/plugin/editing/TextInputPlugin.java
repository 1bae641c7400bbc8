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

public final class TextInputPlugin {
    public final View view;
    public final InputMethodManager inputMethodManager;
    public final AutofillManager autofillManager;
    public TargetRef inputTarget;
    public TextConfig configuration;
    public SparseArray autofillConfiguration;
    public ListenableEditingState editable;
    public boolean restartInputPending;
    public Rect lastClientRect;
    public EditingState lastKnownEditingState;
    public boolean inputConnectionLocked;

    public TextInputPlugin(final View view) {
        this.view = view;
        inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        autofillManager = view.getContext().getSystemService(AutofillManager.class);
        editable = new ListenableEditingState(null, view);
    }

    /**
     * Does nothing here. Flutter's version tells the autofill manager that the focused autofill
     * field was exited.
     */
    public void notifyViewExited() {
    }
}
