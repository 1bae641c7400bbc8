// Stands in for Flutter's basic message channel: decodes each message for its handler and encodes the reply.
package m9;

import messaging.Messenger;

public final class MessageChannel {
    private final Messenger messenger;
    private final String name;
    private final w_2 codec;

    public MessageChannel(final Messenger messenger, final String name, final w_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(final b_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.e(codec.decodeMessage(message), result -> reply.accept(codec.encodeMessage(result))));
    }
}
