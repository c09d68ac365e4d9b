/*
 * Saves the repeat-attempt-lock flag under key "repeatAttemptLockEnabled" through the shared
 * preference use cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setRepeatAttemptLockEnabled (
    value: Boolean
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "repeatAttemptLockEnabled", value
    )
}
