// Stands in for the media library's manager: the context it works in.
package app.manager;

import android.content.Context;

public final class Manager {
    public final Context context;

    public Manager(final Context context) {
        this.context = context;
    }
}
