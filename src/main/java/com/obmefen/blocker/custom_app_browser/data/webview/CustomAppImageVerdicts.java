/*
 * Keeps a persisted, size-bounded memory of boolean verdicts keyed by a hash of an image URL.
 * Entries live in a static insertion-ordered map, which get and put fill from the stored
 * preference on first use. put moves a key to the newest position, evicts the oldest entries
 * beyond 1000 and writes the whole map back on every tenth change. flush writes any pending
 * changes. get, put and flush all synchronize on the single instance.
 */
package com.obmefen.blocker.custom_app_browser.data.webview;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class CustomAppImageVerdicts {
    public static final int $stable = 0;
    private static final int MAX_ENTRIES = 1000;
    public static final CustomAppImageVerdicts INSTANCE = new CustomAppImageVerdicts();
    private static final String TAG = "CustomAppVerdicts";
    private static final int WRITES_PER_SAVE = 10;
    private static boolean loaded;
    private static final LinkedHashMap<String, Boolean> remembered = new LinkedHashMap<>();
    /**
     * Number of put calls since the last save; save resets it to 0 even when the write fails.
     */
    private static int unsaved;

    private CustomAppImageVerdicts() {
    }

    public static CharSequence formatEntry(Map.Entry entry) {
        return formatVerdict(entry);
    }

    // Loads the stored "key:1|key:0" list once.
    private final void ensureLoaded() {
        if (loaded) {
            return;
        }
        // Set before reading, so a failing or empty read is not retried and the map keeps whatever
        // was parsed.
        loaded = true;
        try {
            String storedVerdicts = AppPreferenceUseCase.Companion.getCustomAppImageVerdicts();
            if (StringsKt.isBlank(storedVerdicts)) {
                return;
            }
            for (String stored : (List<String>) StringsKt.split(storedVerdicts, new char[]{'|'}, false, 0)) {
                // Splits at the first colon; entries with no colon or an empty key are skipped,
                // and any verdict text other than exactly "1" loads as false.
                int separator = StringsKt.indexOf(stored, ':', 0, false);
                if (separator > 0) {
                    LinkedHashMap<String, Boolean> linkedHashMap = remembered;
                    String key = stored.substring(0, separator);
                    String verdictText = stored.substring(separator + 1);
                    linkedHashMap.put(key, Boolean.valueOf(verdictText.equals("1")));
                }
            }
        } catch (Throwable unused) {
        }
    }

    private final void save() {
        unsaved = 0;
        try {
            Set<Map.Entry<String, Boolean>> setEntrySet = remembered.entrySet();
            // Joins every entry as key:1 or key:0 with |, with no truncation since the limit is
            // -1. Insertion order is kept, so eviction order survives a reload.
            String s = CollectionsKt.joinToString((Iterable) setEntrySet, "|", "", "", -1, "...", entry -> formatVerdict((Map.Entry) entry));
            AppPreferenceUseCase.Companion.setCustomAppImageVerdicts(s);
        } catch (Throwable unused) {
        }
    }

    private static final CharSequence formatVerdict(Map.Entry entry) {
        return (String) entry.getKey() + ":" + (((Boolean) entry.getValue()).booleanValue() ? "1" : "0");
    }

    // 64-bit FNV-1a hash of the url, as hex.
    public final String keyOf(String url) {
        int length = url.length();
        long fnv = -3750763034362895579L;
        for (int i = 0; i < length; i++) {
            // Each char is XORed in and the result is multiplied, with long overflow wrapping
            // around.
            fnv = (fnv ^ url.charAt(i)) * 1099511628211L;
        }
                // A negative hash keeps its leading minus sign, so keys are signed hex; they
                // contain neither ':' nor '|', which the stored format relies on.
                return Long.toString(fnv, 16);
    }

    public final synchronized Boolean get(String key) {
        ensureLoaded();
        // Null means no verdict is remembered; reads do not change the eviction order.
        return remembered.get(key);
    }

    public final synchronized void put(String key, boolean verdict) {
        ensureLoaded();
        // Removing first moves a re-put key to the end of the insertion order, so the eviction
        // below treats it as newest.
        remembered.remove(key);
        remembered.put(key, Boolean.valueOf(verdict));
        // Evict the oldest entries beyond the limit.
        while (remembered.size() > MAX_ENTRIES) {
            LinkedHashMap<String, Boolean> linkedHashMap = remembered;
            String oldest = (String) CollectionsKt.firstOrNull((Iterable) linkedHashMap.keySet());
            if (oldest == null) {
                break;
            } else {
                remembered.remove(oldest);
            }
        }
        // Saves on every tenth put; fewer pending changes stay only in memory until flush or a
        // later put writes them.
        int i = unsaved + 1;
        unsaved = i;
        if (i >= WRITES_PER_SAVE) {
            save();
        }
    }

    public final synchronized void flush() {
        if (unsaved > 0) {
            save();
        }
    }
}
