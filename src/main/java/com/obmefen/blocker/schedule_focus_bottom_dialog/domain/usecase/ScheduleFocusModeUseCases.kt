/*
 * Wraps the schedule repo in one-line calls. Each method passes its argument straight to the
 * matching repo member and returns that result unchanged, with no checks or state of its own. Only
 * eight repo members are exposed, so others, such as forceScheduleFocusMode, cannot be reached
 * through this class.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.Overlapping
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.ScheduleTime
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.repo.ScheduleFocusProfileRepo

/** The schedule bottom dialog's, the alarm receiver's and the profile service's calls on the schedule repo. */
class ScheduleFocusModeUseCases(private val repo: ScheduleFocusProfileRepo) {
    fun canScheduleExactAlarm(): Boolean = repo.canScheduleExactAlarm()
    fun cancelFocusModeUseCases(profile: FocusProfile) = repo.cancelFocusMode(profile)
    /**
     * This suspends like the repo call, so it needs a coroutine.
     */
    suspend fun checkIfProfileTitleExistsInDatabaseUseCase(profileTitle: String): String =
        repo.checkIfProfileTitleExistsInDatabase(profileTitle)
    fun checkIfStartTimeIsSmallerThanEndTimeUseCase(scheduleTime: ScheduleTime): Boolean =
        repo.checkIfStartTimeIsSmallerThanEndTime(scheduleTime)
    /**
     * A null from the repo is passed through as it is.
     */
    suspend fun getFocusProfileByIdUseCase(profileId: String): FocusProfile? = repo.getFocusProfileById(profileId)
    fun getOverlappingProfileUseCase(profile: FocusProfile): Overlapping = repo.getOverlappingProfile(profile)
    fun isSchedulePastStartTimeUseCase(profile: FocusProfile): Boolean = repo.isSchedulePastStartTime(profile)
    fun scheduleFocusModeUseCase(profile: FocusProfile) = repo.scheduleFocusMode(profile)
}
