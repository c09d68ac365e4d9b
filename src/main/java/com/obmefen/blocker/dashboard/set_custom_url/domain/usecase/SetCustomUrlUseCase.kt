/*
 * Passes custom URL reads and writes straight through to the injected SetCustomUrlRepo and adds no
 * logic of its own.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain.usecase

import com.obmefen.blocker.dashboard.set_custom_url.domain.repo.SetCustomUrlRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCustomUrlUseCase (
    val setCustomUrlRepo: SetCustomUrlRepo
) {
    /**
     * The repo also switches to IO, so this outer context adds no further thread hop.
     */
    suspend fun getCustomUrl()=withContext(Dispatchers.IO){
       setCustomUrlRepo.getCustomUrl()
    }

    fun setCustomUrl(customUrl: String){
        setCustomUrlRepo.setCustomUrl(customUrl)
    }
}
