/*
 * Groups analytics entry points in one singleton; a user counts as logged in whenever
 * FirebaseUtils returns a non-null user UID, so the check never looks at any other saved login
 * state.
 */
package com.obmefen.blocker.mix_panel_events

import com.obmefen.blocker.firebase.FirebaseUtils
import org.json.JSONObject

// ==========================================
// 1. ANALYTICS WRAPPER
// ==========================================
object BlockerAnalytics {

    fun track(eventName: String, action: JSONObject.() -> Unit = {}) {
    }

    fun onLoginSuccess(userId: String, email: String?, name: String?, token: String) {
    }

    fun onLogout() {
    }

    fun setUserProperty(key: String, value: Any) {
    }

    fun isUserLoggedIn(): Boolean {
        return FirebaseUtils.getUserUid() != null
    }
}
