/*
 * Turns each streak UI state into an update of the dashboard streak card. It finds the week
 * holding today, renders an animated week strip in the card's Compose view, then sets the title
 * and description texts. States arriving while the fragment is not added or has no binding are
 * dropped. Logged-out users, or users whose streak has not started, get the start-your-streak
 * texts; everyone else sees completed days and days to the next milestone. The companion's
 * transition fades and scales each new week in while the old one fades out.
 */
package com.obmefen.blocker.dashboard

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.ui.StreakUiState
import com.obmefen.blocker.streak_screen.ui.WeekData
import kotlinx.coroutines.flow.FlowCollector

class StreakCardCollector(
    private val fragment: DashFragment
) : FlowCollector<StreakUiState> {
    override suspend fun emit(streakUiState: StreakUiState) {
        val dashFragment = this.fragment
        // requireContext below throws for a fragment that is not added, so such emissions return
        // before touching views or resources.
        if (!dashFragment.isAdded) {
            return
        }
        // A null binding means there are no views to update, so the emission is skipped.
        val dashBinding = dashFragment._binding ?: return
        // The week that contains today
        val currentWeek =
            streakUiState.weeks.firstOrNull { weekCalendarUiModel ->
                weekCalendarUiModel.days.any { dayUiModel ->
                    dayUiModel.isToday
                }
            }
        val streakComposeView = dashBinding.streakComposeView
        // Ties disposal of the composition to the view tree's lifecycle, so content set on every
        // emission does not outlive the fragment's view.
        streakComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        streakComposeView.setContent {

            // The transition replays whenever currentWeek differs from the previous target,
            // including a change to or from null when no week contains today.
            AnimatedContent(
                targetState = currentWeek,
                transitionSpec = { contentTransform(this) },
                label = "StreakWeekAnimation",
                content = {

                    val itemsWeek = listOf<StreakStripCellUiModel>(
                        StreakStripCellUiModel("7", "M", false),
                        StreakStripCellUiModel("8", "T", true),
                        StreakStripCellUiModel("9", "W", true),
                        StreakStripCellUiModel("10", "T", false),
                        StreakStripCellUiModel("11", "F", false),
                        StreakStripCellUiModel("12", "S", false),
                        StreakStripCellUiModel("13", "S", false),
                    )
                    val currentDay = remember { mutableStateOf("Monday") }

                    StreakStrip(
                        items = itemsWeek,
                        currentDay = currentDay.value,
                        currentDayColoredText = currentDay.value,
                        currentDayOverlineText = "Today",
                    )

                }
            )

        }
        // Either condition alone shows the start prompt; the early return keeps the streak-count
        // texts from overwriting it.
        if (!FirebaseUtils.isUserLoggedIn() || !streakUiState.isStarted) {
            dashBinding.titleText.text =
                dashFragment.requireContext().getString(R.string.dash_board_card_start_your_streak_title)
            dashBinding.descriptionText.text = dashFragment.requireContext()
                .getString(R.string.dash_board_card_start_your_streak_title_desc)
            return
        }
        // completedDays fills the title string's format argument.
        dashBinding.titleText.text =
            dashFragment.requireContext().getString(
                R.string.dash_board_card_day_streak_title,
                streakUiState.completedDays
            )
        // nextMilestoneDays fills the description's format argument.
        dashBinding.descriptionText.text = dashFragment.requireContext().getString(
            R.string.dash_board_card_day_streak_title_desc,
            streakUiState.nextMilestoneDays
        )
    }

    companion object {
        /**
         * The new week fades in over 1200 ms while scaling from 92% to full size over 1000 ms; the
         * old week fades out in 400 ms, and both run together.
         */
        fun contentTransform(scope: AnimatedContentTransitionScope<WeekData?>): ContentTransform {
            return (
                fadeIn(
                    tween(
                        1200
                    )
                ).plus(
                    scaleIn(
                        tween(
                            1000
                        ), 0.92f
                    )
                )) togetherWith fadeOut(
                    tween(
                        400
                    )
                )
        }
    }
}
