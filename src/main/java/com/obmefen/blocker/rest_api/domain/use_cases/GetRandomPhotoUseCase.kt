package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.repo.ApiRepo
import com.obmefen.blocker.rest_api.domain.model.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A random photo from the local photo table (Photo() when the table is empty).
 */
class GetRandomPhotoUseCase(private val apiRepo: ApiRepo) {

    suspend operator fun invoke(): Photo = withContext(Dispatchers.IO) {
        apiRepo.getRandomPhotoFromList()
    }
}
