/*
 * Closed set of states: singleton Idle and Loading, plus Success and Error, each carrying a
 * message.
 */
package com.obmefen.blocker.sign_in.presentation

sealed class ForgotPasswordState {
    object Idle : ForgotPasswordState()
    object Loading : ForgotPasswordState()
    data class Success(val message: String) : ForgotPasswordState()
    data class Error(val message: String) : ForgotPasswordState()
}
