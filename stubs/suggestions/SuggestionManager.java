// Stand-in for the app events SDK's suggested events manager.
package suggestions;

public final class SuggestionManager {
	public static final SuggestionManager INSTANCE = new SuggestionManager();
	public static boolean enabled;

	public void initialize() {
	}
}
