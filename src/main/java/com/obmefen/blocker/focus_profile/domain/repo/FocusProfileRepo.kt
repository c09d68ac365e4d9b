/*
 * Lists the focus-profile operations the domain layer calls: profile data by id, alarm and service
 * state, the duration between two clock times and the block decision for a package.
 */
package com.obmefen.blocker.focus_profile.domain.repo

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile

/** Focus profiles in Room, their alarms and the running profile service. */
interface FocusProfileRepo {
    suspend fun getAllFocusProfile(): List<FocusProfile>
    /**
     * These getters may return null, and the use cases pass that null on unchanged.
     */
    suspend fun getDays(id: String): String?
    suspend fun getAllowedAppsById(id: String): List<String>
    suspend fun getStartTimeMin(id: String): Int?
    suspend fun getStartTimeHour(id: String): Int?
    suspend fun getEndTimeMin(id: String): Int?
    suspend fun getEndTimeHour(id: String): Int?
    suspend fun getProfileTitle(id: String): String?
    fun getBlockedAppName(packageName: String): String
    suspend fun getFocusProfileById(profileId: String): FocusProfile?
    suspend fun isStartTimeAlarmRunning(focusProfileId: String): Boolean
    suspend fun isEndTimeAlarmSetRunning(focusProfileId: String): Boolean
    /**
     * Hours and minutes are passed separately for each end, and the result is a Long.
     */
    fun getDurationBetweenStartAndEndTime(startTimeHour: Int, startTimeMinute: Int, endTimeHour: Int, endTimeMinute: Int): Long
    fun isFocusProfileServiceRunning(): Boolean
    /**
     * packageName may be null; FocusModeService passes only non-empty names.
     */
    suspend fun isBlockApp(packageName: String?, allowedApps: List<String>): Boolean
    suspend fun deleteAllFocusProfiles()
    suspend fun disableAllFocusProfiles()
    /**
     * Not a suspend function, unlike the other writes in this interface.
     */
    fun updateFocusProfileById(updatedValue: Boolean, profileId: String)
    suspend fun deleteFocusProfileById(id: String)
}
