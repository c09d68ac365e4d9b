/*
 * Installs two launchable packages through Robolectric's shadow package manager, one of them
 * declaring a service guarded by BIND_VPN_SERVICE. It then checks that BlockVPNAppsHelper maps the
 * first package to true and the second to false.
 */
package com.obmefen.blocker.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockVPNAppsHelperTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Each package gets a Main activity with a MAIN/LAUNCHER filter so it appears as launchable.
     * With vpnService true it also gets a Tunnel service carrying the BIND_VPN_SERVICE permission,
     * the only difference between the two packages.
     */
    private fun installLaunchable(pkg: String, vpnService: Boolean) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
            if (vpnService) services = arrayOf(ServiceInfo().apply {
                packageName = pkg
                name = "$pkg.Tunnel"
                permission = "android.permission.BIND_VPN_SERVICE"
            })
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun appsWithAVpnServiceAreMarkedAsVpnApps() {
        installLaunchable("org.example.vpn", vpnService = true)
        installLaunchable("org.example.notes", vpnService = false)
        // Drops the cached app info so that the packages installed just above are read fresh.
        AppPackageUtils.invalidateAppInfoCache()
        val map = BlockVPNAppsHelper.getInstance().vpnAppsAndNonVPNAppsWithTrueAndFalseAssignedValues
        assertEquals(true, map["org.example.vpn"])
        assertEquals(false, map["org.example.notes"])
    }
}
