/*
 * Shows a row of four equal-width chips for the last four Monday-to-Sunday weeks and reports which
 * one the user taps. The date labels are computed inside a keyless remember, so they are not
 * recomputed while the composable stays in the composition. Which chip is highlighted comes only
 * from the caller's weeksAgo; this composable holds no selection of its own.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Number of chips; offsets run from WEEKS_SHOWN - 1 down to 0, so raising it adds older weeks on
 * the left.
 */
private const val WEEKS_SHOWN = 4

/** Week chips, oldest first and this week last; each covers Monday to Sunday. */
@Composable
fun WeekSelector(weeksAgo: Int, onWeekClick: (Int) -> Unit) {
    val haptic = LocalHapticFeedback.current
    val weeks = remember {
        val day = SimpleDateFormat("d", Locale.getDefault())
        val month = SimpleDateFormat("MMM", Locale.getDefault())
        (WEEKS_SHOWN - 1 downTo 0).map { offset ->
            val cal = Calendar.getInstance()
            cal.add(Calendar.WEEK_OF_YEAR, -offset)
            // Steps back to that week's Monday: DAY_OF_WEEK is 1 for Sunday through 7 for
            // Saturday, so (d + 5) % 7 maps Monday's 2 to 0 and Sunday's 1 to 6.
            cal.add(Calendar.DAY_OF_YEAR, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7))
            val start = cal.time
            // Six days on from Monday is the Sunday that ends the chip's week, used for the end
            // day and month.
            cal.add(Calendar.DAY_OF_YEAR, 6)
            WeekModel(offset, day.format(start), month.format(start), day.format(cal.time), month.format(cal.time))
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        weeks.forEach { week ->
            val isSelected = week.weeksAgo == weeksAgo
            // Each chip takes an equal share of the row through weight(1f), with 8 dp gaps between
            // them.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(70.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .background(if (isSelected) StatsTheme.colors.headerSurface else StatsTheme.colors.headerChipIdle)
                    .clickable {
                        // The haptic fires on every tap, including a tap on the chip already
                        // selected, and onWeekClick is still called with that chip's offset.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        onWeekClick(week.weeksAgo)
                    },
                contentAlignment = Alignment.Center
            ) {
                // A week inside one month reads as 3-9 over the month name; a week crossing months
                // shows each day with its own month, such as 28 Feb over 6 Mar.
                val label = if (week.isSameMonth) "${week.startDay}-${week.endDay}\n${week.startMonth}"
                else "${week.startDay} ${week.startMonth}\n${week.endDay} ${week.endMonth}"
                Text(
                    text = label,
                    color = if (isSelected) StatsTheme.colors.onHeaderSurface else StatsTheme.colors.onHeaderChipIdle,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
