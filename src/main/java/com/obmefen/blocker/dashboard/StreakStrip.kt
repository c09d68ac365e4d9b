package com.obmefen.blocker.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

/** One day of the dashboard streak card's week: its date, its weekday letter and whether the streak covered it. */
data class StreakStripCellUiModel(val date: String, val dayLetter: String, val isCompleted: Boolean)

/**
 * The week strip of the dashboard streak card (StreakCardCollector): the overline and the current
 * day's name above one cell a day, the days the streak covered filled. [currentDay] names the day
 * the strip is for; its one caller passes the same text as [currentDayColoredText], which is shown.
 */
@Composable
fun StreakStrip(
    items: List<StreakStripCellUiModel>,
    currentDay: String,
    currentDayColoredText: String,
    currentDayOverlineText: String,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(currentDayOverlineText, fontSize = 12.sp, color = Color.Gray)
        Text(currentDayColoredText, color = colorResource(R.color.dash_board_card_bluish_14))
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            items.forEach { cell ->
                Column(
                    Modifier.clip(CircleShape)
                        .background(if (cell.isCompleted) colorResource(R.color.dash_board_card_bluish_14) else Color.LightGray)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(cell.dayLetter, fontSize = 12.sp, color = Color.Black)
                    Text(cell.date, fontSize = 14.sp, color = Color.Black)
                }
            }
        }
    }
}
