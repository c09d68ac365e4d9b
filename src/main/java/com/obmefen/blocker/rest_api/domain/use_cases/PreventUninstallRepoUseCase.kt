/*
 * Runs the prevent-uninstall send on the IO dispatcher, so a caller on the main thread can suspend
 * until it finishes.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.repo.PreventUninstallAPIRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreventUninstallRepoUseCase(private val preventUninstallAPIRepo: PreventUninstallAPIRepo) {

    /**
     * Returns the repository's Boolean unchanged, and withContext rethrows any exception from the
     * repository to the caller.
     */
    suspend fun sendPreventUninstallData(otpAndPasswordParameters: OtpAndPasswordParameters):Boolean = withContext(Dispatchers.IO){
        preventUninstallAPIRepo.sendPreventUninstallData(otpAndPasswordParameters)
    }

}
