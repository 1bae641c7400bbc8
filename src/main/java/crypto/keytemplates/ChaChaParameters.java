package crypto.keytemplates;

/**
 * Parameters of a ChaCha20Poly1305 or XChaCha20Poly1305 key: its output prefix variant.
 */
public final class ChaChaParameters {
    public final AeadVariant variant;

    /**
     * Package-private: only keys in this package build parameters, one per key.
     */
    ChaChaParameters(final AeadVariant variant) {
        this.variant = variant;
    }
}
