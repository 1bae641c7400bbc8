// Stands in for Flutter's event sink type, as the video player plug-in sends its events.
package events;

public interface EventSender {
    void send(Object event);
}
