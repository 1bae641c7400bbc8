// Stands in for Flutter's method channel: registers its call handler on the messenger under its name.
package channels;

public final class NamedChannel {
    public final embedding.MessengerHost messenger;
    public final String name;
    public final ChannelCodec codec;
    public handlers.CallHandler handler;

    public NamedChannel(embedding.MessengerHost messenger, String name, ChannelCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(handlers.CallHandler handler) {
        this.handler = handler;
        messenger.channels.put(name, this);
    }
}
