/*
 * Pairs an integer status with a text message; both are required and non-null.
 */
package com.obmefen.blocker.rest_api.data.model

data class SyncItemResponse(
    val status: Int,
    val message: String
)
