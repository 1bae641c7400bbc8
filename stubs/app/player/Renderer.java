// Stand-in for the media player's renderer: its track type.
package app.player;

public final class Renderer {
    public final int type;

    public Renderer(int type) {
        this.type = type;
    }
}
