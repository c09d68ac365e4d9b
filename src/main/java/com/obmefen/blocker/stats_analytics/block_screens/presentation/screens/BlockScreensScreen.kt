/*
 * Renders the block-screen statistics screen: a collapsing header, a day or week selector, and one
 * scrolling column holding a per-type breakdown donut followed by either the day's event list or
 * the week's stacked bar chart. BlockScreensScreen picks the day or week fields of
 * BlockScreensUiState by isWeeklyTab and passes totals and byType lists down to the cards. Each
 * card keeps its own selection state, keyed on its input so that new data resets it. In event
 * rows, one animated selection float drives a gradient pill, a text-weight cross-fade, a small
 * scale-up and a tooltip. Two file-level caches, an app-label map and a reused HH:mm formatter,
 * outlive any single composition.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.offset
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
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenEvent
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenWeekStats
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockTypeCount
import com.obmefen.blocker.stats_analytics.block_screens.presentation.blockTypeIcon
import com.obmefen.blocker.stats_analytics.block_screens.presentation.blockTypeLabelRes
import com.obmefen.blocker.stats_analytics.block_screens.presentation.blockedDetail
import com.obmefen.blocker.stats_analytics.block_screens.presentation.components.BlockTimeline
import com.obmefen.blocker.stats_analytics.block_screens.presentation.isAppBlock
import com.obmefen.blocker.stats_analytics.block_screens.presentation.toBreakdown
import com.obmefen.blocker.stats_analytics.block_screens.presentation.viewmodel.BlockScreensUiState
import com.obmefen.blocker.stats_analytics.common.AppUsageSlice
import com.obmefen.blocker.stats_analytics.common.CollapsingStatsHeader
import com.obmefen.blocker.stats_analytics.common.DailyWeeklyToggle
import com.obmefen.blocker.stats_analytics.common.DaySelector
import com.obmefen.blocker.stats_analytics.common.PromoBanner
import com.obmefen.blocker.stats_analytics.common.StatsColors
import com.obmefen.blocker.stats_analytics.common.StatsTheme
import com.obmefen.blocker.stats_analytics.common.UsageDonutChart
import com.obmefen.blocker.stats_analytics.common.WeekSelector
import com.obmefen.blocker.stats_analytics.common.WeeklyUsageAllAppsBarChart
import com.obmefen.blocker.stats_analytics.common.rememberCollapseFraction
import com.obmefen.blocker.stats_analytics.common.statsPaletteColor
import com.obmefen.blocker.stats_analytics.common.statsPeriodLabel
import com.obmefen.blocker.stats_analytics.common.statsPeriodTitle
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStackedBarEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.StackedSegmentEntity
import com.obmefen.blocker.utils.BlockerTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Scale a selected row's content reaches at full selection; the row interpolates linearly, so at
 * selection 0.5 the scale is 1 + 0.5 × 0.015 = 1.0075.
 */
private const val CONTENT_SWELL = 1.015f
/**
 * Scale the block-type icon reaches at full selection; halfway through the animation it is 1.075.
 */
private const val ICON_SWELL = 1.15f

/** Max timeline events shown inline before the "See all" row. */
private const val INLINE_EVENT_LIMIT = 5

/**
 * Passed both to toBreakdown and to UsageDonutChart's maxSegments, so the donut and its legend
 * work with the same slice limit.
 */
private const val MAX_BREAKDOWN_SLICES = 5

/**
 * Formatter reused by formatClockTime; clockFormatLocale records the locale it was built with, and
 * both are replaced together when Locale.getDefault() no longer matches.
 */
private var clockFormat: SimpleDateFormat? = null
private var clockFormatLocale: Locale? = null

/**
 * Font families are built once at file level and shared by every text and chart on this screen.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

private val blocker_medium = FontFamily(Font(R.font.blocker_medium))


/**
 * Shows a donut of block counts by type beside a tappable legend. Selecting a slice, from the
 * donut or a legend row, swaps the centre value and label for that slice's count and label, dims
 * the other legend rows and pops in a badge with the slice's icon. Tapping the selected legend row
 * again clears the selection and returns to the period total.
 */
