/*
 * Carries only a uid string as the body of a promotion request.
 */
package com.obmefen.blocker.rest_api.data.model

data class PromotionRequest(
    val uid: String
)
