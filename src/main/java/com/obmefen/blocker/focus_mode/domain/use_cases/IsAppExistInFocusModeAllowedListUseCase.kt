/*
 * Asks the repository whether the given package name exists, running the lookup on the IO
 * dispatcher.
 */
package com.obmefen.blocker.focus_mode.domain.use_cases

import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsAppExistInFocusModeAllowedListUseCase(val focusModeRepo: FocusModeRepo) {
    /**
     * The package name is passed through as is, and the repository's answer is returned unchanged.
     */
    suspend operator fun invoke(packageName:String) = withContext(Dispatchers.IO){
        focusModeRepo.isAppExist(packageName)
    }
}
