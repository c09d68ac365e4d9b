/*
 * Builds the stats home as one vertically scrolling column: a gradient header with the title and
 * DaySelector, then a screen-time card, a block-screens card and a promo banner. Data comes in
 * only through uiState and blockScreenDayStats, and every interaction leaves as a callback. The
 * screen keeps no state of its own apart from its scroll position. The selected day and week
 * indexes in uiState drive both the header picker and the card's period title.
 */
package com.obmefen.blocker.stats_analytics.landing.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenDayStats
import com.obmefen.blocker.stats_analytics.common.DaySelector
import com.obmefen.blocker.stats_analytics.common.PromoBanner
import com.obmefen.blocker.stats_analytics.common.StatsTheme
import com.obmefen.blocker.stats_analytics.common.blocker_bold
import com.obmefen.blocker.stats_analytics.common.formatDuration
import com.obmefen.blocker.stats_analytics.common.statsPeriodTitle
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsUiState
import com.obmefen.blocker.utils.BlockerTheme

/**
 * This font family is internal so other files in the module can reuse it. It pairs with
 * blocker_bold from the common package.
 */
internal val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/** Apps listed on the landing screen before "see all". */
private const val LANDING_TOP_APPS = 3

/**
 * Stats home: day picker, the day's screen-time summary with its top apps, and the block-screens
 * teaser. The full dashboard, an app's detail and the block screens open from here.
 */
@Composable
fun YourStatsLandingScreen(
    uiState: StatsUiState,
    onDaySelected: (Int) -> Unit,
    onOpenDashboard: () -> Unit,
    onAppClick: (String) -> Unit,
    blockScreenDayStats: BlockScreenDayStats?,
    onOpenBlockScreens: () -> Unit,
) {
    // The context is passed to statsPeriodTitle and formatDuration, which build their text from a
    // Context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BlockerTheme.colors.background_color_dark)
            .verticalScroll(rememberScrollState())
    ) {
        // The gradient is applied before statusBarsPadding, so it extends behind the status bar
        // while the title and picker sit below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(StatsTheme.colors.headerGradientStart, StatsTheme.colors.headerGradientEnd)
                    )
                )
                .statusBarsPadding()
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.stats_your_screentime_title),
                modifier = Modifier.padding(16.dp),
                color = StatsTheme.colors.onHeaderChipIdle,
                fontSize = 28.sp,
                fontFamily = blocker_bold,
            )
            // The highlighted day comes from uiState, and taps go out through onDaySelected.
            DaySelector(uiState.selectedDayIndex, onDaySelected)
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The whole card opens the dashboard. The app rows inside have their own clickable,
            // which takes a tap on a row before the card does, so that tap opens the app instead.
            LandingCard(onClick = onOpenDashboard) {
                Text(
                    text = statsPeriodTitle(context, false, uiState.selectedDayIndex, uiState.selectedWeekIndex),
                    color = StatsTheme.colors.muted,
                    fontSize = 14.sp,
                    fontFamily = blocker_medium,
                )
                Text(
                    text = stringResource(R.string.stats_total_screen_time_today),
                    color = StatsTheme.colors.title,
                    fontSize = 16.sp,
                    fontFamily = blocker_medium,
                )
                // A missing dailyStats shows as a zero duration rather than an empty field.
                Text(
                    text = formatDuration(context, uiState.dailyStats?.totalScreenTimeMs ?: 0L),
                    color = StatsTheme.colors.title,
                    fontSize = 28.sp,
                    fontFamily = blocker_bold,
                )
                // orEmpty turns a missing dailyStats or list into an empty list, so a day with no
                // data and a day with no usage both show the empty message.
                val apps = uiState.dailyStats?.appUsageList.orEmpty()
                if (apps.isEmpty()) {
                    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
                        Text(
                            text = stringResource(R.string.stats_no_app_usage_this_day),
                            color = StatsTheme.colors.muted,
                            fontSize = 14.sp,
                            fontFamily = blocker_medium,
                        )
                    }
                } else {
                    // The list is not sorted here, so the rows are the first entries in the order
                    // the caller supplied. With two apps, take(3) yields both.
                    apps.take(LANDING_TOP_APPS).forEach { app ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAppClick(app.packageNameOrDomain) }
                                .padding(vertical = 10.dp)
                        ) {
                            Text(
                                text = app.name,
                                modifier = Modifier.weight(1f),
                                color = StatsTheme.colors.title,
                                fontSize = 16.sp,
                                fontFamily = blocker_medium,
                                maxLines = 1,
                            )
                            Text(
                                text = formatDuration(context, app.durationMs),
                                color = StatsTheme.colors.title,
                                fontSize = 16.sp,
                                fontFamily = blocker_medium,
                            )
                        }
                    }
                }
                // This label calls the same onOpenDashboard as the card around it.
                Text(
                    text = stringResource(R.string.stats_see_all_apps),
                    modifier = Modifier.clickable(onClick = onOpenDashboard).padding(vertical = 6.dp),
                    color = StatsTheme.colors.accent,
                    fontSize = 15.sp,
                    fontFamily = blocker_bold,
                )
            }
            LandingCard(onClick = onOpenBlockScreens) {
                // Null stats count as zero, so the card shows the no-block-screens text until
                // blockScreenDayStats is supplied.
                val total = blockScreenDayStats?.total ?: 0
                Text(
                    text = stringResource(R.string.stats_block_screens_title),
                    color = StatsTheme.colors.title,
                    fontSize = 16.sp,
                    fontFamily = blocker_medium,
                )
                // Zero gets its own string, so the plural resource is only used for counts from
                // one up. total is passed twice: once to pick the plural form and once as the
                // format argument.
                Text(
                    text = if (total == 0) stringResource(R.string.stats_block_screens_none_this_day)
                    else pluralStringResource(R.plurals.stats_block_screens_label, total, total),
                    color = StatsTheme.colors.title,
                    fontSize = 22.sp,
                    fontFamily = blocker_bold,
                )
                // This label has no clickable of its own, so a tap on it reaches the card's
                // onOpenBlockScreens.
                Text(
                    text = stringResource(R.string.stats_see_all_block_screens),
                    color = StatsTheme.colors.accent,
                    fontSize = 15.sp,
                    fontFamily = blocker_bold,
                )
            }
            PromoBanner()
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * clip comes before background and clickable, so both the fill and the ripple are rounded.
 * clickable comes before padding, so the 20 dp inset also responds to taps.
 */
@Composable
private fun LandingCard(onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(StatsTheme.colors.card)
            .clickable(onClick = onClick)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = content
    )
}
