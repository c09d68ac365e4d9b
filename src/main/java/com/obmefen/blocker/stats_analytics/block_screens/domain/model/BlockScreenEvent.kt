/*
 * Records one block-screen event: a timestamp and feature, plus nullable blockedValue and
 * packageName.
 */
package com.obmefen.blocker.stats_analytics.block_screens.domain.model

data class BlockScreenEvent(
    val timestamp: Long,
    val feature: String,
    val blockedValue: String?,
    val packageName: String?,
)
