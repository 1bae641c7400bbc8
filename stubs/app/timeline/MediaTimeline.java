// Stand-in for the media library's timeline.
package app.timeline;

public class MediaTimeline {
}
