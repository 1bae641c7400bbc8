// Stand-in for the media library's video surface listener, bound to one player.
package app.player;

public final class SurfaceListener {
    public final PlayerImpl player;

    public SurfaceListener(PlayerImpl player) {
        this.player = player;
    }
}
