package com.obmefen.blocker.rest_api.data.model

/**
 * Sign-in response; every field, including userRecord, is declared non-null.
 */
data class SignInModal(
    val status: Long,
    val message: String,
    val userRecord: UserRecord,
    /** The custom token that signs this user in to Firebase Authentication. */
    val token: String = ""
)
