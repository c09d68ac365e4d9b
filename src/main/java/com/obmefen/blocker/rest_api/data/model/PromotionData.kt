/*
 * Groups the regular and premium promotion states nested inside a PromotionResponse.
 */
package com.obmefen.blocker.rest_api.data.model

data class PromotionData(
    val regularPromotion: RegularPromotion,
    val premiumPromotion: PremiumPromotion
)
