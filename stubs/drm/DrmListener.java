// Stand-in for the media player's releasable DRM listener.
package drm;

public interface DrmListener {
	void release();
}
