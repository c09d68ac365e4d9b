/*
 * Groups a token, a uid and a platform string into one immutable value.
 */
package com.obmefen.blocker.rest_api.data.model

data class SaveTokenParameters(
    val token: String,
    val uid: String,
    val platform: String
)
