// Stand-in for the camera library's PixelCopy callback: a finished copy frees the slot for the next.
package capture;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
	public final PreviewRenderer renderer;
	public final Bitmap bitmap;

	public PixelCopyCallback(final PreviewRenderer renderer, final Bitmap bitmap) {
		this.renderer = renderer;
		this.bitmap = bitmap;
	}

	@Override
	public void onPixelCopyFinished(final int result) {
		this.renderer.copyState.set(0);
	}
}
