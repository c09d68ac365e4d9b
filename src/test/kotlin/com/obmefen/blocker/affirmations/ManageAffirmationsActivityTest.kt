/*
 * Tests BlockerManageAffirmationsActivity with a shadow that reports the full-screen-intent grant.
 * The first test grants every other permission and state, then taps the settings switch. It
 * expects the preference on and two alarms scheduled. The second test checks that the off switch's
 * track uses switch_off_color. Both wait for the saved affirmation to appear in the Compose texts
 * before touching the switch.
 */
package com.obmefen.blocker.affirmations

import android.Manifest
import android.app.AlarmManager
import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.affirmations.presentation.activity.BlockerManageAffirmationsActivity
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.IosSwitch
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
import android.app.NotificationManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.shadows.ShadowSettings

/** Robolectric has no switch for the full-screen-intent grant; this one grants it. */
@Implements(NotificationManager::class)
class FullScreenIntentGranted : ShadowNotificationManager() {
    /**
     * The class's Config registers this shadow, so every NotificationManager in these tests
     * answers true.
     */
    @Implementation
    fun canUseFullScreenIntent(): Boolean = true
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullScreenIntentGranted::class])
class ManageAffirmationsActivityTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Depth-first search: the view itself first, then each child in order. It returns the first
     * IosSwitch found, or null.
     */
    private fun switchIn(v: View): IosSwitch? = v as? IosSwitch
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switchIn(g.getChildAt(it)) } }

    @Test
    fun enablingDailyAffirmationsFromTheSettingsSchedulesTheAlarms() {
        val app = RuntimeEnvironment.getApplication()
        // Exact alarms, overlays, notification and microphone permissions and usage access are all
        // set before the activity opens, so enabling is expected to go straight through to
        // scheduling.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        AppPreferenceUseCase.setUserAffirmations(listOf("I am calm"))
        // Starts disabled so the tap turns the lock on.
        AppPreferenceUseCase.isDailyAffirmationsBlockEnabled = false

        val activity = Robolectric.setupActivity(BlockerManageAffirmationsActivity::class.java)
        var texts = ComposeSemantics.texts(activity)
        // Re-reads the Compose texts up to 100 times, 20 ms apart, until the saved affirmation has
        // loaded.
        for (i in 0 until 100) { if ("I am calm" in texts) break; Thread.sleep(20); texts = ComposeSemantics.texts(activity) }
        // The text list is the failure message, to show what the screen held.
        assertTrue(texts.toString(), "Affirmations enabled" in texts && "I am calm" in texts)

        switchIn(activity.window.decorView)!!.performClick()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java) as AlarmManager)
        // Waits for exactly two alarms, at most 100 rounds.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (alarms.scheduledAlarms.size == 2) break; Thread.sleep(20) }

        assertTrue(AppPreferenceUseCase.isDailyAffirmationsBlockEnabled)
        // The START broadcast and the STOP service alarm.
        assertEquals(2, alarms.scheduledAlarms.size)
    }

    @Test
    fun theSettingsSwitchPaintsItsTrackInTheScreensOffColor() {
        AppPreferenceUseCase.setUserAffirmations(listOf("I am calm"))
        // Off, so the switch draws its off state.
        AppPreferenceUseCase.isDailyAffirmationsBlockEnabled = false

        val activity = Robolectric.setupActivity(BlockerManageAffirmationsActivity::class.java)
        for (i in 0 until 100) { if ("I am calm" in ComposeSemantics.texts(activity)) break; Thread.sleep(20) }

        // The track is the first child's background: a RippleDrawable whose layer 0 is a
        // GradientDrawable. colors[0] is its first gradient colour.
        val track = (switchIn(activity.window.decorView)!!.getChildAt(0).background as RippleDrawable).getDrawable(0) as GradientDrawable
        assertEquals(activity.getColor(R.color.switch_off_color), track.colors!![0])
    }
}
