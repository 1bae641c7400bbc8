// Stand-in for the crypto library's parameters serializer registration: the parameters class it serializes.
package serialization;

public final class ParametersSerializerEntry {
	public final Class<?> parametersClass;

	public ParametersSerializerEntry(final Class<?> parametersClass) {
		this.parametersClass = parametersClass;
	}
}
