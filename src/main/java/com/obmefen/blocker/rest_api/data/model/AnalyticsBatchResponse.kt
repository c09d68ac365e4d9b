/*
 * Wraps a batch insert reply: status code, message and nullable batch data.
 */
package com.obmefen.blocker.rest_api.data.model

data class AnalyticsBatchResponse(
    val status: Int,
    val message: String,
    val data: AnalyticsBatchData? = null
)
