/*
 * Forwards each code it is given to the view model's verifyOtp as a one-argument function value.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

internal class AccountabilityPartnerVerifyOtp(
  private val receiver: AccountabilityPartnerSetupViewModel,
) : Function1<String, Unit> {
  override operator fun invoke(otp: String): Unit = receiver.verifyOtp(otp)
}
