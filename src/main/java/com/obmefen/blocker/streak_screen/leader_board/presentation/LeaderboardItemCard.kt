/*
 * Draws one leaderboard entry as a row showing its rank, a country flag, a name and a formatted
 * streak count. countryCodeToFlag turns the entry's two-letter country code into a flag emoji by
 * shifting each letter into the regional-indicator range. The divider and bottom spacing depend on
 * the entry's uid and rank.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import java.util.Locale

/**
 * The font family used by this file's rank, name and count texts.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * One leaderboard row: rank, country flag, name ("You" for the signed-in user) and the streak
 * count. Rows other than the pinned "You" row get a divider above; rank 100 gets 40dp below.
 */
@Composable
fun LeaderboardItemCard(item: LeaderboardItemDto, index: Int) {
    // Rank 100 gets the extra 40dp below it; every other rank gets none.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = if (item.rank == 100) 40.dp else 0.dp)) {
        // Only the row whose uid is "current_user" skips the divider; all others draw it above
        // themselves.
        if (item.uid != "current_user") {
            HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.blocker_divider_color))
        }
        Row(
            modifier = Modifier.wrapContentHeight().padding(vertical = 10.dp).padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 30dp width keeps the flags lined up whatever the rank's digit count.
            Text("${item.rank}.", Modifier.width(30.dp), colorResource(R.color.blocker_title_text_color), 14.sp, fontFamily = blocker_medium)
            Text(countryCodeToFlag(item.country), Modifier.padding(start = 10.dp), fontSize = 24.sp)
            // The name is replaced by "You" when the uid matches FirebaseUtils.userUid at the time
            // the row is composed.
            Text(
                if (item.uid == FirebaseUtils.userUid) "You" else item.displayName,
                Modifier.padding(start = 10.dp),
                colorResource(R.color.blocker_title_text_color),
                14.sp,
                fontFamily = blocker_medium
            )
            // The weighted spacer takes the leftover width, which pushes the streak count to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.leader_board_screen_day_streak_text, item.count),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 14.sp,
                fontFamily = blocker_medium
            )
        }
    }
}

/** Two-letter country code to its regional-indicator flag; anything else is returned as is. */
fun countryCodeToFlag(code: String): String {
    if (code.length != 2) return code
    // Each letter is uppercased and shifted by 127397, so 'A' (65) becomes U+1F1E6, the regional
    // indicator A. Example: "us" becomes U+1F1FA and U+1F1F8, which are joined into one flag
    // string.
    return code.uppercase(Locale.ROOT).map { it.code + 127397 }.joinToString("") { String(Character.toChars(it)) }
}
