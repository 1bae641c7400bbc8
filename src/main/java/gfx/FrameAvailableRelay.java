/*
 * Routes SurfaceTexture frame callbacks to one of three targets chosen by kind. Kinds 0 and 1 only
 * raise a frameAvailable flag on their target, while any other kind latches the new frame and may
 * start a pixel copy.
 */
package gfx;

import capture.PixelCopyCallback;
import capture.PreviewRenderer;
import video.FrameSink;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.PixelCopy;

import java.util.Objects;

public final class FrameAvailableRelay implements SurfaceTexture.OnFrameAvailableListener {

	public final Object target;
	public final int kind;

	public FrameAvailableRelay(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
		switch (this.kind) {
			case 0 -> {
				final FrameRenderer painter = (FrameRenderer) this.target;
				painter.frameAvailable.set(true);
			}
			case 1 -> {
				final FrameSink sink = (FrameSink) this.target;
				sink.frameAvailable.set(true);
			}
			default -> {
				final PreviewRenderer renderer = (PreviewRenderer) this.target;
				// updateTexImage runs on the callback thread, so that thread needs the texture's
				// GL context current.
				Objects.requireNonNull(renderer.surfaceTexture).updateTexImage();
				// A copy starts only when the low byte of captureFlags is nonzero and copyState
				// moves from 0 to 1, so no second request starts while it stays 1.
				if (Integer.compareUnsigned(renderer.captureFlags & 0xFF, 0) > 0 && renderer.copyState.compareAndSet(0, 1)) {
					final Bitmap b = renderer.captureBitmap;
					PixelCopy.request(Objects.requireNonNull(renderer.surface), b, new PixelCopyCallback(renderer, b), renderer.handler);
				}
			}
		}
	}
}
