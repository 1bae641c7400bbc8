package crypto.keytemplates;

public abstract class KeyTemplates {

    public static final serialization.ParametersSerializerEntry keyManager;
    public static final serialization.ParametersParserEntry keyTypeInfo;
    public static final serialization.KeySerializerEntry primitiveWrapper;
    public static final serialization.KeyParserEntry keyTemplateRegistration;

    static {
        // Both parser entries share these type-URL bytes. The key parser uses kind 0, which is the
        // ChaCha20Poly1305 branch of SwitchHandler.parseKey.
        final bytes.ByteSequence keyType = serialization.SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        keyManager = new serialization.ParametersSerializerEntry(ChaChaParameters.class);
        keyTypeInfo = new serialization.ParametersParserEntry(keyType);
        primitiveWrapper = new serialization.KeySerializerEntry(ChaChaKey.class);
        keyTemplateRegistration = new serialization.KeyParserEntry(keyType, new SwitchHandler(0));
    }

}
