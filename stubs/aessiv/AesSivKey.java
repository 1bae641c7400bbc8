// Stand-in for the crypto library's AES-SIV key: parameters, key bytes and id requirement.
package aessiv;

public final class AesSivKey implements keys.CryptoKey {
	public final AesSivParams parameters;
	public final holder.ValueHolder keyBytes;
	public final Integer idRequirement;

	public AesSivKey(final AesSivParams parameters, final holder.ValueHolder keyBytes, final Integer idRequirement) {
		// No size or id checks, unlike Tink's key builder.
		this.parameters = parameters;
		this.keyBytes = keyBytes;
		this.idRequirement = idRequirement;
	}
}
