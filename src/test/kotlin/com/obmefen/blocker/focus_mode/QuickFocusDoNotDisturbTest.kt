/*
 * Mounts QuickFocusFragment into MainActivity's content view through showQuickFocus. It checks the
 * Do-Not-Disturb row, the hour and minute picker, and that the picker does not survive recreation.
 * Without notification policy access, the toggle sends the user to the system policy-access
 * settings and stays off. Once the shadow NotificationManager grants access, the same click sets
 * the interruption filter to none. The picker callback writes hours times 60 plus minutes into the
 * activity-scoped FocusModeViewModel, and the fragment is expected to show that value.
 */
package com.obmefen.blocker.focus_mode

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blocking.sites.R
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.ui.dialogs.HourAndMinutesPickerDialog
import com.obmefen.blocker.focus_mode.ui.fragments.QuickFocusFragment
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.utils.IosSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Quick focus asks for Do-Not-Disturb access, and the hour/minute picker's value becomes its duration. */
@RunWith(RobolectricTestRunner::class)
class QuickFocusDoNotDisturbTest {
    @After
    fun tearDown() = stopKoin()

    private fun showQuickFocus(): Pair<MainActivity, QuickFocusFragment> {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val fragment = QuickFocusFragment()
        // commitNow attaches the fragment synchronously. The idle that follows runs any work the
        // fragment posted while it was being created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "quick").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun withoutAccessTheToggleOpensTheDoNotDisturbSetting() {
        val app = RuntimeEnvironment.getApplication()
        val (_, fragment) = showQuickFocus()
        val row = fragment.requireView().findViewById<View>(R.id.include_do_not_disturb)
        val toggle = row.findViewById<IosSwitch>(R.id.toggle)
        assertEquals(app.getString(R.string.quick_focus_screen_not_disturb_title), row.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(toggle.isChecked)
        // Clears earlier activity starts, so nextStartedActivity below is the one caused by the
        // toggle.
        shadowOf(app).clearNextStartedActivities()

        // The switch is set pressed before the click, as a finger press would leave it.
        toggle.isPressed = true
        toggle.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The toggle must not stay checked while access is still missing.
        assertFalse(toggle.isChecked)

        // With access granted, the same press silences notifications.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        toggle.performClick()
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, manager.currentInterruptionFilter)
    }

    @Test
    fun pickedHourAndMinutesBecomeTheQuickFocusDuration() {
        val (activity, fragment) = showQuickFocus()
        // Taken from the activity's ViewModelProvider, so it is the same instance whose value the
        // fragment displays below.
        val viewModel = ViewModelProvider(activity)[FocusModeViewModel::class.java]
        // Starts at 1 hour 30 minutes. When set is pressed, the callback stores 1 * 60 + 30 = 90
        // minutes.
        val picker = HourAndMinutesPickerDialog(1, 30) { hour, minutes ->
            viewModel.setDuration(hour * 60L + minutes)
            viewModel.getDuration()
        }
        picker.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()

        // Pressing set without moving the wheels passes the initial 1 and 30 to the callback.
        picker.requireDialog().findViewById<View>(R.id.time_picker_set_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(90L, viewModel.duration.value)
        assertEquals("90 minutes", fragment.requireView().findViewById<TextView>(R.id.focus_activity_number_picker).text.toString())
    }

    @Test
    fun pickerClosesWhenTheScreenTurns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        HourAndMinutesPickerDialog(1, 30) { _, _ -> }.show(controller.get().supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate stands in for turning the screen. A null lookup shows the picker is dismissed
        // rather than restored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("picker"))
    }
}
