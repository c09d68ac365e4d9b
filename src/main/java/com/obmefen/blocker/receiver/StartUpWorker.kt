/*
 * Restores the app's scheduled work in the background. It reschedules daily affirmations when that
 * setting is on and reschedules each enabled focus profile. It then restarts the focus mode
 * foreground service if focus mode is on, and restarts the VPN if the dashboard setting allows it.
 * Use cases are injected lazily through Koin. A profile rescheduling failure is held until the
 * later steps have run and then returned as failure, while any other exception ends the work as
 * failure at once. Coroutine cancellation is always rethrown so WorkManager can stop the worker.
 */
package com.obmefen.blocker.receiver

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.VpnWatchdogScheduler
import com.obmefen.blocker.focus_mode.domain.use_cases.GetFocusModeUseCase
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllFocusProfileUseCase
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import kotlinx.coroutines.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StartUpWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {
    private val getFocusModeUseCase: GetFocusModeUseCase by inject()
    private val getAllFocusProfileUseCase: GetAllFocusProfileUseCase by inject()
    private val scheduleFocusModeUseCases: ScheduleFocusModeUseCases by inject()
    private val scheduleAffirmationUseCase: com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase by inject()

    private fun decideToRunTheVPN(context: Context) {
        // Treat a failing preference lookup as "VPN disabled"
        val vpnEnabled =
            runCatching {
                AppPreferenceUseCase.isVPNEnabledFromDashboard
            }.getOrDefault(false)

        if (!vpnEnabled) {
            return
        }

        // The watchdog is scheduled whenever the setting is on, even if VPN permission is missing
        // and the service is not started below.
        VpnWatchdogScheduler.INSTANCE.schedule(context)

        // Only start the VPN when permission has already been granted
        val intent = android.net.VpnService.prepare(context)
        if (intent == null) {
            val vpnIntent =
                android.content.Intent(
                    context,
                    com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService::class.java,
                )
            vpnIntent.putExtra("COMMAND", "START")
            vpnIntent.putExtra("RECONNECT_KEY", true)
            // Any exception from starting the service is swallowed, so a refused start does not
            // make the work fail.
            runCatching {
                context.startForegroundService(vpnIntent)
            }
        }
    }

    /**
     * Reschedule all enabled focus profiles.
     */
    private suspend fun rescheduleFocusProfiles(): Boolean {
        try {
            // The first profile that throws stops the loop, so later profiles are not rescheduled
            // on this run.
            val allProfiles = getAllFocusProfileUseCase.execute()
            for (profile in allProfiles) {
                // Disabled profiles are skipped, not unscheduled.
                if (profile.isEnabled) {
                    scheduleFocusModeUseCases.scheduleFocusModeUseCase(profile)
                }
            }
        } catch (e: Exception) {
            // Cancellation propagates to doWork. Other errors are reported once the later steps
            // have run.
            if (e is CancellationException) throw e
            return false
        }
        return true
    }

    override suspend fun doWork(): Result {
        try {
            // Reschedule affirmations
            if (AppPreferenceUseCase.isDailyAffirmationsBlockEnabled) {
                scheduleAffirmationUseCase(null)
            }
            val profilesRescheduled = rescheduleFocusProfiles()
            // When this returns true, the focus mode service is started in the foreground.
            if (getFocusModeUseCase()) {
                val serviceIntent =
                    Intent(applicationContext, FocusModeService::class.java)
                applicationContext.startForegroundService(serviceIntent)
            }
            decideToRunTheVPN(applicationContext)
            // This is checked only after the service and VPN steps, so a profile failure does not
            // stop them.
            if (!profilesRescheduled) return Result.failure()
        } catch (e: Exception) {
            // Cancellation must propagate so WorkManager can stop the worker; every other
            // exception is turned into failure.
            if (e is CancellationException) {
                throw e
            }
            return Result.failure()
        }
        return Result.success()
    }
}
