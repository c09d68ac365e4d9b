package com.obmefen.blocker.rest_api.data.model

/**
 * Reply of getAccountabilityPartnerEmail: the partner's email and whether the partner has accepted
 * ("true"/"false" as a string), whether the protection is on ("true"/"false") and the device type
 * it was set from.
 */
data class PartnerEmailResponse(
    val status: Long,
    val email: String?,
    val accepted: String?,
    val isEnabled: String? = null,
    val setFrom: PartnerSetFrom? = null,
)

data class PartnerSetFrom(val deviceType: String?)
