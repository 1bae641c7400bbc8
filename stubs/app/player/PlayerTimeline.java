// Stand-in for the media library's timeline.
package app.player;

public class PlayerTimeline {
}
