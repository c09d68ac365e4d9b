/*
 * Plots one day's block events as dots along a 24-hour track, with an icon marker above the
 * selected event and clock labels below. BlockTimeline turns each timestamp into a fraction of the
 * day, sorts the events, merges near-duplicates into dots and starts staggered spring animations
 * for their scale. drawMarker stacks the marker row, the Canvas track and the label row. The
 * marker and the Canvas selection line read one shared animated fraction, so they slide together.
 * A tap reports the nearest event's timestamp through onEventSelected, and the selection only
 * changes when the caller passes that value back as selectedTimestamp.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenEvent
import com.obmefen.blocker.stats_analytics.block_screens.presentation.blockTypeIcon
import com.obmefen.blocker.stats_analytics.common.StatsColors
import com.obmefen.blocker.stats_analytics.common.StatsTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A Float, so dayFraction divides in floating point instead of truncating to zero.
 */
private const val MINUTES_PER_DAY = 24f * 60f

/** Five labels at fixed fractions so the end labels line up with the track edges. */
private val AXIS_LABELS = listOf("00:00", "6:00", "12:00", "18:00", "00:00")
/**
 * Also the inset at both ends of the plotted range, so dots at fraction 0 or 1 stay inside the
 * width; xFor, drawDotsAndAxis and the tap handler all apply the same inset.
 */
private val DOT_RADIUS = 5.dp
private val TRACK_HEIGHT = 44.dp
private val MARKER_SIZE = 40.dp
/**
 * How far the marker circle may extend past either edge of its row.
 */
private val MARKER_OVERHANG = 16.dp
/**
 * 180 slots over 1440 minutes gives 8 minutes per slot: 10:00 (0.41667 × 180 = 75.0) and 10:03
 * (75.375) both round to 75 and share a dot, while 10:05 (75.625) rounds to 76.
 */
private const val DOT_SLOTS = 180
/**
 * The per-dot delay is min(800 / dotCount, 40) in integer division: 10 dots get 40 ms each (last
 * starts at 360 ms), 100 dots get 8 ms each (last starts at 792 ms).
 */
private const val DOT_STAGGER_WINDOW_MS = 800L
private const val DOT_STAGGER_MS = 40L

@Composable
fun BlockTimeline(
    list: List<BlockScreenEvent>,
    fontFamily: FontFamily,
    modifier: Modifier = Modifier,
    selectedTimestamp: Long? = null,
    onEventSelected: ((Long) -> Unit)? = null,
) {
    val colors = StatsTheme.colors
    // One Calendar in the default time zone is reused for every event, so fractions follow the
    // device's local clock; sorting ascending orders events from midnight onward.
    val positions: List<Pair<BlockScreenEvent, Float>> = remember(list) {
        val calendar = Calendar.getInstance()
        list.map { Pair(it, dayFraction(calendar, it.timestamp)) }
            .sortedBy { it.second }
    }
    // Null when selectedTimestamp is null or no event matches it exactly; events with equal
    // timestamps resolve to the first one in sorted order.
    val selected = remember(positions, selectedTimestamp) {
        positions.firstOrNull { it.first.timestamp == selectedTimestamp }
    }

    // Collapse events that fall into the same slot so identical circles aren't stacked;
    // at most DOT_SLOTS + 1 dots are drawn regardless of event count.
    val dots: List<Float> = remember(positions) {
        // Because positions is sorted, distinctBy keeps the earliest fraction in each slot, and
        // the dot is drawn at that exact position rather than the slot centre.
        positions.map { it.second }
            .distinctBy { (it * DOT_SLOTS).roundToInt() }
    }

    // Synthetic build-up: one Animatable per dot, each with its own delay, scale
    // 0 → 1 with a springy overshoot. Stagger shrinks against a fixed total
    // window so the buildup never gets meaningfully slower on busy days than quiet ones.
    val dotScale = remember(dots.size) { List(dots.size) { Animatable(0f, 0.01f) } }
    // Keyed on dots, so a new dot list cancels the running launches and restarts them; dots are
    // ordered by fraction, so the reveal sweeps left to right.
    LaunchedEffect(dots) {
        // coerceAtLeast(1) avoids dividing by zero on an empty list; with no Animatables the loop
        // below then launches nothing.
        val stagger = minOf(
            DOT_STAGGER_WINDOW_MS / dots.size.coerceAtLeast(1),
            DOT_STAGGER_MS,
        )
        dotScale.forEachIndexed { index, animatable ->
            launch {
                delay(index * stagger)
                animatable.animateTo(1f, spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessLow))
            }
        }
    }

    // BoxWithConstraints exposes maxWidth, letting the marker offset be computed in Dp during
    // composition.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        drawMarker(
            selected = selected,
            onEventSelected = onEventSelected,
            positions = positions,
            colors = colors,
            dots = dots,
            dotScale = dotScale,
            fontFamily = fontFamily
        )
    }
}

