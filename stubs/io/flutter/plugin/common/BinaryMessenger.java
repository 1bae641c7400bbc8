// Stands in for the Flutter engine's binary messenger, as the video player plug-in names it.
package io.flutter.plugin.common;

public class BinaryMessenger extends messaging.Messenger {
}
