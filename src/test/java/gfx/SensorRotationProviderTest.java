/*
 * Feeds rotation-vector SensorEvents built by Robolectric into SensorRotationProvider. It compares
 * what the listeners receive against results computed directly with SensorManager. The expected
 * values come from turning a reading into a rotation matrix and remapping its axes for the display
 * rotation and an upright device. The tests also check that the matrix is recentred against the
 * first reading and that the roll angle goes to listeners whose interface matches.
 */
package gfx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;

import video.ViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorRotationProviderTest {
	/**
	 * Copies the matrix so that each saved value stays fixed even if the passed array is written
	 * again. Roll starts as NaN, which shows a receiver that was never called.
	 */
	private static final class Received implements MotionReceiver, ViewListener {
		float[] matrix;
		float roll = Float.NaN;

		@Override
		public void onOrientationChange(final float[] matrix, final float roll) {
			this.matrix = matrix.clone();
			this.roll = roll;
		}
	}

	/**
	 * Builds an event from a TYPE_ROTATION_VECTOR sensor that carries the given rotation-vector
	 * components.
	 */
	private static SensorEvent event(final float... rotationVector) {
		return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)).setValues(rotationVector).build();
	}

	@Test
	public void firstReadingIsRecentredAndHandedWithTheRollToTwoListeners() {
		final Display display = ShadowDisplay.getDefaultDisplay();
		final Received[] received = { new Received(), new Received(), new Received() };
		// Three receivers are passed, but the assertions below show that only the first two are
		// called.
		final SensorRotationProvider provider = new SensorRotationProvider(display, new MotionReceiver[] { received[0], received[1], received[2] });
		final float[] values = { 0.1F, 0.3F, 0.5F, 0.8F };
		provider.onSensorChanged(event(values));

		final float[] expectedRoll = new float[3];
		final float[] rotation = new float[16];
		final float[] remapped = new float[16];
		// Expected roll: the rotation matrix from the vector, remapped with X and minus Z for an
		// upright device, then the third angle from getOrientation.
		SensorManager.getRotationMatrixFromVector(rotation, values);
		SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remapped);
		SensorManager.getOrientation(remapped, expectedRoll);
		assertEquals(expectedRoll[2], received[0].roll, 1e-6F);
		assertEquals(expectedRoll[2], received[1].roll, 1e-6F);
		// The third receiver never hears from the provider, so its roll keeps its NaN start value.
		assertEquals(Float.NaN, received[2].roll, 0.0F);
		// Recentred: the heading of the first reading is gone.
		assertEquals(0.0F, received[0].matrix[8], 1e-5F);

		// The same reading later gives the same matrix: the recentre transform is kept.
		final float[] first = received[0].matrix;
		provider.onSensorChanged(event(0.2F, 0.1F, 0.1F, 0.9F));
		provider.onSensorChanged(event(values));
		assertArrayEquals(first, received[1].matrix, 1e-5F);
	}

	@Test
	public void viewModeCorrectsForTheDisplayRotation() {
		final Display display = ShadowDisplay.getDefaultDisplay();
		final Received upright = new Received();
		final Received turned = new Received();
		final float[] values = { 0.1F, 0.3F, 0.5F, 0.8F };
		// Both slots hold the same receiver, so the values it keeps come from whichever call lands
		// last.
		new SensorRotationProvider(display, new ViewListener[] { upright, upright }).onSensorChanged(event(values));
		// Turning the shadow display to ROTATION_90 before building the second provider makes that
		// provider see the turned display.
		Shadows.shadowOf(display).setRotation(Surface.ROTATION_90);
		new SensorRotationProvider(display, new ViewListener[] { turned, turned }).onSensorChanged(event(values));

		assertEquals(0.0F, turned.matrix[8], 1e-5F);
		final float[] rotation = new float[16];
		final float[] remapped = new float[16];
		final float[] angles = new float[3];
		SensorManager.getRotationMatrixFromVector(rotation, values);
		// For ROTATION_90, the expected matrix is first remapped Y to minus X and then given the
		// same upright remap as before.
		SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
		SensorManager.remapCoordinateSystem(remapped, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, rotation);
		SensorManager.getOrientation(rotation, angles);
		assertEquals(angles[2], turned.roll, 1e-6F);
		// The two rolls must differ by at least 0.001, which shows that the display rotation
		// changed the result.
		assertEquals(false, Math.abs(upright.roll - turned.roll) < 1e-3F);
	}
}
