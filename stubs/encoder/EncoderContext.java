// Stands in for the barcode library's DataMatrix encoder state: message, position, mode and codewords.
package encoder;

public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords = new StringBuilder();
    public int pos;
    public int encodingMode;

    /**
     * The message is kept as given, unlike the barcode library, which rejects characters outside
     * ISO-8859-1.
     */
    public EncoderContext(String message) {
        this.message = message;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }
}
