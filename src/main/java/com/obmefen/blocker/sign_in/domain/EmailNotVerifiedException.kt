package com.obmefen.blocker.sign_in.domain

/** Sign-in refused until the account's e-mail address is verified. */
class EmailNotVerifiedException(message: String) : Exception(message)
