// Stand-in for the crypto library's AES-SIV proto serialization: the variant for each output prefix type.
package aessiv;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.util.EnumMap;
import java.util.Map;

public final class AesSivSerialization {
	public static final Map<OutputPrefixType, AesSivVariant> variantsByPrefix = new EnumMap<>(OutputPrefixType.class);

	static {
		variantsByPrefix.put(OutputPrefixType.TINK, AesSivVariant.TINK);
		variantsByPrefix.put(OutputPrefixType.CRUNCHY, AesSivVariant.CRUNCHY);
		variantsByPrefix.put(OutputPrefixType.LEGACY, AesSivVariant.CRUNCHY);
		variantsByPrefix.put(OutputPrefixType.RAW, AesSivVariant.NO_PREFIX);
	}

	private AesSivSerialization() {
	}
}
