// Stands in for Flutter's standard method codec: result envelopes and method calls in the standard message encoding.
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import m9.w_2;

public final class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();
    public final w_2 messageCodec = new w_2();

    public ByteBuffer encodeSuccess(final Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        messageCodec.k(stream, result);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public ByteBuffer encodeError(final String code, final String message, final Object details) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        messageCodec.k(stream, code);
        messageCodec.k(stream, message);
        messageCodec.k(stream, details);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public ByteBuffer encodeMethodCall(final String method, final Object arguments) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        messageCodec.k(stream, method);
        messageCodec.k(stream, arguments);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public MethodCall decodeMethodCall(final ByteBuffer call) {
        call.order(ByteOrder.LITTLE_ENDIAN);
        return new MethodCall((String) messageCodec.e(call), messageCodec.e(call));
    }

    public String decodeMethod(final ByteBuffer call) {
        return (String) messageCodec.e(call.order(ByteOrder.LITTLE_ENDIAN));
    }
}
