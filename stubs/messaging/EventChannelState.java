// Stands in for Flutter's event channel: its messenger, name and method codec.
package messaging;

public final class EventChannelState {
    public final Messenger messenger;
    public final String name;
    public final MethodCodec codec;

    public EventChannelState(final Messenger messenger, final String name, final MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(final m9.h_2 handler) {
        messenger.setMessageHandler(name, new events.StreamHandler(this, handler));
    }
}
