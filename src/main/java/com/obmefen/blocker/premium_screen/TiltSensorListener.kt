package com.obmefen.blocker.premium_screen

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Pushes a filtered tilt into angle, and keeps lastReportedAngle as the last value pushed so
 * jitter is dropped; both objects belong to the caller.
 */
class TiltSensorListener(
    private val lastReportedAngle: Ref.FloatRef,
    private val angle: MutableFloatState
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is ignored. Only a change of 0.5 or more is published: going from 10.0 to
        // 10.4 is dropped, but 10.0 to 10.5 is published.
        event?.let { sensorEvent ->
            val newAngle = when (sensorEvent.sensor.type) {
                // Roll spans ±180°, which becomes ±60 after dividing by 3, so the clamp only bites
                // past 135°. For example, 90° of roll gives 30.
                Sensor.TYPE_ROTATION_VECTOR -> {
                    // Get rotation matrix from rotation vector
                    val rotationMatrix = FloatArray(9)
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values)

                    // Get orientation angles from rotation matrix
                    val orientationAngles = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientationAngles)

                    // Roll is the rotation around the Y-axis in radians, convert to degrees
                    val pitchDegrees = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()

                    // Scale down the angle
                    val dampedAngle = pitchDegrees / 3f

                    // Clamp the angle to -45 to 45 degrees range
                    dampedAngle.coerceIn(-45f, 45f)
                }
                // values[0] is in m/s², so full gravity on x gives about 9.81 × 3 ≈ 29.4, and the
                // ±45 clamp is rarely reached.
                Sensor.TYPE_ACCELEROMETER -> {
                    val baseAngle = -sensorEvent.values[0]

                    // Scale the value and clamp to -45 to 45 degrees range
                    val dampedAngle = baseAngle * 3f
                    dampedAngle.coerceIn(-45f, 45f)
                }
                else -> 0f
            }

            // 1. Add threshold to prevent micro-updates
            if (abs(newAngle - lastReportedAngle.element) >= 0.5f) {
                // 2. Update tracking variable
                lastReportedAngle.element = newAngle

                // 3. Update UI state
                angle.floatValue = newAngle
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Required override but not needed for our implementation
    }
}
