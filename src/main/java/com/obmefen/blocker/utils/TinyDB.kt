package com.obmefen.blocker.utils

import android.content.Context
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent.inject

/**
 * Small list store over the app's default preferences file (the one SharedPreferenceModule uses).
 * A list is kept as one string, its items joined by a separator.
 */
class TinyDB {
    private val appContext: Context by inject(Context::class.java)
    private val preferences: SharedPreferences
        get() = appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getListString(key: String): ArrayList<String> {
        val stored = preferences.getString(key, "") ?: ""
        if (stored.isEmpty()) return ArrayList()
        return ArrayList(stored.split(SEPARATOR))
    }

    fun putListString(key: String, list: List<String>) {
        preferences.edit().putString(key, list.joinToString(SEPARATOR)).apply()
    }

    private companion object {
        const val SEPARATOR = "‚‗‚"
    }
}
