/*
 * Renders the per-app usage statistics screen with Jetpack Compose. It shows a gradient header
 * with a back button and the app name, a day or week selector, and a rounded content card. The
 * card holds a daily/weekly toggle, a two-page pager and a promo banner. AppDetailScreen turns the
 * nullable entity and loading flag into a ScreenUiState and keeps the only local state, a
 * weekly-tab flag and a PagerState, which must stay in step. StatsContent keeps them in step by
 * changing both together, and a LaunchedEffect copies the pager page back into the flag. The
 * selected day and week indices are hoisted: taps go out through callbacks, and the caller must
 * pass the new index back in.
 */
@file:JvmName("AppDetailScreenKt")

package com.obmefen.blocker.stats_analytics.app_detail.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.DayUsageMinutes
import com.obmefen.blocker.stats_analytics.common.DailyWeeklyToggle
import com.obmefen.blocker.stats_analytics.common.DaySelector
import com.obmefen.blocker.stats_analytics.common.HourlyUsageChart
import com.obmefen.blocker.stats_analytics.common.PromoBanner
import com.obmefen.blocker.stats_analytics.common.StatsTheme
import com.obmefen.blocker.stats_analytics.common.WeekSelector
import com.obmefen.blocker.stats_analytics.common.WeeklyUsageBarChart
import com.obmefen.blocker.stats_analytics.common.dayLabelForDaysAgo
import com.obmefen.blocker.stats_analytics.common.formatDuration
import com.obmefen.blocker.stats_analytics.common.formatHour
import com.obmefen.blocker.stats_analytics.common.formatHourRange
import com.obmefen.blocker.stats_analytics.common.statsPeriodTitle
import com.obmefen.blocker.stats_analytics.common.weekdayShortLabel
import com.obmefen.blocker.utils.BlockerTheme
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no statistics of its own; everything shown comes from entity, isLoading and the two
 * indices. Only the daily/weekly choice lives here, so callers that use the defaults get a screen
 * whose selectors report taps to no-op lambdas.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppDetailScreen(
    entity: AppDetailStatsEntity?,
    isLoading: Boolean,
    selectedDayIndex: Int = 0,
    selectedWeekIndex: Int = 0,
    onDaySelected: (Int) -> Unit = {},
    onWeekSelected: (Int) -> Unit = {},
    onBackClick: () -> Unit,
    onSetLimitClick: () -> Unit = {}
) {
    // Held with plain remember, so it resets to false when the activity is recreated, while the
    // pager state below is saveable. The LaunchedEffect on currentPage then copies a restored page
    // back into this flag.
    var isWeeklyTab by remember { mutableStateOf(false) }
    // Two pages: 0 is the daily view and 1 is the weekly view. On first composition isWeeklyTab is
    // always false, so initialPage starts at 0 unless a saved pager state is restored.
    val pagerState = rememberPagerState(initialPage = if (isWeeklyTab) 1 else 0, pageCount = { 2 })
    // Needed because the toggle's click callback is not composable, and animateScrollToPage is a
    // suspend call that must run in a coroutine tied to this composition.
    val scope = rememberCoroutineScope()

    // A non-null entity wins over the loading flag. If entity is present and isLoading is true,
    // the result is Success, so earlier data stays visible during a reload. With entity null and
    // isLoading false, the result is Empty. The value is recomputed only when either key changes.
    val state: ScreenUiState<AppDetailStatsEntity> = remember(entity, isLoading) {
        when {
            entity != null -> ScreenUiState.Success(entity)
            isLoading -> ScreenUiState.Loading
            else -> ScreenUiState.Empty
        }
    }

    // Sync tab selection with the current pager page
    LaunchedEffect(pagerState.currentPage) { isWeeklyTab = pagerState.currentPage == 1 }

    // The gradient covers the whole screen behind the list; the content card in StatsContent
    // paints its own dark rounded background over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(StatsTheme.colors.headerGradientStart, StatsTheme.colors.headerGradientEnd)
                )
            )
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                StatsHeaderBar(
                    entity = entity,
                    onBackClick = onBackClick,
                )
            }

            // Switches between WeekSelector and DaySelector with a 300 ms fade in and out, keyed
            // on isWeeklyTab, so it follows both the toggle and the pager sync.
            item {
                // Week/Day Selector
                AnimatedContent(
                    targetState = isWeeklyTab,
                    transitionSpec = { fadeIn(tween(300)) togetherWith fadeOut(tween(300)) },
                    label = "SelectorCrossfade"
                ) { weekly ->

                    if (weekly) {
                        /*Week Selector*/
                        WeekSelector(selectedWeekIndex, onWeekSelected)
                    } else {
                        /*Day Selector*/
                        DaySelector(selectedDayIndex, onDaySelected)
                    }
                }
                // This spacer sits inside the item, so it adds to the LazyColumn's 16 dp item
                // spacing: 8 + 16 = 24 dp between the selector and the content card.
                Spacer(Modifier.height(8.dp))
            }

            // Passes the pager and the tab flag separately. StatsContent writes the flag back
            // through onWeeklyTabChange and moves the pager itself.
            item {
                /*Contents Of the Several Items of the StatsScreen*/
                StatsContent(
                    scope = scope,
                    pagerState = pagerState,
                    state = state,
                    isWeeklyTab = isWeeklyTab,
                    onWeeklyTabChange = { isWeeklyTab = it },
                    onSetLimitClick = onSetLimitClick,
                    selectedDayIndex = selectedDayIndex,
                    selectedWeekIndex = selectedWeekIndex
                )
            }
        }
    }
}

