// Stand-in for the crypto library's key parser registration: the type URL bytes and the function parsing them.
package serialization;

public final class KeyParserEntry {
	public final bytes.ByteSequence typeUrl;
	public final KeyParseFunction parser;

	public KeyParserEntry(final bytes.ByteSequence typeUrl, final KeyParseFunction parser) {
		this.typeUrl = typeUrl;
		this.parser = parser;
	}
}
