/*
 * Draws a week of stacked usage bars on a Canvas, with an optional dashed average line, a min/max
 * axis column and a row of tappable weekday badges. Each segment's height, color and alpha are
 * animated during composition into AnimatedSegment values. The Canvas reads those values together
 * with per-bar growth and flash Animatables. Selection is not stored here: taps on the canvas or
 * on a badge go through toggleDay to onDayIndexChange, and the caller passes the result back as
 * selectedDayIndex. The axis column shares its measured width through state, so the weekday row
 * can reserve that space at its end.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.ui.blocker_medium
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStackedBarEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.StackedSegmentEntity
import com.obmefen.blocker.utils.BlockerTheme
import kotlin.math.round
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Per-bar delay in milliseconds for the height and color tweens and for the flash sweep; with
 * seven bars the last one starts 6 × 45 = 270 ms after the first.
 */
private const val BAR_STAGGER_MS = 45L
/**
 * Pixels by which each upper segment's rectangle is extended downward into the segment beneath it.
 */
private const val SEAM_OVERLAP_PX = 0.75f

/**
 * Preview with seven sample days, local selection state and a color map built from every package
 * in the samples.
 */
@Preview
@Composable
private fun WeeklyStackedBarChartPreview() {
    val sampleDays = listOf(
        DailyStackedBarEntity(
            dayOfWeek = 0,
            isSelected = false,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.55f, packageNameOrDomain = "com.facebook.katana"),
                StackedSegmentEntity(heightRatio = 0.15f, packageNameOrDomain = "com.figma.mirror"),
                StackedSegmentEntity(heightRatio = 0.10f, packageNameOrDomain = "com.reddit.frontpage"),
            ),
            emptyList(),
        ),
        DailyStackedBarEntity(
            dayOfWeek = 1,
            isSelected = false,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.30f, packageNameOrDomain = "com.figma.mirror"),
            ),
            emptyList(),
        ),
        DailyStackedBarEntity(
            dayOfWeek = 2,
            isSelected = false,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.55f, packageNameOrDomain = "com.facebook.katana"),
                StackedSegmentEntity(heightRatio = 0.20f, packageNameOrDomain = "com.whatsapp"),
                StackedSegmentEntity(heightRatio = 0.20f, packageNameOrDomain = "com.reddit.frontpage"),
            ),
            emptyList(),
        ),
        DailyStackedBarEntity(
            dayOfWeek = 3,
            isSelected = false,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.35f, packageNameOrDomain = "com.facebook.katana"),
                StackedSegmentEntity(heightRatio = 0.15f, packageNameOrDomain = "com.reddit.frontpage"),
            ),
            emptyList(),
        ),
        DailyStackedBarEntity(
            dayOfWeek = 4,
            isSelected = false,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.45f, packageNameOrDomain = "com.facebook.katana"),
                StackedSegmentEntity(heightRatio = 0.25f, packageNameOrDomain = "com.figma.mirror"),
                StackedSegmentEntity(heightRatio = 0.10f, packageNameOrDomain = "com.whatsapp"),
            ),
            emptyList(),
        ),
        DailyStackedBarEntity(
            dayOfWeek = 5,
            isSelected = false,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.15f, packageNameOrDomain = "com.facebook.katana"),
            ),
            emptyList(),
        ),
        DailyStackedBarEntity(
            dayOfWeek = 6,
            isSelected = true,
            segments = listOf(
                StackedSegmentEntity(heightRatio = 0.30f, packageNameOrDomain = "com.facebook.katana"),
                StackedSegmentEntity(heightRatio = 0.15f, packageNameOrDomain = "com.figma.mirror"),
            ),
            emptyList(),
        ),
    )
    // Holds the selection the chart reports, so tapping in the preview toggles days the same way a
    // real caller would.
    var selected by remember { mutableStateOf<Int?>(null) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(StatsTheme.colors.card)
            .padding(20.dp),
    ) {
        // Built from all package names across the days, duplicates included; a package missing
        // from the map falls back to statsPaletteColor(0).
        val previewColors = rankedColorMap(sampleDays.flatMap { d -> d.segments.map { it.packageNameOrDomain } })
        // An axis max of 7,200,000 ms and an average of 3,600,000 ms give an average fraction of
        // 0.5, inside the visible band, so the dashed line sits at mid height.
        WeeklyUsageAllAppsBarChart(
            dailyStackedBars = sampleDays,
            selectedDayIndex = selected,
            chartMaxValueMs = 7_200_000L,
            averageDurationMs = 3_600_000L,
            onDayIndexChange = { idx -> selected = idx },
            colorFor = { pkg -> previewColors[pkg] ?: statsPaletteColor(0) },
        )
    }
}

/**
 * Combined weekly usage chart where each bar is a stacked vertical split by app proportion
 * (bottom to top: app 1, app 2, ...).
 */
