/*
 * Mirrors ForgotPasswordState's four states; because the class is sealed, an exhaustive when over
 * it needs no else branch.
 */
package com.obmefen.blocker.sign_in.presentation

sealed class ResendVerificationState {
    object Idle : ResendVerificationState()
    object Loading : ResendVerificationState()
    data class Success(val message: String) : ResendVerificationState()
    data class Error(val message: String) : ResendVerificationState()
}
