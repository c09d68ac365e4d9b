/*
 * One usage row: id, name, duration in milliseconds, and package or domain.
 */
package com.obmefen.blocker.stats_analytics.dashboard.domain.model

data class UsageItemEntity(
    val id: String,
    val name: String,
    val durationMs: Long,
    val packageNameOrDomain: String
)
