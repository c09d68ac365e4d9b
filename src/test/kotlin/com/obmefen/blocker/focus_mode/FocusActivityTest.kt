/*
 * Exercises FocusActivity under Robolectric. A duration picked and confirmed in the alert dialog
 * turns focus mode on. Saving the allowed-apps dialog twice keeps only the latest choice. The
 * allowed-apps dialog is gone after the activity is recreated. The first test grants exact alarms,
 * overlay drawing, notification posting and usage-stats access before it opens the screen.
 * waitUntil comes from AllWindows, and installLaunchableApp and saveAppAllowed are shared helpers.
 */
package com.obmefen.blocker.focus_mode

import android.Manifest
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Spinner
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.focus_mode.ui.activity.FocusActivity
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog
import com.obmefen.blocker.presenter.root.installLaunchableApp
import com.obmefen.blocker.presenter.root.saveAppAllowed
import com.obmefen.blocker.service.MyAccessibilityService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings

/** The legacy quick-focus screen: picked minutes, confirmed, turn focus mode on until its end time. */
@RunWith(RobolectricTestRunner::class)
class FocusActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedMinutesStartFocusModeUntilItsEndTime() {
        val app = RuntimeEnvironment.getApplication()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

        val activity = Robolectric.setupActivity(FocusActivity::class.java)
        // Selects index 1 of the duration spinner, which the assertion below expects to be 30
        // minutes. The idle lets the selection listener run before the click.
        activity.findViewById<Spinner>(R.id.duration_spinner).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.enter_focus_button).performClick()
        // Captured just before confirming, so the end timestamp minus this value is the session
        // length plus a small delay.
        val before = System.currentTimeMillis()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        waitUntil { MyAccessibilityService.isFocusModeEnabled() }
        // Adding 30 seconds before integer division rounds to the nearest minute. An end 1,800,400
        // ms after the capture gives (1,800,400 + 30,000) / 60,000 = 30, and an end 1,799,900 ms
        // after it also gives 30.
        val minutes = (AppPreferenceUseCase.focusModeEndTimeStamp - before + 30_000) / 60_000
        assertEquals(30L, minutes)
    }

    @Test
    fun allowedAppsSavedAgainReplaceTheEarlierChoice() {
        val pkg = "com.example.notes"
        installLaunchableApp(pkg)
        val activity = Robolectric.setupActivity(FocusActivity::class.java)

        // Opens the allowed-apps dialog, sets the app's box and saves.
        fun chooseApp(allowed: Boolean) {
            activity.findViewById<View>(R.id.allowed_apps_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is looked up by its tag and cast. The cast throws if the button did not
            // add the dialog under that tag.
            val dialog = activity.supportFragmentManager.findFragmentByTag("allowedAppsForFocusModeDialog") as AllowedAppsForFocusModeDialog
            dialog.saveAppAllowed(pkg, allowed)
        }

        chooseApp(allowed = true)
        assertTrue(pkg in runBlocking { activity.focusModeViewModel.getAllowedApps() })
        // A second save with the box cleared must drop the package, so each save replaces the
        // earlier set rather than adding to it.
        chooseApp(allowed = false)
        assertFalse(pkg in runBlocking { activity.focusModeViewModel.getAllowedApps() })
    }

    @Test
    fun allowedAppsDialogClosesWhenTheScreenTurns() {
        val controller = Robolectric.buildActivity(FocusActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.allowed_apps_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate runs the configuration-change path. The fragment manager normally restores
        // dialog fragments, so a null lookup shows the dialog is dismissed rather than restored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("allowedAppsForFocusModeDialog"))
    }
}
