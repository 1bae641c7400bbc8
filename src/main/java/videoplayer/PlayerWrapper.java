/*
 * Shared base for an engine player and several helper roles, with each kind keeping its state in
 * the one delegate field. That field holds an identity set (2), a com.google.android.exoplayer2
 * Timeline$Window (3), a t0_2 (4), a j0_2 (7), a W5.k_2 (8), a MeasurementRuntime (9) or a media3
 * Timeline$Window (11). Methods cast delegate, and the playback ones also cast this, to the type
 * they need. Calling a method on an instance of another kind therefore fails with a
 * ClassCastException, or a NullPointerException where delegate is null. seekBack and seekForward
 * go through seekRelative into seekTo, and updateSet turns set-size changes into onFirstAdded and
 * onLastRemoved calls.
 */
package videoplayer;

import Z4.t0_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.j0_2;
import androidx.lifecycle.S_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import app.measurement.AppContextProvider;
import app.measurement.AppLogger;
import app.measurement.ExecutorHandler;
import app.measurement.HeadersComponent;
import app.measurement.MeasurementRuntime;
import app.measurement.SettingsComponent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.internal.ads.Lc;
import com.google.android.gms.internal.ads.lc;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import time.Clock;

public abstract class PlayerWrapper
        implements Player, AppContextProvider {
    /**
     * Set once by a constructor; isCurrentItemLive is the only method here that branches on it,
     * while the others simply assume the matching delegate type.
     */
    public final int kind;

    /**
     * Per-kind state; it is not final, but in this class only the constructors assign it.
     */
    public Object delegate;

    /**
     * Stores the delegate exactly as given, with no check, for kinds whose state the caller
     * builds.
     */
    public PlayerWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 9 holds a MeasurementRuntime. The context, executor, logger, header and settings accessors need this
     * kind.
     */
    public PlayerWrapper(MeasurementRuntime host) {
        this.kind = 9;
        common.Preconditions.checkNotNull(host);
        this.delegate = host;
    }

    public PlayerWrapper(int kind) {
        this.kind = kind;
        // Any kind without a case below, including 7 or 9 when passed here, leaves delegate null.
        switch (kind) {
            case 2:
                // An identity-based set: updateSet matches entries by reference rather than
                // equals, so two equal but distinct objects count as two members.
                this.delegate = Collections.newSetFromMap(new IdentityHashMap<>());
                break;
            case 3:
                this.delegate = new com.google.android.exoplayer2.Timeline$Window();
                break;
            case 4:
                t0_2 config = new t0_2();
                this.delegate = config;
                ((HashSet) config.e).add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            case 8:
                // getCallbackAdapter later hands this delegate to Lc.a.a.
                this.delegate = new W5.k_2(this, 12);
                break;
            case 11:
                this.delegate = new androidx.media3.common.Timeline$Window();
                break;
            default:
                break;
        }
    }

    public PlayerWrapper(j0_2 fragment) {
        this.kind = 7;
        // A null argument throws here, naming the parameter "operation", before delegate is
        // assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "operation");
        this.delegate = fragment;
    }

    public abstract void attachCallback(lc adLoadCallback);

    public abstract PlayerWrapper copy();

    public abstract DefaultMediaSourceFactory createMediaSourceFactory(Context context);

    public abstract void flushBuffers();

    @Override
    public Clock getClock() {
        // Reads the field directly, with none of the ensureActive or ensureInitialized calls that
        // the executor, logger, header and settings accessors make.
        return ((MeasurementRuntime) this.delegate).clock;
    }

    public P6.b_2 getCallbackAdapter() {
        W5.k_2 transactor = (W5.k_2) this.delegate;
        // Needs kind 8's delegate; the result is whatever Lc.a.a returns for it.
        return Lc.a.a(transactor);
    }

    @Override
    public Context getContext() {
        return ((MeasurementRuntime) this.delegate).context;
    }

    @Override
    public ExecutorHandler getExecutor() {
        ExecutorHandler execHandler = ((MeasurementRuntime) this.delegate).scheduler;
        MeasurementRuntime.ensureActive(execHandler);
        return execHandler;
    }

    /**
     * Repeats getExecutor's lookup and ensureActive call, then runs checkThread on the same
     * handler and returns nothing.
     */
    public void checkOnExecutor() {
        ExecutorHandler execHandler = ((MeasurementRuntime) this.delegate).scheduler;
        MeasurementRuntime.ensureActive(execHandler);
        execHandler.checkThread();
    }

    @Override
    public S_2 getLifecycle() {
        return ((MeasurementRuntime) this.delegate).lifecycle;
    }

    @Override
    public AppLogger getLogger() {
        AppLogger logger = ((MeasurementRuntime) this.delegate).logger;
        MeasurementRuntime.ensureActive(logger);
        return logger;
    }

    public String getLabel() {
        return null;
    }

    /**
     * Returns the shared immutable empty map, so callers cannot add entries to the result.
     */
    public Map getMetadata() {
        return Collections.EMPTY_MAP;
    }

    public abstract MediaItem getMediaItem();

    public HeadersComponent getHeaders() {
        HeadersComponent headers = ((MeasurementRuntime) this.delegate).headers;
        // Uses ensureInitialized rather than ensureActive, as getSettings does, unlike the
        // executor and logger accessors.
        MeasurementRuntime.ensureInitialized(headers);
        return headers;
    }

    public SettingsComponent getSettings() {
        SettingsComponent settings = ((MeasurementRuntime) this.delegate).settings;
        MeasurementRuntime.ensureInitialized(settings);
        return settings;
    }

    public boolean hasNextWindow() {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        Timeline timeline = that.getCurrentTimeline();
        // -1 is the timeline's no-index result; an empty timeline skips the lookup and the method
        // answers false.
        int cur = -1;
        if (!timeline.isEmpty()) {
            int idx = that.getCurrentMediaItemIndex();
            that.verifyApplicationThread();
            int repeatMode = that.repeatMode;
            // Repeat mode 1 (repeat one) becomes 0 (off) for the lookup, while 2 (repeat all)
            // passes through. On the last window, mode 1 therefore answers false, while mode 2
            // wraps to the first window and answers true.
            int i = repeatMode != 1 ? repeatMode : 0;
            that.verifyApplicationThread();
            cur = timeline.getNextWindowIndex(idx, i, that.shuffleModeEnabled);
        }
        return cur != -1;
    }

    public boolean hasPreviousWindow() {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        Timeline timeline = that.getCurrentTimeline();
        int prev = -1;
        if (!timeline.isEmpty()) {
            int idx = that.getCurrentMediaItemIndex();
            that.verifyApplicationThread();
            int repeatMode = that.repeatMode;
            // Same repeat-mode mapping as hasNextWindow, so mode 1 does not give the first window
            // a previous one.
            int i = repeatMode != 1 ? repeatMode : 0;
            that.verifyApplicationThread();
            prev = timeline.getPreviousWindowIndex(idx, i, that.shuffleModeEnabled);
        }
        return prev != -1;
    }

    public boolean isCurrentItemDynamic() {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        Timeline timeline = that.getCurrentTimeline();
        // Requires the Timeline$Window delegate of kind 3.
        return !timeline.isEmpty() && timeline.getWindow(
                that.getCurrentMediaItemIndex(),
                (com.google.android.exoplayer2.Timeline$Window) this.delegate,
                0L
        ).isDynamic;
    }

    public boolean isCurrentItemSeekable() {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        Timeline timeline = that.getCurrentTimeline();
        // Like isCurrentItemDynamic, this needs kind 3's Timeline$Window delegate, which getWindow
        // fills in and returns; the same window object is reused as scratch space on every call.
        return !timeline.isEmpty() && timeline.getWindow(
                that.getCurrentMediaItemIndex(),
                (com.google.android.exoplayer2.Timeline$Window) this.delegate,
                0L
        ).isSeekable;
    }

    /**
     * Kind 3 reads the older engine's timeline. Every other kind treats this as a media3 ExoPlayerImpl
     * with a Timeline$Window delegate, as kind 11 creates.
     */
    public boolean isCurrentItemLive() {
        switch (this.kind) {
            case 3: {
                ExoPlayerImpl that = (ExoPlayerImpl) this;
                Timeline timeline = that.getCurrentTimeline();
                return !timeline.isEmpty() && timeline.getWindow(
                        that.getCurrentMediaItemIndex(),
                        (com.google.android.exoplayer2.Timeline$Window) this.delegate,
                        0L
                ).isLive();
            }
        }
        androidx.media3.exoplayer.ExoPlayerImpl that = (androidx.media3.exoplayer.ExoPlayerImpl) this;
        androidx.media3.common.Timeline timeline = that.getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(
                that.getCurrentMediaItemIndex(),
                (androidx.media3.common.Timeline$Window) this.delegate,
                0L
        ).isLive();
    }

    public boolean isPlaying() {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        // True only in playback state 3 (ready) with playWhenReady set and suppression reason 0
        // (none); buffering or ended states give false even while playWhenReady is true.
        return that.getPlaybackState() == 3 && that.getPlayWhenReady() && that.getPlaybackSuppressionReason() == 0;
    }

    public boolean isCommandAvailable(int command) {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        that.verifyApplicationThread();
        return that.availableCommands.flags.flags.get(
                command
        );
    }

    public boolean isViewVisible() {
        int curState;
        j0_2 fragment = (j0_2) this.delegate;
        // state starts at 4 and becomes a code for the view. Visibility 0 (VISIBLE) with non-zero
        // alpha gives 2, visibility 4 (INVISIBLE) or VISIBLE with alpha 0 keeps 4, and 8 (GONE)
        // gives 3. Any other visibility throws.
        int state = 4;
        View fragAnim = fragment.c.v0;
        if (fragAnim != null) {
            if (fragAnim.getAlpha() != 0 || fragAnim.getVisibility() != 0) {
                curState = fragAnim.getVisibility();
                if (curState != 0) {
                    if (curState != 4) {
                        if (curState == 8) {
                            state = 3;
                        } else throw new IllegalArgumentException("Unknown visibility " + curState);
                    }
                } else {
                    state = 2;
                }
            }
            curState = state;
        } else curState = 0;
        state = fragment.a;
        // False only when exactly one of the computed code and fragment.a equals 2. For example,
        // computed 2 against stored 4 gives false, while computed 3 against stored 4 gives true.
        return curState == state || !(curState == 2 || state == 2);
    }

    public void pause() {
        ((ExoPlayerImpl) this).setPlayWhenReady(false);
    }

    public void play() {
        ((ExoPlayerImpl) this).setPlayWhenReady(true);
    }

    public abstract void seekToWindowInternal(int windowIndex, long positionMs, boolean flag);

    public void seekBack() {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        that.verifyApplicationThread();
        // seekBack moves by the negated seekBackIncrementMs.
        seekRelative(-that.seekBackIncrementMs);
    }

    public void seekForward() {
        ((ExoPlayerImpl) this).verifyApplicationThread();
        seekRelative(((ExoPlayerImpl) this).seekForwardIncrementMs);
    }

    /**
     * Clamps the target to [0, getDuration()], skipping the upper bound when getDuration() returns
     * -9223372036854775807. Example: position 5000 with offset -10000 seeks to 0.
     */
    public void seekRelative(long offsetMs) {
        ExoPlayerImpl that = (ExoPlayerImpl) this;
        long ms = that.getCurrentPosition() + offsetMs;
        long maxSeekPosition = that.getDuration();
        if (maxSeekPosition != -9223372036854775807L) {
            // For example, a duration of 60000 with position 55000 and offset 10000 seeks to
            // 60000.
            ms = Math.min(ms, maxSeekPosition);
        }
        // The seek stays on the current media item, and the lower clamp to 0 applies even when the
        // duration is unknown.
        that.seekTo(that.getCurrentMediaItemIndex(), Math.max(ms, 0L));
    }

    /**
     * Passes the same -9223372036854775807 value that seekRelative checks getDuration() against.
     */
    public void seekToWindow(int windowIndex) {
        ((ExoPlayerImpl) this).seekTo(windowIndex, -9223372036854775807L);
    }

    public abstract void setKeyset(MessageLite keyset) throws GeneralSecurityException;

    /**
     * Wraps the single item in a list, converts it through mediaSourceFactory.createMediaSource,
     * and hands all sources to setMediaSources in one call.
     */
    public void setMediaItems(MediaItem mediaItem) {
        ImmutableList mediaItems = ImmutableList.of(mediaItem);
        androidx.media3.exoplayer.ExoPlayerImpl that = (androidx.media3.exoplayer.ExoPlayerImpl) this;
        that.verifyApplicationThread();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem info = (MediaItem) mediaItems.get(i);
            // Each item is turned into a source by the factory stored on the engine, not by the
            // wrapper's createMediaSourceFactory.
            mediaSources.add(that.mediaSourceFactory.createMediaSource(info));
        }
        that.setMediaSources(mediaSources);
    }

    public void updateSet(Object onEventContext, boolean flag) {
        Set fbListeners = (Set) this.delegate;
        // The size is read before the change, so the callbacks fire only on the 0-to-1 and 1-to-0
        // transitions. Adding A then B calls onFirstAdded once, and removing B then A calls
        // onLastRemoved once.
        int oldSize = fbListeners.size();
        if (flag) {
            // Adding an object already present leaves the size unchanged, and since oldSize is
            // then non-zero, nothing is called.
            fbListeners.add(onEventContext);
            if (oldSize == 0) onFirstAdded();
        }
        else if (fbListeners.remove(onEventContext)) {
            if (oldSize == 1) onLastRemoved();
        }
    }

    public PlayerWrapper addExtras(Bundle bundle, Class adapterClass) {
        t0_2 config = (t0_2) this.delegate;
        // Extras are keyed by the adapter's fully qualified class name, so a second call for the
        // same adapter replaces the earlier bundle.
        String key = adapterClass.getName();
        ((Bundle) config.g).putBundle(key, bundle);

        // getBoolean returns false for an absent key, so the fixed string is removed only for
        // AdMobAdapter with that flag explicitly true.
        if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) config.e).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        // The changes above are made on this instance's delegate before copy() runs, and the
        // caller receives copy()'s result rather than this.
        return copy();
    }

    public abstract MessageLite transform(MessageLite message);

    public abstract MessageLite parseFrom(ByteString bytes) throws InvalidProtocolBufferException;

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();
}
