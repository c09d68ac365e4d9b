/*
 * Stores one enabled focus profile for two weekdays other than today and marks the VPN as enabled
 * from the dashboard. It then fires BootCompletedReceiver and waits for the unique work
 * start_up_worker to finish. The work must succeed, exactly two alarms must be scheduled and
 * MyVpnService must be started. WorkManager runs on a SynchronousExecutor, and the wait loop idles
 * the main looper between polls for up to 10 seconds.
 */
package com.obmefen.blocker.receiver

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.content.Intent
import androidx.work.Configuration
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obmefen.blocker.Converters
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService
import com.obmefen.blocker.data.database.BlockerDatabase
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.util.Calendar

/** The start-up worker brings back the focus profile alarms and the VPN after a reboot. */
@RunWith(RobolectricTestRunner::class)
class StartUpWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun enabledProfileIsRescheduledAndVpnRestarted() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Today is excluded, and take(2) keeps the first two remaining days; for example, on a
        // Tuesday (3) the days are 1 and 2.
        val days = (1..7).filter { it != today }.take(2)
        runBlocking {
            // The days go in as the list's Kotlin toString, such as [1, 2].
            get<BlockerDatabase>(BlockerDatabase::class.java).focusProfileDao().addProfile(
                FocusProfile("Work", 0, 10, 0, 11, Converters.fromArrayList(listOf("com.android.dialer")), days.toString(), 0, 0, true, "p1")
            )
        }
        AppPreferenceUseCase.isVPNEnabledFromDashboard = true
        // A null prepare result tells ShadowVpnService that the VPN is already allowed, so
        // starting it needs no consent screen.
        ShadowVpnService.setPrepareResult(null)

        // Robolectric runs no androidx.startup provider, so WorkManager is started here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val workManager = WorkManager.getInstance(app)
        val end = System.currentTimeMillis() + 10000
        // The loop ends once the unique work exists and has finished; check throws after 10
        // seconds of wall time.
        while (workManager.getWorkInfosForUniqueWork("start_up_worker").get().firstOrNull()?.state?.isFinished != true) {
            check(System.currentTimeMillis() < end) { "worker did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork("start_up_worker").get().single().state)
        // The expected count of 2 matches the two entries in days.
        assertEquals(2, shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.size)
        assertEquals(MyVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
