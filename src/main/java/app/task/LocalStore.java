/*
 * Holds one Context, set when built and never changed.
 */
package app.task;

import android.content.Context;

public final class LocalStore {
    public final Context context;

    public LocalStore(final Context context) {
        this.context = context;
    }
}
