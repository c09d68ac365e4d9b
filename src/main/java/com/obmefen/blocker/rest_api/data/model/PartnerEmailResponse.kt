package com.obmefen.blocker.rest_api.data.model

/**
 * Reply of getAccountabilityPartnerEmail: the partner's email and whether the partner has accepted
 * ("true"/"false" as a string).
 */
data class PartnerEmailResponse(
    val status: Long,
    val email: String?,
    val accepted: String?,
)
