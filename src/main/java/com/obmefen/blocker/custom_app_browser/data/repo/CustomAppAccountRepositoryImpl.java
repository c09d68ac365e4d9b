/*
 * Keeps each site's account list in memory as a map held in a state flow, and mirrors every change
 * into one JSON string in shared preferences under "customAppAccounts". The constructor parses
 * that string once to fill the flow. After that, get and observeAll read only the in-memory map,
 * and save replaces one site's entry, publishes the new map, then rewrites the whole JSON. The
 * stored form is an object keyed by site, where each value holds an "accounts" array of id, label
 * and signedIn objects plus a "selected" id. Read and write errors are swallowed rather than
 * thrown.
 */
package com.obmefen.blocker.custom_app_browser.data.repo;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppAccountRepository;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


public final class CustomAppAccountRepositoryImpl implements CustomAppAccountRepository {
    @Deprecated
    public static final String KEY_ACCOUNTS = "accounts";
    @Deprecated
    public static final String KEY_ID = "id";
    @Deprecated
    public static final String KEY_LABEL = "label";
    @Deprecated
    public static final String KEY_SELECTED = "selected";
    @Deprecated
    public static final String KEY_SIGNED_IN = "signedIn";
    @Deprecated
    public static final String TAG = "CustomAppAccounts";
    private static final Companion Companion = new Companion(null);
    public static final int $stable = SharedPreferenceUseCases.$stable;

    private final SharedPreferenceUseCases preferences;
    /**
     * Holds an immutable map from site key to accounts, and each save swaps in a whole new map.
     */
    private final MutableStateFlow state;

    public CustomAppAccountRepositoryImpl(SharedPreferenceUseCases sharedPreferenceUseCases) {
        sharedPreferenceUseCases.getClass();
        this.preferences = sharedPreferenceUseCases;
        // The preferences are read only here, so later changes to the stored string are not seen
        // until a new instance is built.
        this.state = StateFlowKt.MutableStateFlow(read());
    }

    // Parses the stored accounts per site; falls back to an empty map on any parse failure.
    private final Map<String, CustomAppAccounts> read() {
        Object result;
        String stringSync = this.preferences.getStringSync("customAppAccounts", "");
        // Returns early because new JSONObject("") would throw, and a missing value reads as the
        // empty default.
        if (StringsKt.isBlank(stringSync)) {
            return MapsKt.emptyMap();
        }
        try {
            JSONObject jSONObject = new JSONObject(stringSync);
            Iterator<String> keys = jSONObject.keys();
            keys.getClass();
                        // A LinkedHashMap keeps the sites in the order the JSON keys are iterated.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
            result = linkedHashMap;
            for (Iterator<String> it = keys; it.hasNext();) {
                String siteKey = (String) it.next();
                JSONObject siteObject = jSONObject.getJSONObject(siteKey);
                // A site with no "accounts" array gets an empty account list instead of failing.
                JSONArray optJSONArray = siteObject.optJSONArray(KEY_ACCOUNTS);
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                siteKey.getClass();
                                ArrayList arrayList = new ArrayList();
                                // Drops entries that are not objects or have a blank id; for
                                // example, [{"id":""},{"id":"a"}] yields one account "a" with
                                // label "" and signedIn false.
                                for (int index = 0; index < optJSONArray.length(); index++) {
                    CustomAppAccount customAppAccount = null;
                    JSONObject optJSONObject = optJSONArray.optJSONObject(index);
                    if (optJSONObject != null) {
                        String id = optJSONObject.optString(KEY_ID);
                        id.getClass();
                        if (!StringsKt.isBlank(id)) {
                            customAppAccount = new CustomAppAccount(id, Objects.requireNonNull(optJSONObject.optString(KEY_LABEL)), optJSONObject.optBoolean(KEY_SIGNED_IN, false));
                        }
                    }
                    if (customAppAccount != null) {
                        arrayList.add(customAppAccount);
                    }
                }
                // A blank or missing "selected" value becomes null, meaning no account is
                // selected.
                String selectedId = siteObject.optString(KEY_SELECTED);
                selectedId.getClass();
                linkedHashMap.put(siteKey, new CustomAppAccounts(siteKey, arrayList, !StringsKt.isBlank(selectedId) ? selectedId : null));
            }
        } catch (Throwable th) {
            result = MapsKt.emptyMap();
        }
        return (Map) result;
    }

    /**
     * Serializes the full map in the same layout read expects, replacing the stored string as a
     * whole.
     */
    private final void write(Map<String, CustomAppAccounts> map) {
        try {
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry<String, CustomAppAccounts> next : map.entrySet()) {
                String key = next.getKey();
                CustomAppAccounts value = next.getValue();
                JSONArray jSONArray = new JSONArray();
                for (CustomAppAccount customAppAccount : value.getAccounts()) {
                    jSONArray.put(new JSONObject().put(KEY_ID, customAppAccount.getId()).put(KEY_LABEL, customAppAccount.getLabel()).put(KEY_SIGNED_IN, customAppAccount.getSignedIn()));
                }
                JSONObject put = new JSONObject().put(KEY_ACCOUNTS, jSONArray);
                String selectedId = value.getSelectedId();
                if (selectedId == null) {
                    // A null selection is stored as an empty string, which read turns back into
                    // null.
                    selectedId = "";
                }
                jSONObject.put(key, put.put(KEY_SELECTED, selectedId));
            }
            SharedPreferenceUseCases sharedPreferenceUseCases = this.preferences;
            String serialized = jSONObject.toString();
            serialized.getClass();
            sharedPreferenceUseCases.saveStringSync("customAppAccounts", serialized);
        } catch (Throwable th) {
        }
    }

    @Override
    public CustomAppAccounts get(String siteKey) {
        siteKey.getClass();
        CustomAppAccounts customAppAccounts = (CustomAppAccounts) ((Map) this.state.getValue()).get(siteKey);
        // An unknown site gets an empty placeholder with no selection, and it is not added to the
        // map.
        return customAppAccounts == null ? new CustomAppAccounts(siteKey, kotlin.collections.CollectionsKt.emptyList(), null) : customAppAccounts;
    }

    @Override
    public StateFlow<Map<String, CustomAppAccounts>> observeAll() {
        return FlowKt.asStateFlow(this.state);
    }

    @Override
    public void save(CustomAppAccounts customAppAccounts) {
        customAppAccounts.getClass();
        MutableStateFlow state = this.state;
        // MapsKt.plus builds a new map with this site's entry added or replaced, so collectors
        // receive a new instance.
        Map updatedMap = MapsKt.plus((Map) state.getValue(), new Pair(customAppAccounts.getSiteKey(), customAppAccounts));
        state.getClass();
        // The flow is updated before write runs, so observers see the change even if saving then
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
