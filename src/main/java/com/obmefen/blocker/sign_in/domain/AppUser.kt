/*
 * Holds a user's uid, email and name; each may be null and defaults to null.
 */
package com.obmefen.blocker.sign_in.domain

/**
 * SignWithEmailUseCase returns this on sign-up, and the result may itself be null.
 */
data class AppUser(
    val uid: String? = null,
    val email: String? = null,
    val userName: String? = null,
)