@Composable
private fun BlockBreakdownCard(total: Int, periodLabel: String, byType: List<BlockTypeCount>) {
    // The breakdown is recomputed only when a different byType list arrives, not on every
    // recomposition.
    val slices = remember(byType) { byType.toBreakdown(MAX_BREAKDOWN_SLICES).slices }
    // Keyed on slices so a new breakdown resets selection to null instead of keeping an index that
    // may now mean another type or lie past the end.
    var selectedIndex by remember(slices) { mutableStateOf<Int?>(null) }
    // getOrNull turns an out-of-range index into null, which makes the card fall back to the total
    // view.
    val selected = selectedIndex?.let { slices.getOrNull(it) }
    // Last selected icon, kept so the badge can fade out with it.
    var badgeIcon by remember(slices) { mutableStateOf<Int?>(null) }
    // Only a non-null selection updates badgeIcon; when the selection clears, the last icon stays
    // so the badge still shows it while fading out instead of going blank mid-animation.
    LaunchedEffect(selected) {
        if (selected != null) {
            badgeIcon = selected.iconRes
        }
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = StatsTheme.colors.card),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The donut takes Long values, so counts are widened here; colors come from the
            // breakdown so legend dots and slices match.
            val donutSlices = slices.map { AppUsageSlice(it.count.toLong(), it.color) }
            // Centre number is the selected slice's count, or the period total when nothing is
            // selected; e.g. total 12 with a slice of 7 selected shows 7.
            val centerValue = stringResource(R.string.stats_count, selected?.count ?: total)
            val centerLabel = if (selected == null) {
                // The plural form is chosen by total, so the label agrees with the number shown
                // when no slice is selected.
                LocalContext.current.resources.getQuantityString(R.plurals.stats_block_screens_label, total, total)
            } else {
                stringResource(selected.labelRes)
            }
            UsageDonutChart(
                donutSlices,
                centerValue,
                centerLabel,
                titleStyle = blocker_bold,
                subtitleStyle = blocker_medium,
                maxSegments = MAX_BREAKDOWN_SLICES,
                selectedIndex = selectedIndex,
                onSliceClick = { selectedIndex = it },
            ) {
                // Badge slot inside the donut; it fades and scales in from 70% on selection and
                // reverses on deselection.
                AnimatedVisibility(
                    visible = selected != null,
                    enter = fadeIn() + scaleIn(initialScale = 0.7f),
                    exit = fadeOut() + scaleOut(targetScale = 0.7f),
                ) {
                    Box(
                        modifier = Modifier
                            .size(BADGE_SIZE)
                            .background(StatsTheme.colors.selection, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // When the selection moves between slices while the badge stays visible,
                        // the icon cross-fades over 160 ms; a null icon draws nothing.
                        Crossfade(
                            targetState = badgeIcon,
                            animationSpec = tween(160),
                            label = "badgeIcon",
                        ) { iconRes ->
                            if (iconRes != null) {
                                Icon(
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.size(BADGE_ICON_SIZE),
                                    tint = StatsTheme.colors.title,
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.width(18.dp))
            // A spring with damping ratio 1 resizes without bounce when the column switches
            // between the empty message and legend rows.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize(spring(dampingRatio = 1f, stiffness = 400f)),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // With no slices the legend is replaced by a message naming the period through
                // periodLabel.
                if (slices.isEmpty()) {
                    Text(
                        stringResource(R.string.stats_block_screens_none_period, periodLabel),
                        color = StatsTheme.colors.muted,
                        fontSize = 13.sp,
                        fontFamily = blocker_medium,
                    )
                } else {
                    // Each legend row animates its own alpha: all rows stay at 1 with no
                    // selection, and every row but the selected one fades to 0.35.
                    slices.forEachIndexed { index, slice ->
                        val rowAlpha by animateFloatAsState(
                            targetValue = if (selectedIndex != null && selectedIndex != index) 0.35f else 1f,
                            label = "breakdownRowAlpha",
                        )
                        // Clicking toggles: tapping the selected row clears selection, tapping
                        // another row selects it, matching what onSliceClick does for the donut.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedIndex = if (selectedIndex == index) null else index }
                                .alpha(rowAlpha),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                Modifier
                                    .size(10.dp)
                                    .background(slice.color, CircleShape),
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                stringResource(slice.labelRes),
                                modifier = Modifier.weight(1f),
                                color = StatsTheme.colors.title,
                                fontSize = 14.sp,
                                fontFamily = blocker_medium,
                            )
                            Spacer(Modifier.width(8.dp))
                            // The percentage is truncated, not rounded: a fraction of 0.666 shows
                            // 66, so the shown percentages can add up to less than 100.
                            Text(
                                stringResource(R.string.stats_percent, (slice.fraction * 100f).toInt()),
                                color = StatsTheme.colors.title,
                                fontSize = 14.sp,
                                fontFamily = blocker_bold,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Selectable timeline row: a tinted pill grows behind the row on selection and a
 * tooltip with the blocked app or value pops out of it.
 */
@Composable
fun BlockEventRow(
    index: Int,
    event: BlockScreenEvent,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    showTooltipBelow: Boolean = false,
) {
    // Captured during composition because appLabel needs a Context inside the remember block
    // below.
    val context = LocalContext.current
    // App blocks show the app's label, other blocks the blocked value.
    val detail = remember(event) {
        // Worked out once per event; when detail ends up null the tooltip is never composed,
        // though the row still highlights.
        if (isAppBlock(event.feature)) {
            appLabel(context, event.packageName)
        } else {
            blockedDetail(event.feature, event.blockedValue)
        }
    }
    val colors = StatsTheme.colors
    // Held as a State rather than read with by, so it can be handed to WeightMorphText and read
    // inside drawBehind and graphicsLayer lambdas, where per-frame changes redraw instead of
    // recomposing the row.
    val selection = animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(420, easing = FastOutSlowInEasing),
        label = "blockRowSelection",
    )
    // drawBehind paints the pill under the row content; clickable is added only when onClick is
    // given, so rows without a callback ignore taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { drawSelectionPill(selection.value, colors) }
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Scale goes linearly from 1 at selection 0 to CONTENT_SWELL at selection 1.
                    val scale = 1f + selection.value * (CONTENT_SWELL - 1f)
                    scaleX = scale
                    scaleY = scale
                }
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the number the caller passes as index; BlockEventsCard counts down, so the
            // first row carries the largest number.
            WeightMorphText(
                stringResource(R.string.stats_row_position, index),
                selection,
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) lets the time text take the leftover width, pushing the icon and type
            // label to the row's end.
            WeightMorphText(
                stringResource(R.string.stats_row_at_time, formatClockTime(event.timestamp)),
                selection,
                Modifier.weight(1f),
            )
            Icon(
                painter = painterResource(blockTypeIcon(event.feature)),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .graphicsLayer {
                        // Same linear interpolation as the row content, but up to ICON_SWELL so
                        // the icon grows noticeably more.
                        val scale = 1f + selection.value * (ICON_SWELL - 1f)
                        scaleX = scale
                        scaleY = scale
                    },
                tint = StatsTheme.colors.title,
            )
            Spacer(Modifier.width(8.dp))
            WeightMorphText(
                stringResource(blockTypeLabelRes(event.feature)),
                selection,
            )
        }
        // Keeps the tooltip composed until its exit animation has finished.
        val tooltipState = remember { MutableTransitionState(false) }
        // Updated on every composition; AnimatedVisibility then animates currentState towards this
        // target.
        tooltipState.targetState = selected

        // Keeps the tooltip composed while it is visible or still animating out: after deselection
        // currentState stays true until the exit ends, and once both are false it leaves
        // composition.
        if (detail != null && (tooltipState.currentState || tooltipState.targetState)) {
            // Anchored at the row's top-start and lifted above it, or at bottom-start and pushed
            // below; the scale origin sits on the edge nearest the row, 8% in from the start, so
            // the tooltip appears to grow out of the row.
            AnimatedVisibility(
                visibleState = tooltipState,
                modifier = Modifier
                    .align(if (showTooltipBelow) Alignment.BottomStart else Alignment.TopStart)
                    .offset(TOOLTIP_START_INSET, if (showTooltipBelow) TOOLTIP_LIFT else -TOOLTIP_LIFT),
                enter = fadeIn(tween(160)) + scaleIn(
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
                    initialScale = 0.8f,
                    transformOrigin = if (showTooltipBelow) TOOLTIP_ORIGIN_TOP else TOOLTIP_ORIGIN_BOTTOM,
                ),
                exit = fadeOut(tween(120)) + scaleOut(
                    targetScale = 0.8f,
                    transformOrigin = if (showTooltipBelow) TOOLTIP_ORIGIN_TOP else TOOLTIP_ORIGIN_BOTTOM,
                ),
            ) {
                // The flag only chooses caret placement: a tooltip above the row gets a downward
                // caret under its card, one below the row an upward caret on top.
                BlockedDetailTooltip(
                    label = detail,
                    showCaret = !showTooltipBelow,
                )
            }
        }
    }
}

/** Horizontal-gradient pill drawn behind a selected block row. */
private fun DrawScope.drawSelectionPill(selection: Float, colors: StatsColors) {
    // A fully deselected row draws nothing, which also keeps width away from zero in the solidStop
    // division below.
    if (selection <= 0f) return
    // In right-to-left layouts the pill grows from the right edge and the gradient runs leftwards.
    val rtl = layoutDirection == LayoutDirection.Rtl
    // The pill's width grows with selection: at 0.5 it covers half the row.
    val width = size.width * selection
    val left = if (rtl) size.width - width else 0f
    val gradientStart = if (rtl) size.width else 0f
    val gradientEnd = if (rtl) size.width - width else width
    // The fading tail shrinks as selection rises: 56 dp at 0, 28 dp at 0.5 and none at 1, where
    // the pill is solid.
    val feather = (1f - selection) * PILL_FEATHER.toPx()
    // Fraction of the gradient kept fully opaque; e.g. width 300 px and feather 84 px give (300 −
    // 84) / 300 = 0.72, and when the feather is wider than the pill the stop is 0 and the whole
    // pill fades.
    val solidStop = ((width - feather.coerceAtMost(width)) / width).coerceIn(0f, 1f)
    val inset = PILL_VERTICAL_INSET.toPx()
    // Inset is taken from top and bottom; a row shorter than twice the inset gets height 0 rather
    // than a negative size.
    val height = (size.height - inset * 2f).coerceAtLeast(0f)
    // A corner radius of half the height gives fully rounded ends.
    drawRoundRect(
        brush = Brush.linearGradient(
            0f to colors.selection,
            solidStop to colors.selection,
            1f to colors.selection.copy(alpha = 0f),
            start = Offset(gradientStart, 0f),
            end = Offset(gradientEnd, 0f),
        ),
        topLeft = Offset(left, inset),
        size = Size(width, height),
        cornerRadius = CornerRadius(height / 2f),
    )
}

/**
 * Maps package names to labels for appLabel; an empty string marks a package whose lookup failed,
 * so failures are cached as well as successes.
 */
private val appLabelCache = HashMap<String, String>()

/** Resolves an installed app's label from the package manager, memoized per package for the process lifetime. */
private fun appLabel(context: Context, packageName: String?): String? {
    // Null or blank package names return null without touching the package manager or the cache.
    if (packageName.isNullOrBlank()) return null
    // A cached empty string means an earlier failed lookup and is reported as null.
    appLabelCache[packageName]?.let { cached ->
        return cached.ifEmpty { null }
    }
    // getApplicationInfo throws when the package is not installed; the catch turns that, or any
    // other exception, into null.
    val label = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: Exception) {
        null // app not installed or its label can't be read
    }
    // Stores the outcome either way, so each package is looked up at most once per process.
    appLabelCache[packageName] = label ?: ""
    return label
}

/** Formats epoch millis as HH:mm, reusing one formatter until the default locale changes. */
fun formatClockTime(timestamp: Long): String {
    val locale = Locale.getDefault()
    // Reuses the cached formatter only when it was built for the current default locale; otherwise
    // a new one is built and stored with that locale.
    val format = clockFormat?.takeIf { clockFormatLocale == locale }
        ?: SimpleDateFormat("HH:mm", locale).also {
            clockFormat = it
            clockFormatLocale = locale
        }
    // The pattern is 24-hour whatever the locale, so an afternoon block shows as e.g. 15:07; the
    // time zone is the default one the formatter picked up when built.
    return format.format(Date(timestamp))
}

/**
 * Day view: a timeline of the day's events above up to INLINE_EVENT_LIMIT selectable rows, plus a
 * "See all" link when more events exist. Selection is tracked by timestamp and starts on the first
 * event; a new events list resets it, and events sharing a timestamp highlight together.
 */
@Composable
private fun BlockEventsCard(events: List<BlockScreenEvent>, onSeeAll: () -> Unit) {
    var selectedTimestamp by remember(events) { mutableStateOf(events.firstOrNull()?.timestamp) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = StatsTheme.colors.card),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            // Timeline and rows share selectedTimestamp, so picking an event in either one
            // highlights it in both.
            BlockTimeline(
                events,
                blocker_medium,
                selectedTimestamp = selectedTimestamp,
                onEventSelected = { selectedTimestamp = it },
            )
            Spacer(Modifier.height(16.dp))
            if (events.isEmpty()) {
                Text(
                    stringResource(R.string.stats_block_screens_none_on_day),
                    color = StatsTheme.colors.muted,
                    fontSize = 14.sp,
                    fontFamily = blocker_medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                )
            } else {
                // Only the first five events are listed; e.g. with 8 events the rows are numbered
                // 8, 7, 6, 5 and 4 and the "See all" link appears below.
                val inlineEvents = events.take(INLINE_EVENT_LIMIT)
                inlineEvents.forEachIndexed { index, event ->
                    Box(modifier = Modifier.zIndex(1f)) {
                        // The zIndex wrapper lifts rows above the dividers, so a tooltip spilling
                        // out of its row is not covered by the lines between rows; the first row's
                        // tooltip drops below it only when another row exists underneath.
                        BlockEventRow(
                            index = events.size - index,
                            event = event,
                            selected = selectedTimestamp == event.timestamp,
                            onClick = { selectedTimestamp = event.timestamp },
                            showTooltipBelow = index == 0 && events.size > 1,
                        )
                    }
                    // Dividers go between inline rows, never after the last one.
                    if (index != inlineEvents.lastIndex) {
                        HorizontalDivider(thickness = Dp(0.8f), color = StatsTheme.colors.divider)
                    }
                }
                // The link shows only when some events are left out of the inline list; it calls
                // onSeeAll with no argument.
                if (events.size > INLINE_EVENT_LIMIT) {
                    Spacer(Modifier.height(12.dp))
                    // Centered "See all" label with a trailing chevron.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSeeAll() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                stringResource(R.string.stats_see_all_block_screens),
                                color = StatsTheme.colors.muted,
                                fontSize = 15.sp,
                                fontFamily = blocker_medium,
                            )
                            Spacer(Modifier.width(4.dp))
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
}

/**
 * Top-level screen: picks the day or week statistics by isWeeklyTab, logs a view event, and lays
 * out the collapsing header, the matching period selector and a scrolling column with the toggle,
 * breakdown card, period card and promo banner. All navigation and period changes go out through
 * the callbacks; the screen holds no data of its own besides scroll state.
 */
@Composable
fun BlockScreensScreen(
    state: BlockScreensUiState,
    onWeeklyTabChange: (Boolean) -> Unit,
    onDayClicked: (Int) -> Unit = {},
    onWeekClicked: (Int) -> Unit = {},
    onBack: () -> Unit = {},
    onSeeAll: () -> Unit = {},
) {
    val day = state.dayStats
    val week = state.weekStats
    // Total follows the active tab; absent stats count as 0, which drives both the analytics flag
    // and the empty states.
    val total = (if (state.isWeeklyTab) week?.total else day?.total) ?: 0
    // Keyed on the tab and on whether any blocks exist, so it logs on first composition and again
    // when the tab flips or the period switches between empty and non-empty; e.g. a count going
    // from 3 to 5 logs nothing, from 3 to 0 logs again.
    LaunchedEffect(state.isWeeklyTab, total > 0) {
        BlockPAnalytics.blocklistUsageViewed(if (state.isWeeklyTab) "week" else "day", total > 0)
    }
    // Breakdown source follows the same tab choice as total, defaulting to an empty list.
    val byType = (if (state.isWeeklyTab) week?.byType else day?.byType) ?: emptyList()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        StatsTheme.colors.headerGradientStart,
                        StatsTheme.colors.headerGradientEnd,
                    ),
                ),
            ),
    ) {
        // One list state is shared by the LazyColumn and rememberCollapseFraction, so scrolling
        // the list shrinks the header from 136 dp towards 64 dp.
        val listState = rememberLazyListState()
        val collapseFraction by rememberCollapseFraction(listState)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            val title = stringResource(R.string.stats_block_screens_title)
            CollapsingStatsHeader(
                collapseFraction,
                title,
                statsPeriodTitle(
                    LocalContext.current,
                    state.isWeeklyTab,
                    state.selectedDayIndex,
                    state.selectedWeekIndex,
                ),
                expandedHeight = 136.dp,
                collapsedHeight = 64.dp,
            ) {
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

            // The selector row matches the tab; the chosen index comes back through onWeekClicked
            // or onDayClicked and returns in the next state.
            if (state.isWeeklyTab) {
                WeekSelector(state.selectedWeekIndex, onWeekClicked)
            } else {
                DaySelector(state.selectedDayIndex, onDayClicked)
            }
            Spacer(Modifier.height(8.dp))

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // All content sits in a single list item, so the list is used for scrolling and
                // header collapse rather than lazy loading of rows.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(BlockerTheme.colors.background_color_dark, RoundedCornerShape(25.dp))
                            .clip(RoundedCornerShape(25.dp))
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        DailyWeeklyToggle(state.isWeeklyTab, onWeeklyTabChange)
                        val breakdownTitle = statsPeriodLabel(
                            LocalContext.current,
                            state.isWeeklyTab,
                            state.selectedDayIndex,
                            state.selectedWeekIndex,
                        )
                        BlockBreakdownCard(
                            total = total,
                            periodLabel = breakdownTitle,
                            byType = byType,
                        )
                        // Weekly mode shows the bar chart card; daily mode shows the event list,
                        // with an empty list when no day stats exist.
                        if (state.isWeeklyTab) {
                            WeeklyBlocksCard(stats = week)
                        } else {
                            BlockEventsCard(
                                events = day?.events ?: emptyList(),
                                onSeeAll = onSeeAll,
                            )
                        }
                        PromoBanner()
                        Spacer(Modifier.height(132.dp))
                    }
                }
            }
        }
    }
}

