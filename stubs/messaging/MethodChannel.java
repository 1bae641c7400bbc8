// Stands in for Flutter's method channel: decodes each call for its handler and encodes the reply; sends calls to Dart.
package messaging;

import channels.ChannelResult;

import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class MethodChannel implements BiConsumer<ByteBuffer, Consumer<ByteBuffer>> {
    private final Messenger messenger;
    private final String name;
    public final StandardMethodCodec codec;
    public MethodCallHandler handler;

    /**
     * The taskQueue is ignored here, unlike Flutter.
     */
    public MethodChannel(final Messenger messenger, final String name, final StandardMethodCodec codec, final Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(final MethodCallHandler handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, handler == null ? null : this);
    }

    /**
     * The callback is never called, unlike Flutter, which passes it Dart's reply.
     */
    public void invokeMethod(final String method, final Object arguments, final MethodResult callback) {
        messenger.send(name, codec.encodeMethodCall(method, arguments));
    }

    @Override
    public void accept(final ByteBuffer call, final Consumer<ByteBuffer> reply) {
        handler.onMethodCall(codec.decodeMethodCall(call), new ChannelResult(codec, reply));
    }
}
