// Stands in for the measurement SDK's listener of logged events.
package events;

public interface Listener {
}
