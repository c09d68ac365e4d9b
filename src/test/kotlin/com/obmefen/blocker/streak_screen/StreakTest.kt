/*
 * Robolectric tests of the streak logic taken from Koin. The first drives StreakViewModel and
 * StreakUseCases through a start, a backdated start time and a reset, checking uiState and the
 * stored longest streak. The second checks whole-day counting in calculateDaysFromTimestamp. The
 * third opens StreakUrgeModeActivity and checks the view intent its first game starts. The view
 * model updates later, so settle polls a condition while idling the main looper before each
 * assertion.
 */
package com.obmefen.blocker.streak_screen

import android.os.Looper
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.ui.AchievedDay
import com.obmefen.blocker.streak_screen.ui.StreakUrgeModeActivity
import com.obmefen.blocker.streak_screen.ui.StreakViewModel
import com.obmefen.blocker.streak_screen.ui.UrgeItemType
import android.content.Intent
import android.widget.TextView
import com.blocking.sites.R
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreakTest {
    /**
     * One hour in milliseconds: 3,600,000.
     */
    private val hour = 60 * 60 * 1000L

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs 1000 rounds; while done() is false, each round idles the main looper and sleeps 10 ms.
     * It gives up after about 10 s without failing and leaves the following assertion to report
     * the miss.
     */
    private fun settle(done: () -> Boolean) {
        repeat(1000) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    @Test
    fun startThenDaysCountFromStartTimeThenRelapseStartsAgain() = runBlocking {
        val viewModel = KoinJavaComponent.get<StreakViewModel>(StreakViewModel::class.java)
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        // What the intro's start button runs (startJourneyAndStreak).
        viewModel.setIsUserSeenStreakAnimations(true)
        viewModel.setIsUserStartedJourneyUseCase(true)
        viewModel.startStreak()
        assertTrue(viewModel.uiState.value.isStarted)
        assertEquals(0, viewModel.uiState.value.completedDays)

        // Three days and two hours back, so the expected counts are 3 completed days and 2
        // leftover hours.
        val start = System.currentTimeMillis() - 3 * 24 * hour - 2 * hour
        useCases.setUserStreakStartTimeUseCase(start)
        // Preference writes land in the background: wait until it reads back.
        repeat(500) { if (useCases.getUserStreakStartTimeUseCase() != start) Thread.sleep(10) }
        // Reloads uiState from the backdated start time; settle then waits for completedDays to
        // reach 3.
        viewModel.refreshStreakData(forceRefresh = true)
        settle { viewModel.uiState.value.completedDays == 3 }
        assertEquals(3, viewModel.uiState.value.completedDays)
        assertEquals(2, viewModel.uiState.value.hours)
        // For the 3-day streak set up above, the view model is expected to expose AchievedDay(2,
        // 4).
        assertEquals(AchievedDay(2, 4), viewModel.isUserHasAchievedDay.value)

        // After the reset, the finished 3-day run should appear as longestStreak both in uiState
        // and in storage. The stored value may land later, so it is polled for up to about 5 s.
        viewModel.resetStreak()
        settle { viewModel.uiState.value.completedDays == 0 }
        assertEquals(0, viewModel.uiState.value.completedDays)
        assertEquals(3, viewModel.uiState.value.longestStreak)
        repeat(500) { if (useCases.getLongestStreakDays() != 3) Thread.sleep(10) }
        assertEquals(3, useCases.getLongestStreakDays())
    }

    @Test
    fun onlyWholeElapsedDaysCountWhateverTheClockSays() {
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        val now = System.currentTimeMillis()
        // 47 hours is 1 whole day and 23 hours, giving 1; 48 hours and one second gives 2. Days
        // are therefore counted by truncation, not rounding.
        assertEquals(1L, useCases.calculateDaysFromTimestamp(now - 47 * hour))
        assertEquals(2L, useCases.calculateDaysFromTimestamp(now - 48 * hour - 1000))
        // A start time ahead of the clock (the clock was set back) counts no days.
        assertEquals(0L, useCases.calculateDaysFromTimestamp(now + 5 * hour))
    }

    @Test
    fun urgeScreenAfterARelapseOpensTheChosenGame() {
        val activity = Robolectric.setupActivity(StreakUrgeModeActivity::class.java)
        val title = activity.findViewById<TextView>(R.id.title_text).text.toString()
        assertEquals(activity.getString(R.string.streak_urge_screen_beat_your_urges_text), title)
        // game1 is expected to open UrgeItemType.TIC_TAC_TOE's url in an ACTION_VIEW intent, which
        // Robolectric records instead of starting.
        activity.findViewById<android.view.View>(R.id.game1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(UrgeItemType.TIC_TAC_TOE.url, opened.dataString)
    }
}
