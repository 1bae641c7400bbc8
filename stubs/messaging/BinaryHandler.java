// Stands in for Flutter's binary message handler.
package messaging;

import embedding.BinaryReply;

import java.nio.ByteBuffer;

public interface BinaryHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
