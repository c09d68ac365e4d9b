/*
 * Gives the rest of the app suspend access to stored focus profiles by moving each DAO call onto
 * the IO dispatcher, and answers questions about a profile's schedule and blocking. Alarm checks
 * load a profile first, then use its stored start or end request code to see whether a matching
 * broadcast PendingIntent still exists. The Context pulled from Koin is shared by the alarm
 * checks, the foreground-service check and the own-package test in isBlockApp. Only
 * updateFocusProfileById returns before its write finishes.
 */
package com.obmefen.blocker.focus_profile.domain.repo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.obmefen.blocker.Converters
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao
import com.obmefen.blocker.focus_profile.ui.FocusProfileService
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleAlarmBroadCastReceiver
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class FocusProfileRepoImpl(val focusProfileDao: FocusProfileDao):FocusProfileRepo {

    /**
     * Resolved lazily through Koin on first access, so Koin must already hold a Context before any
     * alarm, service or blocking check runs.
     */
    val context : Context by KoinJavaComponent.inject(Context::class.java)

    override suspend fun getAllFocusProfile(): List<FocusProfile> {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getAllProfiles()
        }
    }

    override suspend fun getDays(id: String) : String?{
        return withContext(Dispatchers.IO) {
            focusProfileDao.getDaysById(id)
        }
    }

    override suspend fun getAllowedAppsById(id: String): List<String> {
        return withContext(Dispatchers.IO) {
            Converters.fromString(focusProfileDao.getAllowedAppsByProfileID(id))
        }
    }

    override suspend fun getStartTimeMin(id: String): Int? {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getStartTimeMinById(id)
        }
    }

    override suspend fun getStartTimeHour(id: String): Int? {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getStartTimeHourById(id)
        }
    }

    override suspend fun getEndTimeMin(id: String): Int? {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getEndTimeMinById(id)
        }
    }

    override suspend fun getEndTimeHour(id: String): Int? {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getEndTimeHourById(id)
        }
    }

    override suspend fun getProfileTitle(id: String): String? {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getProfileTitleById(id)
        }
    }
    override fun getBlockedAppName(packageName: String): String {
        return AppPackageUtils.getAppName(packageName).toString() ?: ""
    }

    override suspend fun getFocusProfileById(profileId: String):FocusProfile? {
        return withContext(Dispatchers.IO) {
            focusProfileDao.getProfileByID(profileId)
        }
    }


    override suspend fun isStartTimeAlarmRunning(focusProfileId:String) : Boolean{
        return withContext(Dispatchers.IO) {
            val focusProfile = getFocusProfileById(focusProfileId)
            // A missing profile or a null start request code yields false without touching
            // PendingIntent.
            focusProfile?.startRequestCode?.let { isAlarmUp(context, it, true) } ?: false
        }
    }

    override suspend fun isEndTimeAlarmSetRunning(focusProfileId:String) : Boolean{
        return withContext(Dispatchers.IO) {
            val focusProfile = getFocusProfileById(focusProfileId)
            focusProfile?.endRequestCode?.let { isAlarmUp(context, it, false) } ?: false
        }
    }



    /**
     * FLAG_NO_CREATE makes getBroadcast return null rather than create a PendingIntent, so a
     * non-null result means one with this request code and an equal intent already exists. Android
     * S and later need a mutability flag, hence FLAG_MUTABLE there.
     */
    fun isAlarmUp(context: Context, requestCode: Int, isStart:Boolean): Boolean {
        val intent = Intent(context, ScheduleAlarmBroadCastReceiver::class.java)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_NO_CREATE

        return if (!isStart){
            // The action and target receiver set here must match those used when the alarm was
            // scheduled, or the lookup finds nothing.
            intent.putExtra("START_TYPE", "END_TIME_VALUE")
            intent.action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
            PendingIntent.getBroadcast(context, requestCode, intent, flags) != null
        }else{
            intent.putExtra("START_TYPE", "START_TIME_VALUE")
            intent.action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
            PendingIntent.getBroadcast(context, requestCode, intent, flags) != null
        }
    }


    override fun getDurationBetweenStartAndEndTime(
        startTimeHour: Int,
        startTimeMinute: Int,
        endTimeHour: Int,
        endTimeMinute: Int
    ): Long {
        // Times become milliseconds since midnight. For example, 9:30 to 17:15 gives 62,100,000 −
        // 34,200,000 = 27,900,000 ms, which is 7 h 45 min. An end time earlier than the start time
        // gives a negative result.
        var startDateTime = startTimeHour * 3_600_000 + startTimeMinute * 60_000
        var endDateTime = endTimeHour * 3_600_000 + endTimeMinute * 60_000
        return (endDateTime - startDateTime).toLong()
    }

    override fun isFocusProfileServiceRunning(): Boolean {
        return Helper.isServiceRunningInForeground(context, FocusProfileService::class.java)
    }

    /**
     * Returns false for this app's own package and for any package in allowedApps. A null
     * packageName also returns false, either through the short-circuit or the early return. Every
     * other package is blocked only if it is launchable.
     */
    override suspend fun isBlockApp(packageName : String?,allowedApps : List<String>): Boolean =withContext(Dispatchers.IO){
        return@withContext !(context.packageName == packageName || allowedApps.contains(packageName)) && AppPackageUtils.isPackageNameLaunchAble(packageName ?: return@withContext false)
    }





    override suspend fun deleteAllFocusProfiles() {
        withContext(Dispatchers.IO) {
            focusProfileDao.deleteAllProfiles()
        }
    }

    override suspend fun disableAllFocusProfiles() {
        withContext(Dispatchers.IO) {
            focusProfileDao.disableAllProfiles()
        }
    }

    /**
     * Fire-and-forget: the update runs on a new IO scope, so callers can't wait for it, and a read
     * made right after may still see the old switch value.
     */
    override fun updateFocusProfileById(updatedValue : Boolean, profileId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            focusProfileDao.updateProfileSwitch(updatedValue, profileId)
        }
    }

    /**
     * Returns after the deletion finishes, because the work runs in the caller's coroutine on the
     * IO dispatcher.
     */
    override suspend fun deleteFocusProfileById(id: String) {
        withContext(Dispatchers.IO) {
            focusProfileDao.deleteProfile(id)
        }
    }

}
