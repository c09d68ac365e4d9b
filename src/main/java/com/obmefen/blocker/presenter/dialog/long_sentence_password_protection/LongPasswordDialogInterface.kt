package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection

/**
 * Result of the long-sentence dialog: cancelled by the user, closed without the text typed, and
 * the text typed in full.
 */
interface LongPasswordDialogInterface {
    fun onDismiss(isCancelled: Boolean, isPasswordNotCorrect: Boolean, isPasswordVerified: Boolean)
}
