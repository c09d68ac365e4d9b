/*
 * Sensor listener that calls its ShakeCallback when the acceleration magnitude exceeds 2.3 times
 * standard gravity. Both callbacks do nothing once SensorErrorGuard has recorded this instance as
 * failed, and any throwable raised inside them is handed to SensorErrorGuard.handle.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    public ShakeCallback listener;


    public final void onSensorChanged(SensorEvent event) {
        if (SensorErrorGuard.failed.contains(this)) return;

        try {
            event.getClass();

            ShakeCallback callback = this.listener;
            // With no callback set, events are read but nothing happens.
            if (callback == null) return;

            float[] values = event.values;
            // Each axis expressed in units of standard gravity
            double gForceX = values[0] / SensorManager.GRAVITY_EARTH;
            double gForceY = values[1] / SensorManager.GRAVITY_EARTH;
            double gForceZ = values[2] / SensorManager.GRAVITY_EARTH;

            // Example: readings of 0, 0 and 24.5 give about 2.5 g and trigger a shake; a phone at
            // rest reads about 1 g and does not.
            if (Math.sqrt(gForceZ * gForceZ + (gForceY * gForceY + gForceX * gForceX)) > 2.3D) callback.onShake();
        } catch (Throwable e) {
            SensorErrorGuard.handle(this, e);
        }
    }

    public final void onAccuracyChanged(Sensor sensor1, int accuracy) {
        if (SensorErrorGuard.failed.contains(this)) return;
        try {
            sensor1.getClass();
        } catch (Throwable e) {
            SensorErrorGuard.handle(this, e);
        }
    }
}