/**
 * Shows the fixed part of the header: top spacing, a round back button and the title built from
 * the app name.
 */
@Composable
private fun StatsHeaderBar(
    entity: AppDetailStatsEntity?,
    onBackClick: () -> Unit
) {
    Column {
    Spacer(modifier = Modifier.height(48.dp))
    // -----------------------------------  Header Row -------------------------------------
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(50) means 50 percent corners, which makes the 40 dp box a circle. The
        // clip comes before clickable, so the press ripple stays inside the circle rather than
        // filling the square.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(StatsTheme.colors.headerControl, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .clickable { onBackClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(id = R.drawable.back_icon_new),
                contentDescription = null,
                tint = colorResource(id = R.color.white_default_both_theme),

                )
        }
    }

    Spacer(modifier = Modifier.height(12.dp))

    // When entity is null (Loading or Empty), the title falls back to the default app-name string,
    // so the header always has text.
    Text(
        text = stringResource(
            R.string.stats_app_usage_title,
            entity?.appName ?: stringResource(R.string.stats_app_default_name)
        ),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color.White,
        fontSize = 32.sp,
        fontFamily = blocker_bold,
    )
    Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws the rounded content card. It holds the mode toggle, a body chosen by the state, and a
 * promo banner with trailing space. Only the Success branch shows the pager, and both of its pages
 * read from the same entity.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StatsContent(
    scope: CoroutineScope,
    pagerState: PagerState,
    state: ScreenUiState<AppDetailStatsEntity>,
    isWeeklyTab: Boolean,
    onWeeklyTabChange: (Boolean) -> Unit,
    onSetLimitClick: () -> Unit,
    selectedDayIndex: Int,
    selectedWeekIndex: Int
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                BlockerTheme.colors.background_color_dark,
                RoundedCornerShape(25.dp)
            )
            .clip(RoundedCornerShape(25.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        /*selector (Daily or Weekly Mode)*/
        DailyWeeklyToggle(
            isWeeklyTab,
            { isWeekly ->
                onWeeklyTabChange(isWeekly)
                // The flag is set first so the toggle and the selector switch at once, while the
                // pager slides. When currentPage changes partway through the animation, the
                // LaunchedEffect sets the same value again.
                scope.launch { pagerState.animateScrollToPage(if (isWeekly) 1 else 0) }
            }
        )
        when (state) {
            is ScreenUiState.Loading -> {
                // Each non-Success branch uses a fixed 250 dp box, so the card keeps a steady
                // height while loading, empty or showing an error.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            is ScreenUiState.Empty -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.stats_no_analytics_data),
                        color = StatsTheme.colors.muted,
                    )
                }
            }

            is ScreenUiState.Error -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = state.message,
                        color = Color.Red
                    )
                }
            }
            is ScreenUiState.Success<*> -> {
                // Success<*> is matched with a star projection, so data comes back untyped and
                // needs this cast. The pager below has user swiping turned off, so only the toggle
                // changes pages. animateContentSize with dampingRatio 1f gives a spring with no
                // overshoot, which smooths the height change as the pages swap.
                val data = state.data as AppDetailStatsEntity
                /*Daily / Weekly Pager*/
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(spring(dampingRatio = 1f, stiffness = 200f)),
                    pageSpacing = 16.dp,
                    userScrollEnabled = false
                ) { page ->
                    if (page == 1) {
                        // The weekly page is a single card with the weekly total and the bar
                        // chart.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(24.dp),
                            colors = CardDefaults.cardColors(containerColor = StatsTheme.colors.card)
                        ) {
                            WeeklyUsageSection(data, selectedWeekIndex)
                        }
                    } else {
                        // The daily page stacks the daily card, the limit button and a row of
                        // lowest and peak hour tiles, 16 dp apart.
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(24.dp),
                                colors = CardDefaults.cardColors(containerColor = StatsTheme.colors.card)
                            ) {
                                DailyUsageSection(data, selectedDayIndex)
                            }

                            // Zero padding and widthFraction 1f let the button span the full card
                            // width; clicks go straight to onSetLimitClick.
                            BlockerBlueButton(
                                text = stringResource(R.string.stats_set_usage_limit),
                                horizontalPadding = 0.dp,
                                verticalPadding = 0.dp,
                                onClick = { onSetLimitClick() },
                                widthFraction = 1f
                            )

                            // Lowest and peak usage hours
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Both tiles use weight(1f), so they split the row equally after
                                // the 12 dp gap between them.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .background(
                                            BlockerTheme.colors.blocker_card_background_color,
                                            RoundedCornerShape(24.dp)
                                        )
                                        .padding(14.dp),
                                    verticalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Image(
                                        painterResource(id = R.drawable.blocker_trending_down_icon),
                                        contentDescription = null
                                    )
                                    Text(
                                        text = stringResource(R.string.stats_lowest_usage_at),
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 16.sp,
                                        fontFamily = blocker_medium
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    // Formats data.lowestUsageHour as a single hour, using the
                                    // current Context from LocalContext.
                                    Text(
                                        text = formatHour(LocalContext.current, data.lowestUsageHour),
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 16.sp,
                                        fontFamily = blocker_semibold
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .background(
                                            BlockerTheme.colors.blocker_card_background_color,
                                            RoundedCornerShape(24.dp)
                                        )
                                        .padding(14.dp),
                                    verticalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Image(
                                        painterResource(id = R.drawable.blocker_trending_up_icon),
                                        contentDescription = null
                                    )
                                    Text(
                                        text = stringResource(R.string.stats_usage_peaked_at),
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 16.sp,
                                        fontFamily = blocker_medium
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    // The peak hour goes through formatHourRange instead of
                                    // formatHour. It is limited to one line with an ellipsis, so a
                                    // long range cannot make this tile taller.
                                    Text(
                                        text = formatHourRange(LocalContext.current, data.peakUsageHour),
                                        color = BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 16.sp,
                                        fontFamily = blocker_semibold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // With the banner's 124 dp bottom padding, the 16 dp column spacing and this 132 dp
        // spacer, there is 272 dp of blank space below the banner.
        PromoBanner(modifier = Modifier.padding(bottom = 124.dp))
        Spacer(modifier = Modifier.height(132.dp))


    }
}

/**
 * Draws the weekly total, a period title and a bar per day taken from weeklyDailyMinutes.
 */
@Composable
private fun WeeklyUsageSection(data: AppDetailStatsEntity, selectedWeekIndex: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 22.sp,
                        fontFamily = blocker_bold
                    )
                ) {
                    append(formatDuration(LocalContext.current, data.totalWeeklyMs))
                }
                // This space sits outside both withStyle blocks, so it uses the Text's default
                // style.
                append(" ")
                withStyle(
                    SpanStyle(
                        color = BlockerTheme.colors.blocker_title_text_color,
                        fontSize = 16.sp,
                        fontFamily = blocker_medium
                    )
                ) {
                    // The period title comes from statsPeriodTitle, called with true, 0 and the
                    // selected week index.
                    append(statsPeriodTitle(LocalContext.current, true, 0, selectedWeekIndex))
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Keeps the order of weeklyDailyMinutes and pairs each day's short weekday label, taken
        // from dayStartMs, with its minutes. An empty list gives the chart no bars.
        val weeklyDataPairs = data.weeklyDailyMinutes.map { day ->
            val label =
                day.dayStartMs.weekdayShortLabel()
            label to day.minutes
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            WeeklyUsageBarChart(weeklyDataPairs)
        }
    }
}

