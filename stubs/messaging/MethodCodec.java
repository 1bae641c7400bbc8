// Stands in for Flutter's standard method codec: result envelopes and method calls in the standard message encoding.
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.flutter.plugin.common.StandardMessageCodec;

public final class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();
    public final StandardMessageCodec messageCodec = new StandardMessageCodec();

    public ByteBuffer encodeSuccess(final Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        messageCodec.writeValue(stream, result);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public ByteBuffer encodeError(final String code, final String message, final Object details) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        messageCodec.writeValue(stream, code);
        messageCodec.writeValue(stream, message);
        messageCodec.writeValue(stream, details);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public ByteBuffer encodeMethodCall(final String method, final Object arguments) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        messageCodec.writeValue(stream, method);
        messageCodec.writeValue(stream, arguments);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public MethodCall decodeMethodCall(final ByteBuffer call) {
        call.order(ByteOrder.LITTLE_ENDIAN);
        return new MethodCall((String) messageCodec.readValue(call), messageCodec.readValue(call));
    }

    public String decodeMethod(final ByteBuffer call) {
        return (String) messageCodec.readValue(call.order(ByteOrder.LITTLE_ENDIAN));
    }
}
