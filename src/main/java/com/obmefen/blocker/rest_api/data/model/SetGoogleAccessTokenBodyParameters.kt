/*
 * Bundles a uid, a token and a product ID as one immutable value.
 */
package com.obmefen.blocker.rest_api.data.model

data class SetGoogleAccessTokenBodyParameters(
    val uid: String,
    val token: String, val productID: String
)
