/*
 * Hosts the sheet in a bare FragmentActivity and takes the sheet from Koin rather than
 * constructing it. The main looper is idled after show() and again after the click, so the
 * fragment transaction and the click's effects both run before the checks. stopKoin after each
 * test lets the next one start Koin again.
 */
package com.obmefen.blocker.show_activate_accessibility_bottom_dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import com.obmefen.blocker.presenter.activity.PermissionSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet from the app's Koin graph sends the user to the accessibility permission screen and closes. */
@RunWith(RobolectricTestRunner::class)
class ActivateAccessibilityBottomDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun enableButtonOpensThePermissionScreenAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = KoinJavaComponent.get<ActivateAccessibilityBottomDialog>(ActivateAccessibilityBottomDialog::class.java)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<android.view.View>(R.id.btn_enable_accessibility).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity removes and returns the oldest recorded start. The intent must have
        // an explicit component, or the !! throws.
        assertEquals(PermissionSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(sheet.isShowing())
    }
}
