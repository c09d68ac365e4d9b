/*
 * Draws one week of the streak screen in Compose. CurrentWeekStatus works out a range of day
 * indices from the completed and today flags and paints it as a rounded bar on a Canvas. It then
 * lays a Row of day columns over the bar, each with DayCircle and DayLabel. The Canvas divides its
 * width by 7 while the Row splits its width evenly among the days, so bar and circles line up when
 * the week has seven days.
 */
package com.obmefen.blocker.streak_screen.ui.compose_components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.streak_screen.ui.CalendarDay
import com.obmefen.blocker.streak_screen.ui.WeekData

/*
 * The streak screen's week strip, a highlighted range bar drawn behind a row of day columns, each
 * holding a day circle and a weekday label.
 */

private val accentColor = Color(0xFF0076F4)

/**
 * The highlighted range runs from the first day of the last completed run (or today, if nothing
 * is completed) up to the later of that run's end and today.
 */
@Composable
fun CurrentWeekStatus(weekData: WeekData, modifier: Modifier = Modifier) {
    // Names are picked by position modulo 7, so index 0 is read as Sunday.
    val dayNames = listOf("Su", "Mo", "Tu", "We", "Th", "Fr", "Sa")
    val todayIndex = weekData.days.indexOfFirst { it.isToday }
    var streakEnd = weekData.days.indexOfLast { it.isCompleted }
    var streakStart = -1
    if (streakEnd != -1) {
        streakStart = streakEnd
        // Walks left while the day before is also completed. Example: flags F,T,T,F,T,T,F give end
        // 5 and start 4, and the earlier run at 1–2 gets no bar.
        while (streakStart > 0 && weekData.days[streakStart - 1].isCompleted) {
            streakStart--
        }
    } else if (todayIndex != -1) {
        // With nothing completed, the range is today alone.
        streakStart = todayIndex
        streakEnd = todayIndex
    }
    // Stretches the range to a later today, so any uncompleted gap between them is covered too.
    // Example: run 2–3 with today at 5 gives range 2–5.
    if (todayIndex != -1 && todayIndex > streakEnd) {
        streakEnd = todayIndex
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Both stay -1 only when nothing is completed and no day is today; then no bar is drawn.
        if (streakStart != -1 && streakEnd != -1) {
            val rangeColor = Color(0x330076F4)
            Canvas(modifier = Modifier.fillMaxWidth().height(40.dp)) {
                val cellWidth = size.width / 7f
                // Half the 40dp height, so the bar's rounded ends are semicircles around the first
                // and last day centres.
                val radius = 20.dp.toPx()
                // Centres of the range's first and last cells. Example: a width of 1050px gives
                // 150px cells, so range 2–5 gives startX 375 and endX 825.
                val startX = (streakStart + 0.5f) * cellWidth
                val endX = cellWidth * (streakEnd + 0.5f)
                // One radius is added past each end centre. With a 60px radius, the example bar
                // starts at 315 and is 570 wide.
                drawRoundRect(
                    color = rangeColor,
                    topLeft = Offset(startX - radius, 0f),
                    size = Size(2f * radius + (endX - startX), size.height),
                    cornerRadius = CornerRadius(radius, radius)
                )
                // Today gets the filled accent circle only when it ends the range.
                if (todayIndex != -1 && todayIndex == streakEnd) {
                    drawCircle(color = accentColor, radius = radius, center = Offset(endX, size.height / 2f))
                }
            }
        }
        // Composed after the Canvas in the same Box, so the day columns draw over the bar.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            weekData.days.forEachIndexed { index, day ->
                val inStreak = streakStart != -1 && index >= streakStart && index <= streakEnd
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                        DayCircle(day)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    DayLabel(dayNames[index % dayNames.size], inStreak, day.isFuture, day.isCompleted)
                }
            }
        }
    }
}

/**
 * One day as a 38dp circle: the date for today, a tick for a completed day, the plain date for any
 * other non-empty date, and nothing when the date is empty.
 */
@Composable
fun DayCircle(day: CalendarDay) {
    val fontFamily = FontFamily(Font(R.font.blocker_medium))
    // Only plain dates get a ring: future ones in the title colour, past ones in the description
    // colour.
    val border = if (day.date.isNotEmpty() && !day.isToday && !day.isCompleted) {
        Modifier.border(0.6.dp, colorResource(if (day.isFuture) R.color.blocker_title_text_color else R.color.desc_color), CircleShape)
    } else Modifier
    Box(modifier = Modifier.size(38.dp).then(border), contentAlignment = Alignment.Center) {
        // The first match wins, so a day that is both today and completed shows its date, not the
        // tick.
        when {
            // The white text relies on a filled background, such as the circle CurrentWeekStatus
            // draws when today ends the range.
            day.isToday -> Text(day.date, color = Color.White, fontSize = 14.sp, fontFamily = fontFamily)
            day.isCompleted -> Icon(painterResource(R.drawable.right_mark_icon), null, Modifier.size(26.dp), tint = accentColor)
            day.date.isNotEmpty() -> Text(
                day.date,
                color = colorResource(if (day.isFuture) R.color.blocker_title_text_color else R.color.desc_color),
                fontSize = 14.sp,
                fontFamily = fontFamily
            )
        }
    }
}

/** The short weekday name; inside the streak range, then past and not completed, then the rest. */
@Composable
fun DayLabel(dayName: String, isInStreak: Boolean, isFuture: Boolean, isCompleted: Boolean) {
    Text(
        dayName,
        color = colorResource(
            when {
                // Checked first, so a future or uncompleted day inside the range still takes the
                // button colour.
                isInStreak -> R.color.blocker_button_color
                // Today counts as not future here, so an uncompleted today outside the range also
                // gets the description colour.
                !isFuture && !isCompleted -> R.color.desc_color
                else -> R.color.blocker_title_text_color
            }
        ),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.blocker_medium))
    )
}
