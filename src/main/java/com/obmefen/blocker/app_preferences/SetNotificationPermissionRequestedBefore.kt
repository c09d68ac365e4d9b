package com.obmefen.blocker.app_preferences

/**
 * Stores whether notification permission has been requested before.
 */
suspend fun setNotificationPermissionRequestedBefore(value: Boolean) {
    // Stored flag records whether the permission request has already been made.
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "notification_permission_requested",
        value
    )
}
