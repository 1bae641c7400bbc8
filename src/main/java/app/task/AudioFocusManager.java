package app.task;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

// Keeps a player's audio focus state, its listener and audio attributes, and gives up the focus it holds.
public final class AudioFocusManager {
    private final AudioManager audioManager;
    public final AudioFocusHolder focusListener;
    public final Object listener;
    public Object attributes;
    public int focusState;

    // Type 0 takes an AudioFocusListener, type 3 an AudioManagerListener.
    public AudioFocusManager(final Context context, final Handler handler, final Object listener, final int type) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // One holder per manager, so abandonFocus passes the same listener object the platform
        // knows this manager's focus by.
        this.focusListener = new AudioFocusHolder(this, handler, type);
        this.listener = listener;
    }

    public void setFocusState(final int focusState) {
        this.focusState = focusState;
    }

    // Abandons the platform's focus and leaves no focus state (0).
    public void abandonFocus() {
        audioManager.abandonAudioFocus(focusListener);
        // The state is cleared whatever abandonAudioFocus returns.
        focusState = 0;
    }
}
