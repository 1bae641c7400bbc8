// Stands in for a Flutter surface producer's callback: onSurfaceAvailable when the surface is back, onSurfaceCleanup when it is cleaned up.
package io.flutter.view;

public interface TextureRegistry$SurfaceProducer$Callback {
    void onSurfaceAvailable();

    void onSurfaceCleanup();
}
