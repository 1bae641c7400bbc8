// Stand-in for the crypto library's serialization helpers: turns a printable type URL into bytes.
package serialization;

import java.nio.charset.StandardCharsets;

public final class SerializationUtil {
	private SerializationUtil() {
	}

	public static bytes.ByteSequence toBytes(final String text) {
		return bytes.ByteSequence.copyFrom(text.getBytes(StandardCharsets.US_ASCII));
	}
}
