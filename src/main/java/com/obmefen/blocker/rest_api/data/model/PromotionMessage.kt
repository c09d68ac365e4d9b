/*
 * Models a promotion result as either an error string or both promotion states, mirroring
 * PromotionData.
 */
package com.obmefen.blocker.rest_api.data.model

sealed class PromotionMessage {
    data class Error(val error: String) : PromotionMessage()
    data class Success(
        val regularPromotion: RegularPromotion,
        val premiumPromotion: PremiumPromotion
    ) : PromotionMessage()
}
