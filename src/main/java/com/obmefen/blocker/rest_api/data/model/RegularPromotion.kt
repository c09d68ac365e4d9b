/*
 * Carries one Int count of days left in a promotion.
 */
package com.obmefen.blocker.rest_api.data.model

data class RegularPromotion(val daysRemaining: Int)
