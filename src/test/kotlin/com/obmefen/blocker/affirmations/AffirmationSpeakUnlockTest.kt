/*
 * Runs the lock end to end. It saves an affirmation, opens the window now, grants usage access and
 * adds a usage record for another package. The lock service then starts
 * BlockerSpeakAffirmationsActivity. The test builds that activity from the started intent and
 * feeds the speech recogniser a matching result. It then expects the activity to finish, the day's
 * affirmation to be stored as completed, and the service to stop itself.
 */
package com.obmefen.blocker.affirmations

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.speech.SpeechRecognizer
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.affirmations.domain.AffirmationSchedule
import com.obmefen.blocker.affirmations.presentation.activity.BlockerSpeakAffirmationsActivity
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AffirmationSpeakUnlockTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the main looper by ms of virtual time; 0 runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun lockServiceOpensTheSpeakScreenAndSpeakingTheAffirmationUnlocks() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferenceUseCase.setUserAffirmations(listOf("I am calm"))
        AppPreferenceUseCase.affirmationStartMinutes = AffirmationSchedule.nowMinutes()
        AppPreferenceUseCase.isDailyAffirmationsBlockEnabled = true
        // Both the enabled flag and the saved list must read back before the service starts.
        while (!AppPreferenceUseCase.isDailyAffirmationsBlockEnabled ||
            runBlocking { AppPreferenceUseCase.getUserAffirmations() }.isEmpty()) Thread.sleep(10)
        // Another app is in front and usage access is granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        // The usage record runs from 5 s ago until now, so the most recently used app is another
        // package.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            UsageStatsBuilder.newBuilder().setPackageName("com.other.app")
                .setFirstTimeStamp(now - 5000).setLastTimeStamp(now).setLastTimeUsed(now).build()
        )

        // Started with no intent; the service finds the foreground app from the usage stats set up
        // above.
        val service = Robolectric.buildService(AffirmationLockService::class.java).create().startCommand(0, 1)
        var started: android.content.Intent? = null
        // The lock screen is brought back at most every 2.5 s (wall clock).
        for (i in 0 until 50) {
            // Each round gives 1 s of looper time and sleeps 200 ms of wall clock, at most 50
            // rounds, because the relaunch throttle follows the wall clock.
            idle(1000)
            started = shadowOf(app as Application).nextStartedActivity
            if (started != null) break
            Thread.sleep(200)
        }
        assertEquals(BlockerSpeakAffirmationsActivity::class.java.name, started!!.component!!.className)

        // The microphone grant and on-device recognition are set before setup, so the activity
        // sees them when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        // Built from the service's own intent, so the activity gets whatever that intent carries.
        val activity = Robolectric.buildActivity(BlockerSpeakAffirmationsActivity::class.java, started).setup().get()
        // The screen shows the saved affirmation once it has loaded.
        for (i in 0 until 100) { idle(100); if ("I am calm" in ComposeSemantics.texts(activity)) break; Thread.sleep(20) }
        idle(100)

        // The recogniser hears the affirmation (case and punctuation aside).
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("i am calm.")) }
        )
        // The screen moves on after the (wall-clock) finish animation.
        for (i in 0 until 50) { idle(500); if (activity.isFinishing) break; Thread.sleep(100) }
        assertTrue(activity.isFinishing)
        // Completion may be written off the main thread, so the test polls it before checking the
        // service.
        while (!AppPreferenceUseCase.isDailyAffirmationCompleted()) Thread.sleep(10)
        // Up to 20 s of looper time for the service to notice completion and stop.
        for (i in 0 until 20) { idle(1000); if (shadowOf(service.get()).isStoppedBySelf) break }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }
}
