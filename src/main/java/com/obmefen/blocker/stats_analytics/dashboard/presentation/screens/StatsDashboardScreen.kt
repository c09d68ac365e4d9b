/*
 * Renders a screen-time statistics dashboard from a StatsUiState that switches between a daily and
 * a weekly view. StatsDashboardScreen takes the active tab's lists and totals from dailyStats or
 * weeklyStats. It draws a collapsing header that follows the LazyColumn's scroll state, then one
 * scrolling block with the tab toggle, summary pills, an apps card, a websites card, the
 * daily-only lowest/peak cards and a promo banner. Every change of tab, day, week, bar or promo
 * goes upward through callbacks, and the only state kept here is selection inside each StatsCard
 * plus animation state. Missing permissions show either an empty state with a settings action or a
 * blurred card under an overlay.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.screens

import android.content.Intent
import android.provider.Settings
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Crossfade
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.presenter.activity.PermissionSettingActivity
import com.obmefen.blocker.stats_analytics.common.CollapsingStatsHeader
import com.obmefen.blocker.stats_analytics.common.DailyWeeklyToggle
import com.obmefen.blocker.stats_analytics.common.DaySelector
import com.obmefen.blocker.stats_analytics.common.HourlyUsageChart
import com.obmefen.blocker.stats_analytics.common.PromoBanner
import com.obmefen.blocker.stats_analytics.common.StatsTheme
import com.obmefen.blocker.stats_analytics.common.TrackingOffOverlay
import com.obmefen.blocker.stats_analytics.common.UsageEmptyState
import com.obmefen.blocker.stats_analytics.common.WeekSelector
import com.obmefen.blocker.stats_analytics.common.WeeklyUsageAllAppsBarChart
import com.obmefen.blocker.stats_analytics.common.formatDuration
import com.obmefen.blocker.stats_analytics.common.formatHour
import com.obmefen.blocker.stats_analytics.common.formatHourRange
import com.obmefen.blocker.stats_analytics.common.rankedColorMap
import com.obmefen.blocker.stats_analytics.common.rememberCollapseFraction
import com.obmefen.blocker.stats_analytics.common.statsPaletteColor
import com.obmefen.blocker.stats_analytics.common.statsPeriodLabel
import com.obmefen.blocker.stats_analytics.common.trackingOffBlur
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStackedBarEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.StackedSegmentEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.WeeklyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsUiState
import com.obmefen.blocker.utils.BlockerTheme
import java.util.Locale

/**
 * Duration shared by the slide, fade-in and size parts of tabSwitchTransition. The fade-out there
 * stays at 200 ms, so outgoing content is gone well before incoming content has fully arrived.
 */
private const val TAB_SWITCH_MS = 400

/**
 * Font families are built once at file level and shared by every composable below, so
 * recomposition does not rebuild them.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))

/**
 * Stateless screen: the tab, selected day and selected week come from state and are changed only
 * through the callbacks, whose defaults are no-ops so callers such as the preview can omit them.
 * onHourSelected receives what the apps card's see-all row reports, which is the selected weekly
 * bar index, or null on the daily tab or when no bar is selected. The websites card ignores that
 * index and calls onPromoClick instead.
 */
