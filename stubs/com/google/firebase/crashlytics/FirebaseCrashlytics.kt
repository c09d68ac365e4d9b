// Stand-in for Firebase Crashlytics (not served here): reports are kept in this process only.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val customKeys = LinkedHashMap<String, String>()
    val recordedExceptions = ArrayList<Throwable>()

    fun setCustomKey(key: String, value: String) { customKeys[key] = value }

    fun recordException(throwable: Throwable) { recordedExceptions += throwable }

    fun log(message: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
