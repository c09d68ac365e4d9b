/*
 * Data-less Idle and Loading objects compare by identity, while Success and Error compare by
 * message through data class equality.
 */
package com.obmefen.blocker.sign_in.presentation

sealed class SignEmailState {
    object Idle : SignEmailState()
    object Loading : SignEmailState()
    data class Success(val message: String) : SignEmailState()
    data class Error(val message: String) : SignEmailState()
}
