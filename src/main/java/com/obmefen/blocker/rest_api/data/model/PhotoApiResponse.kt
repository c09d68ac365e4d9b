package com.obmefen.blocker.rest_api.data.model

/**
 * One hit of the photo search reply (Root.hits); only the fields the app keeps.
 */
data class PhotoApiResponse(
    val id: Long,
    val pageUrl: String,
    val largeImageUrl: String,
    val userId: Long,
    val user: String
)
