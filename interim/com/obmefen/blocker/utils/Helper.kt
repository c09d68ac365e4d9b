// Interim (branch launch): utils.Helper is missing and is the next issue's; this holds only the
// member SubscriptionHelper calls. The real Helper replaces it at merge.
package com.obmefen.blocker.utils

import org.json.JSONObject

object Helper {
    /** The string under [key] in the JSON object [json], or "" when absent or unreadable. */
    fun getParticularValueFromJson(json: String, key: String): String =
        runCatching { JSONObject(json).optString(key) }.getOrDefault("")
}
