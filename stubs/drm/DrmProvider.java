// Stand-in for the media player's DRM provider: gives a DRM handle for a scheme.
package drm;

import java.util.UUID;

public interface DrmProvider {
	MediaDrmHandle acquire(UUID uuid);
}
