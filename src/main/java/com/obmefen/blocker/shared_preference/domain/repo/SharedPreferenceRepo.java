/*
 * Declares the storage contract that the use cases forward to: typed reads and writes keyed by
 * strings, list, set and map helpers, and answers stored per screen. There are two call styles.
 * The Sync methods return their value directly. The others take a Continuation and return Object,
 * which the use-case code treats as either the COROUTINE_SUSPENDED marker or a finished result.
 */
package com.obmefen.blocker.shared_preference.domain.repo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Continuation;
import unnamed.Unit;

/**
 * The DI module binds this interface to SharedPreferenceRepoImpl as a root-scope singleton.
 */
public interface SharedPreferenceRepo {
    Object appendToStringList(String key, String value, Continuation<? super Unit> completion);

    /**
     * The list reads take only a key. The set, map and scalar async reads also take a default
     * value.
     */
    Object getStringList(String key, Continuation<? super List<String>> completion);

    Object saveLongList(String key, List<Long> value, Continuation<? super Unit> completion);

    Object getLongList(String key, Continuation<? super List<Long>> completion);

    Object saveStringList(String key, List<String> value, Continuation<? super Unit> completion);

    /**
     * The Sync methods take no Continuation, so a caller outside a coroutine can use them and gets
     * the value straight back.
     */
    void putStringSync(String key, String value);

    String getStringSync(String key, String defaultValue);

    void putIntSync(String key, int value);

    int getIntSync(String key, int defaultValue);

    void putLongSync(String key, long value);

    long getLongSync(String key, long defaultValue);

    void putBooleanSync(String key, boolean value);

    boolean getBooleanSync(String key, boolean defaultValue);

    Object putString(String key, String value, Continuation<? super Unit> completion);

    Object putSetString(String key, Set<String> value, Continuation<? super Unit> completion);

    Object getSetString(String key, Set<String> defaultValue, Continuation<? super Set<String>> completion);

    Object getString(String key, String defaultValue, Continuation<? super String> completion);

    Object putInt(String key, int value, Continuation<? super Unit> completion);

    Object getInt(String key, int defaultValue, Continuation<? super Integer> completion);

    Object putLong(String key, long value, Continuation<? super Unit> completion);

    Object getLong(String key, long defaultValue, Continuation<? super Long> completion);

    Object putFloat(String key, float value, Continuation<? super Unit> completion);

    Object getFloat(String key, float defaultValue, Continuation<? super Float> completion);

    Object putBoolean(String key, boolean value, Continuation<? super Unit> completion);

    Object getBoolean(String key, boolean defaultValue, Continuation<? super Boolean> completion);

    /**
     * The map shape is fixed to String keys and Boolean values for both the write and the read.
     */
    Object putHashMap(String key, HashMap<String, Boolean> value, Continuation<? super Unit> completion);

    Object getHashMap(String key, HashMap<String, Boolean> defaultValue, Continuation<? super HashMap<String, Boolean>> completion);

    /**
     * Answers are addressed by screen name rather than by a key. getAllAnswers takes no argument
     * and returns them as a String to String map.
     */
    Object storeAnswerForScreen(String screenName, String answer, Continuation<? super Unit> completion);

    Object getAllAnswers(Continuation<? super Map<String, String>> completion);

    Object contains(String key, Continuation<? super Boolean> completion);

    Object clear(Continuation<? super Unit> completion);

    Object appendStringToSet(String key, String value, Continuation<? super Unit> completion);

    Object removeStringFromSet(String key, String value, Continuation<? super Unit> completion);

    /**
     * Receives only a key, while appendStringToSet and removeStringFromSet also receive the string
     * value.
     */
    Object isStringPresentInSet(String key, Continuation<? super Boolean> completion);

    Object remove(String key, Continuation<? super Unit> completion);

}
