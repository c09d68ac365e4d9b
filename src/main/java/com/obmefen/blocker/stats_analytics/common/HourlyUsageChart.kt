/*
 * Draws a 24-hour usage chart in Compose: a canvas with one bar per hour over a smoothed filled
 * curve, a column of y-axis labels on the right and a row of hour labels below. Minutes per hour
 * are clamped to a y maximum rounded up to whole hours, and several animateFloatAsState values
 * drive an intro wave that reveals hours left to right, the emphasis on a selected hour and the
 * fade of a per-app overlay. Tap and drag gestures write the selected hour index, which feeds the
 * tooltip, the vertical guide line and onHourSelected. "Last" copies of the selection and of the
 * app list keep those parts drawable while their exit animations run. Sizes measured after layout,
 * for the canvas, the tooltip and the y-label column, flow back into state and position the
 * tooltip and the hour labels.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Hours below this many minutes get no bar, while hours at or above it get at least a 2dp bar; for
 * example, the 0.5 minutes at hour 22 in the preview curve draws nothing.
 */
private const val MIN_CHARTABLE_MINUTES = 1f

private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Preferred bar width, narrowed to the slot width when 24 slots of this width do not fit in the
 * canvas.
 */
private val COLUMN_WIDTH = 8.dp

/**
 * Sample minutes per hour, with unlisted hours at zero; the 63-minute peak rounds the y axis up to
 * 120 minutes, so the labels read 120 and 60 minutes.
 */
private val previewDayCurve: List<Float> = List(24) { hour ->
    when (hour) {
        0 -> 4f
        9 -> 12f
        10 -> 47f
        11 -> 63f
        12 -> 21f
        13 -> 8f
        19 -> 15f
        20 -> 6f
        22 -> 0.5f
        else -> 0f
    }
}

/**
 * Sample app overlay whose values stay under the day curve at the same hours (22 under 47, 40
 * under 63, 9 under 21).
 */
private val previewAppCurve: List<Float> = List(24) { hour ->
    when (hour) {
        10 -> 22f
        11 -> 40f
        12 -> 9f
        else -> 0f
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF4C4C4C)
@Composable
private fun HourlyUsageChartPreview() {
    PreviewChartCard {
        HourlyUsageChart(todayHourly = previewDayCurve)
    }
}

/**
 * Doubling lifts the peak to 126 minutes: (126 + 59) / 60 truncates to 3, so the axis top becomes
 * 180 minutes.
 */
@Preview(showBackground = true, backgroundColor = 0xFF4C4C4C)
@Composable
private fun HourlyUsageChartBusyPreview() {
    PreviewChartCard {
        HourlyUsageChart(todayHourly = previewDayCurve.map { it * 2f })
    }
}

/**
 * All-zero input gives a peak of 60 after the floor, (60 + 59) / 60 truncates to 1, so the axis is
 * 60 minutes; no bars are drawn and the fill area lies on the baseline.
 */
@Preview(showBackground = true, backgroundColor = 0xFF4C4C4C)
@Composable
private fun HourlyUsageChartEmptyPreview() {
    PreviewChartCard {
        HourlyUsageChart(todayHourly = List(24) { 0f })
    }
}

/**
 * animateFloatAsState starts at its first target, so an overlay passed from the start is shown at
 * full strength without a fade.
 */
@Preview(showBackground = true, backgroundColor = 0xFF4C4C4C)
@Composable
private fun HourlyUsageChartWithAppPreview() {
    PreviewChartCard {
        HourlyUsageChart(todayHourly = previewDayCurve, selectedPackageHourly = previewAppCurve)
    }
}

/**
 * StatsTheme colors are read inside BlockerTheme so they resolve in the previews the same way as
 * in the app.
 */
@Composable
private fun PreviewChartCard(content: @Composable () -> Unit) {
    BlockerTheme {
        val cardBackground = StatsTheme.colors.card

        Box(
            modifier = Modifier
                .background(cardBackground)
                .padding(16.dp)
        ) {
            content()
        }
    }
}

/**
 * Custom layout that centres each label at an even fraction of the row width, so the first label
 * is at the left edge and the last at the right edge. Labels are measured with minWidth 0 so each
 * keeps its natural width.
 */
@Composable
private fun HourAxisLabels(hours: List<String>, modifier: Modifier = Modifier) {
    Layout(
        content = {
            hours.forEach { hour ->
                Text(
                    text = hour,
                    color = StatsTheme.colors.muted,
                    fontSize = 11.sp
                )
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0)) }
        val width = constraints.maxWidth
        // The row is as tall as the tallest label, and zero tall when there are no labels.
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            // Labels are spread evenly and centred on their position, clamped inside the row
            placeables.forEachIndexed { index, placeable ->
                val fraction = if (placeables.size <= 1) 0f else index.toFloat() / (placeables.size - 1)
                // Example: a 400px row with five labels gives centres 0, 100, 200, 300 and 400; a
                // 30px label at 400 would start at 385, which is clamped to 370 so it ends flush
                // with the right edge.
                val center = (width * fraction).roundToInt()
                val maxX = (width - placeable.width).coerceAtLeast(0)
                placeable.place((center - placeable.width / 2).coerceIn(0, maxX), 0)
            }
        }
    }
}

