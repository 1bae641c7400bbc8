// Stand-in for the crypto library's AES-SIV parameters variant.
package aessiv;

public enum AesSivVariant {
	TINK, CRUNCHY, NO_PREFIX
}
