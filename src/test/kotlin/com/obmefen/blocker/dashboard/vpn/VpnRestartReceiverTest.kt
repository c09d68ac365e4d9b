/*
 * Calls VpnAutoRestartReceiver.onReceive directly with an empty intent and reads the shadow
 * application's queue of started services. It does this first with the dashboard's VPN flag off
 * and then with it on. VPN consent is granted before each test through ShadowVpnService, so
 * missing consent cannot be what stops a start.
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

/** Its own class (own JVM): AppPreferenceUseCase keeps the first test's preferences in a static. */
@RunWith(RobolectricTestRunner::class)
class VpnRestartReceiverTest {
    /**
     * A getter, so each use reads the Application that is current at that time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun consentGranted() = ShadowVpnService.setPrepareResult(null)

    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun dashboardWantsVpn(on: Boolean) {
        AppPreferenceUseCase.isVPNEnabledFromDashboard = on
        // The setter's write is polled back before the receiver runs, so the receiver reads the
        // new value.
        waitUntil { AppPreferenceUseCase.isVPNEnabledFromDashboard == on }
    }

    @Test
    fun restartReceiverBringsTheVpnBackOnlyWhenTheDashboardWantsIt() {
        // Off by default: nothing is started.
        VpnAutoRestartReceiver().onReceive(app, Intent())
        // With the flag off, the queue stays empty.
        assertNull(shadowOf(app).nextStartedService)

        dashboardWantsVpn(true)
        VpnAutoRestartReceiver().onReceive(app, Intent())
        val started = shadowOf(app).nextStartedService
        assertEquals(MyVpnService::class.java.name, started.component!!.className)
        // The restart must be flagged as a reconnect through the RECONNECT_KEY extra.
        assertTrue(started.getBooleanExtra("RECONNECT_KEY", false))
    }
}
