/*
 * Starts MyVpnService under Robolectric with a START command and checks that its foreground
 * notification carries the text saved through VPNUseCases. Before each test,
 * ShadowVpnService.prepare is set to return null, which grants consent. The dashboard flag is set
 * through dashboardWantsVpn. waitUntil drains the main looper while polling, because the
 * notification text can be applied after the start command returns.
 */
package com.obmefen.blocker.dashboard.vpn

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.receiver.VpnAutoRestartReceiver
import com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun consentGranted() = ShadowVpnService.setPrepareResult(null)

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 seconds in all.
     * It gives up without throwing.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Writes the preference, then waits until reading it back returns the same value before the
     * service is started.
     */
    private fun dashboardWantsVpn(on: Boolean) {
        AppPreferenceUseCase.isVPNEnabledFromDashboard = on
        waitUntil { AppPreferenceUseCase.isVPNEnabledFromDashboard == on }
    }

    @Test
    fun serviceRunsInTheForegroundWithTheEditedNotificationText() {
        // The tunnel itself is not built here: Robolectric's VpnService.Builder calls Android-only
        // InetAddress.parseNumericAddress, which the JVM lacks.
        dashboardWantsVpn(true)
        val vpnUseCases = KoinJavaComponent.get<VPNUseCases>(VPNUseCases::class.java)
        vpnUseCases.setCustomVPNNotification("Filtering is on")

        // The COMMAND extra set to START is the intent the service receives. startCommand runs
        // onStartCommand on the created service.
        val service = Robolectric.buildService(MyVpnService::class.java, Intent().putExtra("COMMAND", "START"))
            .create().startCommand(0, 1).get()
        waitUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(100)
            .extras.getCharSequence("android.text") == "Filtering is on" }
        assertEquals("Filtering is on", shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(100).extras.getCharSequence("android.text"))
        // Destroys the service so its foreground state does not carry past the test.
        service.onDestroy()
    }
}
