/*
 * Pairs a numeric status with the promotion data delivered under the message field.
 */
package com.obmefen.blocker.rest_api.data.model

data class PromotionResponse(
    val status: Long,
    val message: PromotionData
)