/**
 * Draws the daily total for the selected day above the hourly chart. Unlike the weekly section,
 * the title is one styled string resource.
 */
@Composable
private fun DailyUsageSection(data: AppDetailStatsEntity, selectedDayIndex: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        // Fills the string resource with the formatted dailyMs and the label that
        // dayLabelForDaysAgo returns for selectedDayIndex.
        Text(
            text = stringResource(
                R.string.stats_duration_for_day,
                formatDuration(LocalContext.current, data.dailyMs),
                dayLabelForDaysAgo(LocalContext.current, selectedDayIndex),
            ),
            fontSize = 22.sp,
            fontFamily = blocker_bold,
            color = BlockerTheme.colors.blocker_title_text_color
        )
        Spacer(modifier = Modifier.height(16.dp))

        Box(modifier = Modifier.fillMaxWidth()) {
            // Passes hourlyUsageMinutes to the chart unchanged.
            HourlyUsageChart(data.hourlyUsageMinutes)
        }
    }

}

// Preview
@Preview(showBackground = true)
@Composable
fun AppDetailScreenPreview() {
    // The list is ordered from oldest to newest; index 0 is six days ago and index 6 is today.
    val weeklyMinutes = listOf(120f, 85f, 140f, 95f, 180f, 210f, 160f) // oldest day -> today

    // Holds 24 values, one for each hour of the day in order.
    val hourlyMinutes = listOf(
        0f, 0f, 5f, 15f, 30f, 10f, 0f, 0f,
        20f, 45f, 60f, 30f, 10f, 5f, 0f, 0f,
        0f, 25f, 40f, 55f, 30f, 15f, 0f, 0f
    )

    // The offset counts down from 6 to 0, and weeklyMinutes[6 - offset] picks the value. For
    // example, offset 6 goes back six days and takes index 0 (120f), while offset 0 is today and
    // takes index 6 (160f). Each timestamp keeps the current time of day.
    val weeklyDaily = (6 downTo 0).map { offset ->
        val day = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -offset)
        }
        DayUsageMinutes(day.timeInMillis, weeklyMinutes[6 - offset])
    }

    // The two Long values check out: 52,200,000 / 3,600,000 = 14.5 h, which is 14h 30m, and
    // 8,100,000 ms = 2h 15m.
    val sampleEntity = AppDetailStatsEntity(
        "Instagram",
        "com.instagram.android",
        52_200_000L, // duration in ms for 14h 30m
        8_100_000L,
        hourlyMinutes,
        weeklyDaily,
        4,
        20,
    )

    // The preview is wrapped in BlockerTheme so that the BlockerTheme.colors lookups used
    // throughout the screen can resolve.
    BlockerTheme() {
        AppDetailScreen(
            entity = sampleEntity,
            isLoading = false,
            selectedDayIndex = 0,
            selectedWeekIndex = 0,
            onBackClick = {},
            onSetLimitClick = {},
        )
    }
}

/**
 * These font families are file-private top-level values, created once and shared by every
 * composable in this file, not rebuilt on each recomposition.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
