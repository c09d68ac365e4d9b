/*
 * Forwards an email and its confirmation, in that order, to the view model's submitEmail as a
 * two-argument function value.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

internal class AccountabilityPartnerSubmitEmail(
  private val receiver: AccountabilityPartnerSetupViewModel,
) : Function2<String, String, Unit> {
  override operator fun invoke(email: String, confirmation: String): Unit =
      receiver.submitEmail(email, confirmation)
}