/**
 * Lays out the marker row, the tappable dot track and the axis labels in a column. The selected
 * fraction is animated once here and passed both to the marker offset and to the Canvas, so the
 * icon and the vertical selection line move in step.
 */
@Composable
private fun BoxWithConstraintsScope.drawMarker(
    selected: Pair<BlockScreenEvent, Float>?,
    onEventSelected: ((Long) -> Unit)?,
    positions: List<Pair<BlockScreenEvent, Float>>,
    colors: StatsColors,
    dots: List<Float>,
    dotScale: List<Animatable<Float, AnimationVector1D>>,
    fontFamily: FontFamily
) {
    val maxWidthDp: Dp = maxWidth
    // With nothing selected the target drops to 0, so the marker slides toward the start while
    // fading out, and the next selection animates from wherever it has reached.
    val selectedFraction = selected?.second ?: 0f

    val animatedFraction by animateFloatAsState(
        targetValue = selectedFraction,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow
        ),
        label = "markerPosition"
    )

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        //Marker
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MARKER_SIZE)
        ) {
            val minOffset = -MARKER_OVERHANG
            // coerceAtLeast keeps the range valid on very narrow widths, since coerceIn throws
            // when the maximum is below the minimum.
            val maxOffset = (maxWidthDp - MARKER_SIZE + MARKER_OVERHANG).coerceAtLeast(minOffset)
            // Centres the 40 dp marker over the event: at 360 dp and fraction 0.5, xFor gives 5 +
            // 350 × 0.5 = 180 dp, so the offset is 160 dp.
            val markerOffset = (xFor(maxWidthDp, animatedFraction) - MARKER_SIZE / 2)
                .coerceIn(minOffset, maxOffset)
            androidx.compose.animation.AnimatedVisibility(
                visible = selected != null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset(x = markerOffset),
                enter = fadeIn() + scaleIn(initialScale = 0.7f),
                exit = fadeOut() + scaleOut(targetScale = 0.7f)
            ) {
                // During the exit animation selected is already null, so only the empty circle
                // fades out.
                drawCategoryIcon(selected)
            }
        }
        //Timeline
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(TRACK_HEIGHT)
                .then(
                    if (onEventSelected != null && positions.isNotEmpty()) {
                        // Keyed on positions, so the gesture coroutine restarts with the current
                        // list instead of matching taps against stale events.
                        Modifier.pointerInput(positions) {
                            detectTapGestures { tap ->
                                val dotRadiusPx = DOT_RADIUS.toPx()
                                // Uses the same inset as drawDotsAndAxis, so tap x lines up with
                                // where the dots are drawn.
                                val plottable = size.width - dotRadiusPx - dotRadiusPx
                                // Searches every event, not the merged dots, so tapping a shared
                                // dot selects whichever event in it lies closest; on ties
                                // minByOrNull keeps the first, i.e. the earliest.
                                val nearest = positions.minByOrNull {
                                    abs(dotRadiusPx + (it.second * plottable) - tap.x)
                                }
                                nearest?.let { onEventSelected(it.first.timestamp) }
                            }
                        }
                    } else Modifier
                )
        ) {
            // The draw block reads animatedFraction and each Animatable's value, so every
            // animation frame redraws the track.
            drawDotsAndAxis(colors, selected, dots, animatedFraction, dotScale)
        }
        Spacer(Modifier.height(4.dp))
        TimelineAxisLabels(fontFamily)
    }
}

/**
 * The Dp counterpart of fractionToPx: at 360 dp width and fraction 0.25 this returns 5 + 350 ×
 * 0.25 = 92.5 dp.
 */
