/*
 * Records whether the premium promotion is claimed and how many days remain.
 */
package com.obmefen.blocker.rest_api.data.model

data class PremiumPromotion(
    val claimed: Boolean,
    val daysRemaining: Int
)
