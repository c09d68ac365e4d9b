/*
 * Reply carrying a Long status and the otp string, both non-null.
 */
package com.obmefen.blocker.rest_api.data.model

data class OtpResponse(
    val status: Long,
    val otp: String
)
