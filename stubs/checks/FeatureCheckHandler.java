// Stand-in for the app events SDK's report feature callbacks: records the report kinds turned on.
package checks;

import java.util.HashSet;
import java.util.Set;

public final class FeatureCheckHandler implements features.FeatureCallback {
	public static final Set<Integer> enabledKinds = new HashSet<>();
	private final int kind;

	public FeatureCheckHandler(final int kind) {
		this.kind = kind;
	}

	@Override
	public void onCompleted(final boolean enabled) {
		if (enabled) {
			enabledKinds.add(kind);
		}
	}
}
