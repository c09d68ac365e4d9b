/*
 * Nested message of RegularPromotionAcceptedResponse, holding only the challengeAccepted flag.
 */
package com.obmefen.blocker.rest_api.data.model

data class RegularPromotionMessage(val challengeAccepted: Boolean)
