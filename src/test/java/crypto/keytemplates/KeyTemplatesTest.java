package crypto.keytemplates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class KeyTemplatesTest {
    @Test
    public void registersChaChaSerializersAndParsersOnOneTypeUrl() {
        assertEquals(ChaChaParameters.class, KeyTemplates.keyManager.parametersClass);
        assertEquals(ChaChaKey.class, KeyTemplates.primitiveWrapper.keyClass);
        assertSame(KeyTemplates.keyTypeInfo.typeUrl, KeyTemplates.keyTemplateRegistration.typeUrl);
        assertEquals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                new String(KeyTemplates.keyTypeInfo.typeUrl.data, StandardCharsets.US_ASCII));
        assertEquals(0, ((SwitchHandler) KeyTemplates.keyTemplateRegistration.parser).kind);
    }
}
