/*
 * Packs a target object and one int argument into a Runnable so the work can be posted and run
 * later, with run() switching on the type code. Types 0 and 3 turn an AudioManager focus-change
 * code into a new manager focus state and a call on the listening player; the player is skipped
 * when the listener is null. Type 1 emits a dispatcher event for a renderer, and type 2 forwards
 * an index to a Notifier. Type 4 releases a local target together with its document keys. Any
 * other type reports a system UI visibility change over a Flutter platform channel.
 */
package app.task;

import app.dispatch.Dispatcher;

import app.event.Event;
import app.log.Logs;
import app.player.AudioManagerListener;
import app.player.ExoPlayerImpl;
import app.player.Strings;
import app.audio.AudioAttrs;
import app.media.AudioAttributesHolder;
import app.local.TargetRegistry;
import app.local.TargetState;
import app.collection.KeyIterator;
import app.model.DocumentKey;
import app.ui.Notifier;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.SystemUiVisibilityListener;
import messaging.MethodChannel;
import app.assertion.Assertions;

import android.media.AudioManager;
import android.view.View;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class EventRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * Always sets type 1, so value is read as an index into playerHost.renderers.
     */
    public EventRunnable(PlayerHost playerHost, int index, boolean z) {
        this.type = 1;
        this.target = playerHost;
        this.value = index;
    }

    /**
     * The meaning of value depends on type. It is a focus-change code for 0 and 3, an index for 1
     * and 2, a target id for 4, and a system UI visibility bit mask for anything else.
     */
    public EventRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AudioFocusManager manager = ((AudioFocusHolder) this.target).manager;
                // getClass() makes a null manager fail here with NullPointerException, before any
                // focus state is touched.
                manager.getClass();
                int focusChange = this.value;
                // Both transient losses, with or without ducking, skip this block and are handled
                // after it. Inside it, only permanent loss and gain are acted on.
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                        if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            // An unrecognised code is only logged; focus state and player stay as
                            // they were.
                            Logs.warn(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        } else {
                            // On gain, the manager records state 2 and the player, if any, is told
                            // 1, 1 with its audio session id.
                            manager.setFocusState(2);
                            AudioFocusListener listener = (AudioFocusListener) manager.listener;
                            if (listener != null) {
                                PlayerImpl player = listener.player;
                                player.setAudioFocusState(1, 1, player.getAudioSessionId());
                                return;
                            }
                            return;
                        }
                    }
                    // Permanent loss notifies the player with -1 first, then abandons focus and
                    // records state 1.
                    AudioFocusListener listener2 = (AudioFocusListener) manager.listener;
                    if (listener2 != null) {
                        PlayerImpl player2 = listener2.player;
                        player2.setAudioFocusState(-1, 2, player2.getAudioSessionId());
                    }
                    manager.abandonFocus();
                    manager.setFocusState(1);
                    return;
                }
                boolean transientLoss = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                AudioAttributesHolder attributes = (AudioAttributesHolder) manager.attributes;
                // A transient loss, or a duck request when the attributes have usage 1, notifies
                // the player with 0 and records state 3. Ducking for any other usage, or with null
                // attributes, only records state 4. Example: AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                // with usage 2 ends in state 4 and the player is not called.
                if (transientLoss || (attributes != null && attributes.usage == 1)) {
                    AudioFocusListener listener3 = (AudioFocusListener) manager.listener;
                    if (listener3 != null) {
                        PlayerImpl player3 = listener3.player;
                        player3.setAudioFocusState(0, 1, player3.getAudioSessionId());
                    }
                    manager.setFocusState(3);
                    return;
                }
                manager.setFocusState(4);
                return;
            case 1:
                PlayerHost playerHost = (PlayerHost) this.target;
                int rendererType = playerHost.renderers[this.value].type;
                Dispatcher dispatcher = playerHost.dispatcher;
                // Event 1033 carrying a new Event(24) is sent at a freshly generated event time.
                // An out-of-range value already failed on the renderers array read above.
                dispatcher.dispatchEvent(dispatcher.generateEventTime(), 1033, new Event(24));
                return;
            case 2:
                ((Notifier) this.target).notifyIndex(this.value);
                return;
            case 3:
                // Uses the same focus mapping as case 0, but for the ExoPlayerImpl listener and
                // with its own state numbers. Gain records 1, transient loss records 2 and
                // duck-only records 3. Permanent loss abandons focus without recording a state.
                AudioFocusManager manager2 = ((AudioFocusHolder) this.target).manager;
                manager2.getClass();
                int focusChange2 = this.value;
                if (focusChange2 != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange2 != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (focusChange2 != AudioManager.AUDIOFOCUS_LOSS) {
                        if (focusChange2 != AudioManager.AUDIOFOCUS_GAIN) {
                            Strings.warn(focusChange2, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        }
                        manager2.setFocusState(1);
                        AudioManagerListener managerListener = (AudioManagerListener) manager2.listener;
                        if (managerListener != null) {
                            ExoPlayerImpl exoPlayer = managerListener.player;
                            exoPlayer.setAudioState(1, 1, exoPlayer.getPlayWhenReady());
                            return;
                        }
                        return;
                    }
                    AudioManagerListener managerListener2 = (AudioManagerListener) manager2.listener;
                    if (managerListener2 != null) {
                        ExoPlayerImpl exoPlayer2 = managerListener2.player;
                        boolean playWhenReady = exoPlayer2.getPlayWhenReady();
                        // The second argument is 2 when playback is wanted and 1 otherwise. For
                        // example, playWhenReady true gives setAudioState(-1, 2, true).
                        exoPlayer2.setAudioState(-1, !playWhenReady ? 1 : 2, playWhenReady);
                    }
                    manager2.abandonFocus();
                    return;
                }
                boolean transientLoss2 = focusChange2 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                AudioAttrs audioAttrs = (AudioAttrs) manager2.attributes;
                if (transientLoss2 || (audioAttrs != null && audioAttrs.usage == 1)) {
                    AudioManagerListener managerListener3 = (AudioManagerListener) manager2.listener;
                    if (managerListener3 != null) {
                        ExoPlayerImpl exoPlayer3 = managerListener3.player;
                        boolean playWhenReady2 = exoPlayer3.getPlayWhenReady();
                        // Same mapping as for permanent loss: playWhenReady true gives 2 and false
                        // gives 1, and the flag itself is passed back unchanged.
                        exoPlayer3.setAudioState(0, playWhenReady2 ? 2 : 1, playWhenReady2);
                    }
                    manager2.setFocusState(2);
                    return;
                }
                manager2.setFocusState(3);
                return;
            case 4:
                TargetRegistry targetRegistry = (TargetRegistry) this.target;
                int targetId = this.value;
                TargetState targetState = (TargetState) targetRegistry.targets.get(targetId);
                // The check is made with targetState != null, so an id missing from targets is
                // reported with this message before anything is removed.
                Assertions.checkState("Tried to release nonexistent target: %s", targetState != null, targetId);
                Iterator it = targetRegistry.localStore.getTargetKeys(targetId).iterator();
                com.google.android.gms.internal.auth.m_2 delegate = targetRegistry.delegate;
                // Each document key linked to the target is passed to the delegate's b() first.
                // Only after the keys run out is the target passed to g() and removed from both
                // targets and targetIds.
                while (true) {
                    KeyIterator keyIterator = (KeyIterator) it;
                    // hasNext() is asked of the iterator wrapped inside KeyIterator, while next()
                    // is called on the KeyIterator itself.
                    if (((Iterator) keyIterator.iterator).hasNext()) {
                        DocumentKey documentKey = (DocumentKey) keyIterator.next();
                        delegate.p().b(documentKey);
                    } else {
                        delegate.p().g(targetState);
                        // targets is keyed by the id passed in, while targetIds is cleared using
                        // targetState.targetId.
                        targetRegistry.targets.remove(targetId);
                        targetRegistry.targetIds.remove(targetState.targetId);
                        return;
                    }
                }
            default:
                // Only the SYSTEM_UI_FLAG_FULLSCREEN bit is tested. When it is clear Flutter
                // receives true, and when it is set Flutter receives false. Example: a value with
                // bit 0x4 set gives fullscreen 4, so false is sent.
                int fullscreen = this.value & View.SYSTEM_UI_FLAG_FULLSCREEN;
                SystemUiVisibilityListener listener = (SystemUiVisibilityListener) this.target;
                if (fullscreen == 0) {
                    PlatformPlugin platformPlugin = listener.plugin;
                    PlatformChannel systemChannel = platformPlugin.platformChannel;
                    systemChannel.getClass();
                    List<Boolean> list = Arrays.asList(Boolean.TRUE);
                    MethodChannel methodChannel = systemChannel.channel;
                    // The null result callback means no reply from the Dart side is awaited.
                    methodChannel.invokeMethod("SystemChrome.systemUIChange", list, null);
                    return;
                }
                PlatformPlugin platformPlugin2 = listener.plugin;
                PlatformChannel systemChannel2 = platformPlugin2.platformChannel;
                systemChannel2.getClass();
                List<Boolean> list2 = Arrays.asList(Boolean.FALSE);
                MethodChannel methodChannel2 = systemChannel2.channel;
                methodChannel2.invokeMethod("SystemChrome.systemUIChange", list2, null);
                return;
        }
    }
}
