/*
 * Reads the package names that the repository reports as foreground apps, off the calling thread.
 */
package com.obmefen.blocker.focus_mode.domain.use_cases

import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FocusModeGetForegroundAppsPackageNameUseCase(val focusModeRepo: FocusModeRepo) {

    /**
     * withContext suspends the caller while the repository call runs on the IO dispatcher, so it
     * must be invoked from a coroutine.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO){
        focusModeRepo.getForegroundAppsPackageName()
    }
}
