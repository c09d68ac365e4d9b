/*
 * Adds a fifth outcome to the four-state pattern, so exhaustive when expressions over it need one
 * more branch.
 */
package com.obmefen.blocker.sign_in.presentation

sealed class SignInEmailState {
    object Idle : SignInEmailState()
    object Loading : SignInEmailState()
    data class Success(val message: String) : SignInEmailState()
    data class Error(val message: String) : SignInEmailState()
    /**
     * Holds a message like Success and Error but is a distinct type, so a branch matching Error
     * won't catch it.
     */
    data class NeedsVerification(val message: String) : SignInEmailState()
}
