/*
 * Builds, once at class load, the four serialization entries for ChaCha20Poly1305 keys and
 * parameters, tying both parsers to that key's type URL and the serializers to the
 * ChaChaParameters and ChaChaKey classes.
 */
package crypto.keytemplates;

public abstract class KeyTemplates {

    public static final serialization.ParametersSerializerEntry parametersSerializer;
    public static final serialization.ParametersParserEntry parametersParser;
    public static final serialization.KeySerializerEntry keySerializer;
    public static final serialization.KeyParserEntry keyParser;

    static {
        final bytes.ByteSequence typeUrlBytes = serialization.SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        parametersSerializer = new serialization.ParametersSerializerEntry(ChaChaParameters.class);
        parametersParser = new serialization.ParametersParserEntry(typeUrlBytes);
        keySerializer = new serialization.KeySerializerEntry(ChaChaKey.class);
        // Kind 0 makes the handler's parseKey take its ChaCha20Poly1305 branch.
        keyParser = new serialization.KeyParserEntry(typeUrlBytes, new SwitchHandler(0));
    }

}
