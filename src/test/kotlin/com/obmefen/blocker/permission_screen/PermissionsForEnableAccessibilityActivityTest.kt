/*
 * Checks the accessibility permission screen. Its overlay switch reflects the system overlay
 * setting and picks up a change when the screen resumes, and the skip button starts the tutorial
 * and finishes this screen.
 */
package com.obmefen.blocker.permission_screen

import com.blocking.sites.R
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import com.obmefen.blocker.utils.IosSwitch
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
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionsForEnableAccessibilityActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun switchesShowTheSystemStateAndSkipGoesOnToTheTutorial() {
        // The controller is kept so the screen can be paused and resumed after the setting
        // changes.
        val controller = Robolectric.buildActivity(PermissionsForEnableAccessibilityActivity::class.java).setup()
        val activity = controller.get()
        val overlaySwitch = activity.findViewById<android.view.View>(R.id.includeEnableOverlayPermission)
            .findViewById<IosSwitch>(R.id.permissionSwitch)
        assertFalse(overlaySwitch.isChecked)

        ShadowSettings.setCanDrawOverlays(true)
        // The switch is checked again after a pause and a resume, with no click made on it.
        controller.pause().resume()
        assertTrue(overlaySwitch.isChecked)

        activity.findViewById<android.view.View>(R.id.skipBtn).performClick()
        // The tutorial activity is named by a string, so renaming or moving it breaks this check.
        assertEquals(
            "com.obmefen.blocker.tutorial.TutorialActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }
}
