/*
 * Runs SettingUpDashboardActivity against the local CloudFunctionsServer for an anonymously
 * signed-in user whose bot was enrolled beforehand. It checks that the activity copies the bot's
 * name, enabled state and delay into app preferences. It also checks that the activity starts
 * OneAppReplaceAllActivity and finishes itself. setUp starts the server, points the app at it and
 * signs in; tearDown signs out, stops the server and stops Koin.
 */
package com.obmefen.blocker.sign_in

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.StartBotUseCase
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity
import com.obmefen.blocker.pointAppAtServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

@RunWith(RobolectricTestRunner::class)
class SettingUpDashboardTest {
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    @Test
    fun setUpRestoresTheBotSettingsAndGoesOnToTheNextOnboardingScreen() {
        // The bot was enrolled on another install of this account.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Stores the bot for this uid with delay 120 and a character name. The activity has to
        // read them back: the last three assertions expect these same values.
        runBlocking { KoinJavaComponent.get<StartBotUseCase>(StartBotUseCase::class.java).execute(uid, 120, characterName = "Rex") }

        val activity = Robolectric.setupActivity(SettingUpDashboardActivity::class.java)
        var next: android.content.Intent? = null
        // Polls up to 300 rounds, idling the looper and sleeping 20 ms each round (about six
        // seconds). Once a start is recorded, return@repeat only ends that round. Later rounds
        // still idle but skip the sleep, and next keeps the first start found.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(activity).nextStartedActivity
            if (next != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(OneAppReplaceAllActivity::class.java.name, next!!.component!!.className)
        // isFinishing shows that the activity closed itself after starting the next screen.
        assertEquals(true, activity.isFinishing)
        assertEquals("Rex", AppPreferenceUseCase.getCharacterNameWhileOnBoarding())
        assertEquals(true, AppPreferenceUseCase.getBlockerBotEnabled())
        assertEquals(120, AppPreferenceUseCase.getBlockerBotDelayMinutes())
    }
}
