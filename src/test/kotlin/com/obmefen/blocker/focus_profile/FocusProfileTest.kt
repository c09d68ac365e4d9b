/*
 * Covers focus profiles from scheduling to the end of a session, using Koin-provided view models
 * and use cases together with ScheduleAlarmBroadCastReceiver and FocusProfileService. Profiles are
 * scheduled on weekdays other than today, so their windows lie ahead and alarms get set. The
 * receiver is then called directly with a profile id and START_TIME_VALUE, as the start alarm
 * would. The service it asks to start is built from the recorded intent. The countdown tests read
 * the notification with id 5273 while advancing the main looper's clock.
 */
package com.obmefen.blocker.focus_profile

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.blocking.sites.R
import com.obmefen.blocker.Converters
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllFocusProfileUseCase
import com.obmefen.blocker.focus_profile.ui.FocusProfileService
import com.obmefen.blocker.focus_profile.ui.view_model.FocusProfileViewModel
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleAlarmBroadCastReceiver
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleFocusModeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** Focus profiles: scheduled per weekday, overlapping ones refused, the alarm starts the service, deletion cancels. */
@RunWith(RobolectricTestRunner::class)
class FocusProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls until the check passes and fails the test with "timed out" after 5 seconds. It drains
     * the main looper between 10 ms sleeps.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Builds a profile that allows only com.android.dialer. Its remaining time fields are 0, so
     * the window runs from start:00 to end:00. days is written with List.toString, for example [2,
     * 3].
     */
    private fun profile(title: String, id: String, start: Int, end: Int, days: List<Int>) =
        FocusProfile(title, 0, start, 0, end, Converters.fromArrayList(listOf("com.android.dialer")), days.toString(), 0, 0, true, id)

    /**
     * Returns null while no notification with id 5273 has been posted.
     */
    private fun notificationText() = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(5273)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Stores a 10:00 to 10:02 profile and starts its session the way the start alarm does. */
    private fun startTwoMinuteSession(): FocusProfileService {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Takes the first weekday that is not today, so the stored window lies on another day and
        // does not begin during the test.
        val days = (1..7).filter { it != today }.take(1)
        get<ScheduleFocusModeViewModel>(ScheduleFocusModeViewModel::class.java).scheduleFocusProfile(
            FocusProfile("Work", 0, 10, 2, 10, Converters.fromArrayList(listOf("com.android.dialer")), days.toString(), 0, 0, true, "p1"))
        val all = get<GetAllFocusProfileUseCase>(GetAllFocusProfileUseCase::class.java)
        waitUntil { runBlocking { all.execute() }.size == 1 }
        // Called directly as the start alarm would, without waiting for any alarm to fire.
        ScheduleAlarmBroadCastReceiver().onReceive(app, Intent().putExtra("FOCUS_PROFILE_ID", "p1").putExtra("START_TYPE", "START_TIME_VALUE"))
        // The receiver's start request is only recorded. Building the service from that intent
        // runs its start command.
        val service = Robolectric.buildService(FocusProfileService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        // Waits for the first countdown text before returning the service.
        waitUntil { notificationText()?.endsWith("remaining") == true }
        return service
    }

    @Test
    fun profileIsScheduledOverlapRefusedAlarmStartsServiceAndDeleteCancels() {
        // Two weekdays other than today, so the window has not begun and alarms are set.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val days = (1..7).filter { it != today }.take(2)
        val schedule = get<ScheduleFocusModeViewModel>(ScheduleFocusModeViewModel::class.java)
        val work = profile("Work", "p1", 10, 11, days)
        schedule.scheduleFocusProfile(work)
        val all = get<GetAllFocusProfileUseCase>(GetAllFocusProfileUseCase::class.java)
        waitUntil { runBlocking { all.execute() }.size == 1 }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // With two weekdays, the test expects exactly two scheduled alarms.
        waitUntil { alarms.scheduledAlarms.size == 2 }

        // Study shares the first weekday, and its 10 to 12 window covers Work's 10 to 11, so it
        // must be reported as overlapping Work.
        val overlap = schedule.getOverlappingProfile(profile("Study", "p2", 10, 12, days.take(1)))
        assertEquals(true to "Work", overlap.isOverlapping to overlap.overlappingProfileTitle)

        ScheduleAlarmBroadCastReceiver().onReceive(app, Intent().putExtra("FOCUS_PROFILE_ID", "p1").putExtra("START_TYPE", "START_TIME_VALUE"))
        assertEquals(FocusProfileService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        get<FocusProfileViewModel>(FocusProfileViewModel::class.java).deleteProfile("p1")
        // Deleting the profile must remove both the stored row and all of its scheduled alarms.
        waitUntil { runBlocking { all.execute() }.isEmpty() && alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun countdownShowsTheSecondsLeftInTheCurrentMinute() {
        startTwoMinuteSession()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        // The 10:00 to 10:02 session lasts 120 seconds. After 50 seconds, 120 - 50 = 70 seconds
        // remain, shown as 01m 10s.
        assertEquals("00h 01m 10s remaining", notificationText())
    }

    @Test
    fun sessionThatRunsOutStopsTheServiceAndLeavesTheCompletionNotice() {
        val service = startTwoMinuteSession()
        // Advancing the full two minutes lets the countdown reach zero. The service must stop
        // itself and leave notification 5273 with the completion title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(app.getString(R.string.focus_profile_service_session_complete_text),
            shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5273).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun sessionStartedAgainThenEndedStopsTicking() {
        val service = startTwoMinuteSession()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // A second start alarm arrives for the same profile while the session is running.
        ScheduleAlarmBroadCastReceiver().onReceive(app, Intent().putExtra("FOCUS_PROFILE_ID", "p1").putExtra("START_TYPE", "START_TIME_VALUE"))
        // Cancelling the notification makes the wait below see only text posted after the second
        // start.
        notifications.cancel(5273)
        // Feeds the recorded second start into the running service instance rather than building a
        // new one.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        waitUntil { notificationText()?.endsWith("remaining") == true }

        // An END_TIME_VALUE intent ends the session. Five seconds later the completion title must
        // still be showing, so no countdown left over from either start has overwritten it.
        service.onStartCommand(Intent().putExtra("FOCUS_PROFILE_ID", "p1").putExtra("START_TYPE", "END_TIME_VALUE"), 0, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(app.getString(R.string.focus_profile_service_session_complete_text),
            shadowOf(notifications).getNotification(5273).extras.getString(Notification.EXTRA_TITLE))
    }
}
