// Stands in for Flutter's mouse cursor plug-in, which sets the system cursor of a kind.
package channels;

public interface CursorManager {
    void activateSystemCursor(String kind);
}
