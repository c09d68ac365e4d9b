/*
 * Holds a blocking window's start and end time as plain strings.
 */
package com.obmefen.blocker.blocklist.domain.model

data class BlockingWindow(
    val startTime: String,
    val endTime: String
)
