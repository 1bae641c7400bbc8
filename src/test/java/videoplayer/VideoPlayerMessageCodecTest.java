/*
 * Checks VideoPlayerMessageCodec: a CreateMessage is written with a first byte of 129 and decodes
 * to an equal message, and standard values nested in lists and maps, including a message inside a
 * map, come back equal. An unsupported object is refused on encode, and a CreateMessage with null
 * headers encodes but fails when decoded.
 */
package videoplayer;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class VideoPlayerMessageCodecTest {
    private final VideoPlayerMessageCodec codec = VideoPlayerMessageCodec.instance;

    @Test
    public void createMessagesAndStandardValuesRoundTripAndNullHeadersAreRejected() {
        CreateMessage message = new CreateMessage();
        message.uri = "https://localhost/v";
        message.formatHint = "hls";
        message.httpHeaders = Map.of("k", "v");
        ByteBuffer bytes = codec.encodeMessage(message);
        assertEquals((byte) 129, bytes.get(0));
        assertEquals(message, codec.decodeMessage(bytes));

        Object value = Arrays.asList(null, true, false, 7, 1L << 40, 2.5, "x".repeat(300),
                Map.of("m", Arrays.asList(message, -1.0)));
        assertEquals(value, codec.decodeMessage(codec.encodeMessage(value)));
        assertThrows(IllegalArgumentException.class, () -> codec.encodeMessage(new Object()));
        message.httpHeaders = null;
        assertThrows(IllegalStateException.class, () -> codec.decodeMessage(codec.encodeMessage(message)));
    }
}
