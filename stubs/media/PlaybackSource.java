// Stand-in for the media player's player: its current tracks.
package media;

public interface PlaybackSource {
	TrackList getTracks();
}
