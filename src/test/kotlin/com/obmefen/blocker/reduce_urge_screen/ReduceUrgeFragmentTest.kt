/*
 * Hosts the reduce-urge fragment in a bare AppCompatActivity and checks which activity each card
 * starts. A local open() clicks a card and pops the next started intent from the activity's
 * shadow, so each call reads only the start caused by its own click. The schedule card is clicked
 * twice. Before any grants it leads to the usage-stats permission screen. After exact alarms,
 * overlay drawing, notifications and the usage-stats app-op are all allowed, the same card leads
 * to focus profiles.
 */
package com.obmefen.blocker.reduce_urge_screen

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.blocking.sites.R
import com.obmefen.blocker.focus_mode.ui.activity.FocusActivity
import com.obmefen.blocker.focus_profile.ui.activity.FocusProfileActivity
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings

/** The reduce-urge hub: each card opens its screen; scheduled focus asks for permissions first. */
@RunWith(RobolectricTestRunner::class)
class ReduceUrgeFragmentTest {
    /**
     * Stops the global Koin context after each test so that a later test does not inherit it.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun cardsOpenMeditationFocusAndFocusProfiles() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
        // commitNow attaches the fragment synchronously, so its card views exist before
        // findViewById looks them up below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ReduceUrgeFragment()).commitNow()
        val shadow = shadowOf(activity)
        fun open(card: Int): String {
            activity.findViewById<android.view.View>(card).performClick()
            // The !! fails the test if the click started an intent with no explicit component.
            return shadow.nextStartedActivity.component!!.className
        }

        assertEquals(com.obmefen.blocker.meditation_set_screen.MediationActivity::class.java.name, open(R.id.meditation_card))
        assertEquals(FocusActivity::class.java.name, open(R.id.focus_card))
        assertEquals(UsageStatPermissionActivity::class.java.name, open(R.id.schedule_card))

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Usage access is an app-op rather than a runtime permission, so it is allowed through the
        // AppOpsManager shadow for this app's uid and package.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        assertEquals(FocusProfileActivity::class.java.name, open(R.id.schedule_card))
    }
}
