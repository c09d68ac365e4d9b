package com.obmefen.blocker.rest_api.data.model

/**
 * Request body for fetching the links of all platforms.
 */
data class AllPlatformLinksRequest(
    val email: String,
    val name: String
)
