package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.compose.ui.unit.dp
import com.blocking.sites.R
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

/**
 * Row rise in dp; it is multiplied by the layer density before use.
 */
val CUSTOM_APP_ROW_RISE = 18.dp
private const val ARRIVAL_STAGGER = 0.07f
private const val ARRIVAL_WINDOW = 0.45f

/**
 * Sets the dialog window's bar appearance from the dark background color. The window is found
 * only when the view's parent is a dialog window provider; otherwise nothing is applied.
 */
@Composable
fun CustomAppDialogChrome() {
    val view = LocalView.current
    val window: Window? = (view.parent as? DialogWindowProvider)?.window
    // Light bar icons are requested when the background's luminance is above one half.
    val lightBars = colorResource(R.color.background_color_dark).luminance() > 0.5f
    SideEffect { applyDialogChrome(window, view, lightBars) }
}

private fun applyDialogChrome(window: Window?, view: View, lightBars: Boolean) {
    if (window == null) return
    // Drop the dim behind the dialog and its window animation
    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window.setWindowAnimations(0)
    WindowCompat.getInsetsController(window, view).apply {
        isAppearanceLightStatusBars = lightBars
        isAppearanceLightNavigationBars = lightBars
    }
}

/**
 * Per-row entrance: the row fades in and rises into place as its share of the arrival grows.
 * The arrival value is read inside the layer block.
 */
fun Modifier.customAppArriving(arrival: () -> Float, index: Int): Modifier = graphicsLayer {
    val share = customAppShare(arrival(), index)
    alpha = share
    // At share 0 the row sits 18 dp low. At share 1 it is in place.
    translationY = CUSTOM_APP_ROW_RISE.toPx() * (1f - share)
}

fun Modifier.customAppScreenMotion(motion: CustomAppSheetMotion): Modifier = graphicsLayer {
    val share = motion.progress.value
    alpha = share
    // Scale runs from 0.97 at share 0 to 1.0 at share 1.
    val scale = share * 0.03f + 0.97f
    scaleX = scale
    scaleY = scale
}

/**
 * Each index delays its start by 0.07 of arrival, and each row's ramp spans 0.45. The value is
 * clamped before easing, so a row before its turn stays at 0.
 */
fun customAppShare(arrival: Float, index: Int): Float =
    FastOutSlowInEasing.transform(((arrival - index * ARRIVAL_STAGGER) / ARRIVAL_WINDOW).coerceIn(0f, 1f))

fun Modifier.customAppSheetMotion(motion: CustomAppSheetMotion): Modifier =
    // onSizeChanged comes first in the chain, so the height is recorded before the layer reads it.
    onSizeChanged { motion.onMeasured(it.height) }.graphicsLayer {
        val measured = motion.height
        // A height of 0 means nothing has been measured yet. The sheet is hidden so it never
        // shows at rest before its offset is known.
        if (measured == 0) {
            alpha = 0f
        } else {
            alpha = 1f
            // Progress 0 pushes the sheet down by its full height; progress 1 leaves it in place.
            translationY = (1f - motion.progress.value) * measured
        }
    }

@Composable
fun Modifier.customAppTapFeel(source: InteractionSource, pressedScale: Float = 0.96f): Modifier {
    val pressed by source.collectIsPressedAsState()
    // Spring with damping ratio 0.65 and stiffness 1500 between 1.0 and the pressed scale.
    val scale by animateFloatAsState(
        if (!pressed) 1f else pressedScale,
        spring(0.65f, 1500f),
        label = "tapFeel",
    )
    return graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

@Composable
fun rememberCustomAppSheetMotion(scope: CoroutineScope): CustomAppSheetMotion =
    remember(scope) { CustomAppSheetMotion(scope) }
