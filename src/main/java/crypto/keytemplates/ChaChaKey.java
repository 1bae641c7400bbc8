package crypto.keytemplates;

/**
 * A ChaCha20Poly1305 key: its parameters, key bytes and id requirement (null for no prefix).
 */
public class ChaChaKey implements keys.CryptoKey {
    public final ChaChaParameters parameters;
    public final holder.ValueHolder keyBytes;
    /**
     * Null means no prefix; it is not checked against the variant here.
     */
    public final Integer idRequirement;

    /**
     * Package-private so XChaChaKey can extend it; others go through create.
     */
    ChaChaKey(final AeadVariant variant, final holder.ValueHolder keyBytes, final Integer idRequirement) {
        this.parameters = new ChaChaParameters(variant);
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    public static ChaChaKey create(final AeadVariant variant, final holder.ValueHolder keyBytes, final Integer idRequirement) {
        return new ChaChaKey(variant, keyBytes, idRequirement);
    }
}