/**
 * The previews pass states with no stats, so they render the empty breakdown and empty period
 * cards, in daily and weekly layouts.
 */
@Preview(showBackground = true)
@Composable
private fun BlockScreensScreenDailyPreview() = BlockerTheme {
    BlockScreensScreen(state = BlockScreensUiState(isWeeklyTab = false), onWeeklyTabChange = {})
}

@Preview(showBackground = true, heightDp = 1200)
@Composable
private fun BlockScreensScreenEmptyPreview() = BlockerTheme {
    BlockScreensScreen(state = BlockScreensUiState(), onWeeklyTabChange = {})
}

@Preview(showBackground = true, heightDp = 1400)
@Composable
private fun BlockScreensScreenWeeklyPreview() = BlockerTheme {
    BlockScreensScreen(state = BlockScreensUiState(isWeeklyTab = true), onWeeklyTabChange = {})
}

/**
 * Single-line label card with a small triangular caret that points at the row the tooltip belongs
 * to; long labels are cut with an ellipsis inside the fixed 28 dp height.
 */
@Composable
private fun BlockedDetailTooltip(
    label: String,
    showCaret: Boolean,
    modifier: Modifier = Modifier,
) {
    val surface = StatsTheme.colors.floatingSurface
    // Small triangle pointing at the row; drawn below the card when showCaret is set, above it otherwise.
    val caret: @Composable () -> Unit = {
        Canvas(
            modifier = Modifier
                .padding(start = TOOLTIP_CARET_INSET)
                .size(12.dp, TOOLTIP_CARET_HEIGHT),
        ) {
            // With showCaret the apex is at the bottom centre, pointing down at a row below the
            // tooltip; otherwise the apex is at the top centre, pointing up.
            val path = Path()
            if (showCaret) {
                path.moveTo(0f, 0f)
                path.lineTo(size.width / 2f, size.height)
                path.lineTo(size.width, 0f)
            } else {
                path.moveTo(0f, size.height)
                path.lineTo(size.width / 2f, 0f)
                path.lineTo(size.width, size.height)
            }
            path.close()
            drawPath(path, surface)
        }
    }
    // The caret is placed before or after the card in this column, so only one of the two calls
    // below runs.
    Column(modifier = modifier) {
        if (!showCaret) caret()
        Box(
            modifier = Modifier
                .height(TOOLTIP_CARD_HEIGHT)
                .shadow(3.dp, RoundedCornerShape(12.dp))
                .background(surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                label,
                color = StatsTheme.colors.title,
                fontSize = 13.sp,
                fontFamily = blocker_medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (showCaret) caret()
    }
}

/**
 * Week view: a headline with the week's total, a stacked bar per day scaled to the busiest day,
 * and a legend of every block type with its count. Colors come from the same breakdown used by the
 * donut, so a type keeps its color across cards.
 */
@Composable
private fun WeeklyBlocksCard(stats: BlockScreenWeekStats?) {
    val dailyBars = stats?.dailyBars ?: emptyList()
    // The peak is at least 1, so the division for bar heights never divides by zero, even for an
    // empty week.
    val peakDailyTotal = max(1, stats?.maxDailyCount ?: 0)
    val weekTotal = stats?.total ?: 0
    val activeDays = dailyBars.count { it.total > 0 }
    // Averages over days with any blocks, using integer division: 10 blocks over 3 active days
    // gives 3; a week with no active day gives 0.
    val averagePerActiveDay = if (activeDays == 0) 0 else weekTotal / activeDays
    // Calendar DAY_OF_WEEK: Sunday = 1; convert to Monday = 0.
    val todayIndex = remember { (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 }
    // Rebuilt only when stats changes; its colorByFeature feeds both the chart's color lookup and
    // the legend dots.
    val breakdown = remember(stats) {
        (stats?.byType ?: emptyList()).toBreakdown(MAX_BREAKDOWN_SLICES)
    }
    // Each segment's height is its count over the peak day's total, clamped to 0..1; e.g. a peak
    // of 8 and a segment of 2 give 0.25, so the busiest day fills the chart.
    val barChartData = dailyBars.map { bar ->
        DailyStackedBarEntity(
            bar.dayOfWeek,
            bar.dayOfWeek == todayIndex,
            bar.byType.map { count ->
                StackedSegmentEntity(
                    (count.count.toFloat() / peakDailyTotal).coerceIn(0f, 1f),
                    count.feature,
                )
            },
            emptyList(),
        )
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = StatsTheme.colors.card),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            Text(
                pluralStringResource(R.plurals.stats_block_screens_this_week, weekTotal, weekTotal),
                color = StatsTheme.colors.title,
                fontSize = 18.sp,
                fontFamily = blocker_bold,
            )
            Spacer(Modifier.height(16.dp))
            // The chart's millisecond-named parameters receive plain counts here, and the axis
            // labels print them as integers.
            WeeklyUsageAllAppsBarChart(
                barChartData,
                chartMaxValueMs = peakDailyTotal.toLong(),
                averageDurationMs = averagePerActiveDay.toLong(),
                yAxisLabelFormat = { it.toString() },
                colorFor = WeeklyBlocksColorLookup(breakdown),
            )
            Spacer(Modifier.height(20.dp))
            val byType = stats?.byType ?: emptyList()
            // The legend lists every byType row, not only the capped breakdown slices; a type with
            // no entry in colorByFeature falls back to palette color 0.
            byType.forEachIndexed { index, row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .size(10.dp)
                            .background(
                                breakdown.colorByFeature[row.feature] ?: statsPaletteColor(0),
                                CircleShape,
                            ),
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        stringResource(blockTypeLabelRes(row.feature)),
                        modifier = Modifier.weight(1f),
                        color = StatsTheme.colors.title,
                        fontSize = 14.sp,
                        fontFamily = blocker_medium,
                    )
                    Text(
                        pluralStringResource(R.plurals.stats_block_times, row.count, row.count),
                        color = StatsTheme.colors.title,
                        fontSize = 14.sp,
                        fontFamily = blocker_bold,
                    )
                }
                // Dividers sit between legend rows only.
                if (index != byType.size - 1) {
                    HorizontalDivider(thickness = Dp(0.8f), color = StatsTheme.colors.divider)
                }
            }
        }
    }
}

