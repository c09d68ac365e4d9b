/*
 * Pairs a uid with a lifetime access flag in one immutable value.
 */
package com.obmefen.blocker.rest_api.data.model

data class SetLifetimeAccessBodyParameters(
    val uid: String,
    val isLifetimeAccess: Boolean
)
