// Stands in for Flutter's event sink type, as the video player plug-in sends its events.
package m9;

public interface g_2 {
    void send(Object event);
}
