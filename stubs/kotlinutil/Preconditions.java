// Stand-in for the Kotlin runtime's string concatenation helper.
package kotlinutil;

public final class Preconditions {
	private Preconditions() {
	}

	public static String concat(final String text, final Object other) {
		return text + other;
	}
}
