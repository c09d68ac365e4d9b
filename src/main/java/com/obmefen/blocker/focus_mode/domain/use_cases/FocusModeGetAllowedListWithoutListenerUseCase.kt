/*
 * Reads the allowed apps from the repository, moving the call onto the IO dispatcher.
 */
package com.obmefen.blocker.focus_mode.domain.use_cases

import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FocusModeGetAllowedListWithoutListenerUseCase(val focusModeRepo: FocusModeRepo) {
    /**
     * The caller suspends until the read finishes and gets the repository's result back unchanged.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        focusModeRepo.getAllowedApps()
    }
}
