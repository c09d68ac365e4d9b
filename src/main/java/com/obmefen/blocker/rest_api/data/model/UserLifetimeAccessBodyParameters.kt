/*
 * Holds a uid and a version string, both required and non-null.
 */
package com.obmefen.blocker.rest_api.data.model

data class UserLifetimeAccessBodyParameters(
    val uid: String,
    val version: String
)
