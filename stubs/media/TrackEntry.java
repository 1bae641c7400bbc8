// Stand-in for the media player's track entry: its value.
package media;

public final class TrackEntry {
	public final Object value;

	public TrackEntry(final Object value) {
		this.value = value;
	}
}
