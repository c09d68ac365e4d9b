package com.obmefen.blocker.streak_screen

import android.content.Context
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.rest_api.di.CLOUD_FUNCTIONS_BASE_URL
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.domain.usecases.StreakApiUseCase
import com.obmefen.blocker.streak_screen.leader_board.StreakLeaderboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.CloudFunctionsServer

/** The leaderboard activity lists the server's users, most streak days first. */
@RunWith(RobolectricTestRunner::class)
class StreakLeaderboardActivityTest {
    private val server = CloudFunctionsServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun listsUsersFromTheServerByStreakDays() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(CLOUD_FUNCTIONS_BASE_URL, server.baseUrl()).commit()
        val api = KoinJavaComponent.get<StreakApiUseCase>(StreakApiUseCase::class.java)
        runBlocking {
            api.saveCurrentStreakDays(SaveCurrentDaysModel("uid-a", "3"))
            api.saveCurrentStreakDays(SaveCurrentDaysModel("uid-b", "9"))
        }

        val activity = Robolectric.setupActivity(StreakLeaderboardActivity::class.java)
        fun rows() = ComposeSemantics.texts(activity).filter { it.matches(Regex("\\d+\\.")) || "streak" in it }
        val expected = listOf("1.", app.getString(com.blocking.sites.R.string.leader_board_screen_day_streak_text, 9),
            "2.", app.getString(com.blocking.sites.R.string.leader_board_screen_day_streak_text, 3))
        repeat(300) { if (!rows().containsAll(expected)) Thread.sleep(20) }
        assertEquals(expected, rows().filter { it in expected })
    }
}
