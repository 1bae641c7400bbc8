// Stands in for the media library's class lock marker.
package app.lock;

public final class Lock {
}
