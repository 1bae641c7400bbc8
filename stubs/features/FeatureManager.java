// Stand-in for the app events SDK's feature manager: answers a check from the set of enabled features.
package features;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureManager {
	public static final Set<Feature> enabledFeatures = EnumSet.noneOf(Feature.class);

	private FeatureManager() {
	}

	public static void checkFeature(final FeatureCallback callback, final Feature feature) {
		callback.onCompleted(enabledFeatures.contains(feature));
	}
}
