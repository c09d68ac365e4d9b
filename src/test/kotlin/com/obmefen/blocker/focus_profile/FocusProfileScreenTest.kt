/*
 * Goes through the add-profile flow on FocusProfileActivity by on-screen text. It types the title
 * Work, picks a time, steps through Next and Confirm, picks the M weekday and saves. It then reads
 * profiles through the Koin-provided GetAllFocusProfileUseCase and polls until exactly one exists,
 * expecting the title Work and the weekday list [2]. Finally it waits until the list's adapter
 * shows one row. type, click and waitUntil come from AllWindows.
 */
package com.obmefen.blocker.focus_profile

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.custom_list.AllWindows.click
import com.obmefen.blocker.custom_list.AllWindows.type
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllFocusProfileUseCase
import com.obmefen.blocker.focus_profile.ui.activity.FocusProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings

/** The focus-profile screen schedules a new profile (title, time, weekday, allowed apps) through ScheduleFocusBottomDialog. */
@RunWith(RobolectricTestRunner::class)
class FocusProfileScreenTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun addButtonSchedulesAProfileThatTheListShows() {
        val app = RuntimeEnvironment.getApplication()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

        val activity = Robolectric.setupActivity(FocusProfileActivity::class.java)
        activity.findViewById<Button>(R.id.btn_add_profile).performClick()
        type("Work")
        click("Time")
        click("Next")
        click("Confirm")
        click("M")
        click("Save")

        val profiles = get<GetAllFocusProfileUseCase>(GetAllFocusProfileUseCase::class.java)
        waitUntil { runBlocking { profiles.execute() }.size == 1 }
        val saved = runBlocking { profiles.execute() }.single()
        // M is stored as day 2, the value of Calendar.MONDAY, so the week list is written as [2].
        assertEquals("Work" to "[2]", saved.profileTitle to saved.weekList)
        // The saved row reaches the list after the save, so the adapter count is polled rather
        // than asserted at once.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_focus_profile).adapter!!.itemCount == 1 }
    }
}
