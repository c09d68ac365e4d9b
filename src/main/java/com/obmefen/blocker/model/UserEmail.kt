package com.obmefen.blocker.model

/** The e-mail sent to the user's accountability partner, as stored under `<uid>/email_data`. */
data class UserEmail(
    val sentTo: String? = null,
    val createdDate: String? = null,
)