@Composable
fun StatsDashboardScreen(
    state: StatsUiState,
    onTabChanged: (Boolean) -> Unit,
    onDaySelected: (Int) -> Unit = {},
    onWeekSelected: (Int) -> Unit = {},
    onBack: () -> Unit = {},
    onHourSelected: (Int?) -> Unit = {},
    onPromoClick: () -> Unit = {},
) {
    // The context is needed both for formatDuration and for starting the settings screens from the
    // empty states and overlays.
    val context = LocalContext.current
    val daily = state.dailyStats
    val weekly = state.weeklyStats

    // Null stats become empty lists, so the empty-state branches below handle data that has not
    // loaded yet. Both tabs' lists are kept because the card AnimatedContent composes the outgoing
    // and incoming tab at once during a switch, and each side picks its own list.
    val dailyApps = daily?.appUsageList.orEmpty()
    val weeklyApps = weekly?.appUsageList.orEmpty()
    val apps = if (state.isWeeklyTab) weeklyApps else dailyApps
    val dailyWebsites = daily?.websiteUsageList.orEmpty()
    val weeklyWebsites = weekly?.websiteUsageList.orEmpty()
    val websites = if (state.isWeeklyTab) weeklyWebsites else dailyWebsites

    // Totals fall back to 0 when the active tab's stats are null. For example, a daily total of
    // 38,100,000 ms gives formatDuration's text for 10 h 35 min followed by the literal suffix "
    // on apps".
    val totalScreenTimeMs = if (state.isWeeklyTab) weekly?.totalScreenTimeMs ?: 0L else daily?.totalScreenTimeMs ?: 0L
    val totalWebsiteTimeMs = if (state.isWeeklyTab) weekly?.totalWebsiteTimeMs ?: 0L else daily?.totalWebsiteTimeMs ?: 0L
    val appsCardTitle = formatDuration(context, totalScreenTimeMs) + " on apps"
    val websiteCardTitle = formatDuration(context, totalWebsiteTimeMs) + " on websites"

    // The gradient fills the whole screen behind the header, and the content column paints its own
    // background over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(StatsTheme.colors.headerGradientStart, StatsTheme.colors.headerGradientEnd)
                )
            )
    ) {
        // The same list state drives both the LazyColumn and rememberCollapseFraction, so the
        // header shrinks as the list scrolls. It must be remembered here, above both users.
        val listState = rememberLazyListState()
        val collapseFraction by rememberCollapseFraction(listState)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The label depends on the tab and on whichever index that tab uses, and only its
            // first character is uppercased, using Locale.ROOT.
            val periodLabel = statsPeriodLabel(context, state.isWeeklyTab, state.selectedDayIndex, state.selectedWeekIndex)
            CollapsingStatsHeader(
                collapseFraction,
                stringResource(R.string.stats_your_screentime_title),
                periodLabel.replaceFirstChar { it.uppercase(Locale.ROOT) },
                Modifier,
                136.dp,
                64.dp,
            ) {
                // The background is drawn before the clip and the click comes after it, so the
                // ripple stays inside the 40 dp circle.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(StatsTheme.colors.headerControl, CircleShape)
                        .clip(CircleShape)
                        .clickable { onBack() },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.back_icon_new),
                        contentDescription = null,
                        tint = colorResource(R.color.white_default_both_theme),
                    )
                }
            }

            // Only the selector for the current tab is shown. The new one fades in over 400 ms
            // while the old one fades out in 200 ms, and the chosen index always comes back
            // through state rather than being held here.
            AnimatedContent(
                targetState = state.isWeeklyTab,
                transitionSpec = { fadeIn(tween(400)) togetherWith fadeOut(tween(200)) },
                label = "SelectorSwitch",
            ) { isWeekly ->
                if (isWeekly) WeekSelector(state.selectedWeekIndex, onWeekSelected)
                else DaySelector(state.selectedDayIndex, onDaySelected)
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The list holds a single item, so the whole dashboard is composed at once and scrolls
            // as one block. The scroll offset that the header reads is therefore an offset within
            // that item.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item {
                    // animateContentSize sits before padding, so the height change animates
                    // smoothly when daily-only or weekly-only content, such as the lowest/peak
                    // cards, enters or leaves.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(BlockerTheme.colors.background_color_dark, RoundedCornerShape(25.dp))
                            .clip(RoundedCornerShape(25.dp))
                            .animateContentSize(tween(400, easing = FastOutSlowInEasing))
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The toggle only reports the tapped tab. isWeeklyTab changes only once
                        // the caller updates state.
                        DailyWeeklyToggle(state.isWeeklyTab, onTabChanged)

                        // Weekly shows two pills (per-day average and total) and daily shows one
                        // full-width pill. targetState inside transitionSpec is the destination
                        // tab, so the slide direction follows where the user is going. The
                        // critically damped spring (damping ratio 1) resizes without overshoot.
                        AnimatedContent(
                            targetState = state.isWeeklyTab,
                            modifier = Modifier.animateContentSize(spring(dampingRatio = 1f, stiffness = 400f)),
                            transitionSpec = { tabSwitchTransition(targetState) },
                            label = "SummarySwitch",
                        ) { isWeekly ->
                            if (isWeekly) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                ) {
                                    // weight(1f) on both pills splits the row evenly, whatever the
                                    // text lengths.
                                    SummaryPill(
                                        formatDuration(context, state.weeklyStats?.dailyAverageMs ?: 0L),
                                        stringResource(R.string.stats_per_day),
                                        Modifier.weight(1f),
                                    )
                                    SummaryPill(
                                        formatDuration(context, state.weeklyStats?.totalScreenTimeMs ?: 0L),
                                        stringResource(R.string.stats_total),
                                        Modifier.weight(1f),
                                    )
                                }
                            } else {
                                SummaryPill(
                                    formatDuration(context, state.dailyStats?.totalScreenTimeMs ?: 0L),
                                    stringResource(R.string.stats_total_screen_time_today),
                                    Modifier.fillMaxWidth(),
                                )
                            }
                        }

                        // Chosen when the active tab's app list is empty. With usage access
                        // granted it is a plain notice with no action (both action fields null).
                        // Without access, the action opens the system usage-access settings.
                        if (apps.isEmpty()) {
                            val hasAccess = state.hasAppUsageAccess
                            UsageEmptyState(
                                iconRes = R.drawable.genaral_apps_icon,
                                title = if (hasAccess) stringResource(R.string.stats_no_app_usage_yet)
                                else stringResource(R.string.stats_turn_on_usage_access),
                                subtitle = if (hasAccess) stringResource(R.string.stats_nothing_recorded_day)
                                else stringResource(R.string.stats_usage_access_needed_apps),
                                actionLabel = if (hasAccess) null else stringResource(R.string.stats_allow_usage_access),
                                onAction = if (hasAccess) null else {
                                    {
                                        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                                    }
                                },
                            )
                        } else {
                            // When there is data but no access, the old data stays visible but
                            // blurred. The overlay fills the outer Box through matchParentSize, so
                            // it takes the card's size instead of adding its own.
                            val hasAppUsageAccess = state.hasAppUsageAccess
                            Box {
                                Box(modifier = if (!hasAppUsageAccess) Modifier.trackingOffBlur() else Modifier) {
                                    // Each side of the transition gets its own isWeekly, and both
                                    // daily and weekly chart inputs are passed. StatsCard picks
                                    // the one to draw, so the outgoing card keeps showing its own
                                    // tab's data.
                                    AnimatedContent(
                                        targetState = state.isWeeklyTab,
                                        transitionSpec = { tabSwitchTransition(targetState) },
                                        label = "AppCardSwitch",
                                    ) { isWeekly ->
                                        StatsCard(
                                            title = appsCardTitle,
                                            isApps = true,
                                            iconRes = R.drawable.genaral_apps_icon,
                                            isWeekly = isWeekly,
                                            dailyMinutes = state.dailyStats?.hourlyUsageMinutes ?: emptyList(),
                                            hourlyByPackage = state.dailyStats?.hourlyUsageByPackage ?: emptyMap(),
                                            stackedBars = state.weeklyStats?.dailyStackedBars ?: emptyList(),
                                            items = if (isWeekly) weeklyApps else dailyApps,
                                            maxMs = state.weeklyStats?.maxDailyMs ?: 0L,
                                            averageMs = state.weeklyStats?.dailyAverageMs ?: 0L,
                                            onSeeAll = onHourSelected,
                                        )
                                    }
                                }
                                // The overlay is declared after the blurred Box, so it draws on
                                // top of the card and receives its touches.
                                if (!hasAppUsageAccess) {
                                    TrackingOffOverlay(
                                        R.drawable.genaral_apps_icon,
                                        stringResource(R.string.stats_usage_access_off),
                                        stringResource(R.string.stats_usage_access_stale),
                                        stringResource(R.string.stats_allow_usage_access),
                                        { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) },
                                        Modifier.matchParentSize(),
                                    )
                                }
                            }
                        }

                        // Same pattern as the apps section, except that the action opens
                        // PermissionSettingActivity inside the app rather than a system settings
                        // screen.
                        if (websites.isEmpty()) {
                            val hasTracking = state.hasWebsiteTracking
                            UsageEmptyState(
                                iconRes = R.drawable.ic_website_icon,
                                title = if (hasTracking) stringResource(R.string.stats_no_website_usage_yet)
                                else stringResource(R.string.stats_turn_on_website_tracking),
                                subtitle = if (hasTracking) stringResource(R.string.stats_website_usage_counted_from)
                                else stringResource(R.string.stats_website_tracking_needed),
                                actionLabel = if (hasTracking) null else stringResource(R.string.stats_turn_on),
                                onAction = if (hasTracking) null else {
                                    {
                                        context.startActivity(
                                            Intent(context, PermissionSettingActivity::class.java)
                                        )
                                    }
                                },
                            )
                        } else {
                            val hasWebsiteTracking = state.hasWebsiteTracking
                            Box {
                                Box(modifier = if (!hasWebsiteTracking) Modifier.trackingOffBlur() else Modifier) {
                                    // The websites card reuses StatsCard with per-domain series.
                                    // Its see-all action ignores the bar index and goes to
                                    // onPromoClick.
                                    AnimatedContent(
                                        targetState = state.isWeeklyTab,
                                        transitionSpec = { tabSwitchTransition(targetState) },
                                        label = "WebsiteCardSwitch",
                                    ) { isWeekly ->
                                        StatsCard(
                                            title = websiteCardTitle,
                                            isApps = false,
                                            iconRes = R.drawable.list_website_icon,
                                            isWeekly = isWeekly,
                                            dailyMinutes = state.dailyStats?.websiteHourlyUsageMinutes ?: emptyList(),
                                            hourlyByPackage = state.dailyStats?.websiteHourlyUsageByDomain ?: emptyMap(),
                                            stackedBars = state.weeklyStats?.websiteStackedBars ?: emptyList(),
                                            items = if (isWeekly) weeklyWebsites else dailyWebsites,
                                            maxMs = state.weeklyStats?.websiteMaxDailyMs ?: 0L,
                                            averageMs = state.weeklyStats?.websiteDailyAverageMs ?: 0L,
                                            onSeeAll = { onPromoClick() },
                                        )
                                    }
                                }
                                if (!hasWebsiteTracking) {
                                    TrackingOffOverlay(
                                        R.drawable.ic_website_icon,
                                        stringResource(R.string.stats_website_tracking_off),
                                        stringResource(R.string.stats_website_tracking_stale),
                                        stringResource(R.string.stats_turn_on),
                                        { context.startActivity(Intent(context, PermissionSettingActivity::class.java)) },
                                        Modifier.matchParentSize(),
                                    )
                                }
                            }
                        }

                        // The lowest/peak cards exist only on the daily tab. They expand and fade
                        // in over 400 ms, and shrink over 400 ms while fading out in 200 ms.
                        AnimatedVisibility(
                            visible = !state.isWeeklyTab,
                            enter = expandVertically(tween(400, easing = FastOutSlowInEasing)) + fadeIn(tween(400)),
                            exit = shrinkVertically(tween(400, easing = FastOutSlowInEasing)) + fadeOut(tween(200)),
                        ) {
                            // The hours are passed as nullable values straight from dailyStats.
                            // Turning them into text, including the null case, is left to
                            // formatHour and formatHourRange.
                            LowestAndPeakUsageCards(
                                formatHour(context, state.dailyStats?.lowestUsageHour),
                                formatHourRange(context, state.dailyStats?.peakUsageHour),
                            )
                        }

                        PromoBanner()
                        // Fixed 132 dp gap after the banner, so the end of the scrollable block
                        // has empty space below the last content.
                        Spacer(modifier = Modifier.height(132.dp))
                    }
                }
            }
        }
    }
}

