/*
 * Mutable set of seven required strings and an optional deferCommit flag, which is null unless
 * given.
 */
package com.obmefen.blocker.rest_api.data.model

data class OtpAndPasswordParameters (
    var uid: String,
    var to: String,
    var sentFrom: String,
    var language: String,
    var dateTime: String,
    var featureName: String,
    var deviceName: String,
    var deferCommit: Boolean? = null,
)
