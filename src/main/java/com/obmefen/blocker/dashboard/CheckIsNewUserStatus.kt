package com.obmefen.blocker.dashboard

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun checkIsNewUserStatus(uid: String, model: DashboardViewModel) {
    log("isNewUser")
    logSession()
    val isNewUserResponse = model.checkIsNewUserUseCase.checkStatus(uid, "android")
    val isNewUser: Boolean? = isNewUserResponse?.platforms?.android?.seen
    // Only an explicit "not seen" on Android marks the user as new
    val isNewUserValue = when (isNewUser) {
        false -> true
        else -> false
    }
    log("isNewUser")
    logSession()
    // Only a definite seen=true confirms setup; a null response leaves it untouched.
    if (!isNewUserValue && isNewUser != null) {
        AppPreferenceUseCase.setIsSetupConfirmed(true)
    }
    // Runs on Dispatchers.IO, so it posts asynchronously, and only on change.
    if (model.isNewUser.value != isNewUserValue) {
        model.isNewUser.postValue(isNewUserValue)
    }
}
