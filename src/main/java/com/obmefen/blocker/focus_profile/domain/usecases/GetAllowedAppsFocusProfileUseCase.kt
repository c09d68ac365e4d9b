/*
 * Forwards an owner id to the repository's allowed-apps lookup from a suspend function.
 */
package com.obmefen.blocker.focus_profile.domain.usecases

import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo

class GetAllowedAppsFocusProfileUseCase(
    private val  focusProfileRepo: FocusProfileRepo
) {
    suspend fun execute(ownerId:String) {
        focusProfileRepo.getAllowedAppsById(ownerId)
    }
}
