// Stands in for the Flutter engine's messenger to Dart, as the keyboard channel names it.
package messaging;

public class DartMessenger extends Messenger {
}
