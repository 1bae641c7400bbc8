// Stands in for the Flutter engine's binary messenger, as a plug-in binding names it.
package binding;

public class PluginMessenger extends messaging.Messenger {
}
