// Stand-in for the media library's player task.
package app.player;

public interface PlayerTask {
    void process();
}
