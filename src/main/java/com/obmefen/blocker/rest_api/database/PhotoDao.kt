package com.obmefen.blocker.rest_api.database

/**
 * Written as Kotlin suspend functions: PhotoDao.java is the lowered form of this interface and
 * stays out of the build; PhotoDao_Impl implements it.
 */
interface PhotoDao {
    suspend fun addPhoto(photos: Photos)

    suspend fun clearDatabase()

    suspend fun deletePhoto(photos: Photos)

    suspend fun getPhoto(id: Long): Photos?

    suspend fun getPhotos(): List<Photos>

    suspend fun getRandomPhoto(): Photos?

    suspend fun getTotalCount(): Int
}
