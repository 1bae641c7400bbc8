// Stand-in for the crypto library's parameters parser registration: the type URL bytes it parses.
package serialization;

public final class ParametersParserEntry {
	public final bytes.ByteSequence typeUrl;

	public ParametersParserEntry(final bytes.ByteSequence typeUrl) {
		this.typeUrl = typeUrl;
	}
}
