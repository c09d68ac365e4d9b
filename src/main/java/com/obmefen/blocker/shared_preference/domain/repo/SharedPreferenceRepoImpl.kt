/*
 * Wraps an injected SharedPreferences instance as a key-value store for booleans, numbers,
 * strings, string sets, JSON-encoded boolean maps and indexed lists. Methods work in one of three
 * ways: some run on the IO dispatcher inside the caller's coroutine, some launch a write on a
 * fresh IO scope that the caller does not wait for, and the Sync variants run on the calling
 * thread. Lists are kept as a "<key>_size" entry plus one "<key>_<index>" entry per element.
 * Screen answers are stored as "<screen>_answer" strings and gathered again by getAllAnswers.
 */
package com.obmefen.blocker.shared_preference.domain.repo

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class SharedPreferenceRepoImpl : SharedPreferenceRepo {
    /**
     * Resolved from Koin lazily through the delegate, so the SharedPreferences binding must be
     * registered before the first read or write.
     */
    private val sharedPreferences: SharedPreferences by KoinJavaComponent.inject(SharedPreferences::class.java)

    /**
     * Opens one editor, lets the operation stage its changes on it, then applies them all together
     * in memory and writes them to disk in the background.
     */
    private inline fun edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = sharedPreferences.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Runs on the caller's dispatcher and only looks at screen1 to screen6, so answers stored
     * under any other screen key are never returned.
     */
    override suspend fun getAllAnswers(): Map<String, String> {
        val allAnswers = mutableMapOf<String, String>()

        // Define the list of screens with their respective keys
        val screenKeys = listOf(
            "screen1", "screen2", "screen3", "screen4", "screen5", "screen6"
        )

        // Retrieve each answer from SharedPreferences
        screenKeys.forEach { key ->
            val answerKey = "${key}_answer"
            val selectedAnswers = sharedPreferences.getString(answerKey, null)
            // Missing and empty answers are both left out. For example,
            // storeAnswerForScreen("screen2", "A") alone yields {"screen2" to "A"}.
            if (!selectedAnswers.isNullOrEmpty()) {
                allAnswers[key] = selectedAnswers
            }
        }

        return allAnswers
    }

    override suspend fun appendStringToSet(key: String, value: String) {
        // The write runs on the IO dispatcher and is applied before this returns, so a read made
        // straight after sees the new value.
        withContext(Dispatchers.IO) {
            // A key that holds no set yet starts one with this value.
            val set = sharedPreferences.getStringSet(key, emptySet())
            // Copying into a HashSet before adding matters because the set returned by
            // getStringSet must not be modified in place.
            set?.let {
                val newSet = it.toHashSet()
                newSet.add(value)
                val editor = sharedPreferences.edit()
                editor.putStringSet(key, newSet)
                editor.apply()
            }
        }
    }

    /**
     * Works by reading the whole list, adding one element and rewriting every index. For example,
     * ["a"] plus "b" writes k_size=2, k_0="a" and k_1="b".
     */
    override suspend fun appendToStringList(key: String, value: String) {
        val currentList = getStringList(key).toMutableList()
        currentList.add(value)
        saveStringList(key, currentList)
    }

    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            val editor = sharedPreferences.edit()
            editor.clear()
            editor.apply()
        }
    }

    override suspend fun contains(key: String): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.contains(key)
        }
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(key, defaultValue)
        }
    }

    /**
     * Reads on the calling thread without suspending, so it can be used outside a coroutine.
     */
    override fun getBooleanSync(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override suspend fun getFloat(key: String, defaultValue: Float): Float {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getFloat(key, defaultValue)
        }
    }

    override suspend fun getHashMap(key: String, defaultHashMapString: HashMap<String, Boolean>): HashMap<String, Boolean> {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Boolean>()
            // The default is returned only when the key is absent. A stored but unparsable string
            // gives an empty or partial map instead.
            if (!sharedPreferences.contains(key)) return@withContext defaultHashMapString
            try {
                val hashMapString = sharedPreferences.getString(key, JSONObject().toString())
                // The string is expected to be a JSON object, which is the form putHashMap writes.
                val jsonObject = JSONObject(hashMapString?:"{}")
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val kkey = keys.next()
                    // A value that is not a Boolean throws, and the catch returns whatever entries
                    // were read before it. A missing key returns the default map.
                    val value = jsonObject.get(kkey) as Boolean
                    map[kkey] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            map
        }
    }

    override suspend fun getInt(key: String, defaultValue: Int): Int {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getInt(key, defaultValue)
        }
    }

    override fun getIntSync(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override suspend fun getLong(key: String, defaultValue: Long): Long {
        return withContext(Dispatchers.IO) {
            try {
                sharedPreferences.getLong(key, defaultValue)
            } catch (e: ClassCastException) {
                // If a ClassCastException is thrown, it means the stored value is not a Long
                // in this case, we retrieve it as a String, parse it into a Long and save it back as Long.
                val longValue = sharedPreferences.getString(key, "")?.toLongOrNull() ?: defaultValue
                // Rewriting the key as a Long means later reads take the plain getLong path. An
                // empty or non-numeric string is replaced by the default value.
                sharedPreferences.edit().apply {
                    remove(key)
                    putLong(key, longValue)
                    apply()
                }
                longValue
            }
        }
    }

    override suspend fun getLongList(key: String): List<Long> {
        // The size is read as a Long, which matches saveLongList. An index entry that is missing
        // reads as 0 and stays in the list.
        val size = sharedPreferences.getLong("${key}_size", 0)
        val list = mutableListOf<Long>()
        for (i in 0 until size) {
            list.add(sharedPreferences.getLong("${key}_$i", 0))
        }
        return list
    }

    /**
     * Performs the same String-to-Long conversion as getLong, but on the calling thread.
     */
    override fun getLongSync(key: String, defaultValue: Long): Long {
        return try {
            sharedPreferences.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            // The stored value is not a Long: parse it from its String form and store it back as Long.
            val longValue = sharedPreferences.getString(key, "")?.toLongOrNull() ?: defaultValue
            sharedPreferences.edit().apply {
                remove(key)
                putLong(key, longValue)
                apply()
            }
            longValue
        }
    }

    override suspend fun getSetString(key: String, defaultValue: Set<String>): Set<String> {
        return withContext(Dispatchers.IO) {
            // A missing key returns a copy of the default set.
            sharedPreferences.getStringSet(key, defaultValue.toSet())!!
        }
    }

    override suspend fun getString(key: String, defaultValue: String?): String {
        return withContext(Dispatchers.IO) {
            // If the key is missing and the default is null, the !! throws NullPointerException.
            sharedPreferences.getString(key, defaultValue)!!
        }
    }

    /**
     * Runs on the caller's dispatcher. Null entries are skipped, so the result can be shorter than
     * the stored size.
     */
    override suspend fun getStringList(key: String): List<String> {
        val size = sharedPreferences.getInt("${key}_size", 0)
        val list = mutableListOf<String>()
        for (i in 0 until size) {
            sharedPreferences.getString("${key}_$i", null)?.let { list.add(it) }
        }
        return list
    }

    override fun getStringSync(key: String, defaultValue: String): String {
        // The elvis operator keeps the result non-null even when a null is stored under the key.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Returns true only if a non-empty set is stored under the key. No particular string is
     * checked.
     */
    override suspend fun isStringPresentInSet(key: String): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getStringSet(key, null)?.isNotEmpty() ?: false
        }
    }

    /**
     * Each call builds a new scope and returns as soon as the write is launched, so a read made
     * straight after can still see the old value.
     */
    override suspend fun putBoolean(key: String, value: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
    }

    override fun putBooleanSync(key: String, value: Boolean) {
        // Uses commit, which blocks until the value is written to disk. This makes it usable where
        // the write must finish before the next step.
        sharedPreferences.edit().putBoolean(key, value).commit()
    }

    override suspend fun putFloat(key: String, value: Float) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = sharedPreferences.edit()
            editor.putFloat(key, value)
            editor.apply()
        }
    }

    override suspend fun putHashMap(key: String, value: HashMap<String, Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            // The map is serialized as a JSON object string, which getHashMap parses back entry by
            // entry.
            val jsonObject = JSONObject(value)
            val hashMapString = jsonObject.toString()
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.putString(key, hashMapString)
            editor.apply()
        }
    }

    override suspend fun putInt(key: String, value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = sharedPreferences.edit()
            editor.putInt(key, value)
            editor.apply()
        }
    }

    override fun putIntSync(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).commit()
    }

    override suspend fun putLong(key: String, value: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = sharedPreferences.edit()
            editor.putLong(key, value)
            editor.apply()
        }
    }

    override fun putLongSync(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).commit()
    }

    override suspend fun putSetString(key: String, value: Set<String>) {
        // Unlike the launched putters, this waits for the apply to be staged, so a later read sees
        // the new set.
        withContext(Dispatchers.IO) {
            val editor = sharedPreferences.edit()
            editor.putStringSet(key, value)
            editor.apply()
        }
    }

    override suspend fun putString(key: String, value: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = sharedPreferences.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    override fun putStringSync(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).commit()
    }

    override suspend fun remove(key: String) {
        withContext(Dispatchers.IO) {
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.apply()
        }
    }

    /**
     * Does nothing if no set is stored. Removing the last element leaves an empty set stored, and
     * isStringPresentInSet then reports false.
     */
    override suspend fun removeStringFromSet(key: String, value: String) {
        withContext(Dispatchers.IO) {
            val set = sharedPreferences.getStringSet(key, null)
            set?.let {
                val newSet = it.toHashSet()
                newSet.remove(value)
                val editor = sharedPreferences.edit()
                editor.putStringSet(key, newSet)
                editor.apply()
            }
        }
    }

    override suspend fun saveLongList(key: String, list: List<Long>) {
        val editor = sharedPreferences.edit()
        // The size is stored as a Long, while saveStringList stores it as an Int. Each list must
        // therefore be read back with its matching getter.
        editor.putLong("${key}_size", list.size.toLong())
        list.forEachIndexed { index, value ->
            editor.putLong("${key}_$index", value)
        }
        editor.apply()
    }

    /**
     * Writing a shorter list leaves the old higher-index entries in place, but readers stop at the
     * new size. For example, after ["a","b","c"] then ["x"], k_2 still holds "c" but is not read.
     */
    override suspend fun saveStringList(key: String, list: List<String>) {
        val editor = sharedPreferences.edit()
        editor.putInt("${key}_size", list.size)
        list.forEachIndexed { index, value ->
            editor.putString("${key}_$index", value)
        }
        editor.apply()
    }

    override suspend fun storeAnswerForScreen(key: String, answer: String) {
        // Uses the same "_answer" suffix that getAllAnswers reads, so getAllAnswers only collects
        // keys from screen1 to screen6.
        val answerKey = "${key}_answer"
        val editor = sharedPreferences.edit()
        editor.putString(answerKey, answer)
        editor.apply()
    }
}
