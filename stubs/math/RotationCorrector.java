// Stand-in for the 360-video library's recentring math: cancels the heading of a reference rotation.
package math;

import android.opengl.Matrix;

public final class RotationCorrector {
	private RotationCorrector() {
	}

	public static void computeRecenterMatrix(final float[] recenter, final float[] rotation) {
		// A turn about the vertical axis that brings row 0, column 2 of rotation * recenter to 0.
		final double heading = Math.atan2(-rotation[8], rotation[0]);
		Matrix.setRotateM(recenter, 0, (float) Math.toDegrees(heading), 0.0F, 1.0F, 0.0F);
	}

	public static void computeViewRecenterMatrix(final float[] recenter, final float[] rotation) {
		computeRecenterMatrix(recenter, rotation);
	}
}
