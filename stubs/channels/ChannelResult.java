// Stands in for Flutter's reply to a method call: success or error, encoded with the channel's codec.
package channels;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

import io.flutter.plugin.common.StandardMethodCodec;
import messaging.MethodResult;

public final class ChannelResult implements MethodResult {
    private final StandardMethodCodec codec;
    private final Consumer<ByteBuffer> reply;

    public ChannelResult(final StandardMethodCodec codec, final Consumer<ByteBuffer> reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(final Object result) {
        reply.accept(codec.encodeSuccess(result));
    }

    @Override
    public void error(final String code, final String message, final Object details) {
        reply.accept(codec.encodeError(code, message, details));
    }
}
