/*
 * Returns all stored focus profiles, dropping any null entries from the repository so callers get
 * a list of non-null profiles.
 */
package com.obmefen.blocker.focus_profile.domain.usecases

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo

class GetAllFocusProfileUseCase(
    private val focusProfileRepo: FocusProfileRepo
) {

    suspend fun execute(): List<FocusProfile> {
       return focusProfileRepo.getAllFocusProfile().filterNotNull()
    }
}
