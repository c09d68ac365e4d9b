/*
 * Stores date as a plain String under last_support_dialog_shown_date, unchecked.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setLastSupportDialogShownDate(date: String) {
    sharedPreferenceUseCases.saveString("last_support_dialog_shown_date", date)
}