// Slides the new content in from the side of the target tab while the old one leaves the other way
private fun tabSwitchTransition(toWeekly: Boolean): ContentTransform {
    // Both slide offsets are a third of the content's full width. For a 900 px wide card going to
    // weekly, new content enters from +300 px and old content leaves toward -300 px; going back to
    // daily mirrors this. clip = false keeps sliding content visible while the container resizes.
    val slideSpec = tween<IntOffset>(TAB_SWITCH_MS, easing = FastOutSlowInEasing)
    return ContentTransform(
        targetContentEnter = slideInHorizontally(slideSpec) { if (toWeekly) it / 3 else -it / 3 } +
            fadeIn(tween(TAB_SWITCH_MS)),
        initialContentExit = slideOutHorizontally(slideSpec) { if (toWeekly) -it / 3 else it / 3 } +
            fadeOut(tween(200)),
        sizeTransform = SizeTransform(clip = false) { _, _ -> tween(TAB_SWITCH_MS, easing = FastOutSlowInEasing) },
    )
}

/**
 * Draws the value at 20 sp bold and the label at 14 sp medium in one centred text. The label gets
 * a leading space, so value "X" with label "total" reads "X total". An empty label leaves the
 * value alone, with no trailing space.
 */
@Composable
private fun SummaryPill(value: String,label: String,modifier: Modifier = Modifier) {
    val suffix = if (label.isNotEmpty()) " $label" else ""
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(R.color.edit_text_back_color))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 20.sp,
                        fontFamily = blocker_bold,
                    )
                ) {
                    append(value)
                }
                if (suffix.isNotEmpty()) {
                    withStyle(
                        SpanStyle(
                            color = BlockerTheme.colors.blocker_title_text_color,
                            fontSize = 14.sp,
                            fontFamily = blocker_medium,
                        )
                    ) {
                        append(suffix)
                    }
                }
            },
            textAlign = TextAlign.Center,
        )
    }

}

