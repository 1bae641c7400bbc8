// Stand-in for the media library's player engine: keeps its position and video surface.
package app.player;

import android.view.Surface;

import app.players.BasePlayer;

public class PlayerImpl extends BasePlayer {
    public long position;
    public Surface surface;

    public long currentPosition() {
        return this.position;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }
}
