// Stands in for the media library's clock.
package app.clock;

public final class Clock {
}
