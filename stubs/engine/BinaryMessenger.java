// Stands in for the Flutter engine's binary messenger, as the navigation channel and the deferred components name it.
package engine;

public class BinaryMessenger extends messaging.Messenger {
}
