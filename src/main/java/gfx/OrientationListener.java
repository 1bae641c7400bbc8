/*
 * Receives orientation updates as a time delta and transform, plus resets.
 */
package gfx;

public interface OrientationListener {
	void onMatrixUpdate(long deltaMs, float[] deltaTransform);

	void onReset();
}
