/*
 * Turns scheduled alarms into starting or stopping the focus profile service, then rechecks the
 * profile off the main thread. A "START_TIME_VALUE" start type starts the foreground service, and
 * any other value stops it. A coroutine on the shared IO scope then loads the profile. If the
 * profile is enabled and the start succeeded, it shows a toast. If the profile is missing or
 * disabled, it stops a service it has just started.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.ui

import android.app.ForegroundServiceStartNotAllowedException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.blocking.sites.R
import com.obmefen.blocker.focus_profile.ui.FocusProfileService
import com.obmefen.blocker.focus_profile.util.FocusProfileConstantKt.FOCUS_PROFILE_ID
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.blankj.utilcode.util.ToastUtils

class ScheduleAlarmBroadCastReceiver : BroadcastReceiver(), KoinComponent {

    companion object {
        /**
         * Action string for alarm intents; onReceive itself does not check the intent's action.
         */
        var ACTION_ALARM_RECEIVER = "com.blocking.sites.ACTION_ALARM_RECEIVER"

        /**
         * Shared by every receiver instance; SupervisorJob stops one failed launch from cancelling
         * later ones.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    }
    private val scheduleFocusModeUseCases:ScheduleFocusModeUseCases by inject()

    override fun onReceive(context: Context, intent: Intent) {

        // The application context is used because the coroutine below outlives this call.
        val appContext=context.applicationContext
        // A missing profile id or start type ends the call with no service change.
        val focusProfileId = intent.getStringExtra(FOCUS_PROFILE_ID) ?: return
        val startType = intent.getStringExtra("START_TYPE") ?: return
        val focusProfileTitle = intent.getStringExtra("focus_profile_title")
        val focusServiceIntent = Intent(appContext, FocusProfileService::class.java)
        focusServiceIntent.putExtra(FOCUS_PROFILE_ID, focusProfileId)
        focusServiceIntent.putExtra("START_TYPE", startType)

        // Set when start or stop throws, so the success toast is not shown.
        var startFailed = false
        try {
            if(startType=="START_TIME_VALUE") {
                appContext.startForegroundService(focusServiceIntent)
            }else{
                appContext.stopService(focusServiceIntent)
            }
        } catch (e: Exception) {
            // Start or stop failures are logged and not rethrown so the profile check below still runs.
            startFailed = true
            Log.w("ScheduleAlarmReceiver", "Focus service start/stop failed", e)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                if (e is ForegroundServiceStartNotAllowedException) {

                }
            }
        }

        // Keeps the broadcast alive until the profile check below has finished
        val pendingResult = goAsync()
        scope.launch {
            try {
                val result = scheduleFocusModeUseCases.getFocusProfileByIdUseCase(focusProfileId)

                // A null result, meaning the profile was not found, is handled like a disabled
                // profile.
                if(result?.isEnabled == true) {
                    if(startType=="START_TIME_VALUE" && !startFailed) {
                        // The toast is posted on the main thread because the scope runs on IO.
                        withContext(Dispatchers.Main) {
                            ToastUtils.showLong(
                                appContext.getString(R.string.schedule_mode_started_text)
                            )
                        }
                    }
                }else{
                    // Only a start needs undoing, since a stop alarm has already stopped the
                    // service.
                    if(startType=="START_TIME_VALUE") {
                        appContext.stopService(focusServiceIntent)
                    }

                }

            } catch (e: Throwable) {

            } finally {
                // Runs in finally so the broadcast is released even if the lookup throws.
                pendingResult.finish()
            }
        }
    }
}
