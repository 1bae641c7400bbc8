/*
 * Tests FrameAvailableRelay, a frame-available callback that picks its target by an integer kind.
 * Kinds 0 and 1 only set an atomic flag on a FrameRenderer or a FrameSink. Kind 2 drives a
 * PreviewRenderer: it posts a frame copy to the renderer's handler, and copyState guards the copy
 * so that only one runs at a time.
 */
package gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import capture.PreviewRenderer;
import video.FrameSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


@RunWith(RobolectricTestRunner.class)
public class FrameAvailableRelayTest {
	@Test
	public void kindsZeroAndOneRaiseTheirFlag() {
		final FrameRenderer renderer = new FrameRenderer();
		final FrameSink sink = new FrameSink();
		new FrameAvailableRelay(renderer, 0).onFrameAvailable(null);
		new FrameAvailableRelay(sink, 1).onFrameAvailable(null);
		assertTrue(renderer.frameAvailable.get());
		assertTrue(sink.frameAvailable.get());
	}

	@Test
	public void previewStartsOneCopyOnlyWhenCaptureIsOnAndNoneIsInFlight() {
		final PreviewRenderer renderer = new PreviewRenderer();
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		renderer.surfaceTexture = new SurfaceTexture(1);
		renderer.surface = activity.getWindow().getDecorView().getViewRootImpl().mSurface;
		renderer.captureBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		final HandlerThread copyThread = new HandlerThread("copy");
		copyThread.start();
		// Pausing the copy looper keeps the posted copy queued, so its in-flight copyState of 1
		// can be seen before it runs.
		Shadows.shadowOf(copyThread.getLooper()).pause();
		renderer.handler = new Handler(copyThread.getLooper());
		final FrameAvailableRelay relay = new FrameAvailableRelay(renderer, 2);

		renderer.captureFlags = 0x100;
		relay.onFrameAvailable(renderer.surfaceTexture);
		// With the low bit of captureFlags clear (0x100), no copy starts and copyState stays 0.
		assertEquals(0, renderer.copyState.get());

		renderer.captureFlags = 0x101;
		renderer.copyState.set(1);
		relay.onFrameAvailable(renderer.surfaceTexture);
		// A copyState of 1 marks a copy as already in flight, so a second frame leaves it alone.
		assertEquals(1, renderer.copyState.get());

		renderer.copyState.set(0);
		relay.onFrameAvailable(renderer.surfaceTexture);
		assertEquals(1, renderer.copyState.get());
		Shadows.shadowOf(copyThread.getLooper()).idle();
		// Running the queued copy sets copyState back to 0 when it finishes.
		assertEquals(0, renderer.copyState.get());
	}
}
