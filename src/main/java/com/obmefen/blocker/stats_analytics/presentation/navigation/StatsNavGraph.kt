/*
 * Hosts the stats section's screens in one NavHost with seven string routes and shared
 * slide-and-fade transitions. Two view models feed it: the usage-stats one passed in and a
 * block-screens one resolved from Koin, each collected once here so every route reads the latest
 * snapshot of both states. Route callbacks first call a view model method and then navigate, so
 * the detail screen opens on data already being loaded. Picking a day on the landing screen is
 * sent to both view models so the usage figures and block-screen figures there cover the same day.
 */
package com.obmefen.blocker.stats_analytics.presentation.navigation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.app_detail.presentation.screens.AppDetailScreen
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.AllBlockScreensScreen
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreen
import com.obmefen.blocker.stats_analytics.block_screens.presentation.viewmodel.BlockScreensViewModel
import com.obmefen.blocker.stats_analytics.common.daysAgoForWeekday
import com.obmefen.blocker.stats_analytics.common.statsPeriodLabel
import com.obmefen.blocker.stats_analytics.common.weekdayDateLabel
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity
import com.obmefen.blocker.stats_analytics.dashboard.presentation.screens.AllAppsScreen
import com.obmefen.blocker.stats_analytics.dashboard.presentation.screens.AllWebsitesScreen
import com.obmefen.blocker.stats_analytics.dashboard.presentation.screens.StatsDashboardScreen
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel
import com.obmefen.blocker.stats_analytics.landing.presentation.screens.YourStatsLandingScreen
import org.koin.androidx.compose.koinViewModel

/**
 * Builds the navigation graph; onBlockSite is invoked from the app detail screen with the shown
 * app's package name and app name.
 */
