/*
 * Exposes the view model's onContinue as a no-argument function value for callbacks.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

internal class AccountabilityPartnerOnContinue(
  private val receiver: AccountabilityPartnerSetupViewModel,
) : Function0<Unit> {
  override operator fun invoke(): Unit = receiver.onContinue()
}
