/*
 * Wraps single FocusProfileRepo calls as small injectable use cases, each passing its arguments
 * straight through. UpdateFocusProfileAlarmByIdUseCase does more. It saves a profile's switch,
 * loads the profile back, and then schedules or cancels its alarms through
 * ScheduleFocusModeUseCases. It takes that dependency from Koin rather than from its constructor.
 */
package com.obmefen.blocker.focus_profile.domain.usecases

import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import org.koin.java.KoinJavaComponent.inject

class DisableAllFocusProfilesUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute() = focusProfileRepo.disableAllFocusProfiles()
}

class GetDurationBetweenStartAndEndTimeUseCase(private val focusProfileRepo: FocusProfileRepo) {
    fun execute(startTimeHour: Int, startTimeMinute: Int, endTimeHour: Int, endTimeMinute: Int): Long =
        focusProfileRepo.getDurationBetweenStartAndEndTime(startTimeHour, startTimeMinute, endTimeHour, endTimeMinute)
}

class GetEndTimeHourUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): Int? = focusProfileRepo.getEndTimeHour(id)
}

class GetEndTimeMinUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): Int? = focusProfileRepo.getEndTimeMin(id)
}

class GetStartTimeHourUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): Int? = focusProfileRepo.getStartTimeHour(id)
}

class GetStartTimeMinUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): Int? = focusProfileRepo.getStartTimeMin(id)
}

class GetProfileTitleFocusProfileUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): String? = focusProfileRepo.getProfileTitle(id)
}

/**
 * FocusModeService calls this once a second with the package in front and the current allowed
 * list.
 */
class IsBlockAppFocusProfileUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(packageName: String?, allowedApps: List<String>): Boolean =
        focusProfileRepo.isBlockApp(packageName, allowedApps)
}

class IsEndTimeAlarmSetRunningUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): Boolean = focusProfileRepo.isEndTimeAlarmSetRunning(id)
}

class IsStartTimeAlarmRunningUseCase(private val focusProfileRepo: FocusProfileRepo) {
    suspend fun execute(id: String): Boolean = focusProfileRepo.isStartTimeAlarmRunning(id)
}

class IsFocusProfileServiceRunningUseCase(private val focusProfileRepo: FocusProfileRepo) {
    fun execute(): Boolean = focusProfileRepo.isFocusProfileServiceRunning()
}

/** Switches a profile on or off: its row is updated and its alarms are set again or cancelled. */
class UpdateFocusProfileAlarmByIdUseCase(private val focusProfileRepo: FocusProfileRepo) {
    /**
     * Resolved lazily from the global Koin context on first use, so Koin must be started before
     * execute runs.
     */
    private val scheduleFocusModeUseCases: ScheduleFocusModeUseCases by inject(ScheduleFocusModeUseCases::class.java)

    suspend fun execute(updatedValue: Boolean, id: String) {
        // The row is written first; everything after works on the profile read back.
        focusProfileRepo.updateFocusProfileById(updatedValue, id)
        // If no profile exists for this id, the switch is still written, but no alarm is set or
        // cancelled.
        val profile = focusProfileRepo.getFocusProfileById(id) ?: return
        // The flag is also set on the loaded object, so the scheduler always receives
        // updatedValue, whatever the row held when it was read.
        profile.isEnabled = updatedValue
        // true sets the profile's alarms again; false cancels them.
        if (updatedValue) {
            scheduleFocusModeUseCases.scheduleFocusModeUseCase(profile)
        } else {
            scheduleFocusModeUseCases.cancelFocusModeUseCases(profile)
        }
    }
}