@Composable
fun StatsNavGraph(
    viewModel: StatsAnalyticsViewModel,
    onNavigateToFocusSession: () -> Unit = {},
    onBlockSite: (packageName: String, appName: String) -> Unit = { _, _ -> }
) {
    // Remembered so the back stack survives recomposition; every route navigates and pops through
    // this one controller.
    val navController = rememberNavController()
    // Collected as state so any route reading uiState recomposes when the view model emits.
    val uiState by viewModel.uiState.collectAsState()

    // Unlike viewModel, this one is obtained here rather than passed in; its state backs the
    // landing screen's block-screen stats and both block-screen routes.
    val blockScreensViewModel: BlockScreensViewModel = koinViewModel()
    val blockScreensUiState by blockScreensViewModel.uiState.collectAsState()

    // A spring with no bounce drives the horizontal slides; the IntOffset threshold makes it
    // settle once within a pixel of its target.
    val slideSpec = spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold
    )
    // Fade-out lasts 110 ms while fade-in waits 70 ms and then lasts 160 ms, so with timing
    // measured from the start of navigation the new screen fades in from 70 to 230 ms and overlaps
    // the old one only from 70 to 110 ms.
    val fadeOutSpec = tween<Float>(FADE_OUT_MS, easing = LinearEasing)
    val fadeInSpec = tween<Float>(FADE_IN_MS, delayMillis = FADE_IN_DELAY_MS, easing = LinearEasing)

    // Going forward, the new screen slides in from a third of the width to the right while the old
    // one drifts left by an eighth; popping mirrors this. On a 1080 px width that is a 360 px
    // entry and a 135 px drift.
    NavHost(
        navController = navController,
        startDestination = "your_stats_home",
        enterTransition = {
            slideInHorizontally(slideSpec) { it / 3 } + fadeIn(fadeInSpec)
        },
        exitTransition = {
            slideOutHorizontally(slideSpec) { -it / 8 } + fadeOut(fadeOutSpec)
        },
        popEnterTransition = {
            slideInHorizontally(slideSpec) { -it / 8 } + fadeIn(fadeInSpec)
        },
        popExitTransition = {
            slideOutHorizontally(slideSpec) { it / 3 } + fadeOut(fadeOutSpec)
        }
    ) {
        composable("your_stats_home") {
            // Arguments are positional: day picker, open dashboard, open app detail, block-screen
            // day stats, open block screens.
            YourStatsLandingScreen(
                uiState,
                { day: Int ->
                    viewModel.selectDay(day)
                    // Kept in step with the usage view model so the block-screen stats shown on
                    // landing refer to the same day.
                    blockScreensViewModel.selectDay(day)
                },
                { navController.navigate("stats_dashboard") },
                { packageName: String ->
                    viewModel.loadAppDetail(packageName)
                    // Navigation comes after loadAppDetail, so app_detail reads appDetailStats and
                    // isLoading for the requested package.
                    navController.navigate("app_detail")
                },
                blockScreensUiState.dayStats,
                { navController.navigate("block_screens") }
            )
        }
        composable("app_detail") {
            AppDetailScreen(
                uiState.appDetailStats,
                uiState.isLoading,
                uiState.selectedDayIndex,
                uiState.selectedWeekIndex,
                viewModel::selectDay,
                viewModel::selectWeek,
                { navController.popBackStack() },
                {
                    // Does nothing while detail stats are null, for example before loading
                    // finishes.
                    uiState.appDetailStats?.let { stats ->
                        onBlockSite(stats.packageName, stats.appName)
                    }
                }
            )
        }
        composable("stats_dashboard") {
            // The all-apps callback adds the weekday as a query argument only when one was picked,
            // otherwise it opens the plain route.
            StatsDashboardScreen(
                uiState,
                viewModel::setTab,
                viewModel::selectDay,
                viewModel::selectWeek,
                { navController.popBackStack() },
                { day: Int? ->
                    navController.navigate(if (day != null) "all_apps?day=$day" else "all_apps")
                },
                { navController.navigate("all_websites") }
            )
        }
        // The day query argument is optional, so the bare "all_apps" route also matches here and
        // gets the default NO_DAY.
        composable(
            "all_apps?day={day}",
            arguments = listOf(
                navArgument("day") {
                    type = NavType.IntType
                    defaultValue = NO_DAY
                }
            )
        ) { backStackEntry ->
            val navDay = backStackEntry.arguments?.getInt("day") ?: NO_DAY
            // Days-ago index of the weekday picked on the weekly chart, if it is a valid day
            val resolvedDayIndex: Int? = if (uiState.isWeeklyTab && navDay in 0..6) {
                // Only on the weekly tab with a weekday from 0 to 6, and only when
                // daysAgoForWeekday returns zero or more; a negative result gives null.
                daysAgoForWeekday(uiState.selectedWeekIndex, navDay).takeIf { absDay -> absDay >= 0 }
            } else {
                null
            }
            // For a resolved weekday, the list comes from that weekday's stacked bar in the weekly
            // stats; a missing bar leaves this null.
            val dayAppsOverride: List<UsageItemEntity>? = resolvedDayIndex?.let {
                uiState.weeklyStats
                    ?.dailyStackedBars?.getOrNull(navDay)?.apps
            }
            // Without a per-day override, the whole selected period's app list is shown, or an
            // empty list if those stats are absent.
            val apps = dayAppsOverride
                ?: if (uiState.isWeeklyTab) uiState.weeklyStats?.appUsageList ?: emptyList()
                else uiState.dailyStats?.appUsageList ?: emptyList()
            val context = LocalContext.current
            // The title names the single picked date when the override is in use, and the whole
            // period otherwise.
            val title = if (dayAppsOverride != null) {
                stringResource(
                    R.string.stats_all_apps_on_date,
                    weekdayDateLabel(uiState.selectedWeekIndex, navDay)
                )
            } else {
                stringResource(
                    R.string.stats_all_apps_period,
                    statsPeriodLabel(context, uiState.isWeeklyTab, uiState.selectedDayIndex, uiState.selectedWeekIndex)
                )
            }
            // Detail loads with the resolved day if any; otherwise weekly uses selectedWeekIndex *
            // 7 (week 2 gives 14) and daily uses selectedDayIndex.
            AllAppsScreen(
                apps,
                { navController.popBackStack() },
                title,
                { packageName: String ->
                    viewModel.loadAppDetail(
                        packageName,
                        resolvedDayIndex
                            ?: if (uiState.isWeeklyTab) uiState.selectedWeekIndex * 7 else uiState.selectedDayIndex
                    )
                    navController.navigate("app_detail")
                }
            )
        }
        composable("block_screens") {
            // Tab, day and week here change the block-screens view model only, not the usage
            // stats.
            BlockScreensScreen(
                blockScreensUiState,
                blockScreensViewModel::setTab,
                blockScreensViewModel::selectDay,
                blockScreensViewModel::selectWeek,
                { navController.popBackStack() },
                { navController.navigate("all_block_screens") }
            )
        }
        composable("all_block_screens") {
            val context = LocalContext.current
            // Lists only the selected day's events; null day stats give an empty list.
            val extraScreens = blockScreensUiState.dayStats?.events ?: emptyList()
            // False is passed for the weekly flag, so this title is always built from the selected
            // day.
            val title = stringResource(
                R.string.stats_all_block_screens_title,
                statsPeriodLabel(context, false, blockScreensUiState.selectedDayIndex, blockScreensUiState.selectedWeekIndex)
            )
            AllBlockScreensScreen(
                extraScreens,
                title,
                { navController.popBackStack() }
            )
        }
        composable("all_websites") {
            val context = LocalContext.current
            // Websites follow the same daily or weekly tab as the dashboard.
            val websites = if (uiState.isWeeklyTab) {
                uiState.weeklyStats?.websiteUsageList ?: emptyList()
            } else {
                uiState.dailyStats?.websiteUsageList ?: emptyList()
            }
            AllWebsitesScreen(
                websites,
                { navController.popBackStack() },
                stringResource(
                    R.string.stats_all_websites_period,
                    statsPeriodLabel(context, uiState.isWeeklyTab, uiState.selectedDayIndex, uiState.selectedWeekIndex)
                )
            )
        }
    }

}

/**
 * Lies outside 0..6, so the all_apps range check fails and the route falls back to the full-period
 * list.
 */
private const val NO_DAY = -1
/**
 * Fade timings in milliseconds used by the NavHost transitions.
 */
private const val FADE_IN_MS  = 160
private const val FADE_IN_DELAY_MS = 70
private const val FADE_OUT_MS = 110
