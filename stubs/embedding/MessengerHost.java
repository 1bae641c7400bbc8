// Stands in for the Flutter engine's binary messenger: keeps the channel registered under each name.
package embedding;

import java.util.HashMap;
import java.util.Map;

public class MessengerHost {
    public final Map<String, channels.NamedChannel> channels = new HashMap<>();
}
