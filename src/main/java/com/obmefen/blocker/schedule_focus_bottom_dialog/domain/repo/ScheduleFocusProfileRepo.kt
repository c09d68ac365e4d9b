/*
 * Declares what the schedule use cases call: storing focus profiles, checking titles and times,
 * finding overlaps, and managing start and end alarms and the profile service. The Koin module
 * binds the implementation, and the use cases expose only part of it.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.domain.repo

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.Overlapping
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.ScheduleTime
import java.util.Calendar

/** Saving focus profiles and setting or cancelling their weekday alarms. */
interface ScheduleFocusProfileRepo {
    /**
     * This call and the title lookup are suspend functions, so they need a coroutine. The other
     * members are plain calls.
     */
    suspend fun createFocusProfile(focusProfile: FocusProfile)
    fun setStartAlarm(profile: FocusProfile)
    fun setEndAlarm(profile: FocusProfile)
    fun convertToMins(time: Calendar): Int
    fun startFocusProfileService(profile: FocusProfile)
    fun stopFocusProfileService(profile: FocusProfile)
    fun cancelFocusMode(profile: FocusProfile)
    fun cancelStartAlarm(focusProfile: FocusProfile)
    fun cancelEndAlarm(profile: FocusProfile)
    fun scheduleFocusMode(profile: FocusProfile)
    fun forceScheduleFocusMode(profile: FocusProfile)
    /**
     * Callers read isOverlapping and overlappingProfileTitle from the result to refuse a clash.
     */
    fun checkIfProfileDoesNotOverlapOtherProfiles(profile: FocusProfile): Overlapping
    fun checkIfStartTimeIsSmallerThanEndTime(scheduleTimes: ScheduleTime): Boolean
    suspend fun checkIfProfileTitleExistsInDatabase(profileTitle: String): String
    fun checkIfScheduleTimeIsPastCurrentTime(profile: FocusProfile, scheduleTimes: ScheduleTime): Boolean
    /**
     * The result is nullable, so callers must handle a null profile.
     */
    suspend fun getFocusProfileById(profileId: String): FocusProfile?
    fun isSchedulePastStartTime(profile: FocusProfile): Boolean
    fun canScheduleExactAlarm(): Boolean
    fun convertTimeToMinutesFromThatPoint(profile: FocusProfile, isStartTime: Boolean): Long
    fun getNextScheduleTime(profile: FocusProfile): Calendar?
    fun getOverlappingProfile(focusProfile: FocusProfile): Overlapping
}
