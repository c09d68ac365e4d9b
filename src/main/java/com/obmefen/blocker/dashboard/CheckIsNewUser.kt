package com.obmefen.blocker.dashboard

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun checkIsNewUser(uid: String, model: DashboardViewModel) {
    // Any failure from the status check is logged and ends the session.
    try {
        withContext(Dispatchers.IO) {
            checkIsNewUserStatus(uid, model)
        }
    } catch (e: Exception) {
        log("isNewUser")
        endSession()
    }
}
