/*
 * Records which custom sites replace which installed apps, using three volatile in-memory
 * structures: package to site key, the set of replaced site keys, and host to site key. The
 * constructor loads them from the preference string "customAppReplacedApps". replace and release
 * build the package map and site set as new objects, rebuild the host map from the site set
 * through the CustomAppSiteRepository, and then save. Package names are lower-cased on every store
 * and lookup, and the host lookup walks up parent domains so that subdomains match a registered
 * host.
 */
package com.obmefen.blocker.custom_app_browser.data.repo;

import android.net.Uri;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSiteRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Persists the saved app → custom-browser replacements.
 *
 * Backed by a single [SharedPreferenceUseCases] string key storing a JSON map of
 * `siteKey -> [package, package, ...]`. Reads are tolerant: malformed data is ignored.
 *
 * Keeps a reverse `package -> siteKey` map and a `host -> siteKey` map for lookups.
 */
public final class ReplacedAppRepositoryImpl implements ReplacedAppRepository {

    @Deprecated
    public static final String KEY_PACKAGES = "packages";
    @Deprecated
    public static final String TAG = "ReplacedApps";

    private final SharedPreferenceUseCases preferences;
    private final CustomAppSiteRepository sites;
    /**
     * Each of these fields is swapped for a newly built collection rather than changed in place,
     * so a reader never sees a half-built map or set.
     */
    private volatile Map<String, String> byPackage;
    private volatile Map<String, String> byHost;
    /**
     * Site keys currently replaced; it can hold a key with no packages in byPackage, because
     * replace accepts an empty collection and read keeps every JSON key.
     */
    private volatile Set<String> replacedSites;

    public ReplacedAppRepositoryImpl(SharedPreferenceUseCases preferences,
                                     CustomAppSiteRepository sites) {
        this.preferences = preferences;
        this.sites = sites;
        // Both maps start as the same empty map, so lookups work even when read finds nothing or
        // fails.
        this.byHost = this.byPackage = MapsKt.emptyMap();
        this.replacedSites = SetsKt.emptySet();
        // read leaves these empty defaults in place when the stored string is blank or cannot be
        // parsed.
        this.read();
    }

    private final String ownDomainOf(String startUrl) {
        String host;
        try {
            host = Uri.parse(startUrl).getHost();
        } catch (Throwable e) {
            host = null;
        }

        String domain = null;
        if (host != null) {
            String lower = host.toLowerCase(Locale.ROOT);
            domain = StringsKt.removePrefix(StringsKt.removePrefix(lower, "www."), "m.");
        }

        return domain;
    }

    @Override
    public boolean isReplaced(String packageName) {
        Map<String, String> byPackage = this.byPackage;
        // Keys are stored lower-cased, so the argument is lower-cased with Locale.ROOT to match.
        String lower = packageName.toLowerCase(Locale.ROOT);
        return byPackage.containsKey(lower);
    }

    @Override
    public boolean isSiteReplaced(String siteKey) {
        return this.replacedSites.contains(siteKey);
    }

    /**
     * Copies every package not mapped to siteKey into a fresh map, then drops the key from the
     * set, rebuilds hosts and saves. rebuildHosts reads replacedSites, so it must follow the set
     * update, and write comes last so that it persists both.
     */
    @Override
    public void release(String siteKey) {
        Map<String, String> current = this.byPackage;
        AbstractMap kept = new LinkedHashMap<>();
        for (Map.Entry entry : current.entrySet()) {
            if (!Intrinsics.areEqual((String) entry.getValue(), siteKey)) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }

        this.byPackage = kept;
        this.replacedSites = SetsKt.minus(this.replacedSites, siteKey);
        this.rebuildHosts();
        this.write();
    }

    /**
     * Earlier packages of siteKey are dropped first, so the new collection replaces them rather
     * than extending them. plus lets the added entries win, so a package already mapped to another
     * site moves here: with p mapped to "a", replace("b", [p]) gives p mapped to "b", while "a"
     * stays in replacedSites with no packages.
     */
    @Override
    public void replace(String siteKey, Collection<String> packageNames) {
        Map<String, String> current = this.byPackage;
        AbstractMap kept = new LinkedHashMap<>();
        for (Map.Entry entry : current.entrySet()) {
            if (!Intrinsics.areEqual((String) entry.getValue(), siteKey)) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }

        Iterable<String> names = (Iterable) packageNames;
        // Sizes the map for the package count (the collection's size, or else 10) through
        // mapCapacity, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map added = new LinkedHashMap<>(initialCapacity);
        for (String name : names) {
            String lower = name.toLowerCase(Locale.ROOT);
            added.put(lower, siteKey);
        }

        this.byPackage = MapsKt.plus(kept, added);
        this.replacedSites = SetsKt.plus(this.replacedSites, siteKey);
        this.rebuildHosts();
        this.write();
    }

    @Override
    public String siteKeyFor(String packageName) {
        Map<String, String> byPackage = this.byPackage;
        String lower = packageName.toLowerCase(Locale.ROOT);
        return byPackage.get(lower);
    }

