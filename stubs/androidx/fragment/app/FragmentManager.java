// Stands in for the fragment library's FragmentManager: execPendingActions runs its pending actions.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    public final List<Runnable> pending = new ArrayList<>();

    public boolean execPendingActions(final boolean allowStateLoss) {
        final List<Runnable> actions = new ArrayList<>(pending);
        pending.clear();
        for (final Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }
}
