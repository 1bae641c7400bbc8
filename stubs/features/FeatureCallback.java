// Stand-in for the app events SDK's feature check callback.
package features;

public interface FeatureCallback {
	void onCompleted(boolean enabled);
}
