package com.obmefen.blocker.rest_api.data.model

/**
 * Request body for updating the accountability partner status.
 */
data class AccountabilityPartnerStatusBody(
    val uid: String,
    val isEnabled: String,
    val deviceType: String = "android",
    val deviceName: String = ""
)
