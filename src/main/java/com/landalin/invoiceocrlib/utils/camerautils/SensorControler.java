package com.landalin.invoiceocrlib.utils.camerautils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer: when the phone comes to rest after moving, asks the camera screen
 * to focus. Holds the focus lock that keeps two focus runs from overlapping.
 */
public class SensorControler implements SensorEventListener {

    public interface CameraFocusListener {
        void onFocus();
    }

    private static final double MOVE_THRESHOLD = 1.4;
    private static final long STATIC_DELAY_MS = 500;

    private static SensorControler instance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;
    private boolean focusLocked;
    private boolean moving;
    private long lastMoveTime;
    private float lastX, lastY, lastZ;
    private boolean hasLast;

    private SensorControler(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static synchronized SensorControler getInstance(Context context) {
        if (instance == null) {
            instance = new SensorControler(context);
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        this.cameraFocusListener = listener;
    }

    public void onStart() {
        hasLast = false;
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void release() {
        onStop();
        cameraFocusListener = null;
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    public void lockFocus() {
        focusLocked = true;
    }

    public void unlockFocus() {
        focusLocked = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast) {
            double delta = Math.sqrt((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY) + (z - lastZ) * (z - lastZ));
            if (delta > MOVE_THRESHOLD) {
                moving = true;
                lastMoveTime = now;
            } else if (moving && now - lastMoveTime > STATIC_DELAY_MS) {
                moving = false;
                if (!focusLocked && cameraFocusListener != null) {
                    cameraFocusListener.onFocus();
                }
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
