/*
 * Turns a tap on a donut chart into the index of the ring segment under it and passes that index,
 * or null, to onSegmentSelected. invoke is an extension on PointerInputScope, so it suspends in a
 * pointer-input coroutine and handles each tap as it arrives. Segment bounds are rebuilt on every
 * tap from morphedAngles, starting at -90 degrees plus the current rotationAnim value. Tapping the
 * segment that is already selected sends null, which toggles the selection off.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.toSize
import kotlin.math.atan2
import kotlin.math.sqrt

internal class DonutSegmentPointerHandler(
    private val isSingleSegment: Boolean,
    private val onSegmentSelected: (Int?) -> Unit,
    private val strokeWidth: Float,
    private val effectiveGapDegrees: Float,
    private val rotationAnim: Animatable<Float, *>,
    private val morphedAngles: List<Float>,
    private val haptic: HapticFeedback,
    private val selectedIndex: Int?
) {

    suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                if (isSingleSegment) {
                    // With a single segment, every tap clears the selection and skips both hit
                    // testing and haptics.
                    onSegmentSelected(null)
                    return@detectTapGestures
                }
                val strokePx = strokeWidth * density
                val arcRadius = (size.toSize().minDimension - strokePx) / 2f

                // Tap position relative to the center of the chart
                val centerX = size.width / 2f
                val centerY = size.height / 2f
                val dx = offset.x - centerX
                val dy = offset.y - centerY
                val distance = sqrt(dx * dx + dy * dy)

                // Taps outside the ring (with some tolerance) clear the selection
                if (distance < arcRadius - strokePx / 2f - 10f || distance > arcRadius + strokePx / 2f + 14f) {
                    // strokeWidth is scaled by density, but the 10 and 14 tolerances are raw
                    // pixels. For example, in a 200px square with a 20px stroke, arcRadius is 90,
                    // so only taps between 70 and 114 px from the center count.
                    onSegmentSelected(null)
                    return@detectTapGestures
                }

                var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
                if (angle < -90f) angle += 360f

                var currentAngle = -90f + rotationAnim.value
                var found: Int? = null
                for (i in morphedAngles.indices) {
                    // The tap angle grows clockwise because screen y points down, and it is
                    // shifted into -90..270 so it lines up with ranges that begin at -90. Slices
                    // of 0.5 degrees or less can't be hit, but they still move the start forward.
                    if (morphedAngles[i] <= 0.5f) {
                        currentAngle += morphedAngles[i]
                        continue
                    }
                    val start = currentAngle + effectiveGapDegrees / 2f
                    // Half the gap is trimmed from each side, and the sweep has a floor of 1 so
                    // tiny slices stay tappable. For example, 40 degrees with a 4-degree gap
                    // covers start+2 to start+38.
                    var sweep = morphedAngles[i] - effectiveGapDegrees
                    if (sweep < 1f) sweep = 1f
                    val end = start + sweep
                    if (angle in start..end) {
                        found = i
                        break
                    }
                    // The start moves by the full slice, gap included, so later segments keep
                    // their drawn positions.
                    currentAngle += morphedAngles[i]
                }
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onSegmentSelected(if (found != selectedIndex) found else null)
            }
        )
    }
}
