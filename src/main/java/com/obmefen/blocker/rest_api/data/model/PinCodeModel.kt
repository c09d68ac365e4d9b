package com.obmefen.blocker.rest_api.data.model

/**
 * Body of getPinCode and storePinCode; an empty pinCode asks for the stored one.
 */
data class PinCodeModel(
    val userID: String,
    val pinCode: String
)
