// Stand-in for the media player's track group: its info.
package track;

public final class TrackGroupInfo {
	public final Object info;

	public TrackGroupInfo(final Object info) {
		this.info = info;
	}
}
