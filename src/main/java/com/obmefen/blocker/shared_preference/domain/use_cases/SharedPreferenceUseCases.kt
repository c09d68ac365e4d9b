/*
 * A thin pass-through over SharedPreferenceRepo: each method hands its arguments to one repo
 * method and returns that result unchanged, with no checks, caching or key handling of its own.
 * The suspending methods must be called from a coroutine. The methods ending in Sync are plain
 * functions that call the repo's Sync variants, so code outside a coroutine can use them. Callers
 * choose every key, and a getter's last argument is the fallback the repo receives.
 */
package com.obmefen.blocker.shared_preference.domain.use_cases

import com.obmefen.blocker.shared_preference.domain.repo.SharedPreferenceRepo

class SharedPreferenceUseCases(private val sharedPreference: SharedPreferenceRepo) {

    suspend fun getStringList(key: String): List<String> = sharedPreference.getStringList(key)

    suspend fun getLongList(key: String): List<Long> = sharedPreference.getLongList(key)

    /**
     * saveServer1 and saveServer2 both call putString with the caller's key, so they behave the
     * same. Given the same key, the later write replaces the earlier one.
     */
    suspend fun saveServer1(key: String, data: String) = sharedPreference.putString(key, data)

    /**
     * getServer1 and getServer2 both call getString and pass defaultValue through unchanged.
     */
    suspend fun getServer1(key: String, defaultValue: String): String = sharedPreference.getString(key, defaultValue)

    suspend fun saveServer2(key: String, data: String) = sharedPreference.putString(key, data)

    suspend fun getServer2(key: String, defaultValue: String): String = sharedPreference.getString(key, defaultValue)

    suspend fun appendStringToSet(key: String, value: String) = sharedPreference.appendStringToSet(key, value)

    suspend fun removeStringFromSet(key: String, value: String) = sharedPreference.removeStringFromSet(key, value)

    suspend fun isStringPresentInSet(key: String): Boolean = sharedPreference.isStringPresentInSet(key)

    suspend fun remove(key: String) = sharedPreference.remove(key)

    /**
     * Stores an answer per screen name. getAllAnswers below returns the stored answers as a map
     * from String to String.
     */
    suspend fun storeAnswerForScreen(screenName: String, answer: String) = sharedPreference.storeAnswerForScreen(screenName, answer)

    suspend fun getAllAnswers(): Map<String, String> = sharedPreference.getAllAnswers()

    suspend fun contains(key: String): Boolean = sharedPreference.contains(key)

    /**
     * appendToStringList hands the repo one string to add under the key. saveStringList just below
     * hands over a whole list instead.
     */
    suspend fun appendToStringList(key: String, string: String) = sharedPreference.appendToStringList(key, string)

    suspend fun saveStringList(key: String, list: List<String>) = sharedPreference.saveStringList(key, list)

    suspend fun saveLongList(key: String, value: List<Long>) = sharedPreference.saveLongList(key, value)

    suspend fun clear() = sharedPreference.clear()

    /**
     * These are not suspend functions, so they work in callbacks or other code that has no
     * coroutine scope.
     */
    fun saveStringSync(key: String, value: String) = sharedPreference.putStringSync(key, value)

    fun getStringSync(key: String, defaultValue: String): String = sharedPreference.getStringSync(key, defaultValue)

    fun saveIntSync(key: String, value: Int) = sharedPreference.putIntSync(key, value)

    fun getIntSync(key: String, defaultValue: Int): Int = sharedPreference.getIntSync(key, defaultValue)

    fun saveLongSync(key: String, value: Long) = sharedPreference.putLongSync(key, value)

    fun getLongSync(key: String, defaultValue: Long): Long = sharedPreference.getLongSync(key, defaultValue)

    fun saveBooleanSync(key: String, value: Boolean) = sharedPreference.putBooleanSync(key, value)

    fun getBooleanSync(key: String, defaultValue: Boolean): Boolean = sharedPreference.getBooleanSync(key, defaultValue)

    /**
     * In the suspending getters, the second parameter (named value) is the default passed to the
     * repo, not a value to store.
     */
    suspend fun saveInt(key: String, value: Int) = sharedPreference.putInt(key, value)

    suspend fun getInt(key: String, value: Int): Int = sharedPreference.getInt(key, value)

    suspend fun saveString(key: String, value: String) = sharedPreference.putString(key, value)

    suspend fun getString(key: String, value: String): String = sharedPreference.getString(key, value)

    suspend fun saveLong(key: String, value: Long) = sharedPreference.putLong(key, value)

    suspend fun getLong(key: String, value: Long): Long = sharedPreference.getLong(key, value)

    suspend fun saveFloat(key: String, value: Float) = sharedPreference.putFloat(key, value)

    suspend fun getFloat(key: String, value: Float): Float = sharedPreference.getFloat(key, value)

    suspend fun saveBoolean(key: String, value: Boolean) = sharedPreference.putBoolean(key, value)

    suspend fun getBoolean(key: String, value: Boolean): Boolean = sharedPreference.getBoolean(key, value)

    suspend fun saveHashMap(key: String, value: HashMap<String, Boolean>) = sharedPreference.putHashMap(key, value)

    /**
     * The hashMap argument is the fallback map passed to the repo. The map holds String keys and
     * Boolean values.
     */
    suspend fun getHashMap(key: String, hashMap: HashMap<String, Boolean>): HashMap<String, Boolean> = sharedPreference.getHashMap(key, hashMap)

    suspend fun saveSetString(key: String, set: Set<String>) = sharedPreference.putSetString(key, set)

    suspend fun getSetString(key: String, value: Set<String>): Set<String> = sharedPreference.getSetString(key, value)
}
