/*
 * Immutable email and password pair, both non-null, with no serialization annotations.
 */
package com.obmefen.blocker.rest_api.data.model

data class LoginModal (
    val email: String,
    val password: String,
)
