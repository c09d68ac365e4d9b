package com.obmefen.blocker.presenter.compose_nav_bar.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A soft light that follows the finger while a surface is pressed. gestureModifier tracks the
 * press, modifier draws the light over the content. The bot's enrolment card uses it.
 */
class InteractiveHighlight(private val scope: CoroutineScope) {
    private val strength = Animatable(0f)
    private var position by mutableStateOf(Offset.Unspecified)
    private var downPosition by mutableStateOf(Offset.Zero)

    /** How far the press has gone in: 0 released, 1 fully pressed. */
    val pressProgress: Float get() = strength.value

    /** How far the finger has moved since it went down (zero before the first press). */
    val offset: Offset get() = if (position.isSpecified) position - downPosition else Offset.Zero

    val gestureModifier: Modifier = Modifier.pointerInput(Unit) {
        awaitEachGesture {
            position = awaitFirstDown(requireUnconsumed = false).position
            downPosition = position
            scope.launch { strength.animateTo(1f, tween(150)) }
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.firstOrNull()?.let { position = it.position }
            } while (event.changes.any { it.pressed })
            scope.launch { strength.animateTo(0f, tween(300)) }
        }
    }

    val modifier: Modifier = Modifier.drawWithContent {
        drawContent()
        if (strength.value > 0f && position.isSpecified) {
            val radius = size.maxDimension / 2
            drawCircle(
                Brush.radialGradient(listOf(Color.White.copy(alpha = 0.25f * strength.value), Color.Transparent), position, radius),
                radius,
                position
            )
        }
    }
}
