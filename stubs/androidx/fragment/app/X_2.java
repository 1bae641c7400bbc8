// Stands in for the fragment library's fragment manager: z runs its pending actions.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class X_2 {
    public final List<Runnable> pending = new ArrayList<>();

    public boolean z(final boolean allowStateLoss) {
        final List<Runnable> actions = new ArrayList<>(pending);
        pending.clear();
        for (final Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }
}
