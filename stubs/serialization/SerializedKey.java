// Stand-in for the crypto library's proto key serialization: type URL, serialized proto, output prefix and id.
package serialization;

public final class SerializedKey {
	public final Object typeUrl;
	public final Object value;
	public final Object outputPrefixType;
	public final Object idRequirement;

	public SerializedKey(final Object typeUrl, final Object value, final Object outputPrefixType, final Object idRequirement) {
		this.typeUrl = typeUrl;
		this.value = value;
		this.outputPrefixType = outputPrefixType;
		this.idRequirement = idRequirement;
	}
}
