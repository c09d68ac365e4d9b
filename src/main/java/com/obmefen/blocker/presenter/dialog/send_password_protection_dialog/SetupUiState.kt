package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

/**
 * UI State for the setup dialog
 */
data class SetupUiState(
    val currentStep: SetupStep = SetupStep.Intro,
    val isLoading: Boolean = false,
    val emailError: Int? = null,
    val otpError: Int? = null,
    val resendTimerSeconds: Int = 0,
    val canResendOtp: Boolean = false
)