/** Text that cross-fades from medium to semibold weight as [weight] goes from 0 to 1. */
@Composable
private fun WeightMorphText(text: String, weight: State<Float>, modifier: Modifier = Modifier) {
    // derivedStateOf recomposes only when weight crosses zero, not on every animation frame, so
    // the semibold copy is composed only while the selection is above 0.
    val showSemibold by remember(weight) { derivedStateOf { weight.value > 0f } }
    Box(modifier = modifier) {
        // Both copies overlap in the same Box: the medium text has alpha 1 − weight and the
        // semibold text alpha weight, so at 0.25 they show at 0.75 and 0.25.
        Text(
            text,
            modifier = Modifier.graphicsLayer { alpha = 1f - weight.value },
            color = StatsTheme.colors.title,
            fontSize = 15.sp,
            fontFamily = blocker_medium,
            maxLines = 1,
        )
        if (showSemibold) {
            Text(
                text,
                modifier = Modifier.graphicsLayer { alpha = weight.value },
                color = StatsTheme.colors.title,
                fontSize = 15.sp,
                fontFamily = blocker_semibold,
                maxLines = 1,
            )
        }
    }
}

private val TOOLTIP_CARET_INSET = 10.dp
/**
 * Horizontal offset of the tooltip from the row's start edge.
 */
