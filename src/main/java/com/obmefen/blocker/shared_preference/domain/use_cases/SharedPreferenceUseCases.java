/*
 * Wraps one SharedPreferenceRepo and forwards every call to it, giving callers a single object for
 * stored settings; the Koin module builds it from the repo singleton. Read methods return the
 * repo's Object unchanged, whether that is a value or the suspension marker. Async write methods
 * check whether the repo call suspended. If it did, they pass the marker up; otherwise they return
 * Unit.INSTANCE and drop the repo's return value. Some methods only rename a repo call:
 * saveServer1, saveServer2 and saveString all map to putString, and the Sync save methods map to
 * the repo's put methods.
 */
package com.obmefen.blocker.shared_preference.domain.use_cases;

import com.obmefen.blocker.shared_preference.domain.repo.SharedPreferenceRepo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.Unit;

public final class SharedPreferenceUseCases {
    /**
     * The only state. It is assigned once in the constructor and never replaced, so every method
     * works on the same repo.
     */
    private final SharedPreferenceRepo sharedPreference;
    public static final int $stable = 8;

    /**
     * The repo is stored as given; a null repo would show up as a NullPointerException on the
     * first forwarded call.
     */
    public SharedPreferenceUseCases(SharedPreferenceRepo sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

    /**
     * The returned Object is either the list or the suspension marker, handed back as is.
     */
    public final Object getStringList(String key, Continuation<? super List<String>> $completion) {
        return this.sharedPreference.getStringList(key, $completion);
    }

    public final Object getLongList(String key, Continuation<? super List<Long>> $completion) {
        return this.sharedPreference.getLongList(key, $completion);
    }

    /**
     * Writes data under the caller's key through putString. Nothing here fixes the key, so
     * saveServer1 and saveServer2 differ only in name.
     */
    public final Object saveServer1(String key, String data, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putString(key, data, $completion);
        // If putString returns COROUTINE_SUSPENDED, that marker goes back so the caller suspends
        // and later resumes through $completion. Any other result, for example an immediate Unit,
        // is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Reads through getString and passes defaultValue on untouched; it is linked to saveServer1
     * only by the key the caller passes.
     */
    public final Object getServer1(String key, String defaultValue, Continuation<? super String> $completion) {
        return this.sharedPreference.getString(key, defaultValue, $completion);
    }

    /**
     * Follows the same path as saveServer1 and saveString: a plain putString under the given key.
     */
    public final Object saveServer2(String key, String data, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putString(key, data, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getServer2(String key, String defaultValue, Continuation<? super String> $completion) {
        return this.sharedPreference.getString(key, defaultValue, $completion);
    }

    /**
     * The set is named by key, and value is the one string handed to the repo; the marker check
     * works as in the other writes.
     */
    public final Object appendStringToSet(String key, String value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.appendStringToSet(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object removeStringFromSet(String key, String value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.removeStringFromSet(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Only the key is forwarded, so the repo decides what the boolean result means.
     */
    public final Object isStringPresentInSet(String key, Continuation<? super Boolean> $completion) {
        return this.sharedPreference.isStringPresentInSet(key, $completion);
    }

    public final Object remove(String key, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.remove(key, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * screenName and answer are passed in that order; getAllAnswers below reads everything back as
     * one map.
     */
    public final Object storeAnswerForScreen(String screenName, String answer, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.storeAnswerForScreen(screenName, answer, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getAllAnswers(Continuation<? super Map<String, String>> $completion) {
        return this.sharedPreference.getAllAnswers($completion);
    }

    public final Object contains(String key, Continuation<? super Boolean> $completion) {
        return this.sharedPreference.contains(key, $completion);
    }

    /**
     * Hands one string to append under key, while saveStringList hands over a whole list.
     */
    public final Object appendToStringList(String key, String string, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.appendToStringList(key, string, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveStringList(String key, List<String> list, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.saveStringList(key, list, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveLongList(String key, List<Long> value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.saveLongList(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Takes no key; the same marker check decides between suspending and returning Unit.
     */
    public final Object clear(Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.clear($completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * The Sync methods finish before returning and take no Continuation, so they need no marker
     * check. The get methods return the repo's value directly.
     */
    public final void saveStringSync(String key, String value) {
        this.sharedPreference.putStringSync(key, value);
    }

    public final String getStringSync(String key, String defaultValue) {
        return this.sharedPreference.getStringSync(key, defaultValue);
    }

    public final void saveIntSync(String key, int value) {
        this.sharedPreference.putIntSync(key, value);
    }

    public final int getIntSync(String key, int defaultValue) {
        return this.sharedPreference.getIntSync(key, defaultValue);
    }

    public final void saveLongSync(String key, long value) {
        this.sharedPreference.putLongSync(key, value);
    }

    public final long getLongSync(String key, long defaultValue) {
        return this.sharedPreference.getLongSync(key, defaultValue);
    }

    public final void saveBooleanSync(String key, boolean value) {
        this.sharedPreference.putBooleanSync(key, value);
    }

    public final boolean getBooleanSync(String key, boolean defaultValue) {
        return this.sharedPreference.getBooleanSync(key, defaultValue);
    }

    /**
     * The async scalar methods pair each save with a repo put and each get with a repo get, using
     * the same key and value types.
     */
    public final Object saveInt(String key, int value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putInt(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * The parameter named value is the default passed to the repo's getInt, not a value to store;
     * the same holds for getString, getLong, getFloat and getBoolean below.
     */
    public final Object getInt(String key, int value, Continuation<? super Integer> $completion) {
        return this.sharedPreference.getInt(key, value, $completion);
    }

    public final Object saveString(String key, String value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putString(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getString(String key, String value, Continuation<? super String> $completion) {
        return this.sharedPreference.getString(key, value, $completion);
    }

    public final Object saveLong(String key, long value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putLong(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getLong(String key, long value, Continuation<? super Long> $completion) {
        return this.sharedPreference.getLong(key, value, $completion);
    }

    public final Object saveFloat(String key, float value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putFloat(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getFloat(String key, float value, Continuation<? super Float> $completion) {
        return this.sharedPreference.getFloat(key, value, $completion);
    }

    public final Object saveBoolean(String key, boolean value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putBoolean(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getBoolean(String key, boolean value, Continuation<? super Boolean> $completion) {
        return this.sharedPreference.getBoolean(key, value, $completion);
    }

    /**
     * The map keeps the String to Boolean shape fixed by the repo contract and goes through the
     * usual marker check.
     */
    public final Object saveHashMap(String key, HashMap<String, Boolean> value, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putHashMap(key, value, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * hashMap is the default handed to getHashMap, and the repo's Object is returned unchanged.
     */
    public final Object getHashMap(String key, HashMap<String, Boolean> hashMap, Continuation<? super HashMap<String, Boolean>> $completion) {
        return this.sharedPreference.getHashMap(key, hashMap, $completion);
    }

    /**
     * Hands over a whole set, while appendStringToSet and removeStringFromSet each pass a single
     * string.
     */
    public final Object saveSetString(String key, Set<String> set, Continuation<? super Unit> $completion) {
        Object result = this.sharedPreference.putSetString(key, set, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * value is the default set passed to getSetString.
     */
    public final Object getSetString(String key, Set<String> value, Continuation<? super Set<String>> $completion) {
        return this.sharedPreference.getSetString(key, value, $completion);
    }
}