@Composable
fun WeeklyUsageAllAppsBarChart(
    dailyStackedBars: List<DailyStackedBarEntity>,
    modifier: Modifier = Modifier,
    selectedDayIndex: Int? = null,
    highlightedPackageOrDomain: String? = null,
    chartMaxValueMs: Long = 0L,
    averageDurationMs: Long = 0L,
    onDayIndexChange: (Int?) -> Unit = {},
    yAxisLabelFormat: ((Long) -> String)? = null,
    colorFor: (String) -> Color,
) {
    val context = LocalContext.current
    // A caller-supplied formatter replaces formatDuration for both the max label and the zero
    // label.
    val labelAxis: (Long) -> String = yAxisLabelFormat ?: { ms -> formatDuration(context, ms) }
    val dividerColor = StatsTheme.colors.divider
    val mutedColor = StatsTheme.colors.muted
    // Written by onSizeChanged on the axis column after layout, so it is 0 on the first frame; the
    // weekday row's end spacer widens once the real width arrives.
    var axisLabelWidthPx by remember { mutableIntStateOf(0) }
    val axisLabelWidth = with(LocalDensity.current) { axisLabelWidthPx.toDp() }
    // Flooring the max at 1 keeps the division below finite when no max is given; in that case any
    // positive average clamps to a fraction of 1.
    val maxAxis = chartMaxValueMs.coerceAtLeast(1L)
    val averageFraction = (averageDurationMs.toFloat() / maxAxis.toFloat()).coerceIn(0f, 1f)
    // The line is shown only for a fraction between 0.12 and 0.9. With a max of 7,200,000 ms, an
    // average of 720,000 ms gives 0.1 and the line fades out, while 3,600,000 ms gives 0.5 and the
    // line appears.
    val showAverageLine = averageDurationMs > 0 &&
        averageFraction in 0.12f..0.9f
    // The line and its label move to a new position over 380 ms instead of jumping.
    val averageFractionAnimated by animateFloatAsState(
        targetValue = averageFraction,
        animationSpec = tween(durationMillis = 380, easing = FastOutSlowInEasing),
        label = "avgFraction",
    )
    // Visibility is a fade rather than a switch; drawing of the line and its label is skipped only
    // once this value reaches 0.
    val averageLineAlpha by animateFloatAsState(
        targetValue = if (showAverageLine) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "avgAlpha",
    )
    // One growth Animatable per bar, starting at 0 with 0.01 as the visibility threshold. The list
    // is rebuilt only when the bar count changes, which also relaunches the effect below and
    // replays the rise from zero.
    val barGrowth = remember(dailyStackedBars.size) { List(dailyStackedBars.size) { Animatable(0f, 0.01f) } }
    LaunchedEffect(barGrowth) {
        barGrowth.forEachIndexed { index, anim ->
            launch {
                // Bars start 60 ms apart, so bar 6 starts rising at 360 ms. The underdamped spring
                // can briefly carry growth above 1, which the Canvas clamps at the top edge.
                delay(index * 60L)
                anim.animateTo(1f, spring(dampingRatio = 0.68f, stiffness = 260f))
            }
        }
    }
    // Per-bar flash amount, 0 at rest and 1 at the whitest point; it is rebuilt with the bar
    // count, like barGrowth.
    val morphSweep = remember(dailyStackedBars.size) {
        List(dailyStackedBars.size) { Animatable(0f, 0.01f) }
    }
    // Keyed on the bar count, so data that arrives with a different count resets this to false and
    // only re-arms the sweep instead of flashing.
    var sweepArmed by remember(dailyStackedBars.size) { mutableStateOf(false) }
    LaunchedEffect(dailyStackedBars) {
        // The first run only arms the sweep; later data changes play it.
        if (!sweepArmed) {
            sweepArmed = true
            return@LaunchedEffect
        }
        // Each bar flashes 45 ms after the previous one, rising for 170 ms and falling for 280 ms,
        // so one flash lasts 450 ms.
        morphSweep.forEachIndexed { index, anim ->
            launch {
                delay(index * BAR_STAGGER_MS)
                anim.animateTo(1f, tween(170, easing = LinearEasing))
                anim.animateTo(0f, tween(280, easing = LinearEasing))
            }
        }
    }
    // The animation calls inside these loops get their state by position, so a segment slot keeps
    // animating from its previous value even when a different package lands in that slot.
    val animatedBars = dailyStackedBars.mapIndexed { dayIndex, day ->
        val staggerMs = (dayIndex * BAR_STAGGER_MS).toInt()
        day.segments.mapIndexed { segIndex, segment ->
            val isEmphasized = if (highlightedPackageOrDomain != null) {
                segment.packageNameOrDomain == highlightedPackageOrDomain
            } else {
                selectedDayIndex == null || selectedDayIndex == dayIndex
            }
            val segmentAlpha by animateFloatAsState(
                targetValue = if (isEmphasized) 1f else 0.22f,
                animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                label = "segAlpha_${dayIndex}_$segIndex",
            )
            // Heights tween with the per-day stagger, so on a data change day 0 moves at once and
            // day 6 moves after 270 ms.
            val segmentRatio by animateFloatAsState(
                targetValue = segment.heightRatio,
                animationSpec = tween(durationMillis = 460, delayMillis = staggerMs, easing = EaseOutCubic),
                label = "segRatio_${dayIndex}_$segIndex",
            )
            val segmentColor by animateColorAsState(
                targetValue = colorFor(segment.packageNameOrDomain),
                animationSpec = tween(durationMillis = 320, delayMillis = staggerMs),
                label = "segColor_${dayIndex}_$segIndex",
            )
            // The animated alpha replaces the color's own alpha; the Canvas reads heightRatio and
            // color back from this value.
            AnimatedSegment(segmentRatio, segmentColor.copy(alpha = segmentAlpha))
        }
    }
    // pointerInput restarts only when the data changes, so its tap handler reads the selection and
    // the callback through these holders to see current values rather than the ones captured at
    // start.
    val latestSelectedDayIndex by rememberUpdatedState(selectedDayIndex)
    val latestOnDayIndexChange by rememberUpdatedState(onDayIndexChange)
    // Tapping the day that is already selected reports null and clears the selection; any other
    // day is reported as its index.
    val toggleDay: (Int) -> Unit = { index ->
        latestOnDayIndexChange(if (latestSelectedDayIndex == index) null else index)
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Canvas(
                modifier = Modifier
                    .weight(1f)
                    .height(130.dp)
                    .pointerInput(dailyStackedBars) {
                        // A tap maps to a slot by its x position: on a 700 px canvas with 7 bars
                        // each slot is 100 px, so a tap at x = 350 selects index 3, and the index
                        // is clamped to the valid range.
                        detectTapGestures(
                            onTap = { offset ->
                                val count = dailyStackedBars.size.coerceAtLeast(1)
                                val slotWidth = size.width / count
                                toggleDay((offset.x / slotWidth).toInt().coerceIn(0, count - 1))
                            },
                        )
                    },
            ) {
                val chartWidth = size.width
                val chartHeight = size.height
                val slotWidth = chartWidth / dailyStackedBars.size.coerceAtLeast(1)
                // Bars take 45% of their slot but never less than 10 dp, so on narrow widths a bar
                // can be wider than that share.
                val barWidth = (slotWidth * 0.45f).coerceAtLeast(10.dp.toPx())
                val cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, 0f),
                    end = Offset(chartWidth, 0f),
                    strokeWidth = 1.dp.toPx(),
                )
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, chartHeight),
                    end = Offset(chartWidth, chartHeight),
                    strokeWidth = 1.dp.toPx(),
                )
                if (averageLineAlpha > 0f) {
                    // Fraction 1 maps to the top edge and 0 to the bottom; 0.5 on a 260 px canvas
                    // puts the line at y = 130. The dash intervals are 6 px on and 6 px off, not
                    // dp.
                    val yLine = (1f - averageFractionAnimated) * chartHeight
                    drawLine(
                        color = mutedColor.copy(alpha = averageLineAlpha),
                        start = Offset(0f, yLine),
                        end = Offset(chartWidth, yLine),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(6f, 6f),
                            phase = 0f,
                        ),
                    )
                }
                animatedBars.forEachIndexed { idx, segments ->
                    val growth = barGrowth.getOrNull(idx)?.value ?: 1f
                    // Centers the bar in its slot: with 100 px slots and a 45 px bar, bar 0 spans
                    // 27.5 to 72.5.
                    val left = slotWidth / 2f + idx * slotWidth - barWidth / 2f
                    var stackHeight = 0f
                    for (segment in segments) {
                        // The stack height uses the same sum of ratios as the segments drawn
                        // below. The top is clamped at 0 when the ratios total more than 1 or the
                        // spring overshoots.
                        stackHeight += segment.heightRatio * chartHeight * growth
                    }
                    val top = (chartHeight - stackHeight).coerceAtLeast(0f)
                    val right = left + barWidth
                    // Only the top corners of a bar are rounded.
                    val barShape = Path().apply {
                        // RoundRect radii are given in the order top-left, top-right,
                        // bottom-right, bottom-left.
                        addRoundRect(
                            RoundRect(
                                left,
                                top,
                                right,
                                chartHeight,
                                cornerRadius,
                                cornerRadius,
                                CornerRadius.Zero,
                                CornerRadius.Zero,
                            ),
                        )
                    }
                    // Segments are plain rectangles; clipping them to the bar outline gives the
                    // top segment the rounded corners and keeps any overlap inside the bar.
                    clipPath(barShape) {
                        var segmentBottom = chartHeight
                        // Segments stack from the bottom in list order, and each top is rounded to
                        // a whole pixel. On a 260 px canvas at full growth, a 0.55 segment runs
                        // from 117 to 260, and a following 0.15 segment runs from 78 to 117.75.
                        segments.forEachIndexed { segIndex, segment ->
                            val segmentTop =
                                round(segmentBottom - segment.heightRatio * chartHeight * growth).coerceAtLeast(0f)
                            // Upper segments overlap the one below to hide seams between them.
                            if (segIndex != 0) {
                                segmentBottom += SEAM_OVERLAP_PX
                            }
                            // All segments of a bar share that bar's sweep value, so the whole bar
                            // flashes together.
                            val sweep = morphSweep.getOrNull(idx)?.value ?: 0f
                            val fillColor = if (sweep > 0f) {
                                // Blends up to 32% toward white at the sweep peak while keeping
                                // the segment's alpha, so dimmed segments stay dimmed during the
                                // flash.
                                lerp(
                                    segment.color,
                                    Color.White.copy(alpha = segment.color.alpha),
                                    sweep * 0.32f,
                                )
                            } else {
                                segment.color
                            }
                            drawPath(
                                path = Path().apply { addRect(Rect(left, segmentTop, right, segmentBottom)) },
                                color = fillColor,
                            )
                            // The overlap added above changes only this rectangle's bottom; the
                            // next segment starts from the rounded top.
                            segmentBottom = segmentTop
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The width measured here is the value shared with the weekday row through
            // axisLabelWidthPx.
            Box(
                modifier = Modifier
                    .onSizeChanged { axisLabelWidthPx = it.width }
                    .height(130.dp),
            ) {
                // Crossfades whenever the formatted max label text changes.
                Crossfade(
                    targetState = labelAxis(chartMaxValueMs),
                    modifier = Modifier.align(Alignment.TopEnd),
                    animationSpec = tween(durationMillis = 300),
                    label = "axisMaxLabel",
                ) { axisText ->
                    Text(
                        text = axisText,
                        color = StatsTheme.colors.muted,
                        fontSize = 10.sp,
                        fontFamily = blocker_medium,
                    )
                }
                if (averageLineAlpha > 0f) {
                    // The 130 in the offset matches the canvas's 130 dp height, so the label
                    // follows the line. The 6 dp lift raises the 10 sp text to sit about on the
                    // line; a fraction of 0.5 places it at 59 dp.
                    Text(
                        text = stringResource(R.string.stats_chart_avg),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(y = ((1f - averageFractionAnimated) * 130f - 6f).dp)
                            .alpha(averageLineAlpha),
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 10.sp,
                        fontFamily = blocker_medium,
                    )
                }
                // The bottom label shows the formatted zero value.
                Text(
                    text = labelAxis(0L),
                    modifier = Modifier.align(Alignment.BottomEnd),
                    color = StatsTheme.colors.muted,
                    fontSize = 10.sp,
                    fontFamily = blocker_medium,
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            dailyStackedBars.forEachIndexed { index, day ->
                val isSelected = if (selectedDayIndex != null) selectedDayIndex == index else day.isSelected
                val badgeColor by animateColorAsState(
                    targetValue = if (isSelected) BlockerTheme.colors.background_color_dark else Color.Transparent,
                    animationSpec = tween(durationMillis = 250),
                    label = "dayBadge_$index",
                )
                val labelColor by animateColorAsState(
                    targetValue = if (isSelected) StatsTheme.colors.title else StatsTheme.colors.muted,
                    animationSpec = tween(durationMillis = 250),
                    label = "dayLabel_$index",
                )
                // Springs between 75% and full size while the background color fades, so a newly
                // selected badge grows in as it darkens.
                val badgeScale by animateFloatAsState(
                    targetValue = if (isSelected) 1f else 0.75f,
                    animationSpec = spring(dampingRatio = 0.6f, stiffness = 420f),
                    label = "dayBadgeScale_$index",
                )
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The 34 dp circle is the tap target; the 26 dp badge inside it is drawn
                    // behind the label.
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .clip(CircleShape)
                            .clickable { toggleDay(index) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(26.dp)
                                .graphicsLayer {
                                    scaleX = badgeScale
                                    scaleY = badgeScale
                                }
                                .background(badgeColor, CircleShape),
                        )
                        Text(
                            text = weekdayLabel(context, day.dayOfWeek),
                            color = labelColor,
                            fontSize = 12.sp,
                            fontFamily = if (isSelected) blocker_bold else blocker_medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // Reserves the axis column's measured width plus 8 dp at the end of the row; the chart
            // row leaves only a 4 dp gap before that same column.
            Spacer(modifier = Modifier.width(axisLabelWidth + 8.dp))
        }
    }
}
