/*
 * Turns the accelerometer into readings in units of gravity for callers that poll it. start
 * registers a SensorListener at game rate, and stop unregisters and resets it. The read methods
 * copy the listener's latest vector divided by standard gravity, or zeros while stopped. The
 * returned boolean tells whether the listener has seen enough events to count as warmed up.
 */
package com.oblalio.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.oblalio.math.Vec3;

/**
 * A simple helper class to wrap the accelerometer with an interface for
 * starting/stopping sensor input.
 */
public class AccelerometerInput {

    private SensorManager sensorManager;
    private SensorListener listener;
    private boolean listening = false;
    
	private static float GRAVITY = SensorManager.GRAVITY_EARTH;

    public AccelerometerInput(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        listener = new SensorListener(context.getApplicationContext());
    }

    /**
     * Returns false both while stopped and during warm-up, but out is written in both cases, with
     * zeros or with the current reading.
     */
    public boolean readAcceleration(Vec3 out) {
    	boolean success = false;
        if (listening) {
            success = listener.isWarmedUp();
            out.set(listener.getSmoothed()).divide(GRAVITY);
        } else {
            out.set(0f, 0f, 0f);
        }
        return success;
    }

    /**
     * Clamping each axis to [-1, 1] keeps the values usable as asin arguments in AimController;
     * for example, a reading of 1.3 g on y becomes 1.0.
     */
    public boolean readClampedAcceleration(Vec3 out) {
    	boolean success = readAcceleration(out);
    	out.x = Math.max(Math.min(out.x, 1.0f), -1.0f);
    	out.y = Math.max(Math.min(out.y, 1.0f), -1.0f);
    	out.z = Math.max(Math.min(out.z, 1.0f), -1.0f);
    	return success;
    }
    
    /**
     * The listening flag keeps the same listener from being registered twice.
     */
    public void start() {
        if (!listening) {
        	listening = true;
            sensorManager.registerListener(listener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (listening) {
            sensorManager.unregisterListener(listener);
            listener.reset();
            listening = false;
        }
    }
}
