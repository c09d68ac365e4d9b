/*
 * Draws a weekly usage bar chart from (label, minutes) pairs: a canvas with grid lines, background
 * columns for zero days and rounded bars, a tooltip over the selected bar, a right-hand axis of
 * maximum, average and low labels, and a row of day labels underneath. One selectedIndex state is
 * written by taps through SelectBarPointerHandler and selectBarAt, and read for bar dimming, the
 * tooltip and day-label highlighting. The scale top is derived from the data and passed to
 * AxisLabels, so bars and labels share the same height fractions. An 800 ms progress value grows
 * the bars, and moves the tooltip with them, when the chart first composes.
 */
@file:JvmName("WeeklyUsageBarChartKt")

package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Chart area height in dp; the canvas box and the axis label column both use it, so label
 * fractions line up with bar heights.
 */
private const val CHART_HEIGHT = 160f
private const val AXIS_LABEL_WIDTH = 44f
private const val AXIS_LABEL_GAP = 8f
/**
 * Seven horizontal lines at sixths of the height, top and bottom edges included; the same count
 * sizes barColors, one color per index 0 to 6.
 */
private const val GRID_LINE_COUNT = 7
/**
 * Fractions of one day slot: bars take 48% of it, with a 10 dp floor applied at draw time, and the
 * zero-usage column takes 66%.
 */
private const val BAR_WIDTH_FRACTION = 0.48f
private const val EMPTY_COLUMN_WIDTH_FRACTION = 0.66f
/**
 * The scale top is rounded up to a multiple of TOP_STEP_MINUTES and never falls below
 * MIN_TOP_MINUTES.
 */
private const val TOP_STEP_MINUTES = 30f
private const val MIN_TOP_MINUTES = 60f
private const val LOW_REFERENCE_MINUTES = 10f
/**
 * Smallest gap, as a fraction of chart height, allowed between the average and low labels before
 * the low one is dropped.
 */
private const val LABEL_MIN_SEPARATION = 0.09f

private val weeklyChartMedium = FontFamily(Font(R.font.blocker_medium))
private val weeklyChartBold = FontFamily(Font(R.font.blocker_bold))

