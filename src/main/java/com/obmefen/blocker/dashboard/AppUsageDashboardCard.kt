/*
 * Builds a dashboard card that shows total app time, a 24-hour usage bar chart, a list of per-app
 * durations and a "See all apps" row. AppUsageDashboardCard reads the fields of AppUsageUiState
 * and passes each one to a private composable: the header gets the formatted total, the chart gets
 * the per-hour minutes, and the list gets the items. The chart keeps its own selected-hour state
 * and a one-time entry animation. The tooltip, the drawn bars and the hour labels all read that
 * same selection. Only the bottom row calls onClick.
 */
package com.obmefen.blocker.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * With no arguments the card shows a default AppUsageUiState, which is how the preview below
 * renders it. onClick fires only from the "See all apps" row, not from the rest of the card.
 */
@Composable
fun AppUsageDashboardCard(
    modifier: Modifier = Modifier,
    state: AppUsageUiState = AppUsageUiState(),
    onClick: () -> Unit = {},
) {
    // Zero elevation with a tinted container gives a flat card that is set apart from the
    // background by colour alone.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF4F8FE)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp)
        ) {
            // --- Header ---
            AppUsageHeader(state.totalTimeFormatted)

            Spacer(modifier = Modifier.height(20.dp))

            // The chart treats each list position as an hour of the day: position 7 is shown as
            // 07:00.
            HourlyUsageChart(state.hourlyUsageMinutes)

            Spacer(modifier = Modifier.height(24.dp))

            // --- App List ---
            AppUsageList(state.appUsageList)

            Spacer(modifier = Modifier.height(20.dp))

            // The clickable sits on a full-width Box, so the whole row width is the tap target
            // rather than just the text and arrow.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "See all apps",
                        color = Color(0xFF4B5563),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "See all apps",
                        modifier = Modifier.size(18.dp),
                        tint = Color(0xFF4B5563)
                    )
                }
            }
        }
    }
}

