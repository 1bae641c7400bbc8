// Stands in for Flutter's listenable editing state: the current state and its listeners.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import channels.EditingState;

public final class e_2 {
    public EditingState state;
    public final List<h_2> listeners = new ArrayList<>();

    public e_2(final EditingState state, final View view) {
        this.state = state;
    }

    public void f(final EditingState state) {
        this.state = state;
    }

    public void a(final h_2 listener) {
        listeners.add(listener);
    }

    public void e(final h_2 listener) {
        listeners.remove(listener);
    }
}
