// Stand-in for the crypto library's AES-SIV parameters: key size and variant.
package aessiv;

public final class AesSivParams {
	public final int keySize;
	public final AesSivVariant variant;

	public AesSivParams(final int keySize, final AesSivVariant variant) {
		// Key size is not checked, unlike Tink, which allows 32, 48 or 64.
		this.keySize = keySize;
		this.variant = variant;
	}
}
