// Stand-in for the crypto library's key parsing function.
package serialization;

import java.security.GeneralSecurityException;

public interface KeyParseFunction {
	keys.CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException;
}
