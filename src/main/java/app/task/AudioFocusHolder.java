package app.task;

import android.media.AudioManager;
import android.os.Handler;

// The platform's audio focus listener for one manager: each change is handled on the player's thread.
public final class AudioFocusHolder implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;
    private final Handler handler;
    private final int type;

    public AudioFocusHolder(final AudioFocusManager manager, final Handler handler, final int type) {
        this.manager = manager;
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Focus changes are posted so they are handled on the handler's thread, not the one the
        // platform calls back on; type travels with each change.
        handler.post(new EventRunnable(this, focusChange, type));
    }
}