@Composable
private fun AppUsageHeader(totalTimeFormatted: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // 3x3 grid of dots used as the apps icon
        Canvas(modifier = Modifier.size(22.dp)) {
            // The three dot centres per axis span 2 * spacing, and startX/startY centre that span
            // in the canvas. Example: in a 22dp canvas with 7dp spacing the span is 14dp, so
            // startX = (22 - 14) / 2 = 4dp. The centres fall at 4, 11 and 18dp, and with a 2.2dp
            // radius the outer dots reach from 1.8dp to 20.2dp, inside the canvas.
            val dotRadius = 2.2.dp.toPx()
            val spacing = 7.dp.toPx()
            val startX = (size.width - spacing * 2f) / 2f
            val startY = (size.height - spacing * 2f) / 2f
            for (row in 0 until 3) {
                for (col in 0 until 3) {
                    drawCircle(
                        color = Color(0xFF2563EB),
                        radius = dotRadius,
                        center = Offset(col * spacing + startX, row * spacing + startY)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = totalTimeFormatted,
            color = Color(0xFF002954),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "On apps",
            color = Color(0xFF002954),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
private fun AppUsageList(appUsageList: List<AppUsageItem>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The index is needed only to decide whether a divider follows the row. An empty list
        // renders an empty column.
        appUsageList.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .background(item.color, CircleShape)
                )
                Spacer(modifier = Modifier.width(14.dp))
                Text(
                    text = item.name,
                    color = Color(0xFF002954),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The weighted spacer takes all free width, which pushes the duration text to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = item.durationText,
                    color = Color(0xFF002954),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Dividers go only between rows: none after the last row, and none at all when there
            // is a single item.
            if (index < appUsageList.size - 1) {
                HorizontalDivider(thickness = 0.8.dp, color = Color(0xFFE2E8F0))
            }
        }
    }
}

@Composable
private fun HourlyUsageChart(hourlyUsageMinutes: List<Float>, modifier: Modifier = Modifier) {
    // The labels are stacked with SpaceBetween beside the chart, so "1h" sits at the top and "10m"
    // at the bottom. maxValue caps each hour at 60 minutes, and a capped hour fills the full chart
    // height.
    val axisLabels = listOf("1h", "Avg", "10m")
    val gridColor = Color(0xFFE2E8F0)
    val maxValue = 60f

    // The trigger starts false and is set to true once on first composition. The animation
    // therefore runs 0 to 1 over 1800 ms a single time, and the remembered flag keeps later
    // recompositions from restarting it.
    var animationTrigger by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        animationTrigger = true
    }
    val chartProgress by animateFloatAsState(
        targetValue = if (animationTrigger) 1f else 0f,
        animationSpec = tween(durationMillis = 1800, easing = FastOutSlowInEasing),
        label = "chartProgress"
    )
    // A null value means no hour is selected. The tooltip, the bar colours and the hour labels all
    // read this value.
    var selectedBarIndex by remember { mutableStateOf<Int?>(null) }

    Column(modifier = modifier.fillMaxWidth()) {
        // Tooltip for the selected hour
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(
                visible = selectedBarIndex != null,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                // Copying the delegated state into a local val lets the compiler smart-cast it to
                // a non-null Int.
                val index = selectedBarIndex
                if (index != null) {
                    // Example: index 7 becomes "07:00". getOrElse shows 0 for an hour beyond the
                    // end of the list, and toInt truncates, so 12.7 minutes shows as 12.
                    val timeText = index.toString().padStart(2, '0') + ":00"
                    val minutes = hourlyUsageMinutes.getOrElse(index) { 0f }.toInt()
                    Surface(
                        shape = RoundedCornerShape(12.dp),
                        color = Color(0xFF002954),
                        shadowElevation = 2.dp
                    ) {
                        Text(
                            text = "$timeText \u2022 $minutes mins",
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            // The weight gives the canvas whatever width is left after the 8dp spacer and the axis
            // label column.
            Canvas(
                modifier = Modifier
                    .weight(1f)
                    .height(140.dp)
                    .pointerInput(Unit) {
                        // Tapping a bar toggles its selection
                        detectTapGestures(onTap = { offset ->
                            val barWidth = size.width / 24f
                            val index = (offset.x / barWidth).toInt().coerceIn(0, 23)
                            selectedBarIndex = if (selectedBarIndex == index) null else index
                        })
                    }
                    .pointerInput(Unit) {
                        // Dragging selects the bar under the pointer
                        detectDragGestures(
                            onDragStart = { offset ->
                                val barWidth = size.width / 24f
                                selectedBarIndex = (offset.x / barWidth).toInt().coerceIn(0, 23)
                            },
                            onDrag = { change, _ ->
                                val barWidth = size.width / 24f
                                selectedBarIndex = (change.position.x / barWidth).toInt().coerceIn(0, 23)
                            }
                        )
                    }
            ) {
                val width = size.width
                val height = size.height
                // Each hour gets an equal slot, and its bar is 45% of the slot width but never
                // narrower than 4dp. On a narrow canvas the bars can therefore fill more of the
                // slot.
                val barSpacing = width / 24f
                val barWidth = (barSpacing * 0.45f).coerceAtLeast(4.dp.toPx())

                // Dashed horizontal grid lines
                for (i in 0 until 4) {
                    // i / 3f gives 0, 1/3, 2/3 and 1 of the height, which is four lines including
                    // the top and bottom edges. The dash lengths are raw pixels, not dp.
                    val y = i / 3f * height
                    drawLine(
                        color = gridColor,
                        start = Offset(0f, y),
                        end = Offset(width, y),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f), 0f)
                    )
                }

                // Each point is the top of a bar at its slot centre. Only the first 24 values are
                // used, and hours past the end of a shorter list get no point and no bar. Example:
                // 30 minutes on a 280px-tall canvas at full progress gives 30 / 60 * 280 = 140px,
                // so y = 140.
                val points = ArrayList<Offset>()
                for (i in 0 until minOf(hourlyUsageMinutes.size, 24)) {
                    val barHeight = hourlyUsageMinutes[i].coerceIn(0f, maxValue) * chartProgress / maxValue * height
                    points.add(Offset(barSpacing / 2f + i * barSpacing, height - barHeight))
                }

                // Smooth filled area behind the bars
                if (points.isNotEmpty()) {
                    // The outline starts at the bottom-left corner, rises to the first bar top,
                    // curves through every point, and then drops to the bottom-right corner before
                    // closing. This keeps the filled area anchored to the baseline across the
                    // whole width.
                    val areaPath = Path()
                    areaPath.moveTo(0f, height)
                    areaPath.lineTo(points[0].x, points[0].y)
                    for (i in 0 until points.size - 1) {
                        val current = points[i]
                        val next = points[i + 1]
                        // Both control points sit at the horizontal midpoint and keep the y of
                        // their own end. The curve therefore leaves and enters each point level
                        // and moves monotonically between the two heights, with no bumps above or
                        // below them.
                        val controlX = (next.x - current.x) / 2f + current.x
                        areaPath.cubicTo(controlX, current.y, controlX, next.y, next.x, next.y)
                    }
                    areaPath.lineTo(width, height)
                    areaPath.close()
                    // The gradient alpha is scaled by chartProgress, so the area fades in as the
                    // bars rise. At full progress it runs from 0.35 alpha at the top to 0.05 at
                    // the bottom.
                    drawPath(
                        path = areaPath,
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFF3B82F6).copy(alpha = chartProgress * 0.35f),
                                Color(0xFF3B82F6).copy(alpha = chartProgress * 0.05f)
                            )
                        )
                    )
                }

                for (i in 0 until minOf(hourlyUsageMinutes.size, 24)) {
                    // This uses the same height formula as the points, but with a 2dp minimum so
                    // an hour with zero minutes still shows a short stub.
                    val barHeight = (hourlyUsageMinutes[i].coerceIn(0f, maxValue) * chartProgress / maxValue * height)
                        .coerceAtLeast(2.dp.toPx())
                    val centerX = barSpacing / 2f + i * barSpacing
                    val top = height - barHeight
                    val isSelected = selectedBarIndex == i
                    val hasSelection = selectedBarIndex != null
                    // The selected bar is drawn darker, and every other bar is dimmed to 40% alpha
                    // while any bar is selected. With no selection all bars use the base colour.
                    val barColor = when {
                        isSelected -> Color(0xFF1D4ED8)
                        hasSelection -> Color(0xFF2563EB).copy(alpha = 0.4f)
                        else -> Color(0xFF2563EB)
                    }
                    // The selected bar is widened by 1.3x. Its left edge is computed from the slot
                    // centre, so the bar stays centred in its slot.
                    val currentBarWidth = if (isSelected) barWidth * 1.3f else barWidth
                    val left = centerX - currentBarWidth / 2f
                    // Bars have rounded top corners only
                    val barPath = Path()
                    // Only the top corners get a 3dp radius, so each bar sits square on the
                    // baseline.
                    barPath.addRoundRect(
                        RoundRect(
                            left = left,
                            top = top,
                            right = left + currentBarWidth,
                            bottom = height,
                            topLeftCornerRadius = CornerRadius(3.dp.toPx(), 3.dp.toPx()),
                            topRightCornerRadius = CornerRadius(3.dp.toPx(), 3.dp.toPx()),
                            bottomRightCornerRadius = CornerRadius(0f, 0f),
                            bottomLeftCornerRadius = CornerRadius(0f, 0f)
                        )
                    )
                    drawPath(path = barPath, color = barColor)
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The column matches the 140dp canvas height, so the first and last labels line up
            // with the top and bottom grid lines.
            Column(
                modifier = Modifier.height(140.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                axisLabels.forEach { label ->
                    Text(
                        text = label,
                        color = Color(0xFF64748B),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Hour labels under the bars
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each hour label takes an equal weighted share of the row. The trailing 32dp spacer
            // reserves room at the right, so the 24 labels divide roughly the chart's width
            // instead of the full row.
            for (hour in 0 until 24) {
                // The label under the selected bar is bold, larger and darker, following the same
                // selection as the bars and tooltip.
                val isSelected = selectedBarIndex == hour
                Text(
                    text = hour.toString().padStart(2, '0'),
                    modifier = Modifier.weight(1f),
                    color = if (isSelected) Color(0xFF002954) else Color(0xFF64748B),
                    fontSize = if (isSelected) 9.sp else 8.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(32.dp))
        }
    }
}

/**
 * Renders the card at a 360dp width with its default state. The padding and tinted background make
 * the card's edges visible.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun AppUsageDashboardCardPreview() {
    Box(
        modifier = Modifier
            .background(Color(0xFFE2EDFF))
            .padding(16.dp)
    ) {
        AppUsageDashboardCard()
    }
}
