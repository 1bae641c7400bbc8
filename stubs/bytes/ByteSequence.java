// Stand-in for the crypto library's immutable byte sequence.
package bytes;

public final class ByteSequence {
	public final byte[] data;

	private ByteSequence(final byte[] data) {
		this.data = data;
	}

	public static ByteSequence copyFrom(final byte[] data) {
		return new ByteSequence(data.clone());
	}
}
