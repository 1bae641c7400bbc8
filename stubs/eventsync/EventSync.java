// Stand-in for the app events SDK's event sync feature class.
package eventsync;

public final class EventSync {
}
