/*
 * Stores a string-to-boolean map as one JSON object string under a single fixed preference key.
 */
package com.obmefen.blocker.app_preferences

import org.json.JSONObject

internal suspend fun saveHashMapDataForVPNApps(inputMap: Map<String, Boolean>) {
    val users =
        inputMap
    // Each map entry becomes a property, so a→true gives {"a":true}.
    val jsonString = JSONObject(users).toString()

    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "block_vpn_apps",
        jsonString
    )
}
