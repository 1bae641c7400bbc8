/*
 * Supplies the context, clock, executor, lifecycle and logger that measurement components rely on.
 */
package app.measurement;

import android.content.Context;

import time.Clock;

public interface AppContextProvider {

    Context getContext();

    Clock getClock();

    ExecutorHandler getExecutor();

    androidx.lifecycle.S_2 getLifecycle();

    AppLogger getLogger();
}
