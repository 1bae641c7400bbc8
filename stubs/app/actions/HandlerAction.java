// Stand-in for the compat library's main-thread actions around an activity relaunch.
package app.actions;

import android.app.Application;

import app.compat.RecreationCallbacks;

public final class HandlerAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public HandlerAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (this.kind == 12) {
            ((RecreationCallbacks) this.first).token = this.second;
        } else {
            ((Application) this.first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.second);
        }
    }
}
