package crypto.keytemplates;

/**
 * An XChaCha20Poly1305 key; it holds the same parts as a ChaCha20Poly1305 key.
 */
public final class XChaChaKey extends ChaChaKey {
    private XChaChaKey(final AeadVariant variant, final holder.ValueHolder keyBytes, final Integer idRequirement) {
        super(variant, keyBytes, idRequirement);
    }

    /**
     * The constructor is private, so this is the only way to build one; each call gives a new key.
     */
    public static XChaChaKey create(final AeadVariant variant, final holder.ValueHolder keyBytes, final Integer idRequirement) {
        return new XChaChaKey(variant, keyBytes, idRequirement);
    }
}