    @Override
    public String siteKeyForHost(String host) {
        // Returns null at once when no host is registered or the given host is empty.
        if (!this.byHost.isEmpty() && host.length() != 0) {
            String lower = host.toLowerCase(Locale.ROOT);
            String candidate = StringsKt.removePrefix(
                    StringsKt.trimEnd(StringsKt.substringBefore(lower, ' ', lower), '.'), "www.");
            // Walk up through parent domains until a registered host matches.
            while (true) {
                boolean hasDot = StringsKt.contains(candidate, '.', false);
                Map<String, String> hosts = this.byHost;
                if (!hasDot) {
                    // A candidate with no dot is the last step, and its lookup result, possibly
                    // null, is returned.
                    return hosts.get(candidate);
                }
                String siteKey = hosts.get(candidate);
                if (siteKey != null) {
                    return siteKey;
                }
                // Drops the leftmost label, so "a.sub.example.com" is tried first, then
                // "sub.example.com", then "example.com", then "com".
                candidate = StringsKt.substringAfter(candidate, '.', candidate);
            }
        }
        return null;
    }

    private final void read() {
        // The stored form is a JSON object keyed by site key; a blank value leaves the empty
        // defaults.
        String raw = this.preferences.getStringSync("customAppReplacedApps", "");
        if (!StringsKt.isBlank(raw)) {
            try {
                JSONObject json = new JSONObject(raw);
                Map packages = new LinkedHashMap<>();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String siteKey = keys.next();
                    Object value = json.opt(siteKey);
                    JSONArray array;
                    // Each site's value may be a plain array of package names or an object holding
                    // such an array under "packages"; anything else counts as no packages.
                    if (value instanceof JSONArray) {
                        array = (JSONArray) value;
                    } else if (value instanceof JSONObject) {
                        array = ((JSONObject) value).optJSONArray("packages");
                        if (array == null) {
                            array = new JSONArray();
                        }
                    } else {
                        array = new JSONArray();
                    }

                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        String packageName = array.optString(i);
                        // Blank names are skipped and the rest are lower-cased; if two sites list
                        // the same package, the site read later keeps it.
                        if (StringsKt.isBlank(packageName)) {
                            packageName = null;
                        }
                        if (packageName != null) {
                            String lower = packageName.toLowerCase(Locale.ROOT);
                            packages.put(lower, siteKey);
                        }
                    }
                }

                this.byPackage = MapsKt.toMap(packages);
                // Every JSON key becomes a replaced site, including keys with no usable packages;
                // when there is more than one key, key order is kept in a LinkedHashSet.
                Iterator siteKeys = json.keys();
                Iterator iterator = siteKeys;
                Set keySet;
                if (!iterator.hasNext()) {
                    keySet = SetsKt.emptySet();
                } else {
                    Object first = iterator.next();
                    if (!iterator.hasNext()) {
                        keySet = SetsKt.setOf(first);
                    } else {
                        LinkedHashSet set = new LinkedHashSet<>();
                        set.add(first);
                        while (iterator.hasNext()) {
                            set.add(iterator.next());
                        }
                        keySet = set;
                    }
                }

                this.replacedSites = keySet;
                this.rebuildHosts();
            } catch (Throwable e) {
                // Malformed data leaves the current state untouched.
            }
        }
    }

    /**
     * For each replaced site known to the site repository, maps its block hosts to its key. A site
     * with no block hosts falls back to the domain of its start URL, and unknown keys add nothing.
     */
    private final void rebuildHosts() {
        List empty = CollectionsKt.emptyList();
        Iterable<String> siteKeys = (Iterable) this.replacedSites;
        ArrayList results = new ArrayList<>();
        for (String siteKey : siteKeys) {
            CustomAppSite site = this.sites.byKey(siteKey);
            Iterable hostEntries;
            if (site == null) {
                hostEntries = empty;
            } else {
                List hosts = site.getBlockHosts();
                if (hosts.isEmpty()) {
                    String firstHost = this.ownDomainOf(site.getStartUrl());
                    if (firstHost != null) {
                        hosts = CollectionsKt.listOf(firstHost);
                    } else {
                        hosts = empty;
                    }
                }

                ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hosts, 10));
                hostEntries = mapped;
                for (String h : (List<String>) hosts) {
                    String lower = h.toLowerCase(Locale.ROOT);
                    String normalized = StringsKt.removePrefix(lower, "www.");
                    mapped.add(new Pair(normalized, siteKey));
                }
            }

            CollectionsKt.addAll(results, hostEntries);
        }

        // toMap keeps the last site for a host shared by two replaced sites.
        this.byHost = MapsKt.toMap(results);
    }

    /**
     * Groups byPackage by site key, then writes one array per replaced site, with an empty array
     * for a site that has no packages so that read restores it. A package whose key is missing
     * from replacedSites is not written. On any exception nothing is saved, while the in-memory
     * state keeps the change.
     */
    private final void write() {
        try {
            JSONObject out = new JSONObject();
            Map grouped = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : this.byPackage.entrySet()) {
                String siteKey = entry.getValue();
                Object packages = grouped.get(siteKey);
                if (packages == null) {
                    packages = new ArrayList<>();
                    grouped.put(siteKey, packages);
                }
                ((List) packages).add(entry.getKey());
            }

            for (String siteKey : this.replacedSites) {
                List packages = (List) grouped.get(siteKey);
                out.put(siteKey, new JSONArray(packages == null ? CollectionsKt.emptyList() : packages));
            }

            SharedPreferenceUseCases preferences = this.preferences;
            String serialized = out.toString();
            preferences.saveStringSync("customAppReplacedApps", serialized);
        } catch (Throwable e) {
        }
    }
}
