/*
 * Each time WorkManager runs it, checks whether the VPN the dashboard turned on is still running
 * and starts it again if not.
 */
package com.obmefen.blocker.dashboard.vpn

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import org.koin.core.component.KoinComponent

class VpnWatchdogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Built on first use inside doWork and reused afterwards; the synchronized lazy builds it once
     * even if two threads reach it together.
     */
    private val vpnUseCases: VPNUseCases by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        VpnUseCasesProvider(this, null, null).invoke() as VPNUseCases
    }

    override suspend fun doWork(): Result {
        val shouldBeRunning = AppPreferenceUseCase.isVPNEnabledFromDashboard
        val isRunning = vpnUseCases.isVPNEnabled()
        // Only shouldBeRunning=true with isRunning=false reaches startVPN; every other pair just
        // logs. Both branches return success.
        if (!shouldBeRunning || isRunning) {
            Log.d("VpnWatchdogWorker", "VPN status: shouldBeRunning=$shouldBeRunning, isRunning=$isRunning")
        } else {
            vpnUseCases.startVPN()
        }
        return Result.success()
    }
}
