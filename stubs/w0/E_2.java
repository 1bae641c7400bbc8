// Stands in for the playback engine's playback parameters: the speed.
package w0;

public final class E_2 {
    public final float speed;

    public E_2(final float speed) {
        this.speed = speed;
    }
}
