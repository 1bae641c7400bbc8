// Stands in for Flutter's standard method codec: result envelopes and method calls in the standard message encoding.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import messaging.MethodCall;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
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

    /**
     * Flutter's codec throws IllegalArgumentException when bytes remain or the method is not a
     * string. This one never checks for trailing bytes and checks the method only through the
     * cast.
     */
    public MethodCall decodeMethodCall(final ByteBuffer call) {
        call.order(ByteOrder.LITTLE_ENDIAN);
        return new MethodCall((String) messageCodec.readValue(call), messageCodec.readValue(call));
    }

    public String decodeMethod(final ByteBuffer call) {
        return (String) messageCodec.readValue(call.order(ByteOrder.LITTLE_ENDIAN));
    }
}
