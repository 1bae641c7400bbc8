// Stands in for the barcode library's DataMatrix encoding step.
package encoder;

public interface CharacterEncoder {
    void encodeCharacters(EncoderContext context);
}
