package com.obmefen.blocker.dashboard

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.dialog.AllowVPNAppsDialog
import com.obmefen.blocker.stats_analytics.common.formatDuration
import com.obmefen.blocker.stats_analytics.presentation.activity.StatsAnalyticsActivity
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The dashboard's app-usage card and the VPN-apps dialog. */
@RunWith(RobolectricTestRunner::class)
class DashCardsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun installLaunchable(packageName: String) {
        val main = ComponentName(packageName, "$packageName.Main")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                this.packageName = packageName
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            })
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        AppPackageUtils.invalidateAppInfoCache()
    }

    private fun RecyclerView.clickRow(packageName: String) {
        waitUntil { childCount > 0 }
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.apps_dialog_item_list_title).text.toString() == AppPackageUtils.getAppName(packageName) }
            .performClick()
    }

    @Test
    fun usageCardShowsTodaysAppsAndOpensTheStatsScreen() {
        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val quarter = (System.currentTimeMillis() - todayStart) / 4
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        usage.addEvent("com.whatsapp", todayStart + quarter, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.whatsapp", todayStart + 2 * quarter, UsageEvents.Event.ACTIVITY_PAUSED)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardContainerFragment()).commitNow()
        waitUntil { activity.findViewById<Switch>(R.id.preventUninstallSwitch) != null && formatDuration(app, quarter) in ComposeSemantics.texts(activity) }
        assertTrue(ComposeSemantics.texts(activity).toString(), formatDuration(app, quarter) in ComposeSemantics.texts(activity))

        ComposeSemantics.click(activity, "See all apps")
        assertEquals(StatsAnalyticsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun vpnAppsPickedInTheDialogAreSavedAsTheVpnsAllowedApps() {
        installLaunchable("com.example.chat")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AllowVPNAppsDialog()
        dialog.show(activity.supportFragmentManager, "allowVpnApps")
        waitUntil { dialog.isResumed }

        dialog.binding.appsRecyclerView.clickRow("com.example.chat")
        assertEquals(app.getString(R.string.app_selected) + 1, dialog.binding.appSelectedText.text.toString())
        dialog.binding.confirmButton.performClick()

        val vpn = KoinJavaComponent.get<VPNUseCases>(VPNUseCases::class.java)
        waitUntil { runBlocking { vpn.getAllowedApps() } == listOf("com.example.chat") }
        assertEquals(listOf("com.example.chat"), runBlocking { vpn.getAllowedApps() })
    }
}
