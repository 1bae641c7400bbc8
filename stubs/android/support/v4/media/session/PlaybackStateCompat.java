// Stand-in for the media compat library's PlaybackStateCompat: keeps the state and position it is given.
package android.support.v4.media.session;

import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final long ACTION_SEEK_TO = 256L;

    public final int state;
    public final long position;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List customActions, long activeItemId, Bundle extras) {
        // Only state and position are kept; the media compat class keeps every argument.
        this.state = state;
        this.position = position;
    }
}
