/*
 * Builds milestone badge data from a streak and draws it as a vertical timeline screen.
 * buildBadgeList goes once through the fixed milestone table and works out, for each badge, its
 * achieved, claimed, upcoming and locked flags plus the string resource and format arguments for
 * its description. BadgeScreen collects StreakBadgeViewModel's uiState and passes it to
 * BadgeContent, which shows a spinner, the badge list or an error under one pull-to-refresh
 * wrapper; the pull gesture and the retry button both call the view model's refresh. BadgeItemRow
 * resolves each BadgeItem's resources into text and uses its flags to choose the art, the pulse
 * and the connector lines.
 */
package com.obmefen.blocker.streak_screen.badge.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obmefen.blocker.streak_screen.badge.BadgeUiState
import com.obmefen.blocker.streak_screen.badge.StreakBadgeViewModel
import com.obmefen.blocker.streak_screen.leader_board.presentation.ToolbarIncluder
import com.blocking.sites.R
import com.obmefen.blocker.streak_screen.badge.AchievementHelper
import com.obmefen.blocker.streak_screen.badge.data.BadgeItem

// The badge screen: its list builder and its composables.

/** Milestone days with their badge art, strictly ascending. */
private val badgeMilestones = listOf(
    2 to R.drawable.streak_badge_1, 7 to R.drawable.streak_badge_2, 31 to R.drawable.streak_badge_3,
    45 to R.drawable.streak_badge_4, 55 to R.drawable.streak_badge_5, 78 to R.drawable.streak_badge_6,
    84 to R.drawable.streak_badge_7, 99 to R.drawable.streak_badge_8, 105 to R.drawable.streak_badge_9,
    120 to R.drawable.streak_badge_10, 130 to R.drawable.streak_badge_11, 143 to R.drawable.streak_badge_12,
    155 to R.drawable.streak_badge_13, 169 to R.drawable.streak_badge_14, 185 to R.drawable.streak_badge_15,
)

/**
 * Builds the full fixed list of 15 milestone badges for a streak, in ascending day order. Marks
 * each badge as achieved (recorded in [claimedMilestones] or reached by the streak), claimed,
 * next upcoming or locked, and picks its description resource and format arguments.
 */
fun buildBadgeList(
    currentStreak: Int,
    claimedMilestones: Set<Int>,
    alreadyClaimed: Set<Int>,
    nextBadge: Int,
): List<BadgeItem> {
    // Without a valid next day, use the first milestone above the current streak, else the last.
    val upcomingDay = if (nextBadge <= 0 || nextBadge > 185) {
        // Example: streak 10 gives 31, the first milestone above 10; streak 200 finds none above
        // it and falls back to 185.
        badgeMilestones.map { it.first }.firstOrNull { it > currentStreak } ?: badgeMilestones.last().first
    } else {
        // Any nextBadge from 1 to 185 is used as it is, even if it is not in the table;
        // currentIndex then becomes -1.
        nextBadge
    }
    // -1 when the upcoming day is not a milestone: no badge is then upcoming.
    val currentIndex = badgeMilestones.indexOfFirst { it.first == upcomingDay }
    // Each (day, drawable) pair becomes one BadgeItem, so the result always has the table's 15
    // entries in the table's order.
    return badgeMilestones.mapIndexed { index, (day, iconRes) ->
        val achieved = day in claimedMilestones || (currentStreak >= day && day > 0)
        // Claimed comes only from alreadyClaimed and is not tied to achieved; the row shows the
        // achieved description only when both are true.
        val claimed = day in alreadyClaimed
        // Exactly one badge is upcoming when upcomingDay is a milestone, and none otherwise.
        val isNextUpcoming = day == upcomingDay
        // Only the badge directly after the upcoming one stays unlocked and shows a countdown.
        val isLocked = index > currentIndex + 1 && !achieved
        // Example: streak 10 with upcoming day 31 gives 21; every other badge gets null.
        val daysLeft = if (isNextUpcoming) day - currentStreak else null
        // The branches are checked in order, so achieved wins over every other case. Example:
        // streak 30, upcoming 31, daysLeft 1 gives the within-one-day text. Example: streak 10,
        // upcoming 31, the next badge 45 is neither locked nor upcoming and falls through to
        // days-to-go.
        val lockedDescRes = when {
            achieved -> R.string.badge_desc_already_achieved
            isLocked -> R.string.badge_desc_locked
            isNextUpcoming && daysLeft == 1 -> R.string.badge_desc_will_earn_within_1_day
            isNextUpcoming && daysLeft != null && daysLeft > 0 -> R.string.badge_desc_will_earn_in_days
            isNextUpcoming && daysLeft != null -> R.string.badge_desc_earned_claim_now
            else -> R.string.badge_desc_days_to_go
        }
        // The arguments match the resource chosen above. Days-to-go badges get their distance from
        // the streak (streak 10, day 45 gives [35]), the upcoming badge gets daysLeft, and every
        // other case gets no arguments.
        val descArgs: List<Any> = when {
            !achieved && !isLocked && !isNextUpcoming -> listOf(day - currentStreak)
            isNextUpcoming && daysLeft != null && daysLeft > 0 -> listOf(daysLeft)
            else -> emptyList()
        }
        // The title resource comes from the badge's own day, and the achieved description resource
        // is the same for every badge.
        BadgeItem(
            day = day,
            titleRes = AchievementHelper.getTitleResForStreak(day),
            achievedDescRes = R.string.badge_desc_achieved,
            lockedDescRes = lockedDescRes,
            descArgs = descArgs,
            imageRes = iconRes,
            isAchieved = achieved,
            isClaimed = claimed,
            isNextUpcoming = isNextUpcoming,
            isLocked = isLocked,
            daysRemaining = daysLeft,
        )
    }
}

