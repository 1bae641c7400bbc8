// Stands in for the media library's preferences: the context it works in.
package app.prefs;

import android.content.Context;

public final class Preferences {
    public final Context context;

    public Preferences(final Context context) {
        this.context = context;
    }
}
