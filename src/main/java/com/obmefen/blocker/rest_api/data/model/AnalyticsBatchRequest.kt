package com.obmefen.blocker.rest_api.data.model

/**
 * Request body for batch analytics insert.
 */
data class AnalyticsBatchRequest(
    val uid: String,
    val events: List<AnalyticsEventDto>
)
