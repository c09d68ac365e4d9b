/*
 * Checks state that the local server keeps per user: streak progress, the new-user flag and
 * subscription info. Each test starts a fresh server and points the app at it. tearDown first
 * signs out of FirebaseAuth so that no user carries into the next test, then stops the server and
 * Koin. The streak test signs in anonymously and uses that uid for every request, while the other
 * two tests use fixed uids.
 */
package com.obmefen.blocker.rest_api

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.dashboard.domain.use_cases.CheckIsNewUserUseCase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel
import com.obmefen.blocker.streak_screen.ui.StreakViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** Streak state, the new-user flag and the subscription state kept per user by the replacement server and read back. */
@RunWith(RobolectricTestRunner::class)
class StreakAndNewUserServerTest {
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    @Test
    fun streakSavedBySignedInUserIsReadBack() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val streak = get<StreakViewModel>(StreakViewModel::class.java)
        // Taken before startStreak so the stored start time can be bounded: it must fall between
        // this value and the time of the check.
        val before = System.currentTimeMillis()
        streak.startStreak()
        // This write is not awaited here; the loop below polls until the completed-day count has
        // reached the server.
        streak.saveCompletedDays(3)
        streak.streakApiUseCase.saveAchievedDays(SaveAchievedDayModel(uid, 2))

        suspend fun saved() = streak.streakApiUseCase.getUserStreakUpData(StreakStaredModel(uid, "")).data.streakData
        // Polls up to 500 times, draining the main looper and sleeping 10 ms on each miss, so
        // about five seconds at most. Once the count reads "3", later rounds only re-read it.
        repeat(500) { if (saved().completedDays != "3") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals("3", saved().completedDays)
        assertTrue(saved().user_streak_started_time.toLong() in before..System.currentTimeMillis())
        // The achieved day 2, saved through the use case, appears both in the server's day list
        // and as the view model's map entry 2 to true.
        assertEquals(listOf(2), saved().days)
        assertEquals(mapOf(2 to true), streak.getAchievedStreak())
    }

    @Test
    fun userIsNewUntilSeenIsSet() = runBlocking {
        val users = get<CheckIsNewUserUseCase>(CheckIsNewUserUseCase::class.java)
        // A uid with nothing stored reads back as not yet seen on android. The !! chain fails the
        // test if the server omits any level.
        assertEquals(false, users.checkStatus("u1", "android")!!.platforms!!.android!!.seen)

        users.setSeen("u1", "android", "true")

        val android = users.checkStatus("u1", "android")!!.platforms!!.android!!
        assertEquals(true to false, android.seen to android.isNewUser)
    }

    @Test
    fun userWithNoStoredPurchaseHasNoPremium() = runBlocking {
        val cloud = get<CloudFunctionsUseCase>(CloudFunctionsUseCase::class.java)
        assertFalse(cloud.getFullUserSubscriptionInfo(ApplePurchaseModel("u2", false, "Android")).hasPremium())
    }
}
