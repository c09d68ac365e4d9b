package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters

/**
 * Saves the user's FCM token on the server; implemented by SaveTokenToDatabaseRepoImpl.
 */
interface SaveTokenToDatabaseRepo {
    suspend fun saveTokenToDatabase(parameters: SaveTokenParameters): Boolean
}
