/*
 * Stores the VPN flag under "isvpnenabled" in a new IO coroutine, so the call returns before the
 * value is saved.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AppPreferenceUseCase.Companion.setVpnEnabled(value: Boolean) {
    CoroutineScope(Dispatchers.IO).launch {
        sharedPreferenceUseCases.saveBoolean(
            "isvpnenabled",
            value
        )
    }
}
