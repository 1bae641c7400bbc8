package app.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import app.player.AudioManagerListener;

// Forwards the audio becoming noisy broadcast to the listener on the handler's thread, while the
// owning holder still has the receiver registered. Kind 0 holds an AudioFocusListener, kind 1 an
// AudioManagerListener.
public final class ListenerReceiver extends BroadcastReceiver implements Runnable {
    private final TaskHolder holder;
    private final Handler handler;
    private final Object listener;
    private final int kind;

    public ListenerReceiver(final TaskHolder holder, final Handler handler, final Object listener, final int kind) {
        this.holder = holder;
        this.handler = handler;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Other broadcasts are ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // Posting moves the callback onto the handler's thread.
            handler.post(this);
        }
    }

    @Override
    public void run() {
        // Checked when the task runs, not when the broadcast arrives, so a broadcast already
        // posted is dropped once the holder's flag is cleared.
        if (!holder.flag) {
            return;
        }
        // Any kind other than 0 is treated as an AudioManagerListener.
        if (kind == 0) {
            ((AudioFocusListener) listener).onAudioBecomingNoisy();
        } else {
            ((AudioManagerListener) listener).onAudioBecomingNoisy();
        }
    }
}
