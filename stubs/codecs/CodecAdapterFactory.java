// Stands in for the media library's codec adapter factory.
package codecs;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createCodecAdapter(CodecConfiguration configuration) throws IOException;
}
