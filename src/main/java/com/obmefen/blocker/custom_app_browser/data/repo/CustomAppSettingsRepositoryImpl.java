package com.obmefen.blocker.custom_app_browser.data.repo;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSettingsRepository;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.MapOps;
import unnamed.LambdaDispatcher;
import unnamed.FilteringSequence;
import unnamed.DefaultConstructorMarker;
import unnamed.FilteringSequenceIterator;
import unnamed.SequencePredicates;
import unnamed.MutableStateFlow;
import unnamed.MutableStateFlow2;
import unnamed.EmptyMap;
import unnamed.Codec;
import unnamed.ValueSequence;
import unnamed.LazyFactory;
import unnamed.SequenceBuilders;
import unnamed.OnceSequence;
import unnamed.ColorTint;
import unnamed.AppLabelAndIcon;
import unnamed.StringsKt;
import unnamed.TransformingSequence;
import unnamed.ResultFailure;
import unnamed.ResultBox;

/**
 * Keeps every site's settings in an in-memory state flow and mirrors the whole map as one JSON
 * string under the "customAppSettings" preference key.
 */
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
    private final MutableStateFlow2 state;

    public CustomAppSettingsRepositoryImpl(SharedPreferenceUseCases sharedPreferenceUseCases) {
        sharedPreferenceUseCases.getClass();
        this.preferences = sharedPreferenceUseCases;
        // Storage is read only here. Later reads come from the state flow, so preference changes
        // made elsewhere are not picked up.
        this.state = LazyFactory.stateFlowOf(read());
    }

    /**
     * Public entry to the per-key mapping that turns one stored toggle key into an entry, or null.
     */
    public static AppLabelAndIcon toggleEntry(String str, JSONObject jSONObject) {
        return read$lambda$0$0$0(jSONObject, str);
    }

    // Parses the stored settings per site; falls back to an empty map on any parse failure.
    private final Map<String, CustomAppSettings> read() {
        Object result;
        String stringSync = this.preferences.getStringSync("customAppSettings", "");
        if (StringsKt.isBlank(stringSync)) {
            return EmptyMap.INSTANCE;
        }
        try {
            JSONObject jSONObject = new JSONObject(stringSync);
            Iterator<String> keys = jSONObject.keys();
            keys.getClass();
            ValueSequence keySequence = SequenceBuilders.asSequence(keys);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            result = linkedHashMap;
            for (Iterator it = ((OnceSequence) keySequence).iterator(); it.hasNext();) {
                String siteKey = (String) it.next();
                // getJSONObject throws for a non-object site value, which fails the read and
                // empties the result for every site.
                JSONObject siteObject = jSONObject.getJSONObject(siteKey);
                JSONObject optJSONObject = siteObject.optJSONObject(KEY_TOGGLES);
                siteKey.getClass();
                // A site without an enabled flag reads as disabled.
                boolean enabled = siteObject.optBoolean(KEY_ENABLED, false);
                Iterator<String> toggleKeys;
                Map toggles;
                // A missing or non-object toggles value leaves the site with an empty toggle map.
                if (optJSONObject != null && (toggleKeys = optJSONObject.keys()) != null) {
                    // Maps each known toggle key to its value and drops unknown keys.
                    FilteringSequence filtered = new FilteringSequence(new TransformingSequence(SequenceBuilders.asSequence(toggleKeys), new LambdaDispatcher(optJSONObject, 28)), false, new SequencePredicates(17));
                    LinkedHashMap toggleMap = new LinkedHashMap();
                    FilteringSequenceIterator toggleIterator = new FilteringSequenceIterator(filtered);
                    while (toggleIterator.hasNext()) {
                        AppLabelAndIcon entry = (AppLabelAndIcon) toggleIterator.next();
                        toggleMap.put(entry.first, entry.second);
                    }
                    toggles = MapOps.optimizeReadOnly(toggleMap);
                } else {
                    toggles = null;
                }
                if (toggles == null) {
                    toggles = EmptyMap.INSTANCE;
                }
                linkedHashMap.put(siteKey, new CustomAppSettings(siteKey, enabled, toggles));
            }
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // On failure the partly filled map is discarded, so one bad site yields an empty result.
        if (ResultBox.exceptionOrNull(result) != null) {
            result = EmptyMap.INSTANCE;
        }
        return (Map) result;
    }

    /**
     * Returns null for keys fromKey does not recognise so they can be filtered out. A value that
     * is not a boolean reads as false.
     */
    private static final AppLabelAndIcon read$lambda$0$0$0(JSONObject jSONObject, String str) {
        CustomAppToggle.Companion companion = CustomAppToggle.Companion;
        str.getClass();
        CustomAppToggle toggle = companion.fromKey(str);
        if (toggle != null) {
            Boolean value = jSONObject.optBoolean(str);
            return new AppLabelAndIcon(toggle, value);
        }
        return null;
    }

    /**
     * Rewrites the entire stored string on every save. Failures are swallowed, so memory and
     * storage can disagree until the next successful write.
     */
    private final void write(Map<String, CustomAppSettings> map) {
        try {
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry<String, CustomAppSettings> next : map.entrySet()) {
                String key = next.getKey();
                CustomAppSettings value = next.getValue();
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry<CustomAppToggle, Boolean> next2 : value.getToggles().entrySet()) {
                    CustomAppToggle key2 = next2.getKey();
                    boolean booleanValue = next2.getValue().booleanValue();
                    // Each toggle is stored under its own key, which read resolves back through
                    // fromKey. If the two disagree, the toggle is lost on reload.
                    jSONObject2.put(key2.getKey(), booleanValue);
                }
                jSONObject.put(key, new JSONObject().put(KEY_ENABLED, value.getEnabled()).put(KEY_TOGGLES, jSONObject2));
            }
            SharedPreferenceUseCases sharedPreferenceUseCases = this.preferences;
            String jSONObject3 = jSONObject.toString();
            jSONObject3.getClass();
            sharedPreferenceUseCases.saveStringSync("customAppSettings", jSONObject3);
        } catch (Throwable th) {
        }
    }

    @Override
    public CustomAppSettings get(String str) {
        str.getClass();
        CustomAppSettings customAppSettings = (CustomAppSettings) ((Map) ((MutableStateFlow) this.state).getValue()).get(str);
        // An unknown site gets a fresh default that is not stored until save is called.
        return customAppSettings == null ? new CustomAppSettings(str, false, (Map) null, 6, (DefaultConstructorMarker) null) : customAppSettings;
    }

    @Override
    public Codec observeAll() {
        return ColorTint.asReadOnly(this.state);
    }

    @Override
    public void save(CustomAppSettings customAppSettings) {
        customAppSettings.getClass();
        MutableStateFlow2 mutableStateFlow2 = this.state;
        // The object's site key becomes the map key and replaces any earlier entry for that site.
        Map updatedMap = MapOps.plus((Map) ((MutableStateFlow) mutableStateFlow2).getValue(), new AppLabelAndIcon(customAppSettings.getSiteKey(), customAppSettings));
        MutableStateFlow state = (MutableStateFlow) mutableStateFlow2;
        state.getClass();
        // State changes before the write, so observers see the new value even if persisting fails.
        state.updateState(null, updatedMap);
        write(updatedMap);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
