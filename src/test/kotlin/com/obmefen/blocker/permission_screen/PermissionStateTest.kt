/*
 * Checks the usage-stat permission view model's overlay state: it follows the system's
 * can-draw-overlays setting, and asking for the permission opens the overlay settings screen for
 * this package.
 */
package com.obmefen.blocker.permission_screen

import android.provider.Settings
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionStateTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun overlayStateComesFromTheSystemAndItsButtonOpensTheSystemSetting() {
        // Takes the view model from the global Koin context that the app started.
        val viewModel = GlobalContext.get().get<UsageStatPermissionViewModel>()
        assertFalse(viewModel.getOverlayPermission())

        viewModel.setOverlayPermission()
        // The start is read from the application, not from an activity.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
        assertEquals("package:" + RuntimeEnvironment.getApplication().packageName, opened.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(viewModel.getOverlayPermission())
        // Both the direct getter and the value held by isOverlayPermission must now read true.
        assertEquals(true, viewModel.isOverlayPermission().value)
    }
}
