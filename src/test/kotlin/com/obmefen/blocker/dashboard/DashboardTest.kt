/*
 * Attaches DashboardContainerFragment to a bare FragmentActivity and checks two dashboard actions
 * from end to end. The prevent-uninstall switch must reach stored preferences,
 * AccessibilityServiceUtils, and a dashboard rebuilt on a fresh Koin graph. The custom redirect
 * URL dialog's input must come back shown as a completed URL. Saving and loading finish after the
 * click returns, so every check polls with waitUntil before it asserts.
 */
package com.obmefen.blocker.dashboard

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.blocking.sites.R
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AccessibilityServiceUtils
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @After
    fun tearDown() = stopKoin()

    private fun openDashboard(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DashboardContainerFragment()).commitNow()
        // The uninstall switch appearing shows that the dashboard layout is in place.
        waitUntil { activity.findViewById<Switch>(R.id.preventUninstallSwitch) != null }
        return activity
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            // Runs all due main-looper tasks, then sleeps 20 ms for other work. After 100 rounds,
            // about 2 s of sleeping, the method returns without failing and leaves the failing to
            // the assertions.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun switchIsStoredToldToTheServiceAndShownAfterRestart() {
        val switch = openDashboard().findViewById<Switch>(R.id.preventUninstallSwitch)!!
        switch.performClick()
        val prefs = KoinJavaComponent.get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        // The poll covers both the stored key and the service flag, so neither assertion runs
        // while the other is still pending.
        waitUntil { prefs.getBooleanSync("isPreventUninstall", false) && AccessibilityServiceUtils.isPreventUninstallEnabled }
        assertTrue(prefs.getBooleanSync("isPreventUninstall", false))
        assertTrue(AccessibilityServiceUtils.isPreventUninstallEnabled)

        // Restart: a new Koin graph from the Application's own start and a new dashboard.
        stopKoin()
        // Running the Application's onCreate again starts a new Koin graph. The reopened dashboard
        // must therefore get its value from storage, not from the old objects.
        RuntimeEnvironment.getApplication().onCreate()
        val reopened = openDashboard().findViewById<Switch>(R.id.preventUninstallSwitch)!!
        waitUntil { reopened.isChecked }
        assertTrue(reopened.isChecked)
    }

    @Test
    fun customRedirectUrlIsCompletedSavedAndShown() {
        val activity = openDashboard()
        activity.findViewById<Button>(R.id.customUrlButton)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.editTextDialog) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextDialog).setText("example.com")
        dialog.findViewById<Button>(R.id.confirmBtn).performClick()

        val shown = activity.findViewById<TextView>(R.id.customUrlText)!!
        waitUntil { shown.text.toString() == "https://www.example.com" }
        assertEquals("https://www.example.com", shown.text.toString())
    }
}
