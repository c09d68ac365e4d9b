/*
 * Rebuilds a map of Boolean flags from a JSON object stored as a string, on the Default
 * dispatcher.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun AppPreferenceUseCase.Companion.getHashMapDataOfNewlyInstalledApps() = withContext(Dispatchers.Default) {
    val map: MutableMap<String, Boolean> = mutableMapOf()

    try {
        // When nothing is stored, the default "{}" parses to an object with no keys, so the loop
        // adds nothing.
        val jsonString =
            sharedPreferenceUseCases.getString(
                "block_newly_installed_apps_list",
                JSONObject().toString()
            )
        val json = JSONObject(jsonString)
        val keys = json.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = json[key]
            // A non-Boolean value throws here, and the catch below ends the loop, so only the
            // entries added before it are kept.
            map[key] = (value as Boolean)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    map.ifEmpty {
        HashMap()
    }
}