private fun xFor(width: Dp, fraction: Float): Dp {
    val plottable = width - DOT_RADIUS * 2f
    return DOT_RADIUS + plottable * fraction
}

private fun DrawScope.drawDotsAndAxis(
    colors: StatsColors,
    selected: Pair<BlockScreenEvent, Float>?,
    dots: List<Float>,
    animatedFraction: Float,
    dotScale: List<Animatable<Float, AnimationVector1D>>,
) {
    val centerY = size.height / 2f
    val dotRadiusPx = DOT_RADIUS.toPx()
    val startX = dotRadiusPx
    val endX = size.width - dotRadiusPx
    val plottable = endX - startX
    fun fractionToPx(f: Float) = startX + plottable * f

    drawLine(
        color = colors.axis,
        start = Offset(startX, centerY),
        end = Offset(endX, centerY),
        strokeWidth = 1.dp.toPx()
    )

    // Ticks at each axis label position, straddling the axis.
    val tickHalfLength = 14.dp.toPx()
    // i / 4 yields ticks at 0, 0.25, 0.5, 0.75 and 1, matching the five label positions.
    for (i in AXIS_LABELS.indices) {
        val x = fractionToPx(i / (AXIS_LABELS.size - 1).toFloat())
        drawLine(
            color = colors.axis,
            start = Offset(x, centerY - tickHalfLength),
            end = Offset(x, centerY + tickHalfLength),
            strokeWidth = 1.dp.toPx()
        )
    }

    if (selected != null) {
        // Drawn from the top of the canvas to the axis, so the line meets the marker row above it.
        val markerX = fractionToPx(animatedFraction)
        drawLine(
            color = colors.onSelection,
            start = Offset(markerX, 0f),
            end = Offset(markerX, centerY),
            strokeWidth = 1.5f.dp.toPx()
        )
    }

    dots.forEachIndexed { index, dotFraction ->
        val scale = dotScale.getOrNull(index)?.value ?: 1f
        // Dots still waiting for their delay are at scale 0 and are skipped.
        if (scale <= 0f) return@forEachIndexed
        drawCircle(color = colors.accent, radius = dotRadiusPx * scale, center = Offset(fractionToPx(dotFraction), centerY))
    }
}

@Composable
private fun AnimatedVisibilityScope.drawCategoryIcon(selected: Pair<BlockScreenEvent, Float>?) {
    val colors = StatsTheme.colors
    Box(
        modifier = Modifier
            .size(MARKER_SIZE)
            .background(colors.selection, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected != null) {
            Icon(
                painter = painterResource(blockTypeIcon(selected.first.feature)),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = colors.onSelection
            )
        }
    }
}

/**
 * Places the five labels at fixed fractions of the width, matching the tick positions.
 */
@Composable
private fun TimelineAxisLabels(fontFamily: FontFamily) {
    val colors = StatsTheme.colors
    // justifyContent: space-between semantics — fixed fractions so end labels match edges.
    Layout(
        content = {
            AXIS_LABELS.forEach { label ->
                Text(
                    text = label,
                    color = colors.muted,
                    fontSize = 12.sp,
                    fontFamily = fontFamily
                )
            }
        },
        modifier = Modifier.fillMaxWidth()
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0)) }
        val width = constraints.maxWidth
        // With no labels the row has zero height.
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                val fraction = index / (placeables.size - 1).toFloat()
                // Center each label under its tick, clamped so it never hangs off the edge.
                val idealX = (width * fraction).roundToInt() - placeable.width / 2
                // At 360 px width with 40 px labels: the first label's ideal x of -20 clamps to 0,
                // the middle one sits at 160, and the last clamps from 340 to 320.
                val x = idealX.coerceIn(0, (width - placeable.width).coerceAtLeast(0))
                placeable.place(x, 0)
            }
        }
    }
}

/**
 * Seconds and milliseconds are dropped, so results range from 0 to 1439 / 1440 ≈ 0.9993 and never
 * reach 1; for example, 18:30 gives 1110 / 1440 ≈ 0.771.
 */
private fun dayFraction(calendar: Calendar, timestampMillis: Long): Float {
    calendar.timeInMillis = timestampMillis
    val minutesIntoDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    return minutesIntoDay / MINUTES_PER_DAY
}
