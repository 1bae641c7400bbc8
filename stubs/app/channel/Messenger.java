// Stand-in for the Flutter engine's binary messenger: keeps each message sent with its channel and reply.
package app.channel;

import java.util.ArrayList;
import java.util.function.Consumer;

public class Messenger {
    public final ArrayList<Object[]> sent = new ArrayList<>();

    public void send(String channel, Object message, Consumer<Object> reply) {
        this.sent.add(new Object[] {channel, message, reply});
    }
}
