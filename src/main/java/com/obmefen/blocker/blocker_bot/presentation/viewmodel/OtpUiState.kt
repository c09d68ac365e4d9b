/*
 * Enumerates the states a code-entry screen can show. Three variants carry UnlockCodeData, Verify
 * may also carry a serverError, Error carries a message, and the rest are data-free singletons.
 */
package com.obmefen.blocker.blocker_bot.presentation.viewmodel

import com.obmefen.blocker.rest_api.data.model.UnlockCodeData

sealed class OtpUiState {
    object Idle : OtpUiState()
    object Loading : OtpUiState()
    data class Initial(val data: UnlockCodeData) : OtpUiState()
    data class Verify(
        val data: UnlockCodeData,
        val serverError: String? = null
    ) : OtpUiState()
    data class Waiting(val data: UnlockCodeData) : OtpUiState()
    object Verifying : OtpUiState()
    object Success : OtpUiState()
    data class Error(val message: String) : OtpUiState()
}
