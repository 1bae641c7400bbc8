// Stand-in for the media library's video surface view: its surface, texture and listeners.
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.player.SurfaceListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoSurfaceView {
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