/**
 * The single font family shared by every text on this screen.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/** Screen entry: the view model's state, with pull-to-refresh and retry both calling refresh(). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BadgeScreen(onBack: () -> Unit) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recomposition
    // keeps the same view model.
    val viewModel: StreakBadgeViewModel = viewModel()
    // Each new uiState emission recomposes the screen with the new state.
    val state by viewModel.uiState.collectAsState()
    val isRefreshing = state is BadgeUiState.Loading
    // A pull of 80dp triggers refresh; while refreshing is true the indicator rests 56dp down.
    // Because refreshing follows the Loading state, the indicator stays up until the view model
    // leaves Loading.
    val pullState = rememberPullRefreshState(isRefreshing, viewModel::refresh, refreshThreshold = 80.dp, refreshingOffset = 56.dp)
    // The same refresh reference goes both to the pull state and to the error screen's retry
    // button.
    BadgeContent(state, isRefreshing, pullState, onBack, viewModel::refresh)
}

/**
 * Holds no state of its own: everything it shows comes from its parameters, so it can be driven
 * with any state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BadgeContent(
    state: BadgeUiState,
    refreshing: Boolean,
    pullState: androidx.compose.material.pullrefresh.PullRefreshState,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // statusBarsPadding moves the toolbar and content below the status bar on an edge-to-edge
    // window.
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.background_color_dark)).statusBarsPadding()) {
        ToolbarIncluder(stringResource(R.string.badge_screen_my_badges_text), onBack)
        // pullRefresh sits on the Box that wraps all three states, so one indicator covers
        // whichever state is showing.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullState)) {
            when (state) {
                is BadgeUiState.Loading -> LoadingIndicator()
                is BadgeUiState.Success -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 100.dp)
                ) {
                    // Items are keyed by day, so days must be unique in the list; the milestone
                    // days from buildBadgeList are. The previous row's isAchieved decides this
                    // row's upper connector, and the first row always passes false.
                    itemsIndexed(state.badgeItems, key = { _, item -> item.day }) { index, item ->
                        BadgeItemRow(item, index, state.badgeItems.size, index > 0 && state.badgeItems[index - 1].isAchieved)
                    }
                }
                is BadgeUiState.Error -> ErrorState(state.message, onRetry)
            }
            // Declared after the content, so it is drawn above it at the top centre.
            PullRefreshIndicator(refreshing, pullState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * One timeline row: a 42dp day circle with connector lines, then the badge card (image, title and
 * one description), then a divider unless the row is last. Achieved, unclaimed badges pulse.
 */
