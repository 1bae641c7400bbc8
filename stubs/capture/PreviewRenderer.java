// Stand-in for the camera library's preview renderer: the state a frame callback reads.
package capture;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicInteger;

public class PreviewRenderer {
	public SurfaceTexture surfaceTexture;
	public Surface surface;
	public Bitmap captureBitmap;
	public Handler handler;
	public int captureFlags;
	public final AtomicInteger copyState = new AtomicInteger();
}
