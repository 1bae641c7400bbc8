// Stand-in for the media player's tracks: the list of track groups.
package media;

import java.util.List;

public final class TrackList {
	public final List<?> groups;

	public TrackList(final List<?> groups) {
		this.groups = groups;
	}
}
