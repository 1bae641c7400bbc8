// Stands in for the Flutter engine's texture registry: hands out surface producers under increasing ids.
package io.flutter.view;

public class TextureRegistry {
    private long nextId;

    public TextureRegistry$SurfaceProducer createSurfaceProducer() {
        return new TextureRegistry$SurfaceProducer(nextId++);
    }
}
