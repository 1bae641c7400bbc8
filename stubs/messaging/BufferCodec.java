// Stands in for Flutter's binary codec: a message is its own bytes.
package messaging;

import java.nio.ByteBuffer;

public final class BufferCodec {
    public static final BufferCodec INSTANCE = new BufferCodec();

    public static ByteBuffer decode(final ByteBuffer message) {
        return message;
    }
}
