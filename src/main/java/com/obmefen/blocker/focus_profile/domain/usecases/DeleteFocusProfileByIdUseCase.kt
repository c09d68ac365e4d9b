/*
 * Deletes one focus profile by id and then cancels its schedule; an id with no stored profile
 * changes nothing.
 */
package com.obmefen.blocker.focus_profile.domain.usecases

import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.usecase.ScheduleFocusModeUseCases
import org.koin.java.KoinJavaComponent

class DeleteFocusProfileByIdUseCase(
    private val focusProfileRepo: FocusProfileRepo
) {

    val scheduleFocusModeUseCases: ScheduleFocusModeUseCases by KoinJavaComponent.inject(
        ScheduleFocusModeUseCases::class.java
    )

    suspend fun execute(id: String) {
        val focusModeToCancel = focusProfileRepo.getFocusProfileById(id)
        // Returns early when no profile matches, so neither the delete nor the cancel runs.
        focusModeToCancel?:return
        focusProfileRepo.deleteFocusProfileById(id)
        // Cancels using the profile object read before the deletion.
        scheduleFocusModeUseCases.cancelFocusModeUseCases(focusModeToCancel)
    }
}
