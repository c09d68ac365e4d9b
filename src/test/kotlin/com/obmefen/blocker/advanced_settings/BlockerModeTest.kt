/*
 * Tests the dashboard's three blocker-mode buttons in a bare FragmentActivity that hosts
 * DashboardContainerFragment. openDashboard first stores the AI-blocking preference and waits
 * until it reads back. runSteps then switches the pager to page 1, taps a mode button and advances
 * the main looper until the test's condition holds. Each test checks the stored mode, the steps
 * dialog's status text and whether MyVpnService was started.
 */
package com.obmefen.blocker.advanced_settings

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class BlockerModeTest {

    /**
     * Koin is stopped after each test so the next one can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Gives at most 60 rounds of 100 ms looper time plus a 10 ms sleep, about 6 s of looper time.
     * It returns without failing on timeout, so the asserts after it report the state.
     */
    private fun runSteps(activity: FragmentActivity, button: Int, until: () -> Boolean) {
        // The mode buttons are looked up on pager page 1, and the idle lets that page lay out
        // before findViewById.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(button)!!.performClick()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun openDashboard(aiOn: Boolean): FragmentActivity {
        // Robolectric runs no androidx.startup provider, so WorkManager is started here.
        val app = RuntimeEnvironment.getApplication()
        // WorkManager.initialize throws if called twice, hence the guard. SynchronousExecutor runs
        // the work on the calling thread.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val prefs = KoinJavaComponent.get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        runBlocking { prefs.saveBoolean("isAiBlockingEnabled", aiOn) }
        // The default passed is the opposite of the wanted value, so the loop ends only once the
        // stored value reads back. For aiOn = true the default is false, and the loop waits for a
        // stored true.
        while (prefs.getBooleanSync("isAiBlockingEnabled", !aiOn) != aiOn) Thread.sleep(10)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, before the idle and before runSteps looks
        // up the pager.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DashboardContainerFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun normalModeRunsItsStepsStartsTheFilteringVpnAndIsStored() {
        val activity = openDashboard(aiOn = true)
        ShadowVpnService.setPrepareResult(null) // VPN consent already granted
        runSteps(activity, R.id.normalModeButton) { AppPreferenceUseCase.blockerMode == BlockerMode.NORMAL }

        assertEquals(BlockerMode.NORMAL, AppPreferenceUseCase.blockerMode)
        assertEquals("Normal mode activated", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.statusText)!!.text.toString())
        // nextStartedService takes the oldest recorded started-service intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MyVpnService::class.java.name, started.component!!.className)
        // Normal mode also stores the VPN's DNS setting, read back synchronously here.
        assertEquals("1.1.1.3", AppPreferenceUseCase.getDNSServerForVPNSync().firstServer)
    }

    @Test
    fun strictModeStopsWhenNoAiModelLoads_showsItFailedAndCloses() {
        // AI blocking is stored off; the test expects strict mode's steps to fail and no mode
        // change.
        val activity = openDashboard(aiOn = false)
        // Done once the dialog's completion view is visible.
        val done = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.completionView)?.isShown == true }
        runSteps(activity, R.id.strictModeButton, done)

        assertNotEquals(BlockerMode.STRICT, AppPreferenceUseCase.blockerMode)
        // null means no service start was recorded.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Some steps failed", dialog.findViewById<TextView>(R.id.statusText)!!.text.toString())
        // Tapping the completion view dismisses the dialog after the looper runs.
        dialog.findViewById<TextView>(R.id.completionView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun modeOffTurnsAppAndWebsiteBlockingOffToo() {
        val activity = openDashboard(aiOn = false)
        // Done only when both the preference and the accessibility-service flag are off.
        val off = { !AppPreferenceUseCase.blockAppsAndWebsitesEnabled && !AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled }
        runSteps(activity, R.id.modeOffButton, off)

        assertEquals(BlockerMode.OFF, AppPreferenceUseCase.blockerMode)
        assertFalse(AppPreferenceUseCase.blockAppsAndWebsitesEnabled)
        assertFalse(AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled)
    }
}
