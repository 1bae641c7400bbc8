/*
 * Checks KeyTemplates' static registrations: the serializers target ChaChaParameters and
 * ChaChaKey. Both parsers share one type URL object whose ASCII bytes give the ChaCha20Poly1305Key
 * URL, and the key parser is a SwitchHandler of kind 0.
 */
package crypto.keytemplates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class KeyTemplatesTest {
    @Test
    public void registersChaChaSerializersAndParsersOnOneTypeUrl() {
        assertEquals(ChaChaParameters.class, KeyTemplates.parametersSerializer.parametersClass);
        assertEquals(ChaChaKey.class, KeyTemplates.keySerializer.keyClass);
        assertSame(KeyTemplates.parametersParser.typeUrl, KeyTemplates.keyParser.typeUrl);
        assertEquals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                new String(KeyTemplates.parametersParser.typeUrl.data, StandardCharsets.US_ASCII));
        assertEquals(0, ((SwitchHandler) KeyTemplates.keyParser.parser).kind);
    }
}
