/*
 * Draws the body of an empty usage card: a muted icon, a title and a subtitle centred in a column,
 * with an optional full-width button below them. Colours come from StatsTheme, so the call must
 * sit inside a composition that provides the stats colours. The two font families are built once
 * at file level and shared by every call.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton

/**
 * Built once when the file's top-level values are first used, not on each recomposition; private,
 * so the same names in other files do not clash.
 */
private val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Icon, title and subtitle of an empty usage card; actionLabel and onAction may be null, which
 * hides the button.
 */
@Composable
fun UsageEmptyState(
    iconRes: Int,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so fillMaxWidth and the 32 dp padding are applied after
    // whatever the caller set.
    Column(
        modifier = modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative only: contentDescription is null, so accessibility services skip the icon and
        // read the title and subtitle instead.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = StatsTheme.colors.muted,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            color = StatsTheme.colors.title,
            fontSize = 18.sp,
            fontFamily = blocker_semibold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = subtitle,
            color = StatsTheme.colors.muted,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
            textAlign = TextAlign.Center,
        )
        // The button needs both values; passing only one of them hides it just as passing neither
        // does.
        if (actionLabel != null && onAction != null) {
            Spacer(Modifier.height(16.dp))
            BlockerBlueButton(text = actionLabel, onClick = onAction, widthFraction = 1f)
        }
    }
}
