/*
 * Makes a newly arrived list row fade in, grow and drop into place while a highlight tint fades
 * away. After a delay based on its position, two animations run together: progress springs from 0
 * to 1 to drive alpha, scale and offset, and wash tweens from 1 to 0 to drive the tint.
 */
package com.obmefen.blocker.blocklist.presenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.blocking.sites.R
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val STAGGER_STEP_MS = 45L

private const val MAX_STAGGERED_ROWS = 7

private const val HIGHLIGHT_FADE_MS = 900

private const val HIGHLIGHT_STRENGTH = 0.22f

private const val ARRIVAL_DROP = 18f

@Composable
fun Modifier.arrivalAnimation(arrive: Boolean, position: Int): Modifier {

    // Only the value seen on first composition decides whether this row animates.
    val animate = remember { arrive }
    if (!animate) return this

    val progress = remember { Animatable(0f, 0.01f) }

    val wash = remember { Animatable(1f, 0.01f) }

    LaunchedEffect(Unit) {
        // Staggers rows by position, capped at seven steps: row 2 waits 90 ms, while rows 7 and
        // beyond all wait 315 ms.
        delay(min(position, MAX_STAGGERED_ROWS) * STAGGER_STEP_MS)
        // Launched separately so the tint fade runs alongside the spring instead of after it
        // settles.
        launch { progress.animateTo(1f, spring(dampingRatio = 0.75f, stiffness = 200f)) }
        wash.animateTo(0f, tween(durationMillis = HIGHLIGHT_FADE_MS))
    }

    val highlight = colorResource(R.color.blocker_button_color)

    return this
        .graphicsLayer {
            alpha = progress.value
            val scale = 0.96f + 0.04f * progress.value
            scaleX = scale
            scaleY = scale
            // Starts 18 dp above its resting place and slides down to zero offset.
            translationY = -ARRIVAL_DROP.dp.toPx() * (1f - progress.value)
        }
        .background(highlight.copy(alpha = wash.value * HIGHLIGHT_STRENGTH), RectangleShape)
}
