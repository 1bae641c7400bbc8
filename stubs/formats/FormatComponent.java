// Stands in for the media library's sample stream: keeps its format and DRM session manager.
package formats;

public final class FormatComponent implements components.Component {
    public final ComponentFormat format;
    public final SessionManager sessionManager;

    public FormatComponent(ComponentFormat format, SessionManager sessionManager) {
        this.format = format;
        this.sessionManager = sessionManager;
    }
}
