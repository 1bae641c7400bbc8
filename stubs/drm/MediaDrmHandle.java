// Stand-in for the media player's DRM handle type.
package drm;

public interface MediaDrmHandle {
}
