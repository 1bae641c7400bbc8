/*
 * Base for PlayerWrapper subclasses that fill a single role. Its constructors pass their arguments
 * straight to PlayerWrapper. Every member overridden here throws UnsupportedOperationException, so
 * a subclass overrides only the members of its own role, and a call meant for another role fails
 * loudly. VideoAsset, for instance, overrides only createMediaSourceFactory and getMediaItem.
 */
package videoplayer;

import android.content.Context;

import androidx.fragment.app.j0_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import app.measurement.MeasurementRuntime;

import com.google.android.gms.internal.ads.lc;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

// A PlayerWrapper in one role: the members that belong to the other roles throw.
public abstract class RoleWrapper extends PlayerWrapper {
    /**
     * VideoAsset uses this form, passing its HTTP header map as the delegate with kind 0.
     */
    public RoleWrapper(final Object delegate, final int kind) {
        super(delegate, kind);
    }

    public RoleWrapper(final int kind) {
        super(kind);
    }

    public RoleWrapper(final MeasurementRuntime host) {
        super(host);
    }

    public RoleWrapper(final j0_2 fragment) {
        super(fragment);
    }

    @Override
    public void attachCallback(final lc adLoadCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PlayerWrapper copy() {
        throw new UnsupportedOperationException();
    }

    /**
     * Calling this or getMediaItem on a subclass that doesn't override them throws instead of
     * returning null.
     */
    @Override
    public DefaultMediaSourceFactory createMediaSourceFactory(final Context context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void flushBuffers() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MediaItem getMediaItem() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekToWindowInternal(final int windowIndex, final long positionMs, final boolean flag) {
        throw new UnsupportedOperationException();
    }

    /**
     * The keyset and message members below throw in the same way for any subclass that doesn't
     * supply them.
     */
    @Override
    public void setKeyset(final MessageLite keyset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite transform(final MessageLite message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite parseFrom(final ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFirstAdded() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onLastRemoved() {
        throw new UnsupportedOperationException();
    }
}
