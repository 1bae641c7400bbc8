// Stands in for Flutter's basic message channel: decodes each message for its handler and encodes the reply.
package io.flutter.plugin.common;

import messaging.Messenger;

public final class BasicMessageChannel {
    private final Messenger messenger;
    private final String name;
    private final StandardMessageCodec codec;

    public BasicMessageChannel(final Messenger messenger, final String name, final StandardMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(final BasicMessageChannel$MessageHandler handler) {
        // A handler exception propagates here; Flutter logs it and replies null.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), result -> reply.accept(codec.encodeMessage(result))));
    }
}
