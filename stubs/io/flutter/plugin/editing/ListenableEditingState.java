// Stands in for Flutter's listenable editing state: the current state and its listeners.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import channels.EditingState;

public final class ListenableEditingState {
    public EditingState state;
    public final List<TextInputPlugin> listeners = new ArrayList<>();

    public ListenableEditingState(final EditingState state, final View view) {
        this.state = state;
    }

    /**
     * Only stores the state and tells no listener. Flutter's version also rewrites its text,
     * selection and composing region, then notifies its listeners.
     */
    public void setEditingState(final EditingState state) {
        this.state = state;
    }

    public void addEditingStateListener(final TextInputPlugin listener) {
        listeners.add(listener);
    }

    public void removeEditingStateListener(final TextInputPlugin listener) {
        listeners.remove(listener);
    }
}
