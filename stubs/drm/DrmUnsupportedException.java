// Stand-in for the media player's unsupported DRM scheme exception.
package drm;

public final class DrmUnsupportedException extends Exception {
	public DrmUnsupportedException(final Throwable cause) {
		super(cause);
	}
}
