/*
 * Turns rotation-vector sensor events into a 4x4 orientation matrix and a roll angle, then hands
 * both to two listeners. The constructor picks the listener type: MotionReceiver arrays set mode 0
 * and ViewListener arrays set mode 1. Each event remaps the sensor matrix to the display's current
 * rotation and reads the angles. It then tilts the matrix 90 degrees about X and multiplies it by
 * a recenter matrix taken once from the first event. The matrix fields are scratch space reused by
 * every call, so events must not be handled concurrently.
 */
package gfx;

import math.RotationCorrector;
import video.ViewListener;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

public final class SensorRotationProvider implements SensorEventListener {

    public final Display display;
    public final Object[] listeners;
    /**
     * r holds the working and final matrix. r2 serves as a copy source because
     * remapCoordinateSystem needs distinct input and output arrays, and r3 keeps the recenter
     * matrix.
     */
    public final float[] r = new float[16];
    public final float[] r2 = new float[16];
    public final float[] r3 = new float[16];
    public final float[] rotationAngles = new float[3];
    /**
     * Set on the first event once r3 is filled; after that r3 stays fixed.
     */
    public boolean initialized;

    public final int mode;

    public SensorRotationProvider(final Display display, final MotionReceiver[] listeners) {
        this.mode = 0;
        this.display = display;
        this.listeners = listeners;
    }
    public SensorRotationProvider(final Display display, final ViewListener[] listeners) {
        this.mode = 1;
        this.display = display;
        this.listeners = listeners;
    }

    private void setSensor(final Sensor sensor, final int delay) {

    }

    private void resetSensor(final Sensor sensor, final int delay) {

    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        switch (this.mode) {
            case 0 -> onSensorChangedForReceivers(event);
            default -> this.onSensorChangedForViews(event);
        }
    }

    private void onSensorChangedForViews(final SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(this.r, event.values);

        // Remaps axes to match the screen. ROTATION_0 leaves r as is, and any value outside the
        // four constants throws.
        switch (this.display.getRotation()) {
            case Surface.ROTATION_0 -> {
            }
            case Surface.ROTATION_90 -> {
                System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
                SensorManager.remapCoordinateSystem(this.r2, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.r);
            }
            case Surface.ROTATION_180 -> {
                System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
                SensorManager.remapCoordinateSystem(this.r2, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, this.r);
            }
            case Surface.ROTATION_270 -> {
                System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
                SensorManager.remapCoordinateSystem(this.r2, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, this.r);
            }
            default -> throw new IllegalStateException();
        }

        // getOrientation yields azimuth, pitch and roll in radians; index 2, the roll, goes to the
        // listeners as rotationZ.
        SensorManager.remapCoordinateSystem(this.r, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, this.r2);
        SensorManager.getOrientation(this.r2, this.rotationAngles);

        final float rotationZ = this.rotationAngles[2];

        // The tilt comes after the angles are read, so rotationZ reflects the untilted matrix.
        Matrix.rotateM(this.r, 0, 90.0F, 1.0F, 0.0F, 0.0F);

        if (!this.initialized) {
            RotationCorrector.computeViewRecenterMatrix(this.r3, this.r);
            this.initialized = true;
        }

        System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
        // r becomes r2 times r3, with r3 as the right-hand factor.
        Matrix.multiplyMM(this.r, 0, this.r2, 0, this.r3, 0);

        // Exactly the first two listeners are called, so the array needs at least two entries.
        // Each one receives the same r array, which the next event overwrites.
        for (int i = 0; i < 2; i++) {
            ((ViewListener) this.listeners[i]).onOrientationChange(this.r, rotationZ);
        }
    }

    /**
     * Same steps as onSensorChangedForViews, but uses computeRecenterMatrix and notifies
     * MotionReceiver listeners.
     */
    private void onSensorChangedForReceivers(final SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(this.r, event.values);

        switch (this.display.getRotation()) {
            case Surface.ROTATION_0 -> {
            }
            case Surface.ROTATION_90 -> {
                System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
                SensorManager.remapCoordinateSystem(this.r2, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.r);
            }
            case Surface.ROTATION_180 -> {
                System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
                SensorManager.remapCoordinateSystem(this.r2, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, this.r);
            }
            case Surface.ROTATION_270 -> {
                System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
                SensorManager.remapCoordinateSystem(this.r2, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, this.r);
            }
            default -> throw new IllegalStateException();
        }

        SensorManager.remapCoordinateSystem(this.r, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, this.r2);
        SensorManager.getOrientation(this.r2, this.rotationAngles);

        final float rotationZ = this.rotationAngles[2];

        Matrix.rotateM(this.r, 0, 90.0F, 1.0F, 0.0F, 0.0F);

        if (!this.initialized) {
            RotationCorrector.computeRecenterMatrix(this.r3, this.r);
            this.initialized = true;
        }

        System.arraycopy(this.r, 0, this.r2, 0, this.r2.length);
        Matrix.multiplyMM(this.r, 0, this.r2, 0, this.r3, 0);

        // The same rule holds here: at least two receivers are needed, and both share the reused r
        // array.
        for (int i = 0; i < 2; i++) {
            ((MotionReceiver) this.listeners[i]).onOrientationChange(this.r, rotationZ);
        }
    }
}
