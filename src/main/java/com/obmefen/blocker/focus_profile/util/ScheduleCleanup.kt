package com.obmefen.blocker.focus_profile.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.domain.usecases.DisableAllFocusProfilesUseCase
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllFocusProfileUseCase
import com.obmefen.blocker.focus_profile.ui.FocusProfileService
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleAlarmBroadCastReceiver
import org.koin.java.KoinJavaComponent

/**
 * One-shot cleanup of legacy focus-profile schedules.
 *
 * Cancels the alarms of every stored focus profile, sweeps the request
 * code range 420–650, stops FocusProfileService with its notification,
 * disables all focus profiles and records that schedule profiles are
 * disabled.
 */
object ScheduleCleanup {

    private const val TAG = "ScheduleCleanup"
    private const val LEGACY_SWEEP_FIRST = 420
    private const val LEGACY_SWEEP_LAST = 650  // inclusive

    /**
     * Best-effort disable of every focus profile and its alarms.
     * Any failure is swallowed.
     */
    suspend fun disableLegacySchedules(context: Context) {
        val ctx = context.applicationContext
        // Any exception skips every later step. The preference is written only after every earlier
        // step succeeded.
        runCatching {
            val getAll = KoinJavaComponent.get<GetAllFocusProfileUseCase>(GetAllFocusProfileUseCase::class.java)
            val profiles = getAll.execute()

            val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            profiles.forEach { cancelAlarmsFor(ctx, am, it) }

            // Cancel every request code in the legacy range, whatever created it.
            for (code in LEGACY_SWEEP_FIRST..LEGACY_SWEEP_LAST) {
                cancelRequestCode(ctx, am, code)
            }

            stopServiceAndNotification(ctx)

            val disableAll = KoinJavaComponent.get<DisableAllFocusProfilesUseCase>(DisableAllFocusProfilesUseCase::class.java)
            disableAll.execute()
            // Written last, so it is true only if the profiles were actually disabled.
            AppPreferenceUseCase.setScheduleProfilesDisabled(true)
        }
    }


    /** Cancel every request code a schedule for this profile may use,
     *  each with both candidate PendingIntent flag sets. */
    private fun cancelAlarmsFor(ctx: Context, am: AlarmManager, profile: FocusProfile) {
        // A set, so a code produced by more than one formula is cancelled only once.
        val requestCodes = linkedSetOf<Int>().apply {
            for (day in 1..7) {
                add(generateAlarmRequestCode(profile.id, isStart = true, dayOfWeek = day))
                add(generateAlarmRequestCode(profile.id, isStart = false, dayOfWeek = day))
                add(profile.startRequestCode + day)
            }
            add(profile.startRequestCode)
            add(profile.endRequestCode)
            add(profile.endRequestCode + 123)
        }
        for (code in requestCodes) cancelRequestCode(ctx, am, code)
    }

    /** Tries both mutability flags; FLAG_NO_CREATE only returns an
     *  already existing PendingIntent, which is then cancelled. */
    private fun cancelRequestCode(ctx: Context, am: AlarmManager, requestCode: Int) {
        val intent = Intent(ctx, ScheduleAlarmBroadCastReceiver::class.java).apply {
            action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
        }
        val flagVariants = intArrayOf(
            PendingIntent.FLAG_IMMUTABLE,
            PendingIntent.FLAG_MUTABLE,
        )
        for (flag in flagVariants) {
            run {
                // FLAG_NO_CREATE returns null unless a PendingIntent with this request code and an
                // equal intent (same action and receiver) already exists, so probing never creates
                // one.
                val probe = PendingIntent.getBroadcast(
                    ctx, requestCode, intent,
                    flag or PendingIntent.FLAG_NO_CREATE
                )
                if (probe != null) {
                    // Removes the alarm from AlarmManager, then invalidates the PendingIntent
                    // itself.
                    am.cancel(probe)
                    probe.cancel()
                }
            }
        }
    }

    // Packs the profile id hash, the day and a start/end bit into one request code.
    private fun generateAlarmRequestCode(profileId: String, isStart: Boolean, dayOfWeek: Int): Int {
        // Example: day 3, end alarm gives 0x03000000 | 0x10000000 | hash = 0x13xxxxxx. The hash
        // fills bits 0–23, the day bits 24–27 and the end flag bit 28, so every code stays
        // positive.
        val hash = profileId.hashCode() and 0x00FFFFFF
        val dayBits = (dayOfWeek and 0x0F) shl 24
        val typeBit = if (isStart) 0 else 0x10000000
        return dayBits or hash or typeBit
    }

    private fun stopServiceAndNotification(ctx: Context) {
        // Separate try blocks, so a failed stopService still lets the notification be cancelled.
        try {
            ctx.stopService(Intent(ctx, FocusProfileService::class.java))
        } catch (e: Exception) {
        }
        try {
            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(5273)
        } catch (e: Exception) {
        }
    }
}