/**
 * One usage card that links a chart to a top-five list. On weekly with bars it shows the stacked
 * bar chart, and otherwise the hourly chart. Picking a bar swaps the rows for that day's list,
 * while picking an hour or a row dims the rows that do not match. All three selections are local
 * and are reset when the data they depend on changes.
 */
@Composable
private fun StatsCard(
    title: String,
    isApps: Boolean,
    iconRes: Int,
    isWeekly: Boolean,
    dailyMinutes: List<Float>,
    hourlyByPackage: Map<String, List<Float>>,
    stackedBars: List<DailyStackedBarEntity>,
    items: List<UsageItemEntity>,
    maxMs: Long,
    averageMs: Long,
    onSeeAll: (Int?) -> Unit,
) {
    // Index of the tapped weekly bar. The remember key on stackedBars clears it whenever a new
    // week's bars arrive.
    var selectedWeekBar by remember(stackedBars) { mutableStateOf<Int?>(null) }
    // The highlighted row's package or domain, cleared when either the bars or the item list
    // change.
    var selectedPackage by remember(stackedBars, items) { mutableStateOf<String?>(null) }
    // The tapped hour in the hourly chart, cleared when the hourly series changes.
    var selectedDayHour by remember(dailyMinutes) { mutableStateOf<Int?>(null) }
    // Packages with any usage in the selected hour; empty while no hour is selected
    val activePackages = remember(selectedDayHour, hourlyByPackage) {
        // getOrNull treats a series shorter than the hour as zero usage for that hour instead of
        // failing.
        selectedDayHour?.let { hour ->
            hourlyByPackage.filter { (it.value.getOrNull(hour) ?: 0f) > 0f }.keys
        } ?: emptySet()
    }
    // A bar can be selected only in weekly mode. An index past the end of stackedBars gives null,
    // which falls back to the overall list, so a weekly card with bar 2 selected lists
    // stackedBars[2].apps.
    val selectedBar = if (isWeekly) selectedWeekBar?.let { stackedBars.getOrNull(it) } else null
    val shownItems = selectedBar?.apps ?: items
    // Only five rows are shown, so 7 items give 5 rows plus the see-all row, while exactly 5 give
    // no see-all row.
    val topItems = shownItems.take(5)
    val hasMore = shownItems.size > 5
    // Colours are ranked from the overall items, not from shownItems, so a package keeps its
    // colour when a bar's list replaces the rows. The map is rebuilt only when items change.
    val colorMap = remember(items) { rankedColorMap(items.map { it.packageNameOrDomain }) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(containerColor = StatsTheme.colors.card),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = StatsTheme.colors.segmentSelected,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = title, color = StatsTheme.colors.title, fontSize = 18.sp, fontFamily = blocker_bold)
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Weekly mode with no bars falls through to the hourly chart fed with the daily
            // series.
            if (isWeekly && stackedBars.isNotEmpty()) {
                WeeklyUsageAllAppsBarChart(
                    stackedBars,
                    Modifier,
                    selectedWeekBar,
                    selectedPackage,
                    maxMs,
                    averageMs,
                    { index ->
                        selectedWeekBar = index
                        // Choosing a different bar changes the rows, so a package highlight from
                        // the previous rows is dropped.
                        selectedPackage = null
                    },
                ) { packageName -> colorMap[packageName] ?: statsPaletteColor(0) }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                ) {
                    // When a row is highlighted, the chart also gets that package's hourly series,
                    // and it gets null otherwise.
                    val perPackageValues = selectedPackage?.let { hourlyByPackage[it] }
                    // A non-null hour clears the package highlight so that hour-based dimming
                    // applies. A null hour only clears the hour.
                    HourlyUsageChart(dailyMinutes, Modifier, perPackageValues) { hour ->
                        selectedDayHour = hour
                        if (hour != null) selectedPackage = null
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(spring(dampingRatio = 1f, stiffness = 400f))
            ) {
                // Can appear even on a non-empty card, for example when the selected bar's app
                // list is empty.
                if (topItems.isEmpty()) {
                    Text(
                        text = stringResource(
                            if (isApps) R.string.stats_no_app_usage_this_day else R.string.stats_no_website_usage_recorded
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        color = StatsTheme.colors.muted,
                        fontSize = 14.sp,
                        fontFamily = blocker_medium,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    // Rows are keyed by position, and each Crossfade fades from the old item to
                    // the new one when a selection changes what sits at that position, instead of
                    // replacing the row abruptly.
                    topItems.forEachIndexed { index, item ->
                        key(index) {
                            Crossfade(
                                targetState = item,
                                animationSpec = tween(260, easing = FastOutSlowInEasing),
                                label = "statsRow_$index",
                            ) { rowItem ->
                                val color = colorMap[rowItem.packageNameOrDomain] ?: statsPaletteColor(index)
                                // A package highlight takes priority and dims every other row.
                                // Otherwise a selected hour dims rows with no usage in it, so with
                                // hour 9 selected and activePackages = {"fb"}, the "figma" row is
                                // dimmed. With neither selected, no row is dimmed.
                                val dimmed = if (selectedPackage != null) {
                                    selectedPackage != rowItem.packageNameOrDomain
                                } else {
                                    selectedDayHour != null && rowItem.packageNameOrDomain !in activePackages
                                }
                                // Tapping the highlighted row clears the highlight, and tapping
                                // another moves it there. Either way the hour selection is
                                // cleared, so the two kinds of dimming never mix.
                                UsageRow(
                                    entity = rowItem,
                                    color = color,
                                    dimmed = dimmed,
                                    onClick = {
                                        selectedPackage = if (selectedPackage == rowItem.packageNameOrDomain) null
                                        else rowItem.packageNameOrDomain
                                        selectedDayHour = null
                                    },
                                )
                            }
                        }
                        // Dividers go only between rows, never after the last one.
                        if (index != topItems.lastIndex) {
                            HorizontalDivider(thickness = 0.8.dp, color = StatsTheme.colors.divider)
                        }
                    }
                }
            }

            // See-all reports the selected weekly bar, or null when none is selected or on the
            // daily tab, so the caller can open the matching list.
            if (hasMore) {
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSeeAll(if (isWeekly) selectedWeekBar else null) },
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(
                                if (isApps) R.string.stats_see_all_apps else R.string.stats_see_all_websites
                            ),
                            fontSize = 15.sp,
                            color = StatsTheme.colors.muted,
                            fontFamily = blocker_medium,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = StatsTheme.colors.muted,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Floats the icon by up to 4 units, upward for isUp because the target is negative. Multiplying by
 * density turns that into pixels. On entry, progress springs from 0 to 1, so scale grows from 0.6
 * to 1.0. The 0.5 damping ratio overshoots, so progress near 1.1 briefly scales the icon to about
 * 1.04.
 */
@Composable
private fun TrendingIcon(
    painter: Painter,
    isUp: Boolean,
    modifier: Modifier = Modifier,
) {
    // Endless vertical drift plus a springy fade/scale when the icon first appears
    val transition = rememberInfiniteTransition(label = "trendFloat")
    val drift by transition.animateFloat(
        initialValue = 0f,
        targetValue = if (isUp) -4f else 4f,
        animationSpec = infiniteRepeatable(tween(1400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "trendDrift",
    )
    // appeared starts false and is set true after the first composition. animateFloatAsState
    // therefore runs once from 0 to 1, and the Unit key keeps the effect from running again on
    // recomposition.
    var appeared by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { appeared = true }

    val progress by animateFloatAsState(
        targetValue = if (appeared) 1f else 0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "trendEnter"
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .graphicsLayer {
                translationY = drift * density
                alpha = progress
                scaleX = progress * 0.4f + 0.6f
                scaleY = progress * 0.4f + 0.6f
            }
    )
}

/**
 * Two equal-width cards placed side by side by weight(1f): the lowest hour with a falling icon and
 * the peak range with a rising one. Only the peak text is limited to one line with an ellipsis.
 */
@Composable
private fun LowestAndPeakUsageCards(lowestUsageTime: String, peakUsageTime: String) {

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    BlockerTheme.colors.blocker_card_background_color, RoundedCornerShape(24.dp)
                )
                .padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
           TrendingIcon(
               painter = painterResource(R.drawable.blocker_trending_down_icon),
               isUp = false,
           )
            Text(stringResource(R.string.stats_lowest_usage_at), fontSize = 16.sp, color = BlockerTheme.colors.blocker_title_text_color, fontFamily = blocker_medium)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = lowestUsageTime, fontSize = 16.sp, color = BlockerTheme.colors.blocker_title_text_color, fontFamily = blocker_semibold)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    BlockerTheme.colors.blocker_card_background_color, RoundedCornerShape(24.dp)
                )
                .padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
           TrendingIcon(
               painter = painterResource(R.drawable.blocker_trending_up_icon),
               isUp = true,
           )
            Text(stringResource(R.string.stats_usage_peaked_at), fontSize = 16.sp, color = BlockerTheme.colors.blocker_title_text_color, fontFamily = blocker_medium)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = peakUsageTime, fontSize = 16.sp, color = BlockerTheme.colors.blocker_title_text_color, fontFamily = blocker_semibold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
/**
 * A usage row that fades to 35% alpha over 250 ms when dimmed. clickable comes before alpha and
 * padding, so the full padded row stays tappable and its ripple fades along with the content.
 */
@Composable
private fun UsageRow(entity: UsageItemEntity, color: Color, dimmed: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    val alpha by animateFloatAsState(
        targetValue = if (dimmed) 0.35f else 1f,
        animationSpec = tween(250),
        label = "statsRowAlpha",
    )
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .alpha(alpha)
        .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(color, CircleShape)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The name takes the remaining width and is cut with an ellipsis, so the duration on the
        // right always keeps its full width.
        Text(text = entity.name, modifier = Modifier.weight(1f), fontSize = 15.sp, color = StatsTheme.colors.title, fontFamily = blocker_medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = formatDuration(context, entity.durationMs), fontSize = 15.sp, color = StatsTheme.colors.title, fontFamily = blocker_semibold, maxLines = 1)

    }

}


/**
 * Preview on the weekly tab with one app and no websites, so the websites section always shows an
 * empty state. Fields not set here take StatsUiState's defaults.
 */
@PreviewLightDark
@Composable
fun StatsDashboardScreenPreview() {

    // ----------- Daily Data ------------
    val dailyApps = listOf(
        UsageItemEntity("1", "Facebook", 4 * 60 * 60 * 1000L, "fb"),

        )

    // The total is 38,100,000 ms, or 10 h 35 min. The hourly series has only six values, and the
    // lowest and peak hours point into that range.
    val daily = DailyStatsEntity(
        totalScreenTimeMs = 10 * 60 * 60 * 1000L + 35 * 60 * 1000L,
        hourlyUsageMinutes = listOf(5f, 10f, 20f, 30f, 40f, 45f),
        appUsageList = dailyApps,
        websiteUsageList = emptyList(),
        lowestUsageHour = 0,
        peakUsageHour = 5,
    )

    // ----------- Weekly Data ------------
    val weeklyBars = listOf(
        DailyStackedBarEntity(0, false, listOf(
            StackedSegmentEntity(0.4f, "fb"),
            StackedSegmentEntity(0.3f, "figma")
        ), emptyList()),
        DailyStackedBarEntity(1, false, listOf(
            StackedSegmentEntity(0.5f, "fb"),
            StackedSegmentEntity(0.2f, "figma")
        ), emptyList()),
        DailyStackedBarEntity(2, false, listOf(
            StackedSegmentEntity(0.3f, "fb"),
            StackedSegmentEntity(0.4f, "figma")
        ), emptyList()),
        DailyStackedBarEntity(3, false, listOf(
            StackedSegmentEntity(0.6f, "fb"),
            StackedSegmentEntity(0.1f, "figma")
        ), emptyList()),
        DailyStackedBarEntity(4, false, listOf(
            StackedSegmentEntity(0.4f, "fb"),
            StackedSegmentEntity(0.3f, "figma")
        ), emptyList()),
        DailyStackedBarEntity(5, false, listOf(
            StackedSegmentEntity(0.2f, "fb"),
            StackedSegmentEntity(0.5f, "figma")
        ), emptyList()),
        DailyStackedBarEntity(6, true, listOf(
            StackedSegmentEntity(0.5f, "fb"),
            StackedSegmentEntity(0.3f, "figma")
        ), emptyList()),
    )

    val weeklyApps = listOf(
        UsageItemEntity("1", "Facebook", 4 * 60 * 60 * 1000L, "fb"),

        )

    // The total is 361,800,000 ms (100 h 30 min), the average is 10 h 35 min and the maximum is 20
    // h. The weekly chart uses the seven bars above.
    val weekly = WeeklyStatsEntity(
        totalScreenTimeMs = 100 * 60 * 60 * 1000L + 30 * 60 * 1000L,
        dailyAverageMs = 10 * 60 * 60 * 1000L + 35 * 60 * 1000L,
        maxDailyMs = 20 * 60 * 60 * 1000L,
        dailyStackedBars = weeklyBars,
        appUsageList = weeklyApps,
        websiteUsageList = emptyList(),
    )

    // ----------- Preview State ------------
    val previewState = StatsUiState(
        isWeeklyTab = true,
        dailyStats = daily,
        weeklyStats = weekly,
    )

    // Only the required tab callback and onDaySelected are passed, and the rest keep their no-op
    // defaults.
    StatsDashboardScreen(
        state = previewState,
        onTabChanged = {},
        onDaySelected = {},
    )
}
