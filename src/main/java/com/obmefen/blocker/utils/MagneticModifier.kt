/*
 * Gives any composable a magnetic feel: while pressed it slides and tilts toward the finger, and
 * it springs back to rest once released. Size reports from onSizeChanged go into remembered state.
 * Pointer positions become a target offset from the element's center scaled by pullFactor, and
 * that target is animated into one shared Animatable. The graphics layer reads the same Animatable
 * on every frame to translate, tilt and add a shadow, so gesture handling and drawing talk only
 * through that value. Each gesture starts tracking afresh from its first down event.
 */
package com.obmefen.blocker.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Magnetic animation modifier for UI elements.
 * You can use this on any Composable (Button, Card, etc.)
 *
 * Example:
 * Modifier.magnetic()
 */
fun Modifier.magnetic(
    pullFactor: Float = 0.35f,
    maxDistance: Float = 12f
): Modifier = composed {
    // Scope tied to the composition, so animations launched in it are cancelled when the element
    // leaves composition.
    val scrope = rememberCoroutineScope()
    val density = LocalDensity.current
    // offset for magnetic pull
    val offsetState = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    // Stays at zero until the first size report, and until then calculateMagneticOffset returns
    // Offset.Zero, so early touches cause no pull.
    val viewSize = remember { mutableStateOf(IntSize.Zero) }

    this
        .onSizeChanged { size -> storeMagneticSize(viewSize, size) }
        .pointerInput(Unit) {
            awaitEachGesture {
                val firstDown = awaitFirstDown()
                // Only one pointer drives the offset at a time, starting with the one that went
                // down first.
                var activePointerId: PointerId? = firstDown.id
                updateMagneticOffset(pullFactor, scrope, viewSize, offsetState, firstDown.position)

                // The Initial pass lets this handler see events before child elements, such as a
                // button's own click handling, consume them.
                var event = awaitPointerEvent(pass = PointerEventPass.Initial)
                while (true) {
                    // When the tracked pointer has lifted and dropped out of the event while
                    // others stay down, the first still-pressed pointer is adopted and followed
                    // instead.
                    val tracked = event.changes.firstOrNull { it.id == activePointerId }
                    if (tracked == null) {
                        val replacement = event.changes.firstOrNull { change -> change.pressed }
                        if (replacement != null) {
                            activePointerId = replacement.id
                            updateMagneticOffset(pullFactor, scrope, viewSize, offsetState, replacement.position)
                        }
                    } else if (tracked.pressed) {
                        updateMagneticOffset(pullFactor, scrope, viewSize, offsetState, tracked.position)
                    }

                    // The gesture ends only when no pointer in the event is pressed; then the
                    // offset springs back with a soft, bouncy spring and the loop exits to wait
                    // for the next gesture.
                    val anyPressed = event.changes.any { it.pressed }
                    if (!anyPressed) {
                        // Starting this animation cancels any follow animation still running on
                        // the same Animatable.
                        scrope.launch {
                            offsetState.animateTo(
                                Offset.Zero,
                                animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
                            )
                        }
                        break
                    }
                    event = awaitPointerEvent(pass = PointerEventPass.Initial)
                }
            }
        }
        .graphicsLayer {
            applyMagneticTransform(offsetState, maxDistance, density, this)
        }
}

/**
 * Runs on each size change of the element and keeps the latest size for calculateMagneticOffset.
 */
private fun storeMagneticSize(
    viewSize: androidx.compose.runtime.MutableState<IntSize>,
    size: IntSize
) {

    viewSize.value = size

}

private fun applyMagneticTransform(
    offsetState: Animatable<Offset, AnimationVector2D>,
    maxDistance: Float,
    density: Density,
    graphicsLayer: GraphicsLayerScope
) {

    with(graphicsLayer) {

        translationX = offsetState.value.x

        translationY = offsetState.value.y

        // Tilt in degrees is one fifth of the offset, clamped by maxDistance; e.g. an x offset of
        // 80 px gives 16, clamped to 12 with the default.
        rotationY = (offsetState.value.x / 5).coerceIn(-maxDistance, maxDistance)

        // Sign is flipped relative to rotationY, so a positive y offset gives a negative
        // rotationX.
        rotationX = (-offsetState.value.y / 5).coerceIn(-maxDistance, maxDistance)

        // 12 dp converted to pixels, set on every frame whatever the offset.
        shadowElevation = 12f * density.density

    }

}

private fun calculateMagneticOffset(
    touch: Offset,
    viewSize: IntSize,
    pullFactor: Float
): Offset {

    // 1. Ensure component size is valid (not 0x0)

    if (viewSize.width <= 0 || viewSize.height <= 0) return Offset.Zero

    // 2. Calculate center of the component

    val centerX = viewSize.width / 2f

    val centerY = viewSize.height / 2f

    // 3. How far touch is from center

    val dx = touch.x - centerX

    // Example: a 200x100 element touched at (150, 20) with pullFactor 0.35 gives dx 50, dy -30 and
    // a target of (17.5, -10.5).
    val dy = touch.y - centerY

    // 4. Apply pull factor to create magnetic effect

    return Offset(dx * pullFactor, dy * pullFactor)

}

private fun updateMagneticOffset(
    pullFactor: Float,
    scrope: CoroutineScope,
    viewSize: androidx.compose.runtime.MutableState<IntSize>,
    offsetState: Animatable<Offset, AnimationVector2D>,
    touch: Offset
) {

    // Reads the size at call time, so a resize during a gesture takes effect on the next move.
    val target = calculateMagneticOffset(touch, viewSize.value, pullFactor)

    // Follow the touch with a very stiff spring
    scrope.launch {

        // Each call launches a new animateTo, and Animatable cancels the one still running, so the
        // offset retargets toward the newest touch without queuing.
        offsetState.animateTo(target, animationSpec = spring(stiffness = 10000f))

    }

}
