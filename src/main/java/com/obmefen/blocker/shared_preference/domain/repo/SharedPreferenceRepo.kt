/*
 * Declares the key/value storage contract that SharedPreferenceUseCases forwards to without
 * change. It covers typed get and put pairs that each take a default, list and set helpers, a
 * string-to-boolean map, per-screen answers, and key-level contains, remove and clear.
 */
package com.obmefen.blocker.shared_preference.domain.repo

/**
 * Storage contract for key/value preferences. Suspend methods run on the caller's coroutine;
 * methods ending in Sync return their result directly.
 */
interface SharedPreferenceRepo {
    suspend fun appendToStringList(key: String, value: String)

    suspend fun getStringList(key: String): List<String>

    suspend fun saveLongList(key: String, list: List<Long>)

    suspend fun getLongList(key: String): List<Long>

    suspend fun saveStringList(key: String, list: List<String>)

    /**
     * Only String, Int, Long and Boolean have Sync forms. Floats, sets, lists and maps are
     * reachable only through suspend calls.
     */
    fun putStringSync(key: String, value: String)

    fun getStringSync(key: String, defaultValue: String): String

    fun putIntSync(key: String, value: Int)

    fun getIntSync(key: String, defaultValue: Int): Int

    fun putLongSync(key: String, value: Long)

    fun getLongSync(key: String, defaultValue: Long): Long

    fun putBooleanSync(key: String, value: Boolean)

    fun getBooleanSync(key: String, defaultValue: Boolean): Boolean

    /**
     * The value may be null here, but getString always returns a non-null String.
     */
    suspend fun putString(key: String, value: String?)

    suspend fun putSetString(key: String, value: Set<String>)

    suspend fun getSetString(key: String, defaultValue: Set<String>): Set<String>

    /**
     * The default is nullable while the return type is not, so an implementation must produce a
     * non-null String even when the key is absent and the default is null.
     */
    suspend fun getString(key: String, defaultValue: String?): String

    suspend fun putInt(key: String, value: Int)

    suspend fun getInt(key: String, defaultValue: Int): Int

    suspend fun putLong(key: String, value: Long)

    suspend fun getLong(key: String, defaultValue: Long): Long

    suspend fun putFloat(key: String, value: Float)

    suspend fun getFloat(key: String, defaultValue: Float): Float

    suspend fun putBoolean(key: String, value: Boolean)

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean

    suspend fun putHashMap(key: String, value: HashMap<String, Boolean>)

    suspend fun getHashMap(key: String, defaultHashMapString: HashMap<String, Boolean>): HashMap<String, Boolean>

    /**
     * SharedPreferenceUseCases passes its screenName argument as this key.
     */
    suspend fun storeAnswerForScreen(key: String, answer: String)

    /**
     * No key is given, so an implementation must be able to find every answer stored through
     * storeAnswerForScreen on its own.
     */
    suspend fun getAllAnswers(): Map<String, String>

    suspend fun contains(key: String): Boolean

    suspend fun clear()

    suspend fun appendStringToSet(key: String, value: String)

    suspend fun removeStringFromSet(key: String, value: String)

    /**
     * Only a key is passed and no value, so this can answer only for the key's set as a whole, not
     * for one particular string.
     */
    suspend fun isStringPresentInSet(key: String): Boolean

    suspend fun remove(key: String)
}
