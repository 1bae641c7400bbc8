package crypto.keytemplates;

/**
 * Output prefix variants of ChaCha20Poly1305 and XChaCha20Poly1305 keys.
 */
public enum AeadVariant {
    /**
     * Three prefix variants for each algorithm, the ChaCha ones first, then XChaCha.
     */
    CHACHA_TINK, CHACHA_CRUNCHY, CHACHA_NO_PREFIX, XCHACHA_TINK, XCHACHA_CRUNCHY, XCHACHA_NO_PREFIX
}
