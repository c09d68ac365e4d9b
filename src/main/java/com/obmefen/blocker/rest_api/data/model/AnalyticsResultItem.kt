/*
 * Reports one event's insert outcome; eventId and error are nullable, defaulting to null.
 */
package com.obmefen.blocker.rest_api.data.model

data class AnalyticsResultItem(
    val inserted: Boolean,
    val eventId: String? = null,
    val error: String? = null
)
