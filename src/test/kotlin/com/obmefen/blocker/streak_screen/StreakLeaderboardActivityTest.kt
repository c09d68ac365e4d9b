package com.obmefen.blocker.streak_screen

import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.domain.usecases.StreakApiUseCase
import com.obmefen.blocker.streak_screen.leader_board.StreakLeaderboardActivity
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.obmefen.blocker.pointAppAtServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.CloudFunctionsServer
import java.time.Duration

/** The leaderboard activity lists the server's users, most streak days first. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class StreakLeaderboardActivityTest {
    private val server = CloudFunctionsServer.start(0)

    // The loading spinner asks for a frame in every frame: frames run only as the clock moves.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun listsUsersFromTheServerByStreakDays() {
        pointAppAtServer(server)
        val app = RuntimeEnvironment.getApplication()
        val api = KoinJavaComponent.get<StreakApiUseCase>(StreakApiUseCase::class.java)
        runBlocking {
            api.saveCurrentStreakDays(SaveCurrentDaysModel("uid-a", "3"))
            api.saveCurrentStreakDays(SaveCurrentDaysModel("uid-b", "9"))
        }

        val activity = Robolectric.setupActivity(StreakLeaderboardActivity::class.java)
        val expected = listOf("1.", app.getString(com.blocking.sites.R.string.leader_board_screen_day_streak_text, 9),
            "2.", app.getString(com.blocking.sites.R.string.leader_board_screen_day_streak_text, 3))
        fun rows() = ComposeSemantics.texts(activity).filter { it.matches(Regex("\\d+\\.")) || it in expected }
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        repeat(100) {
            if (it == 0 || !rows().containsAll(expected)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
                // The lazy list composes its rows when measured; nothing draws here to measure it.
                find(activity.window.decorView)?.measureAndLayoutForTest()
            }
        }
        assertEquals(ComposeSemantics.texts(activity).toString(), expected, rows().filter { it in expected })
    }
}
