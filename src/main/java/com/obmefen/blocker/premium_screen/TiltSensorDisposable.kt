/*
 * Cleans up a tilt-sensor effect when it leaves composition. dispose first detaches the lifecycle
 * observer, then unregisters the listener only when the shared isRegistered flag is set, and skips
 * the sensor when the manager is null.
 */
package com.obmefen.blocker.premium_screen

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class TiltSensorDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val isRegistered: Ref.BooleanRef,
    private val sensorManager: SensorManager?,
    private val listener: TiltSensorListener
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        if (isRegistered.element) {
            sensorManager?.unregisterListener(listener)
        }
    }
}
