/*
 * Receives accelerometer events, remaps x and y to the current display rotation, and stores the
 * result in a vector that AccelerometerInput reads. DebugFlags.usesSphericalAim chooses which
 * remapping table is used, so the two aiming modes see the axes in different frames. An event
 * counter tells callers when readings count as warmed up. reset clears the counter and the stored
 * vectors when listening stops.
 */
package com.oblalio.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.oblalio.math.Vec3;
import com.oblalio.snipershooter.DebugFlags;

/**
 * Listens for sensor events, using a simple exponential smoothing algorithm to
 * smooth them.
 */
class SensorListener implements SensorEventListener {

	private Vec3 smoothed = new Vec3();
	private Vec3 delta = new Vec3();
	private long eventCount;

	private Context context = null;
	private int rotation = 0;

	private Display display;

	public SensorListener(Context context) {
		this.context = context;
		final WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		rotation = display.getOrientation();
	}

	/**
	 * Becomes true on the eleventh event after construction or reset, since the counter must
	 * exceed 10.
	 */
	public boolean isWarmedUp() {
		// Ignore the first few events
		return eventCount > 10;
	}

	/**
	 * Returns the live vector rather than a copy, so it changes on every event; AccelerometerInput
	 * copies it with set before scaling.
	 */
	public Vec3 getSmoothed() {
		return smoothed;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		float newX, newY, newZ;
		newX = sensorEvent.values[0];
		newY = sensorEvent.values[1];
		newZ = sensorEvent.values[2];

		// display.getRotation is read on every event, so the mapping follows rotation changes
		// while listening, and z always passes through unchanged. Example: in spherical mode at
		// ROTATION_90, x=2, y=5 becomes x=-5, y=2.
		if (DebugFlags.usesSphericalAim()) {
			switch (display.getRotation()) {
			case Surface.ROTATION_0:
				 break;
			case Surface.ROTATION_90:
				float tempX = newX;
				newX = -newY;
				newY = tempX;
				 break;
			case Surface.ROTATION_180:
	        	 newX *= -1;
	             newY *= -1;
	             break;
			case Surface.ROTATION_270:
				float temp = newX * -1;
				newX = newY; 
				newY = temp;
				 break;
			default:
				 float tempA = newY;
			     newY = newX;
			     newX = newY;
			     newY = tempA;
			}
		} else {
			// Each rotation here uses the mapping that spherical mode applies a quarter turn
			// earlier; for example, ROTATION_0 here matches ROTATION_270 there, where x takes y
			// and y takes minus x.
			switch (display.getRotation()) {
			case Surface.ROTATION_0:
				float negX = -newX;
				newX = newY;
				newY = negX;
				break;
			case Surface.ROTATION_90:
				break;
			case Surface.ROTATION_180:
				float oldX = newX;
				newX = -newY;
				newY = oldX;
				break;
			case Surface.ROTATION_270:
				newX *= -1;
				newY *= -1;
				break;
			default:
				break;
			}
		}

		// 1, 0 -> Low-pass: ignore sensor, 0, 1 -> Low-pass: ignore old data!
		final float alpha = 0, beta = 1;
		// With alpha 0 and beta 1 the blend keeps nothing of the old value, so smoothed equals
		// this event's rotated reading.
		smoothed.x = alpha * smoothed.x + beta * newX;
		smoothed.y = alpha * smoothed.y + beta * newY;
		smoothed.z = alpha * smoothed.z + beta * newZ;

		// delta compares the raw, unrotated event values against smoothed.
		delta.x = sensorEvent.values[0] - smoothed.x;
		delta.y = sensorEvent.values[1] - smoothed.y;
		delta.z = sensorEvent.values[2] - smoothed.z;

		++eventCount;
	}

	/**
	 * AccelerometerInput.stop calls this after unregistering, so warm-up starts over and reads
	 * after a restart return zeros until an event arrives.
	 */
	public void reset() {
		eventCount = 0;
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		rotation = windowManager.getDefaultDisplay().getOrientation();
		smoothed.set(0f, 0f, 0f);
		delta.set(0f, 0f, 0f);
	}
}
