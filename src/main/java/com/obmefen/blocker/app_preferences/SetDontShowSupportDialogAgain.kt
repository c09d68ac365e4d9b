/*
 * Saves whether the support dialog should stay hidden, as a stored boolean.
 */
package com.obmefen.blocker.app_preferences

suspend fun setDontShowSupportDialogAgain(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("dont_show_support_dialog_again", value)
}
