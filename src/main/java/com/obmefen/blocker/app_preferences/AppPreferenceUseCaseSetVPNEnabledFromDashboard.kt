/*
 * Stores the dashboard VPN flag under "isvpnenabledfromdash" in a fire-and-forget IO coroutine, so
 * callers cannot wait for the write to finish.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AppPreferenceUseCase.Companion.setVPNEnabledFromDashboard(value: Boolean) {
    CoroutineScope(Dispatchers.IO).launch {
        sharedPreferenceUseCases.saveBoolean(
            "isvpnenabledfromdash",
            value
        )
    }
}
