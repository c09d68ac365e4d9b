/*
 * Exposes the view model's retry as a no-argument function value for callbacks.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

internal class AccountabilityPartnerRetry(
  private val receiver: AccountabilityPartnerSetupViewModel,
) : Function0<Unit> {
  override operator fun invoke(): Unit = receiver.retry()
}
