package com.obmefen.blocker.presenter.compose_nav_bar.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R

/**
 * The main screen's bottom bar: Dashboard, Block list, Premium, Focus and Community, in this order,
 * so [onTabSelected] gets 0 for Dashboard up to 4 for Community. The selected tab is drawn in the button
 * colour, the others in the title colour.
 */
@Composable
fun BottomBarScreen2(selectedIndex: Int, onTabSelected: (Int) -> Unit) {
    val buttonColor = colorResource(R.color.blocker_button_color)
    val titleColor = colorResource(R.color.onboarding_title_text_color)
    val tabs = listOf(
        "Dashboard" to R.drawable.dashboard_icon,
        "Block list" to R.drawable.block_list_icon,
        "Premium" to R.drawable.premium_icon,
        "Focus" to R.drawable.nav_focus_icon,
        "Community" to R.drawable.community_icon,
    )
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        tabs.forEachIndexed { index, (label, icon) ->
            val selected = index == selectedIndex
            val color = if (selected) buttonColor else titleColor
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(role = Role.Tab) { onTabSelected(index) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(26.dp),
                )
                Spacer(Modifier.height(1.dp))
                Text(
                    text = label,
                    color = color,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.blocker_medium)),
                )
            }
        }
    }
}
