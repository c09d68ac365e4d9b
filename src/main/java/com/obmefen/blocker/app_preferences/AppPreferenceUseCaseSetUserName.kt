/*
 * Saves the given name under the "user_name" key in a new IO coroutine, so the call returns before
 * the write finishes.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AppPreferenceUseCase.Companion.setUserName(name: String) {
    CoroutineScope(Dispatchers.IO).launch {
        sharedPreferenceUseCases.saveString(
            "user_name",
            name
        )
    }
}
