package com.obmefen.blocker.dashboard

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.ui.StreakUiState
import unnamed.AnimatedNavHost
import unnamed.AnimationSpecs
import unnamed.PickerScope
import unnamed.StateCollector
import unnamed.TransitionSpec
import unnamed.TransitionSpecs
import unnamed.ViewCompositionStrategies

/**
 * Renders each streak state into the dashboard card, rebuilding its compose content and both texts
 * on every emission.
 */
class StreakCardCollector(
    private val fragment: DashFragment
) : StateCollector<StreakUiState> {
    override suspend fun emit(streakUiState: StreakUiState) {
        val dashFragment = this.fragment
        // States can still arrive after the fragment is detached, and requireContext below would
        // then throw.
        if (!dashFragment.isAdded) {
            return
        }
        // The binding is null once the view is destroyed, so that emission is dropped.
        val dashBinding = dashFragment._binding ?: return
        // The week that contains today
        val currentWeek =
            streakUiState.weeks.firstOrNull { weekCalendarUiModel ->
                weekCalendarUiModel.days.any { dayUiModel ->
                    dayUiModel.isToday
                }
            }
        val streakComposeView = dashBinding.streakComposeView
        streakComposeView.setViewCompositionStrategy(ViewCompositionStrategies.composeViewStrategy)
        streakComposeView.setContent {

            // currentWeek is null when no week has a day marked as today.
            AnimatedNavHost.WeekFlipAnimator(
                data = currentWeek,
                animationSpec = { contentTransform(this) },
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
        // Logged-out users and unstarted streaks get the start prompt and return before the count
        // texts are set.
        if (!FirebaseUtils.isUserLoggedIn() || !streakUiState.isStarted) {
            dashBinding.titleText.text =
                dashFragment.requireContext().getString(R.string.dash_board_card_start_your_streak_title)
            dashBinding.descriptionText.text = dashFragment.requireContext()
                .getString(R.string.dash_board_card_start_your_streak_title_desc)
            return
        }
        dashBinding.titleText.text =
            dashFragment.requireContext().getString(
                R.string.dash_board_card_day_streak_title,
                streakUiState.completedDays
            )
        dashBinding.descriptionText.text = dashFragment.requireContext().getString(
            R.string.dash_board_card_day_streak_title_desc,
            streakUiState.nextMilestoneDays
        )
    }

    companion object {
        /**
         * The incoming week fades in over 1200 while scaling up from 0.92 over 1000. The outgoing
         * week fades out in 400, so the old week clears well before the new one settles.
         */
        fun contentTransform(scope: PickerScope): TransitionSpec {
            return AnimatedNavHost.togetherWith(
                TransitionSpecs.fadeIn(
                    AnimationSpecs.tween(
                        1200,
                        0,
                        null,
                        6
                    ), 2
                ).plus(
                    TransitionSpecs.scaleIn(
                        AnimationSpecs.tween(
                            1000,
                            0,
                            null,
                            6
                        ), 0.92f, 4
                    )
                ), TransitionSpecs.fadeOut(
                    AnimationSpecs.tween(
                        400,
                        0,
                        null,
                        6
                    ), 2
                )
            )
        }
    }
}
