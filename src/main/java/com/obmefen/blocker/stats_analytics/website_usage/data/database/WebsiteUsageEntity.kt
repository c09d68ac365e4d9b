/*
 * One usage bucket per row. The unique index lets the DAO detect an existing bucket, and the
 * dateString index serves day filters and pruning.
 */
package com.obmefen.blocker.stats_analytics.website_usage.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "website_usage",
    indices = [
        Index(value = ["dateString", "hourOfDay", "domain", "browserPackage"], unique = true),
        Index(value = ["dateString"])
    ]
)
/**
 * An id of 0 lets Room generate the key on insert.
 */
data class WebsiteUsageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val dateString: String,
    val hourOfDay: Int,
    val domain: String,
    val browserPackage: String,
    val firstAccessedAt: Long,
    val lastAccessedAt: Long,
    val durationMs: Long
)
