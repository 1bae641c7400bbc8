// Stand-in for the animation library's frame update callback.
package app.anim;

public interface FrameUpdater {
    void update();
}
