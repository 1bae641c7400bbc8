// Stand-in for the crypto library's key serializer registration: the key class it serializes.
package serialization;

public final class KeySerializerEntry {
	public final Class<?> keyClass;

	public KeySerializerEntry(final Class<?> keyClass) {
		this.keyClass = keyClass;
	}
}