private val TOOLTIP_START_INSET = 16.dp
private val TOOLTIP_CARET_HEIGHT = 6.dp
private val TOOLTIP_CARD_HEIGHT = 28.dp
private val TOOLTIP_OVERLAP = 8.dp
/**
 * The card (28 dp) plus caret (6 dp) is 34 dp tall; lifted 26 dp, the tooltip's pointing edge
 * overlaps the row by 8 dp.
 */
private val TOOLTIP_LIFT = 26.dp
/**
 * Scale origins 8% in from the start edge, on the tooltip's top or bottom edge, so it grows from
 * near the caret.
 */
private val TOOLTIP_ORIGIN_TOP = TransformOrigin(0.08f, 0f)
private val TOOLTIP_ORIGIN_BOTTOM = TransformOrigin(0.08f, 1f)
/**
 * Size of the circular icon badge in the donut centre and of the icon inside it.
 */
private val BADGE_SIZE = 32.dp
private val BADGE_ICON_SIZE = 18.dp

/**
 * Gap kept between the pill and the row's top and bottom edges.
 */
private val PILL_VERTICAL_INSET = 6.dp
/**
 * Length of the pill's fading tail at the start of selection; it shrinks to zero as selection
 * reaches 1.
 */
private val PILL_FEATHER = 56.dp
