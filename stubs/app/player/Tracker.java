// Stands in for the media library's tracker: the context it works in.
package app.player;

import android.content.Context;

public final class Tracker {
    public final Context context;

    public Tracker(final Context context) {
        this.context = context;
    }
}
