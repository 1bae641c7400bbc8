// Stands in for the Flutter engine's binary messenger: keeps each channel's handler and the messages sent to Dart.
package messaging;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class Messenger {
    public final Map<String, BiConsumer<ByteBuffer, Consumer<ByteBuffer>>> handlers = new HashMap<>();
    public final Map<String, List<ByteBuffer>> sent = new HashMap<>();

    public void setMessageHandler(final String channel, final BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler) {
        handlers.put(channel, handler);
    }

    /**
     * Only records the message under its channel, where the Flutter messenger would deliver it to
     * Dart.
     */
    public void send(final String channel, final ByteBuffer message) {
        sent.computeIfAbsent(channel, name -> new ArrayList<>()).add(message);
    }

    public void receive(final String channel, final ByteBuffer message, final Consumer<ByteBuffer> reply) {
        BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler = handlers.get(channel);
        if (handler == null) {
            reply.accept(null);
        } else {
            handler.accept(message, reply);
        }
    }
}
