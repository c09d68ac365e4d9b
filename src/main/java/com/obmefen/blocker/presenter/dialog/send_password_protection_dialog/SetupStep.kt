/*
 * Steps of the partner setup flow; OtpEntry carries the email the code went to.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

sealed class SetupStep {
    object Intro : SetupStep()
    object EmailEntry : SetupStep()
    data class OtpEntry(val email: String) : SetupStep()
    object Success : SetupStep()
    object Error : SetupStep()
}
