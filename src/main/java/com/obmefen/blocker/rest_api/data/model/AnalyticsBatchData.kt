/*
 * Summarizes a batch insert: total, inserted and duplicate counts, plus per-event results.
 */
package com.obmefen.blocker.rest_api.data.model

data class AnalyticsBatchData(
    val total: Int,
    val inserted: Int,
    val duplicates: Int,
    val results: List<AnalyticsResultItem>
)
