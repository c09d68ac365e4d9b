/*
 * Keeps each site's enabled flag and toggle values in memory as a map held in a state flow, and
 * mirrors every change into one JSON string in shared preferences under "customAppSettings". The
 * constructor parses that string once. After that, get and observeAll read only the in-memory map,
 * and save replaces one site's entry, publishes the new map, then rewrites the whole JSON. Each
 * site is stored as an object with "enabled" and a "toggles" object whose keys are turned into
 * CustomAppToggle values through CustomAppToggle.fromKey. Parse and write errors are swallowed.
 */
package com.obmefen.blocker.custom_app_browser.data.repo;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSettingsRepository;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


public final class CustomAppSettingsRepositoryImpl implements CustomAppSettingsRepository {
    @Deprecated
    public static final String KEY_ENABLED = "enabled";
    @Deprecated
    public static final String KEY_TOGGLES = "toggles";
    @Deprecated
    public static final String TAG = "CustomAppSettings";
    private static final Companion Companion = new Companion(null);
    public static final int $stable = SharedPreferenceUseCases.$stable;

    private final SharedPreferenceUseCases preferences;
    /**
     * Holds an immutable map from site key to settings, replaced whole on each save.
     */
    private final MutableStateFlow state;

    public CustomAppSettingsRepositoryImpl(SharedPreferenceUseCases sharedPreferenceUseCases) {
        sharedPreferenceUseCases.getClass();
        this.preferences = sharedPreferenceUseCases;
        this.state = StateFlowKt.MutableStateFlow(read());
    }

    /**
     * A public static form of readToggle with the arguments in the opposite order.
     */
    public static Pair toggleEntry(String key, JSONObject toggles) {
        return readToggle(toggles, key);
    }

    // Parses the stored settings per site; falls back to an empty map on any parse failure.
    private final Map<String, CustomAppSettings> read() {
        Object result;
        String stringSync = this.preferences.getStringSync("customAppSettings", "");
        // Returns early because an empty string cannot be parsed as a JSONObject.
        if (StringsKt.isBlank(stringSync)) {
            return MapsKt.emptyMap();
        }
        try {
            JSONObject jSONObject = new JSONObject(stringSync);
            Iterator<String> keys = jSONObject.keys();
            keys.getClass();
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
            result = linkedHashMap;
            for (Iterator<String> it = keys; it.hasNext();) {
                String siteKey = (String) it.next();
                JSONObject siteObject = jSONObject.getJSONObject(siteKey);
                // This is null when the site has no "toggles" object, and the code then falls
                // through to an empty toggle map.
                JSONObject optJSONObject = siteObject.optJSONObject(KEY_TOGGLES);
                siteKey.getClass();
                // A missing or non-boolean "enabled" value reads as false.
                boolean enabled = siteObject.optBoolean(KEY_ENABLED, false);
                Iterator<String> toggleKeys;
                Map toggles;
                if (optJSONObject != null && (toggleKeys = optJSONObject.keys()) != null) {
                    // Maps each known toggle key to its value and drops unknown keys.
                                        LinkedHashMap toggleMap = new LinkedHashMap();
                    // mapNotNull drops keys that readToggle cannot resolve, so unknown toggle keys
                    // in storage are ignored.
                    Iterator toggleIterator = kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.asSequence(toggleKeys), key -> readToggle(optJSONObject, key)).iterator();
                    while (toggleIterator.hasNext()) {
                        Pair entry = (Pair) toggleIterator.next();
                        // If two stored keys resolve to the same toggle, the one iterated later
                        // wins.
                        toggleMap.put(entry.getFirst(), entry.getSecond());
                    }
                    toggles = toggleMap;
                } else {
                    toggles = null;
                }
                if (toggles == null) {
                    toggles = MapsKt.emptyMap();
                }
                linkedHashMap.put(siteKey, new CustomAppSettings(siteKey, enabled, toggles));
            }
        } catch (Throwable th) {
            result = MapsKt.emptyMap();
        }
        return (Map) result;
    }

    /**
     * Resolves a stored key to a known toggle through fromKey and pairs it with its boolean value,
     * or returns null when the key is unknown.
     */
    private static final Pair readToggle(JSONObject toggles, String key) {
        CustomAppToggle.Companion companion = CustomAppToggle.Companion;
        key.getClass();
        CustomAppToggle toggle = companion.fromKey(key);
        if (toggle != null) {
            // optBoolean without a default gives false when the value is missing or is not a
            // boolean.
            Boolean value = toggles.optBoolean(key);
            return new Pair(toggle, value);
        }
        return null;
    }

    /**
     * Serializes the full map in the layout read expects and replaces the stored string as a
     * whole.
     */
    private final void write(Map<String, CustomAppSettings> map) {
        try {
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry<String, CustomAppSettings> next : map.entrySet()) {
                String key = next.getKey();
                CustomAppSettings value = next.getValue();
                JSONObject toggles = new JSONObject();
                for (Map.Entry<CustomAppToggle, Boolean> toggleEntry : value.getToggles().entrySet()) {
                    CustomAppToggle toggle = toggleEntry.getKey();
                    boolean booleanValue = toggleEntry.getValue().booleanValue();
                    // Each toggle is written under its own key, which read later resolves back
                    // through fromKey.
                    toggles.put(toggle.getKey(), booleanValue);
                }
                jSONObject.put(key, new JSONObject().put(KEY_ENABLED, value.getEnabled()).put(KEY_TOGGLES, toggles));
            }
            SharedPreferenceUseCases sharedPreferenceUseCases = this.preferences;
            String serialized = jSONObject.toString();
            serialized.getClass();
            sharedPreferenceUseCases.saveStringSync("customAppSettings", serialized);
        } catch (Throwable th) {
        }
    }

    @Override
    public CustomAppSettings get(String siteKey) {
        siteKey.getClass();
        CustomAppSettings customAppSettings = (CustomAppSettings) ((Map) this.state.getValue()).get(siteKey);
        // An unknown site gets a disabled placeholder with no toggles, and it is not added to the
        // map.
        return customAppSettings == null ? new CustomAppSettings(siteKey, false, MapsKt.emptyMap()) : customAppSettings;
    }

    @Override
    public StateFlow<Map<String, CustomAppSettings>> observeAll() {
        return FlowKt.asStateFlow(this.state);
    }

    @Override
    public void save(CustomAppSettings customAppSettings) {
        customAppSettings.getClass();
        MutableStateFlow state = this.state;
        // MapsKt.plus returns a new map with this site's entry added or replaced.
        Map updatedMap = MapsKt.plus((Map) state.getValue(), new Pair(customAppSettings.getSiteKey(), customAppSettings));
        state.getClass();
        // The flow is published before write runs, so observers see the change even if saving then
        // fails.
        state.setValue(updatedMap);
        write(updatedMap);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
