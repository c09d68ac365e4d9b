package com.obmefen.blocker.rest_api.data.model

/**
 * Reply of triggerMailAndGetPassword: the password that was mailed.
 */
data class PasswordResponse(
    val status: Long,
    val password: String
)
