/*
 * Pairs a Long status with one message string; equality compares both fields.
 */
package com.obmefen.blocker.rest_api.data.model

data class CloudFunctionResponse(
    val status: Long,
    val message: String,
)
