/* Stand-in of the Draveza SDK's accelerometer listener (outside code): the sensor feature is off here, nothing is recorded. */
package io.draveza.service.main.custom;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class AccelerometerListener implements SensorEventListener {
    private static final AccelerometerListener INSTANCE = new AccelerometerListener();

    public static AccelerometerListener getInstance() {
        return INSTANCE;
    }

    @Override public void onSensorChanged(SensorEvent event) {}
    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
