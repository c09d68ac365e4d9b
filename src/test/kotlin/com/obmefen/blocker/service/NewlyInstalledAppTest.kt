/*
 * Checks that an app installed before the service connects, with a launcher activity, is blocked
 * under the newly-installed-apps feature once that switch is on. The package goes into
 * Robolectric's package manager before connect(), and connect() waits for the service's
 * launchable-app list to fill. A window-state change from that package then has to show the block
 * screen with this feature's name.
 */
package com.obmefen.blocker.service

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.accessibility.AccessibilityEvent
import com.obmefen.blocker.OnBlockerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 4, newly installed apps, in its own JVM: the package helpers keep the first app's context. */
class NewlyInstalledAppTest : ServiceTestBase() {
    @Test
    fun appInstalledAfterTheSwitchIsBlocked() {
        val newApp = ComponentName("com.example.newapp", "com.example.newapp.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = "com.example.newapp"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.newapp" }
            })
            // The activity and an ACTION_MAIN plus CATEGORY_LAUNCHER filter together make the
            // package resolve as a launchable app; the package entry alone would not.
            addActivityIfNotPresent(newApp)
            addIntentFilterForActivity(newApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        connect()
        OnBlockerService.setBlockNewlyInstalledApps(true, arrayListOf(CHROME), "")

        // The root node names the new package, so the event reports that app coming to the front;
        // settle waits up to five seconds for the block screen.
        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node("com.example.newapp", "welcome"))
        settle { shown }
        assertEquals("block_screen_newly_installed_apps", state.blockingFeatureName)
    }

}