@Composable
fun BadgeItemRow(item: BadgeItem, index: Int, itemCount: Int, previousAchieved: Boolean) {
    // The scale runs from 1.0 to 1.05 over 1500 ms and back again, without end. Every row creates
    // the transition, but only achieved, unclaimed badges use it.
    val pulse by rememberInfiniteTransition("badgePulse").animateFloat(
        1f, 1.05f, infiniteRepeatable(tween(1500), RepeatMode.Reverse), "scale"
    )
    // A titleRes of 0 means a plain title string is used. The generic title resource is formatted
    // with the day, and any other resource is used with no arguments.
    val title = when {
        item.titleRes == 0 -> item.title
        item.day > 0 && item.titleRes == R.string.badge_title_generic -> stringResource(item.titleRes, item.day)
        else -> stringResource(item.titleRes)
    }
    // A resource of 0 falls back to the plain achievedDesc; otherwise the resource is formatted
    // with the badge's day.
    val achievedDescription = if (item.achievedDescRes != 0) stringResource(item.achievedDescRes, item.day) else item.achievedDesc
    // Only two resources take arguments. will-earn-in-days is formatted with daysRemaining, using
    // 0 when it is null. days-to-go is formatted with descArgs spread as varargs, and only when it
    // has arguments. Every other resource is read with no arguments.
    val lockedDescription = when {
        item.lockedDescRes == 0 -> item.lockedDesc
        item.lockedDescRes == R.string.badge_desc_will_earn_in_days -> stringResource(item.lockedDescRes, item.daysRemaining ?: 0)
        item.lockedDescRes == R.string.badge_desc_days_to_go && item.descArgs.isNotEmpty() -> stringResource(item.lockedDescRes, *item.descArgs.toTypedArray())
        else -> stringResource(item.lockedDescRes)
    }
    // One colour is used for the connectors, the day number and both texts.
    val lineColor = colorResource(R.color.blocker_title_text_color)
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The upper connector draws only when the previous badge was achieved; otherwise a
                // spacer of the same 40dp height keeps every circle at the same vertical position.
                if (index > 0 && previousAchieved) {
                    Box(Modifier.width(2.dp).height(40.dp).background(lineColor))
                } else {
                    Spacer(modifier = Modifier.height(40.dp))
                }
                // The clip makes the 42dp box round, and the shadowed background fills it behind
                // the day number.
                Box(modifier = Modifier.size(42.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
                    Box(Modifier.shadow(10.dp, CircleShape).fillMaxSize().background(colorResource(R.color.blocker_card_background_color), CircleShape))
                    Text(item.day.toString(), color = lineColor, fontSize = 16.sp, fontFamily = blocker_medium)
                }
                // The lower connector depends on this row being achieved. Together with the next
                // row's upper connector, which reads the same flag, a line joins two circles only
                // after an achieved badge.
                if (index < itemCount - 1 && item.isAchieved) {
                    Box(Modifier.width(2.dp).height(40.dp).background(lineColor))
                } else {
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(start = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Achieved badges show their own art: unclaimed ones pulse at 60% opacity, and
                // claimed ones stay still at full opacity.
                if (item.isAchieved) {
                    val scale = if (!item.isClaimed) pulse else 1f
                    Image(
                        painterResource(item.imageRes), null,
                        Modifier.size(120.dp).scale(scale).alpha(if (item.isClaimed) 1f else 0.6f)
                    )
                } else {
                    // Any badge that is not achieved shows the shared locked art, whatever its
                    // locked or upcoming flags are.
                    Image(painterResource(R.drawable.streak_badge_locked), null, Modifier.size(120.dp))
                }
                Column(verticalArrangement = Arrangement.Center) {
                    Text(title, color = lineColor, fontSize = 16.sp, fontFamily = blocker_medium)
                    // An achieved but unclaimed badge shows lockedDescription, which
                    // buildBadgeList sets to the already-achieved text for achieved badges.
                    Text(
                        if (item.isAchieved && item.isClaimed) achievedDescription else lockedDescription,
                        color = lineColor,
                        fontSize = 14.sp,
                        fontFamily = blocker_medium
                    )
                }
            }
        }
        // Every row except the last gets a divider, starting 70dp in so it clears the day-circle
        // column.
        if (index < itemCount - 1) {
            HorizontalDivider(Modifier.padding(start = 70.dp), 0.3.dp, colorResource(R.color.blocker_divider_color))
        }
    }
}

@Composable
fun LoadingIndicator() {
    // Fills the space it is given and centres the spinner in it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.blocker_title_text_color))
    }
}

@Composable
private fun ErrorState(message: String, onRetry: () -> Unit) {
    // Shows the message in red above a retry button centred on the screen; pressing the button
    // calls onRetry.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = Color.Red)
        TextButton(onClick = onRetry) { Text(stringResource(R.string.badge_screen_retry_text)) }
    }
}
