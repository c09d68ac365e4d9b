/*
 * Responds to the VPN being toggled from the notification by deciding, on a background coroutine,
 * whether to start or stop MyVpnService. A start happens only when both the dashboard preference
 * flag and the notification value are true. In every other case the stored VPN mode is set to off
 * and a STOP command is sent. Starts go through a retry loop that checks the dashboard flag again
 * before each attempt and waits longer after each failure.
 */
package com.obmefen.blocker.dashboard.vpn

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService
import com.obmefen.blocker.interfaces.OnVpnDisabledFromNotiDataListener
import com.obmefen.blocker.dashboard.vpn.ui.service.VpnServiceConstants
import com.obmefen.blocker.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

// this class triggers if user changes VPN from foreground notification and based on the dashboard vpn mode and notification value, it either start or stop the vpn.
class ReconnectVPNHelper : OnVpnDisabledFromNotiDataListener {
    private val vPNUseCases: VPNUseCases by inject(VPNUseCases::class.java)
    private val appContext: Context by inject(Context::class.java)
    /**
     * SupervisorJob keeps the scope usable after one job fails, so later notification changes can
     * still launch work.
     */
    private val helperScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var reconnectJob: Job? = null

    override fun onVpnChangedFromNoti(isVpnEnabled: Boolean) {
        // Cancelling the previous job means that with rapid toggles only the latest call's
        // decision reaches the service, even if the older job is waiting in a backoff delay.
        reconnectJob?.cancel()
        reconnectJob = helperScope.launch {
            val isVpnEnabledFromDashboard = try {
                AppPreferenceUseCase.isVPNEnabledFromDashboard
            } catch (_: Throwable) {
                false
            }
            if (isVpnEnabledFromDashboard && isVpnEnabled) {
                vPNUseCases.setVPNMode(VPNModeEnum.VPN_ON)
                startStopServiceWithBackoff(Constants.START)
            } else {
                vPNUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
                stopServiceNow()
            }
        }
    }

    // Starts the service, retrying on failure with a capped backoff.
    private suspend fun startStopServiceWithBackoff(
        commandStartStop: String,
        maxAttempts: Int = 5,
        jitterBaseMs: Long = 1500 // backoff base
    ) {
        // Any command other than START, compared without regard to case, just stops the service.
        if (!commandStartStop.equals(Constants.START, ignoreCase = true)) {
            stopServiceNow()
            return
        }

        var attempt = 1
        val delayMs = jitterBaseMs

        // initial delay before the first attempt
        delay(minOf(delayMs * attempt, 8000))

        // Because the flag is checked on every pass, turning the VPN off from the dashboard during
        // a backoff wait stops the service instead of starting it.
        while (true) {
            if (
                !try {
                    AppPreferenceUseCase.isVPNEnabledFromDashboard
                } catch (_: Throwable) {
                    false
                }
            ) {
                vPNUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
                stopServiceNow()
                return
            }
            try {
                // prepare() returns null once the VPN permission is granted
                if (VpnService.prepare(appContext) == null) {
                    val intent = Intent(appContext, MyVpnService::class.java).apply {
                        putExtra(VpnServiceConstants.COMMAND, Constants.START)
                        putExtra(VpnServiceConstants.RECONNECT_KEY, true)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    appContext.startForegroundService(intent)
                    return
                }
                // If permission is not granted, prepare() returns a non-null intent and the method
                // returns without retrying. Only thrown exceptions lead to another attempt.
                return
            } catch (e: Exception) {
                e.message
                // continue to retry
            }

            // With the defaults, up to five attempts run, after waits of 1500, 3000, 4500, 6000
            // and 7500 ms. That is 22.5 s in total, so the 8000 ms cap is never reached.
            if (attempt == maxAttempts) return

            // linear backoff, capped at 8 s
            attempt++
            delay(minOf(delayMs * attempt, 8000))
        }
    }

    /**
     * The stop is delivered as a STOP command through startForegroundService with reconnect set to
     * false. Any exception from sending it is ignored.
     */
    private fun stopServiceNow() {
        try {
            val stopIntent = Intent(appContext, MyVpnService::class.java).apply {
                putExtra(VpnServiceConstants.COMMAND, Constants.STOP)
                putExtra(VpnServiceConstants.RECONNECT_KEY, false)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            appContext.startForegroundService(stopIntent)
        } catch (e: Exception) {
            e.message
        }
    }
}
