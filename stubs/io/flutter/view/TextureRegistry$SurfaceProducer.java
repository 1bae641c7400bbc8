// Stands in for a Flutter surface producer: its id and surface, the callback it is given and whether it was released.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class TextureRegistry$SurfaceProducer {
    public final long id;
    public TextureRegistry$SurfaceProducer$Callback callback;
    public boolean released;
    private Surface surface;

    public TextureRegistry$SurfaceProducer(final long id) {
        this.id = id;
    }

    public void setCallback(final TextureRegistry$SurfaceProducer$Callback callback) {
        this.callback = callback;
    }

    public Surface getSurface() {
        if (surface == null) {
            surface = new Surface(new SurfaceTexture((int) id));
        }
        return surface;
    }

    /**
     * Only sets the flag; no surface is released.
     */
    public void release() {
        released = true;
    }
}
