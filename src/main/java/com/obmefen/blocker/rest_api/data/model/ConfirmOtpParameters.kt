/*
 * Immutable uid and otp pair; neither string is nullable.
 */
package com.obmefen.blocker.rest_api.data.model

data class ConfirmOtpParameters(val uid: String, val otp: String)