@Composable
fun WeeklyUsageBarChart(
    weeklyDailyMinutes: List<Pair<String, Float>>,
    modifier: Modifier = Modifier,
    initialSelectedIndex: Int? = null,
) {
    val gridColor = StatsTheme.colors.divider
    val emptyColumnColor = StatsTheme.colors.divider

    // Example: a highest day of 95 minutes gives ceil(95 / 30) * 30 = 120; 20 minutes gives 30,
    // lifted to 60; an empty list gives 60, so later divisions by the scale are always defined.
    val rawMax = weeklyDailyMinutes.maxOfOrNull { it.second } ?: 0f
    val chartMaxMinutes = maxOf(
        MIN_TOP_MINUTES,
        ceil(rawMax / TOP_STEP_MINUTES) * TOP_STEP_MINUTES,
    )
    // Mean over all entries, zero-usage days included: 0, 30 and 60 minutes average 30.
    val avgMinutes = if (weeklyDailyMinutes.isEmpty()) {
        0f
    } else {
        weeklyDailyMinutes.sumOf { it.second.toDouble() }.toFloat() / weeklyDailyMinutes.size
    }

    // Starts false so the first frame draws at progress 0; LaunchedEffect flips it after
    // composition, which starts the tween to 1 once each time the chart enters composition.
    val animationTrigger = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        animationTrigger.value = true
    }

    val animationTarget = if (animationTrigger.value) 1f else 0f
    val progress = animateFloatAsState(
        targetValue = animationTarget,
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing),
        label = "chartProgress",
    )

    // Shared with the pointer handler, which writes it on taps; null means no selection.
    // initialSelectedIndex is read only on first composition because remember has no key.
    val selectedIndex = remember { mutableStateOf(initialSelectedIndex) }

    // Unselected bars are dimmed while another bar is selected
    val accentColor = StatsTheme.colors.accent
    // The list covers indices 0 until GRID_LINE_COUNT, and the bar loop looks colors up by day
    // index; each color change animates over 300 ms.
    val barColors = (0 until GRID_LINE_COUNT).map { index ->
        val isSelected = selectedIndex.value == index
        animateColorAsState(
            targetValue = if (!isSelected && selectedIndex.value != null) {
                accentColor.copy(alpha = 0.4f)
            } else {
                accentColor
            },
            animationSpec = tween(durationMillis = 300),
            label = "barColor_$index",
        ).value
    }

    // Null maps to 0, so after clearing, this value springs toward the first column; the tooltip X
    // follows it and slides between bars instead of jumping.
    val animatedSelectedIndex = animateFloatAsState(
        targetValue = (selectedIndex.value ?: 0).toFloat(),
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
        label = "animatedSelectedIndex",
    )

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            BoxWithConstraints(
                modifier = Modifier.weight(1f).height(CHART_HEIGHT.dp),
            ) {
                // Rebuilt only when the day list instance changes; as a pointerInput key, a new
                // handler restarts the tap detector so taps read the current list.
                val pointerHandler = remember(weeklyDailyMinutes) {
                    SelectBarPointerHandler(weeklyDailyMinutes, selectedIndex)
                }
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(weeklyDailyMinutes.size, pointerHandler) { with(pointerHandler) { invoke() } },
                ) {
                    val chartWidth = size.width
                    val chartHeight = size.height
                    // maxOf(..., 1) keeps the division valid for an empty list. Example: a 700 px
                    // canvas with 7 days gives 100 px slots, 48 px bars and 66 px empty columns.
                    val slotWidth = chartWidth / maxOf(weeklyDailyMinutes.size, 1)
                    val barWidth = (slotWidth * BAR_WIDTH_FRACTION).coerceAtLeast(10.dp.toPx())
                    val emptyColumnWidth = slotWidth * EMPTY_COLUMN_WIDTH_FRACTION

                    // Days without usage get a full-height background column
                    weeklyDailyMinutes.forEachIndexed { index, day ->
                        if (day.second <= 0f) {
                            // Centered on the slot center slotWidth / 2 + index * slotWidth; drawn
                            // first so the grid lines and bars paint over it.
                            drawRect(
                                color = emptyColumnColor,
                                topLeft = Offset(slotWidth / 2f + index * slotWidth - emptyColumnWidth / 2f, 0f),
                                size = Size(emptyColumnWidth, chartHeight),
                            )
                        }
                    }

                    for (lineIndex in 0 until GRID_LINE_COUNT) {
                        // lineIndex / 6 puts the 7 lines at 0, 1/6 … 6/6 of the height, so the
                        // last one lies on the bottom edge where bars start.
                        val lineY = lineIndex / 6f * chartHeight
                        drawLine(
                            color = gridColor,
                            start = Offset(0f, lineY),
                            end = Offset(chartWidth, lineY),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }

                    // Bars with rounded top corners, grown by the intro animation
                    weeklyDailyMinutes.forEachIndexed { index, day ->
                        val minutes = day.second
                        if (minutes > 0f) {
                            // The 2% floor keeps tiny nonzero values visible. Example: 45 of 60
                            // minutes at full progress on a 480 px canvas gives 0.75 * 480 = 360
                            // px.
                            val barHeight = (minutes / chartMaxMinutes).coerceIn(0.02f, 1f) *
                                progress.value * chartHeight
                            val barLeft = slotWidth / 2f + index * slotWidth - barWidth / 2f
                            val barPath = Path()
                            // Only the top corners are rounded (4 dp), so the bar base stays flush
                            // with the bottom grid line.
                            barPath.addRoundRect(
                                RoundRect(
                                    left = barLeft,
                                    top = chartHeight - barHeight,
                                    right = barLeft + barWidth,
                                    bottom = chartHeight,
                                    topLeftCornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx()),
                                    topRightCornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx()),
                                    bottomRightCornerRadius = CornerRadius(0f, 0f),
                                    bottomLeftCornerRadius = CornerRadius(0f, 0f),
                                ),
                            )
                            drawPath(barPath, color = barColors[index])
                        }
                    }
                }

                // Dp counterpart of slotWidth, taken from the same constraints, so tooltip
                // positions match the canvas columns.
                val columnWidth = maxWidth / maxOf(weeklyDailyMinutes.size, 1)
                // getOrNull yields null for an index past the end of the list, e.g. an
                // initialSelectedIndex larger than the data; zero-minute days never show a
                // tooltip.
                val selectedDay = selectedIndex.value?.let { weeklyDailyMinutes.getOrNull(it) }
                val showTooltip = selectedDay != null && selectedDay.second > 0f
                val tooltipAlpha = animateFloatAsState(
                    targetValue = if (showTooltip) 1f else 0f,
                    animationSpec = tween(durationMillis = 300),
                    label = "tooltipAlpha",
                )
                // Springs from 16 dp to 0 when the tooltip appears, so it rises into place as it
                // fades in.
                val tooltipOffset = animateDpAsState(
                    targetValue = if (showTooltip) 0.dp else 16.dp,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                    label = "tooltipOffset",
                )

                // Composed only while some opacity remains and a day is selected.
                if (tooltipAlpha.value > 0f) {
                    if (selectedDay != null) {
                        val minutes = selectedDay.second
                        // Same fraction as the canvas bar, scaled by maxHeight, so the tooltip
                        // tracks the bar top during the intro growth.
                        val barFraction = (minutes / chartMaxMinutes).coerceIn(0.02f, 1f) * progress.value
                        val barHeight = maxHeight * barFraction
                        // Whole hours and leftover minutes, truncated: 135 gives "2h 15m", 120
                        // gives "2h", and 45.7 gives "45m".
                        val tooltipText = if (minutes >= 60f) {
                            val hours = (minutes / 60f).toInt()
                            val remainingMinutes = (minutes % 60f).toInt()
                            if (remainingMinutes > 0) "${hours}h ${remainingMinutes}m" else "${hours}h"
                        } else {
                            "${minutes.toInt()}m"
                        }
                        // Centered above the selected bar, following the animated selection
                        val tooltipX = columnWidth / 2f + columnWidth * animatedSelectedIndex.value - 32.dp
                        // Leaves the 24 dp box plus a 4 dp gap above the bar top, pushed down by
                        // tooltipOffset while that animates.
                        val tooltipY = maxHeight - barHeight - 28.dp + tooltipOffset.value
                        Box(
                            modifier = Modifier
                                .offset(tooltipX, tooltipY)
                                .alpha(tooltipAlpha.value)
                                .width(64.dp)
                                .height(24.dp)
                                .background(StatsTheme.colors.title, RoundedCornerShape(12.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = tooltipText,
                                color = StatsTheme.colors.card,
                                fontSize = 10.sp,
                                fontFamily = weeklyChartBold,
                            )
                        }
                    }
                }
            }

            // Gap plus label column take AXIS_LABEL_WIDTH + AXIS_LABEL_GAP, the same end padding
            // the day-label row uses to sit under the bars.
            Spacer(modifier = Modifier.width(AXIS_LABEL_GAP.dp))

            AxisLabels(
                chartMaxMinutes,
                avgMinutes,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Each day label gets weight 1 of the width left after that padding, matching one chart
        // slot per day.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AXIS_LABEL_WIDTH.dp + AXIS_LABEL_GAP.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            weeklyDailyMinutes.forEachIndexed { index, day ->
                val isSelected = selectedIndex.value == index
                // True for any day with usage above zero; such days and the selected day use the
                // title color, all others the muted one.
                val isToday = day.second > 0f

                Box(
                    modifier = Modifier.weight(1f).height(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Circular highlight behind the selected day's label; other days keep a
                    // transparent background.
                    val selectionColor = if (isSelected) {
                        StatsTheme.colors.selection
                    } else {
                        Color.Transparent
                    }
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(selectionColor, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = day.first,
                            color = if (isSelected || isToday) {
                                StatsTheme.colors.title
                            } else {
                                StatsTheme.colors.muted
                            },
                            fontSize = 13.sp,
                            fontFamily = if (isSelected) weeklyChartBold else weeklyChartMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Places each label at its fraction of the chart height measured from the bottom: the scale
 * maximum at the top, the average when it is positive, and the fixed low label. The chart passes a
 * maxMinutes of at least 60, so the divisions are defined.
 */
@Composable
private fun AxisLabels(
    maxMinutes: Float,
    avgMinutes: Float,
) {
    // Clamped to 0..1; e.g. an average of 15 with a maximum of 60 gives 0.25, and the low label
    // gets 10 / 60 ≈ 0.167.
    val avgFraction = (avgMinutes / maxMinutes).coerceIn(0f, 1f)
    val lowFraction = (LOW_REFERENCE_MINUTES / maxMinutes).coerceIn(0f, 1f)

    // The low reference label is skipped when it would overlap the average label
    val labelPairs = buildList {
        add(LocalContext.current.formatDurationMinutes(maxMinutes) to 1f)
        if (avgMinutes > 0f) add(stringResource(R.string.stats_chart_avg) to avgFraction)
        // With those numbers the gap is about 0.083, under 0.09, so "10m" is left out; with no
        // average it is always shown.
        if (avgMinutes <= 0f || abs(avgFraction - lowFraction) >= LABEL_MIN_SEPARATION) {
            add("10m" to lowFraction)
        }
    }

    BoxWithConstraints(
        modifier = Modifier.width(AXIS_LABEL_WIDTH.dp).height(CHART_HEIGHT.dp),
    ) {
        labelPairs.forEach { (label, fraction) ->
            val topOffset = maxHeight * (1f - fraction) - 6.dp
            Text(
                text = label,
                color = StatsTheme.colors.title,
                fontSize = 10.sp,
                fontFamily = weeklyChartMedium,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = topOffset),
            )
        }
    }
}

/**
 * Maps a tap's x to a column by splitting the scope width into equal slots and clamping to the
 * last index, then toggles that index in the shared state. Example: 700 px wide with 7 days gives
 * 100 px columns, so x = 350 selects 3. An empty list still yields one column, so any tap selects
 * 0, which the chart shows without a tooltip.
 */
internal fun selectBarAt(
    weeklyDailyMinutes: List<Pair<String, Float>>,
    scope: androidx.compose.ui.input.pointer.PointerInputScope,
    selectedIndex: MutableState<Int?>,
    offset: Offset,
) {
    val columnCount = maxOf(weeklyDailyMinutes.size, 1)
    val barWidth = scope.size.width / columnCount
    val touchedIndex = (offset.x / barWidth).toInt().coerceIn(0, columnCount - 1)

    // Tapping the selected bar again clears the selection
    if (selectedIndex.value == touchedIndex) {
        selectedIndex.value = null
    } else {
        selectedIndex.value = touchedIndex
    }
}
