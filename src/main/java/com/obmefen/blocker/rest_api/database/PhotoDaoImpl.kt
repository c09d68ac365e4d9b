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

    // Writes run on the IO dispatcher and suspend the caller until they finish
    override suspend fun addPhoto(photo: Photos) {
        // Runs in the caller's coroutine: this returns after the write completes, cancelling
        // the caller stops it, and its errors reach the caller.
        withContext(Dispatchers.IO) {
            return@withContext blockerDatabase.photosDao().addPhoto(photo)
        }
    }

    override suspend fun deletePhoto(photo: Photos) {
        withContext(Dispatchers.IO) {
            return@withContext blockerDatabase.photosDao().deletePhoto(photo)
        }
    }

    override suspend fun getTotalCount(): Int = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.photosDao().getTotalCount()
    }

    override suspend fun getRandomPhoto(): Photos? = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.photosDao().getRandomPhoto()
    }

    override suspend fun clearDatabase() {
        withContext(Dispatchers.IO) {
            return@withContext blockerDatabase.photosDao().clearDatabase()
        }
    }
}
