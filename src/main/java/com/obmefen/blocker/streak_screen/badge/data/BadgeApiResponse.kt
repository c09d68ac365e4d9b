/*
 * Pairs a status and message with badge data, which defaults to an empty BadgeResponse.
 */
package com.obmefen.blocker.streak_screen.badge.data

data class BadgeApiResponse(
    val status: Int,
    val message: String,
    val data: BadgeResponse = BadgeResponse()
)
