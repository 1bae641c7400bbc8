package gfx;

/**
 * Receives the recentred view matrix and the roll angle, in radians, of each sensor reading.
 */
public interface MotionReceiver {
	/**
	 * Roll is in radians; for example, pi/2 is a quarter turn.
	 */
	void onOrientationChange(float[] matrix, float roll);
}
