/*
 * Request body pairing a user uid with a purchase token string.
 */
package com.obmefen.blocker.rest_api.data.model

data class IsGooglePurchaseTokenSetBodyParameters(
    val uid: String,
    val token: String
)
