// Stand-in for Firebase Analytics (not served here): events are kept in this process only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Unlike Firebase Analytics, getInstance ignores the context, and loggedEvents, which the real
 * class lacks, is never cleared.
 */
class FirebaseAnalytics private constructor() {
    val loggedEvents = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) { loggedEvents += name to params }

    object Event {
        const val PURCHASE = "purchase"
    }

    object Param {
        const val TRANSACTION_ID = "transaction_id"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val CURRENCY = "currency"
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
