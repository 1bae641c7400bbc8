// Stand-in for the media player's DRM handle over the platform's MediaDrm.
package drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class FrameworkDrm implements MediaDrmHandle {
	public final MediaDrm mediaDrm;

	/**
	 * The UUID goes to MediaDrm unchanged here, unlike the media library's version, which remaps
	 * ClearKey on older Android releases.
	 */
	public FrameworkDrm(final UUID uuid) throws UnsupportedSchemeException {
		this.mediaDrm = new MediaDrm(uuid);
	}
}
