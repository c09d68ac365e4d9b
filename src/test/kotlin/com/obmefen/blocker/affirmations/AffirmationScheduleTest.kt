/*
 * Tests the daily-affirmation lock. The alarm receiver starts AffirmationLockService and sets both
 * alarms again. The service stops itself on ACTION_STOP, or when it is started while the lock is
 * disabled. The midnight-crossing case of AffirmationSchedule.isInsideWindow is checked with
 * worked minutes.
 */
package com.obmefen.blocker.affirmations

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import org.robolectric.RuntimeEnvironment
import com.obmefen.blocker.affirmations.domain.AffirmationSchedule
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AffirmationScheduleTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startAlarmStartsTheLockServiceAndTheStopAlarmEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The start is set to the current minute so the lock window is open when the receiver
        // runs.
        AppPreferenceUseCase.affirmationStartMinutes = AffirmationSchedule.nowMinutes()
        AppPreferenceUseCase.isDailyAffirmationsBlockEnabled = true
        // Waits until the write reads back before the broadcast is sent.
        while (!AppPreferenceUseCase.isDailyAffirmationsBlockEnabled) Thread.sleep(10)

        // Sent straight to the receiver class, as the alarm would deliver it.
        app.sendBroadcast(Intent(app, AffirmationAlarmReceiver::class.java))
        // Up to 100 rounds with a 20 ms sleep. peekNextStartedService does not consume the intent,
        // so nextStartedService below still returns it.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (shadowOf(app as Application).peekNextStartedService() != null) break; Thread.sleep(20) }

        val started = shadowOf(app as Application).nextStartedService
        assertEquals(AffirmationLockService::class.java.name, started.component!!.className)
        // The START broadcast and the STOP service alarm are both set again.
        assertEquals(2, shadowOf(app.getSystemService(AlarmManager::class.java) as AlarmManager).scheduledAlarms.size)

        // The service is built from the intent the receiver started and given start id 1; it keeps
        // running.
        val controller = Robolectric.buildService(AffirmationLockService::class.java, started).create().startCommand(0, 1)
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
        // The same service instance gets ACTION_STOP with start id 2 and stops itself.
        controller.withIntent(Intent(app, AffirmationLockService::class.java).setAction(AffirmationLockService.ACTION_STOP)).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun lockServiceStartedWhenTheLockNoLongerAppliesStopsItself() {
        val app = RuntimeEnvironment.getApplication()
        // Disabled and read back before the service is started.
        AppPreferenceUseCase.isDailyAffirmationsBlockEnabled = false
        while (AppPreferenceUseCase.isDailyAffirmationsBlockEnabled) Thread.sleep(10)

        val controller = Robolectric.buildService(AffirmationLockService::class.java, Intent(app, AffirmationLockService::class.java))
            .create().startCommand(0, 1)
        // The self-stop may come after start returns, so this polls.
        waitUntil { shadowOf(controller.get()).isStoppedBySelf }
    }

    @Test
    fun windowAcrossMidnightCoversTheEarlyHoursOnly() {
        // 22:00 start: 22:00–01:00.
        assertTrue(AffirmationSchedule.isInsideWindow(30, 22 * 60))
        // 60 is 01:00, which is outside, so the end is excluded. 21 * 60 + 59 is 21:59, one minute
        // before the start, also outside.
        assertFalse(AffirmationSchedule.isInsideWindow(60, 22 * 60))
        assertFalse(AffirmationSchedule.isInsideWindow(21 * 60 + 59, 22 * 60))
    }
}
