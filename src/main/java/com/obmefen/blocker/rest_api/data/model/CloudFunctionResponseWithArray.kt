/*
 * Same shape as the single-message variant, but message is a mutable ArrayList of strings.
 */
package com.obmefen.blocker.rest_api.data.model

data class CloudFunctionResponseWithArray(
    val status: Long,
    val message: ArrayList<String>,
)
