package com.obmefen.blocker.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import org.koin.java.KoinJavaComponent

/** A short tick, e.g. when a picker wheel passes a value. */
object VibrateHelper {
    private const val TICK_MS = 20L

    fun vibrate() {
        val context: Context = KoinJavaComponent.get(Context::class.java)
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(TICK_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
