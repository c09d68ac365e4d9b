/*
 * Reply pairing a numeric Long status with a RegularPromotionMessage payload.
 */
package com.obmefen.blocker.rest_api.data.model

data class RegularPromotionAcceptedResponse(val status: Long, val message: RegularPromotionMessage)
