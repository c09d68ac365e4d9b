/*
 * Removes every stored focus profile: it cancels the schedule of each profile first, then deletes
 * them all in one repository call and resets the saved schedule-profile count to zero.
 */
package com.obmefen.blocker.focus_profile.domain.usecases

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import org.koin.java.KoinJavaComponent

class DeleteAllFocusProfilesUseCase(
    private val focusProfileRepo: FocusProfileRepo
) {
    /**
     * Koin resolves this lazily on first access, so a ScheduleFocusModeUseCases binding must be
     * registered before execute runs.
     */
    val scheduleFocusModeUseCases: ScheduleFocusModeUseCases by KoinJavaComponent.inject(
        ScheduleFocusModeUseCases::class.java
    )
    suspend fun execute() {
        focusProfileRepo.getAllFocusProfile()
            .forEach {
                // Null entries from the repository are skipped, so only real profiles get their
                // schedules cancelled.
                it?.let {
                    scheduleFocusModeUseCases.cancelFocusModeUseCases(it)
                }

            }
        focusProfileRepo.deleteAllFocusProfiles()
        AppPreferenceUseCase.setScheduleProfileSize(0)
    }
}
