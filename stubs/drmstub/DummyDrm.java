// Stand-in for the media player's DRM handle that supports no scheme.
package drmstub;

public final class DummyDrm implements drm.MediaDrmHandle {
}
