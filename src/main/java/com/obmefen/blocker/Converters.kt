package com.obmefen.blocker

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Lists kept as text in Room rows (a focus profile's allowed apps and weekdays), as JSON arrays. */
object Converters {
    @JvmStatic
    fun fromString(value: String): ArrayList<String> =
        Gson().fromJson(value, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()

    @JvmStatic
    fun fromArrayList(list: List<String>): String = Gson().toJson(list)

    @JvmStatic
    fun getArrayListIntegerFromString(value: String): ArrayList<Int> =
        Gson().fromJson(value, object : TypeToken<ArrayList<Int>>() {}.type) ?: ArrayList()
}
