/*
 * Holds a user's uid and email, both required non-null strings.
 */
package com.obmefen.blocker.rest_api.data.model

data class UserRecord(
    val uid: String,
    val email: String
)
