// Stand-in for the app events SDK's logging behaviours.
package sdk;

public enum LoggingBehavior {
	APP_EVENTS
}
