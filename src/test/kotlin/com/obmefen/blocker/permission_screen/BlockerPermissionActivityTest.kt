/*
 * Checks that on the permission screen the Usage access row and the Display over other apps row
 * each start their own system settings screen. Rows are found and tapped by their visible text
 * through the shared Compose helper.
 */
package com.obmefen.blocker.permission_screen

import android.provider.Settings
import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockerPermissionActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachPermissionRowOpensItsSystemSetting() {
        val activity = Robolectric.setupActivity(BlockerPermissionActivity::class.java)

        click(activity, "Usage access")
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Each check consumes the intent it reads, so this one sees only the second row's start.
        click(activity, "Display over other apps")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
