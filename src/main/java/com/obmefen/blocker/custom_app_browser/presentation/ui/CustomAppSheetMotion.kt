package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomAppSheetMotion(private val scope: CoroutineScope) {
    // 0 = hidden, 1 = fully shown.
    val progress = Animatable(0f)
    val content = Animatable(0f)

    var height by mutableIntStateOf(0)
        private set

    /**
     * The scrim follows progress linearly, so progress 0.5 gives alpha 0.225.
     */
    val scrimAlpha: Float
        get() = progress.value * SCRIM_MAX

    fun enter() {
        scope.launch { progress.animateTo(1f, ARRIVING) }
        // Both run together; the content starts after a short wait.
        scope.launch {
            content.animateTo(
                1f,
                tween(CONTENT_MS, CONTENT_WAIT_MS, Emphasized)
            )
        }
    }

    /**
     * Nothing animates until the returned callback is invoked.
     */
    fun leaving(then: () -> Unit): () -> Unit = { runLeaving(then) }

    private fun runLeaving(then: () -> Unit) {
        scope.launch {
            // If the scope is cancelled or another animation on progress takes over, animateTo
            // throws and then() never runs.
            progress.animateTo(
                0f,
                tween(EXIT_MS, easing = LEAVING),
            )
            // Runs only once the sheet has returned to rest.
            then()
        }
    }

    fun onMeasured(measured: Int) {
        // Zero or negative sizes are ignored, so height keeps the last positive measurement.
        if (measured > 0) height = measured
    }

    private companion object {
        val ARRIVING = spring<Float>(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessLow,
        )

        val LEAVING = CubicBezierEasing(0.4f, 0f, 0.9f, 1f)

        const val SCRIM_MAX = 0.45f
        const val EXIT_MS = 260
        /**
         * 260 − 60 = 200 ms wait before the content starts.
         */
        const val CONTENT_WAIT_MS = EXIT_MS - 60
        const val CONTENT_MS = 760
    }
}