/**
 * todayHourly holds minutes per hour indexed 0 to 23; entries past index 23 are ignored, and a
 * shorter list simply draws fewer bars. onHourSelected receives the selected hour index, or null
 * when the selection is cleared.
 */
@Composable
fun HourlyUsageChart(
    todayHourly: List<Float>,
    modifier: Modifier = Modifier,
    selectedPackageHourly: List<Float>? = null,
    onHourSelected: (Int?) -> Unit = {}
) {
    // The peak is floored at 60, so the axis never drops below one hour, and an empty list also
    // falls back to 60; a peak of 63 gives (63 + 59) / 60, which truncates to 2, for a top of 120.
    val peakMinutes = todayHourly.maxOrNull()?.coerceAtLeast(60f) ?: 60f
    // Y axis top rounded up to a whole hour
    val yMaxMinutes = ((peakMinutes + 59f) / 60f).toInt() * 60f
    val ctx = LocalContext.current
    // Three labels, for the top, the middle and the baseline, which the SpaceBetween column below
    // spreads over the canvas height.
    val yLabels = listOf(
        ctx.formatDurationMinutes(yMaxMinutes),
        ctx.formatDurationMinutes(yMaxMinutes / 2f),
        "0m"
    )
    val lineColor = StatsTheme.colors.divider
    val accentColor = StatsTheme.colors.segmentSelected

    // Width of the y-label column measured after layout; it pads the hour-label row so those
    // labels span only the canvas, and it is 0 on the first frame.
    var yLabelWidthPx by remember { mutableIntStateOf(0) }
    val yLabelWidth = with(LocalDensity.current) { yLabelWidthPx.toDp() }

    // The flag flips once after the first composition, so the wave animates from 0 to 1 over 1800
    // ms each time the chart enters composition.
    var animationTrigger by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        animationTrigger = true
    }
    val waveProgress by animateFloatAsState(
        targetValue = if (animationTrigger) 1f else 0f,
        animationSpec = tween(durationMillis = 1800, easing = EaseOutCubic),
        label = "waveProgress"
    )

    // A null index means nothing is selected. The last index keeps the most recent non-null value,
    // so the guide line, the tooltip and the bar position stay on that hour while deselect
    // animations play out.
    var selectedBarIndex by remember { mutableStateOf<Int?>(null) }
    var lastSelectedBarIndex by remember { mutableStateOf<Int?>(null) }
    // Runs on every change of the selection and also once at start, so onHourSelected(null) is
    // called when the chart first appears.
    LaunchedEffect(selectedBarIndex) {
        if (selectedBarIndex != null) {
            lastSelectedBarIndex = selectedBarIndex
        }
        onHourSelected(selectedBarIndex)
    }
    // A new non-null app overlay clears the hour selection, while removing the overlay leaves the
    // selection as it is.
    LaunchedEffect(selectedPackageHourly) {
        if (selectedPackageHourly != null) {
            selectedBarIndex = null
        }
    }
    // The 0.65 damping ratio lets the guide line overshoot slightly before it settles.
    val lineGrowth by animateFloatAsState(
        targetValue = if (selectedBarIndex != null) 1f else 0f,
        animationSpec = spring(dampingRatio = 0.65f, stiffness = 300f),
        label = "lineGrowth"
    )
    // Animates between hour indices so the emphasis and the tooltip glide across hours. On
    // deselect it keeps the last index instead of sliding back to 0, and it targets 0 only if no
    // hour was ever selected.
    val barPosition by animateFloatAsState(
        targetValue = (selectedBarIndex ?: lastSelectedBarIndex ?: 0).toFloat(),
        animationSpec = spring(dampingRatio = 1f, stiffness = 420f),
        label = "barPosition"
    )
    val selectionStrength by animateFloatAsState(
        targetValue = if (selectedBarIndex != null) 1f else 0f,
        animationSpec = tween(durationMillis = 280, easing = FastOutSlowInEasing),
        label = "selectionStrength"
    )

    // Keeps the previous overlay so its bars can fade out as appHighlight falls to 0 after the
    // package list becomes null.
    var lastPackageHourly by remember { mutableStateOf<List<Float>?>(null) }
    LaunchedEffect(selectedPackageHourly) {
        if (selectedPackageHourly != null) {
            lastPackageHourly = selectedPackageHourly
        }
    }
    val appHighlight by animateFloatAsState(
        targetValue = if (selectedPackageHourly != null) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "appHighlight"
    )

    // Filled in by onSizeChanged callbacks and read by the tooltip offset and the guide-line
    // height; each stays 0 until its measurement arrives.
    var chartWidthPx by remember { mutableStateOf(0f) }
    var tooltipWidthPx by remember { mutableStateOf(0f) }
    var tooltipHeightPx by remember { mutableStateOf(0f) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp)
                        .onSizeChanged { chartWidthPx = it.width.toFloat() }
                        .pointerInput(Unit) {
                            // The tap slot comes from x; for example, with a 480px width each slot
                            // is 20px, so a tap at x=215 selects hour 10, and tapping the
                            // already-selected hour clears it.
                            detectTapGestures(onTap = { offset ->
                                val slot = size.width / 24f
                                val index = (offset.x / slot).toInt().coerceIn(0, 23)
                                selectedBarIndex = if (selectedBarIndex == index) null else index
                            })
                        }
                        .pointerInput(Unit) {
                            // A drag selects the hour under the finger without toggling, and the
                            // selection stays after release.
                            detectDragGestures(
                                onDragStart = { offset ->
                                    val slot = size.width / 24f
                                    selectedBarIndex = (offset.x / slot).toInt().coerceIn(0, 23)
                                },
                                onDrag = { change, _ ->
                                    val slot = size.width / 24f
                                    selectedBarIndex = (change.position.x / slot).toInt().coerceIn(0, 23)
                                }
                            )
                        }
                ) {
                    val chartWidth = size.width
                    val chartHeight = size.height
                    val slotWidth = chartWidth / 24f
                    val barWidth = COLUMN_WIDTH.toPx().coerceAtMost(slotWidth)

                    // Faint column behind every hour slot
                    for (i in 0 until 24) {
                        // Centre x of slot i; with 20px slots, hour 3 sits at 70px.
                        val pxX = slotWidth / 2f + i * slotWidth
                        drawLine(
                            color = accentColor.copy(alpha = 0.05f),
                            start = Offset(pxX, 0f),
                            end = Offset(pxX, chartHeight),
                            strokeWidth = barWidth
                        )
                    }

                    // Six horizontal lines at i/5 of the height, the top and bottom edges
                    // included.
                    for (i in 0 until 6) {
                        val lineY = i / 5f * chartHeight
                        drawLine(
                            color = lineColor,
                            start = Offset(0f, lineY),
                            end = Offset(chartWidth, lineY),
                            strokeWidth = 0.8.dp.toPx()
                        )
                    }

                    // Vertical line growing from the selected bar up to the tooltip
                    if (lastSelectedBarIndex != null && lineGrowth > 0f) {
                        // The line starts at the bottom and rises as lineGrowth goes from 0 to 1,
                        // stopping just under the tooltip, which sits 4dp from the top. For
                        // example, with a height of 300, a 60px tooltip and 20px of gap plus
                        // padding, full growth puts the top at 80, and half growth puts it at 300
                        // - 220 * 0.5 = 190.
                        val pxX = slotWidth / 2f + barPosition * slotWidth
                        val gap = 4.dp.toPx()
                        val tooltipPadding = 6.dp.toPx()
                        val lineTop = chartHeight -
                            (chartHeight - (gap + tooltipHeightPx + tooltipPadding)) * lineGrowth
                        drawLine(
                            color = accentColor.copy(alpha = lineGrowth * 0.6f),
                            start = Offset(pxX, lineTop),
                            end = Offset(pxX, chartHeight),
                            strokeWidth = 1.5.dp.toPx()
                        )
                    }

                    // How far the intro wave has revealed each hour, from 0 to 1
                    val reveal = FloatArray(24) { 0f }
                    // The wave splits 0..1 into 24 equal windows. At waveProgress 0.5, hours 0 to
                    // 11 are fully shown and hour 12 is at 0; at 0.52, hour 12 is at (0.52 - 0.5)
                    // * 24 = 0.48.
                    for (i in 0 until 24) {
                        val start = i / 24f
                        val end = (i + 1) / 24f
                        reveal[i] = when {
                            waveProgress >= end -> 1f
                            waveProgress <= start -> 0f
                            else -> (waveProgress - start) / (end - start)
                        }
                    }

                    val points = mutableListOf<Offset>()
                    for (i in 0 until minOf(24, todayHourly.size)) {
                        // Negative minutes clamp to 0, and the height scales with the reveal, so
                        // unrevealed hours sit on the baseline.
                        val pointHeight = todayHourly[i].coerceIn(0f, yMaxMinutes) * reveal[i] / yMaxMinutes * chartHeight
                        points.add(Offset(slotWidth / 2f + i * slotWidth, chartHeight - pointHeight))
                    }

                    // Smooth filled area under the revealed part of the curve
                    if (points.isNotEmpty()) {
                        // The path rises from the bottom-left corner to the first point and then
                        // chains cubics whose control points share the midpoint x, giving flat
                        // tangents at each point. It continues while the segment's start hour is
                        // revealed, which carries it one point past the last revealed hour, then
                        // drops to the baseline; when nothing is revealed, indexOfLast gives -1,
                        // which is coerced to 0.
                        val area = Path()
                        area.moveTo(0f, chartHeight)
                        area.lineTo(points[0].x, points[0].y)
                        var i = 0
                        while (i < points.size - 1 && reveal[i] != 0f) {
                            val from = points[i]
                            val to = points[i + 1]
                            val midX = (to.x - from.x) / 2f + from.x
                            area.cubicTo(midX, from.y, midX, to.y, to.x, to.y)
                            i++
                        }
                        val lastRevealed = reveal.indexOfLast { it > 0f }
                        area.lineTo(points[lastRevealed.coerceIn(0, points.lastIndex)].x, chartHeight)
                        area.close()
                        // An active app overlay dims the fill to 35% of its strength, and the wave
                        // scales it in during the intro; at full overlay and a finished wave, the
                        // top alpha is 0.35 * 0.35 ≈ 0.12.
                        val fade = (1f - appHighlight * 0.65f) * waveProgress
                        drawPath(
                            area,
                            Brush.verticalGradient(
                                listOf(
                                    accentColor.copy(alpha = 0.35f * fade),
                                    accentColor.copy(alpha = fade * 0.05f)
                                )
                            )
                        )
                    }

                    val corner = CornerRadius(2.dp.toPx(), 2.dp.toPx())
                    // Falls back to the last overlay so its bars can keep drawing during the
                    // fade-out.
                    val packageHourly = selectedPackageHourly ?: lastPackageHourly

                    // Bar with rounded top corners standing on the chart bottom
                    fun barPathFor(left: Float, top: Float, width: Float): Path {
                        // Only the top corners are rounded, and the bottom always sits on
                        // chartHeight, so every bar stands on the baseline.
                        val path = Path()
                        path.addRoundRect(
                            RoundRect(
                                left = left,
                                top = top,
                                right = left + width,
                                bottom = chartHeight,
                                topLeftCornerRadius = corner,
                                topRightCornerRadius = corner,
                                bottomRightCornerRadius = CornerRadius(0f, 0f),
                                bottomLeftCornerRadius = CornerRadius(0f, 0f)
                            )
                        )
                        return path
                    }

                    for (i in 0 until minOf(24, todayHourly.size)) {
                        val minutes = todayHourly[i].coerceIn(0f, yMaxMinutes)
                        val progress = reveal[i]
                        val revealedMinutes = minutes * progress
                        // For example, with yMax 120 and a 280px canvas, 47 fully revealed minutes
                        // give 47 / 120 * 280 ≈ 110px; any non-zero height is floored at 2dp.
                        val barHeight = if (minutes >= MIN_CHARTABLE_MINUTES && progress > 0f) {
                            (revealedMinutes / yMaxMinutes * chartHeight).coerceAtLeast(2.dp.toPx())
                        } else {
                            0f
                        }
                        val hour = i.toFloat()
                        val pxX = slotWidth / 2f + hour * slotWidth
                        val yFull = chartHeight - barHeight
                        // Emphasis is 1 at the animated position and falls linearly to 0 one slot
                        // away, so between hours it is shared: at barPosition 10.3, hour 10 gets
                        // 0.7 and hour 11 gets 0.3, both scaled by selectionStrength.
                        val emphasis = (1f - abs(hour - barPosition)).coerceIn(0f, 1f) * selectionStrength
                        // The base alpha drops from 0.7 to 0.4 while a selection or an overlay is
                        // active, and emphasised bars blend toward the full accent color.
                        val barColor = lerp(
                            accentColor.copy(alpha = 0.7f - max(selectionStrength, appHighlight) * 0.3f),
                            accentColor,
                            emphasis
                        )
                        // The emphasised bar widens up to 1.3 times barWidth and stays centred on
                        // its slot.
                        val width = (emphasis * 0.3f + 1f) * barWidth
                        drawPath(barPathFor(pxX - width / 2f, yFull, width), barColor)

                        if (packageHourly != null && appHighlight > 0f) {
                            // Missing hours read as 0 and are revealed with the same wave
                            // progress. The overlay has no one-minute threshold, so any positive
                            // value draws at least 2dp, at normal width and on top of the day bar.
                            val appMinutes = packageHourly.getOrElse(i) { 0f }.coerceIn(0f, yMaxMinutes) * progress
                            if (appMinutes > 0f) {
                                val appHeight = (appMinutes / yMaxMinutes * chartHeight).coerceAtLeast(2.dp.toPx())
                                drawPath(
                                    barPathFor(pxX - barWidth / 2f, chartHeight - appHeight, barWidth),
                                    accentColor.copy(alpha = appHighlight)
                                )
                            }
                        }
                    }
                }

                // The content falls back to the last selected hour, so the tooltip keeps its text
                // while the exit animation runs after the selection is cleared.
                androidx.compose.animation.AnimatedVisibility(
                    visible = selectedBarIndex != null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 4.dp),
                    enter = fadeIn(tween(durationMillis = 200, easing = LinearOutSlowInEasing)) +
                        scaleIn(spring(dampingRatio = 1f, stiffness = 400f), initialScale = 0.88f),
                    exit = fadeOut(tween(durationMillis = 160)) +
                        scaleOut(tween(durationMillis = 160), targetScale = 0.92f)
                ) {
                    val hour = selectedBarIndex ?: lastSelectedBarIndex
                    if (hour != null) {
                        // Hour 23 is shown as the range 23:00 to 24:00.
                        val nextHour = hour + 1
                        // The minutes are not clamped to the axis and are truncated toward zero,
                        // so 62.9 shows as 62.
                        val minutes = todayHourly.getOrElse(hour) { 0f }.toInt()
                        // RoundedCornerShape(50) rounds the corners at 50 percent, which gives a
                        // pill shape. Alpha stays 0 until the width has been measured, so the
                        // frame with an unknown width is never visible.
                        Surface(
                            modifier = Modifier
                                .onSizeChanged {
                                    tooltipWidthPx = it.width.toFloat()
                                    tooltipHeightPx = it.height.toFloat()
                                }
                                .offset {
                                    // Centre the tooltip above the bar, kept inside the chart
                                    val slot = if (chartWidthPx > 0f) chartWidthPx / 24f else 0f
                                    // Example: with a 480px chart, the slots are 20px and hour 23
                                    // is centred at 470; a 100px tooltip would start at 420, which
                                    // is clamped to 380 so it stays inside the chart.
                                    val x = slot / 2f + barPosition * slot - tooltipWidthPx / 2f
                                    val maxX = (chartWidthPx - tooltipWidthPx).coerceAtLeast(0f)
                                    IntOffset(x.coerceIn(0f, maxX).roundToInt(), 0)
                                }
                                .graphicsLayer { alpha = if (tooltipWidthPx > 0f) 1f else 0f },
                            shape = RoundedCornerShape(50),
                            color = accentColor,
                            shadowElevation = 3.dp
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both ends of the range are zero-padded to two digits, as in
                                // 09:00 and 10:00.
                                Text(
                                    text = stringResource(
                                        R.string.stats_hour_range,
                                        "%02d:00".format(hour),
                                        "%02d:00".format(nextHour)
                                    ),
                                    color = StatsTheme.colors.card.copy(alpha = 0.85f),
                                    fontSize = 10.sp,
                                    fontFamily = blocker_medium
                                )
                                Text(
                                    text = stringResource(R.string.stats_duration_minutes, minutes),
                                    color = StatsTheme.colors.card,
                                    fontSize = 12.sp,
                                    fontFamily = blocker_medium
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(6.dp))
            // The column has the canvas's 140dp height, and SpaceBetween pins the first label to
            // the top and the last to the bottom, level with the chart's top and baseline.
            Column(
                modifier = Modifier
                    .onSizeChanged { yLabelWidthPx = it.width }
                    .height(140.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                yLabels.forEach { label ->
                    Text(
                        text = label,
                        color = StatsTheme.colors.muted,
                        fontSize = 10.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The right padding equals the 6dp spacer plus the measured y-label width, so "0" and
        // "24(h)" line up with the canvas edges.
        HourAxisLabels(
            hours = listOf("0", "6", "12", "18", "24(h)"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 6.dp + yLabelWidth)
        )
    }
}
