/*
 * Draws a single-row toolbar in Compose: a back icon button that calls onBack, then the title in
 * the app's bold font and title colour.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

/** The screen's toolbar: the back icon and the title. */
@Composable
fun ToolbarIncluder(title: String, onBack: () -> Unit) {
    // Vertical centring lines the icon button up with the 20sp title, and the 10dp padding insets
    // both from the row's edges.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            // "Back" is the content description that accessibility services read out; it is a
            // fixed string, not a resource, so it isn't translated.
            Icon(painterResource(R.drawable.back_icon_new), "Back")
        }
        // The title has no maximum line count, so a long one wraps instead of being cut off.
        Text(
            title,
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.blocker_bold))
        )
    }
}
