/*
 * Pairs a uid with a password; both are var, so they can be reassigned after construction.
 */
package com.obmefen.blocker.rest_api.data.model

data class CheckSecondaryPasswordParameters(
    var uid: String,
    var password: String
)
