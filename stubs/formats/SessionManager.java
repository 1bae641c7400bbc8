// Stands in for the media library's DRM session manager.
package formats;

public interface SessionManager {
}
