package com.obmefen.blocker.rest_api.database

import com.obmefen.blocker.data.database.BlockerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoDaoImpl(val blockerDatabase: BlockerDatabase) : PhotoDao {

    /**
     * Reads suspend the caller until the query result comes back from the IO dispatcher.
     */
    override suspend fun getPhotos(): List<Photos> = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.photosDao().getPhotos()
    }

    override suspend fun getPhoto(id: Long): Photos? = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.photosDao().getPhoto(id)
    }

    // Writes are started on the IO dispatcher without waiting for them to finish
    override suspend fun addPhoto(photo: Photos) {
        // The new scope is not tied to the caller: this returns before the write runs, cancelling
        // the caller does not stop it, and its errors never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            return@launch blockerDatabase.photosDao().addPhoto(photo)
        }
    }

    override suspend fun deletePhoto(photo: Photos) {
        CoroutineScope(Dispatchers.IO).launch {
            return@launch blockerDatabase.photosDao().deletePhoto(photo)
        }
    }

    override suspend fun getTotalCount(): Int = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.photosDao().getTotalCount()
    }

    override suspend fun getRandomPhoto(): Photos? = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.photosDao().getRandomPhoto()
    }

    override suspend fun clearDatabase() {
        CoroutineScope(Dispatchers.IO).launch {
            return@launch blockerDatabase.photosDao().clearDatabase()
        }
    }
}
