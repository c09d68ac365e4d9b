/*
 * Walks the quick-focus start path. With exact alarms, overlays, notifications and usage-stats
 * access granted, a five-minute duration is set on the activity's FocusModeViewModel and
 * QuickFocusFragment is attached. Sending ShowDialogForEnterFocus then shows
 * FocusModeConfirmationDialog. Pressing its confirm button must move the view model to FOCUSING
 * with the same five-minute duration and request a FocusModeService start. The view model is taken
 * from the activity's ViewModelProvider before the fragment is added, so the test and the fragment
 * share it.
 */
package com.obmefen.blocker.focus_mode

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.lifecycle.ViewModelProvider
import com.blocking.sites.R
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.custom_list.FocusUiEvent
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.ui.FocusState
import com.obmefen.blocker.focus_mode.ui.dialogs.FocusModeConfirmationDialog
import com.obmefen.blocker.focus_mode.ui.fragments.QuickFocusFragment
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService
import com.obmefen.blocker.presenter.activity.MainActivity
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

/** The quick-focus screen: the start request is confirmed in FocusModeConfirmationDialog and the session starts. */
@RunWith(RobolectricTestRunner::class)
class QuickFocusFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun confirmedStartEntersFocusModeForThePickedDuration() {
        val app = RuntimeEnvironment.getApplication()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val viewModel = ViewModelProvider(activity)[FocusModeViewModel::class.java]
        // Set before the fragment is attached. The duration asserted after confirming must be this
        // value.
        viewModel.setDuration(5)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, QuickFocusFragment(), "quick").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.sendEvent(FocusUiEvent.ShowDialogForEnterFocus)
        // The dialog is shown in response to the event after sendEvent returns, so its tag is
        // polled.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("FocusModeConfirmationDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("FocusModeConfirmationDialog") as FocusModeConfirmationDialog
        // requireDialog throws if the fragment has no dialog, so reaching the click means the
        // dialog was built.
        dialog.requireDialog().findViewById<android.view.View>(R.id.dialogConfirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FocusState.FOCUSING, viewModel.focusState.value)
        assertEquals(5L, viewModel.getCurrentFocusModeDuration())
        // Robolectric records the start without running it, and the recorded intent must name the
        // focus service.
        assertEquals(FocusModeService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
