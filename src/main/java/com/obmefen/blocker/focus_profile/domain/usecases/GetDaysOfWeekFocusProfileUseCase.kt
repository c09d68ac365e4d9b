/*
 * Forwards an owner id to the repository's days-of-week lookup, suspending until it completes.
 */
package com.obmefen.blocker.focus_profile.domain.usecases

import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo

class GetDaysOfWeekFocusProfileUseCase(
    private val focusProfileRepo: FocusProfileRepo
) {
    suspend fun execute(ownerId: String) {
        focusProfileRepo.getDays(ownerId)
    }
}
