/*
 * Holds a fixed, ordered catalogue of ten CustomAppSite entries built once in the constructor, and
 * answers three kinds of query over it. all returns the list itself. byKey scans the list,
 * comparing each site's key with the trimmed, lower-cased argument. byPackage reads a map built
 * right after the list from every package name of every site. Nothing changes after construction,
 * so the list and the index stay in step for the life of the object.
 */
package com.obmefen.blocker.custom_app_browser.data.repo;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSiteRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * The static registry of every supported site, looked up by site key or by package name.
 *
 * @see CustomAppSiteRepository
 * @see CustomAppSite
 * @see CustomAppToggle
 */
public final class CustomAppSiteRepositoryImpl implements CustomAppSiteRepository {

    /**
     * Read-only list from listOf, kept in declaration order; byKey returns the first match in this
     * order, and all hands out this same instance.
     */
    private final List<CustomAppSite> sites;

    /**
     * Maps each package name to its owning site, built in the constructor from sites; keys are
     * stored exactly as each site gives them, with no case change.
     */
    private final Map<String, CustomAppSite> byPackage;

    /**
     * Builds the catalogue first and the package index second; the index loop reads this.sites, so
     * swapping the two steps would dereference a null field.
     */
    public CustomAppSiteRepositoryImpl() {
        // Toggles shared by several entries are pulled into locals and reused; a toggle used by
        // only one entry names its enum constant inline.
        CustomAppToggle hideReels = CustomAppToggle.HIDE_REELS;
        CustomAppToggle hideStories = CustomAppToggle.HIDE_STORIES;
        CustomAppToggle hideLikeCommentCounts = CustomAppToggle.HIDE_LIKE_COMMENT_COUNTS;
        CustomAppToggle hideHomeFeed = CustomAppToggle.HIDE_HOME_FEED;
        CustomAppToggle hideSearch = CustomAppToggle.HIDE_SEARCH;
        CustomAppToggle hideImages = CustomAppToggle.HIDE_IMAGES;
        CustomAppToggle greyscale = CustomAppToggle.GREYSCALE;
        // Each entry passes its values by position in the same order. Across the ten entries, the
        // tenth argument is true exactly on the three whose colour string is not "#FFFFFFFF". The
        // eleventh is non-null only on the entry whose toggles include START_IN_MESSAGES. Each
        // twelfth list is drawn from that entry's sixth list of domains. The thirteenth is false
        // only on the first entry, the fourteenth is true on all, the fifteenth is true only on
        // the last two, and the seventh list is empty on two entries.
        this.sites = CollectionsKt.listOf(
                new CustomAppSite(
                        "facebook",
                        "Facebook",
                        "Facebook",
                        CollectionsKt.listOf("com.facebook.katana", "com.facebook.lite"),
                        "https://m.facebook.com/",
                        CollectionsKt.listOf("facebook.com", "fbcdn.net", "messenger.com"),
                        CollectionsKt.listOf("q", "query"),
                        CollectionsKt.listOf(
                                hideReels,
                                hideStories,
                                hideLikeCommentCounts,
                                hideHomeFeed,
                                CustomAppToggle.HIDE_MARKETPLACE_TAB,
                                CustomAppToggle.HIDE_FRIENDS_TAB,
                                CustomAppToggle.HIDE_WATCH_VIDEOS,
                                greyscale
                        ),
                        "#FFFFFFFF",
                        false,
                        null,
                        CollectionsKt.listOf("facebook.com", "messenger.com"),
                        false,
                        true,
                        false
                ),
                new CustomAppSite(
                        "instagram",
                        "Instagram",
                        "Instagram",
                        CollectionsKt.listOf("com.instagram.android", "com.instagram.lite"),
                        "https://www.instagram.com/",
                        CollectionsKt.listOf("instagram.com", "cdninstagram.com", "facebook.com"),
                        CollectionsKt.listOf("q", "query"),
                        CollectionsKt.listOf(
                                hideReels,
                                CustomAppToggle.HIDE_SUGGESTED_POSTS,
                                hideStories,
                                hideLikeCommentCounts,
                                hideHomeFeed,
                                CustomAppToggle.HIDE_EXPLORE_GRID,
                                CustomAppToggle.DMS_ONLY,
                                greyscale
                        ),
                        "#FFFFFFFF",
                        false,
                        null,
                        CollectionsKt.listOf("instagram.com"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "x",
                        "X (Twitter)",
                        "X",
                        CollectionsKt.listOf("com.twitter.android"),
                        "https://x.com/home",
                        CollectionsKt.listOf("x.com", "twitter.com", "twimg.com", "accounts.google.com"),
                        CollectionsKt.listOf("q"),
                        CollectionsKt.listOf(
                                CustomAppToggle.HIDE_ENTIRE_FEED,
                                CustomAppToggle.HIDE_FOR_YOU_FEED,
                                CustomAppToggle.HIDE_EXPLORE_RECOMMENDATIONS,
                                greyscale
                        ),
                        "#FF000000",
                        true,
                        null,
                        CollectionsKt.listOf("x.com", "twitter.com"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "youtube",
                        "YouTube",
                        "YouTube",
                        CollectionsKt.listOf("com.google.android.youtube"),
                        "https://m.youtube.com/",
                        CollectionsKt.listOf("youtube.com", "ytimg.com", "googlevideo.com"),
                        CollectionsKt.listOf("search_query", "q"),
                        CollectionsKt.listOf(
                                CustomAppToggle.HIDE_SHORTS,
                                hideHomeFeed,
                                hideSearch,
                                hideImages,
                                greyscale
                        ),
                        "#FFFFFFFF",
                        false,
                        null,
                        CollectionsKt.listOf("youtube.com"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "reddit",
                        "Reddit",
                        "Reddit",
                        CollectionsKt.listOf("com.reddit.frontpage"),
                        "https://www.reddit.com/",
                        CollectionsKt.listOf("reddit.com", "redd.it", "redditstatic.com", "redditmedia.com"),
                        CollectionsKt.listOf("q"),
                        CollectionsKt.listOf(
                                hideHomeFeed,
                                CustomAppToggle.HIDE_POPULAR_AND_ALL,
                                greyscale
                        ),
                        "#FFFFFFFF",
                        false,
                        null,
                        CollectionsKt.listOf("reddit.com", "redd.it"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "telegram",
                        "Telegram",
                        "Telegram",
                        CollectionsKt.listOf("org.telegram.messenger", "org.telegram.messenger.web"),
                        "https://web.telegram.org/k/",
                        CollectionsKt.listOf("telegram.org", "t.me"),
                        CollectionsKt.emptyList(),
                        CollectionsKt.listOf(hideImages, greyscale),
                        "#FF517DA2",
                        true,
                        null,
                        CollectionsKt.listOf("telegram.org", "t.me"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "tiktok",
                        "Tik tok",
                        "Tik tok",
                        CollectionsKt.listOf("com.zhiliaoapp.musically", "com.ss.android.ugc.trill"),
                        "https://www.tiktok.com/",
                        CollectionsKt.listOf("tiktok.com", "tiktokcdn.com", "ibytedtos.com"),
                        CollectionsKt.listOf("q"),
                        CollectionsKt.listOf(
                                hideHomeFeed,
                                hideSearch,
                                CustomAppToggle.HIDE_NOTIFICATIONS,
                                greyscale
                        ),
                        "#FF000000",
                        true,
                        null,
                        CollectionsKt.listOf("tiktok.com"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "linkedin",
                        "LinkedIn",
                        "LinkedIn",
                        CollectionsKt.listOf("com.linkedin.android"),
                        "https://www.linkedin.com/feed/",
                        CollectionsKt.listOf("linkedin.com", "licdn.com"),
                        CollectionsKt.listOf("keywords", "q"),
                        CollectionsKt.listOf(
                                hideHomeFeed,
                                CustomAppToggle.HIDE_GAMES,
                                CustomAppToggle.HIDE_CONNECTION_SUGGESTIONS,
                                CustomAppToggle.JOBS_ONLY,
                                CustomAppToggle.START_IN_MESSAGES,
                                greyscale
                        ),
                        "#FFFFFFFF",
                        false,
                        "https://www.linkedin.com/messaging/",
                        CollectionsKt.listOf("linkedin.com"),
                        true,
                        true,
                        false
                ),
                new CustomAppSite(
                        "snapchat",
                        "Snapchat",
                        "Snapchat",
                        CollectionsKt.listOf("com.snapchat.android"),
                        "https://web.snapchat.com/",
                        CollectionsKt.listOf("snapchat.com", "sc-cdn.net", "snapchat.net", "snap.com"),
                        CollectionsKt.listOf("q"),
                        CollectionsKt.listOf(hideSearch, hideStories),
                        "#FFFFFFFF",
                        false,
                        null,
                        CollectionsKt.listOf("snapchat.com"),
                        true,
                        true,
                        true
                ),
                new CustomAppSite(
                        "whatsapp",
                        "WhatsApp",
                        "WhatsApp",
                        CollectionsKt.listOf("com.whatsapp", "com.whatsapp.w4b"),
                        "https://web.whatsapp.com/",
                        CollectionsKt.listOf("whatsapp.com", "whatsapp.net"),
                        CollectionsKt.emptyList(),
                        CollectionsKt.listOf(CustomAppToggle.HIDE_CHANNELS),
                        "#FFFFFFFF",
                        false,
                        null,
                        CollectionsKt.listOf("whatsapp.com"),
                        true,
                        true,
                        true
                )
        );

        // Index every site under each of its package names.
        ArrayList entries = new ArrayList<>();
        // Flattens each site into one (packageName, site) pair per package; a site with two
        // package names adds two pairs, both pointing at that site.
        for (CustomAppSite site : this.sites) {
            Iterable packageNames = site.getPackageNames();
            // Pre-sizes to the package count when the names form a Collection, otherwise to 10.
            ArrayList siteEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packageNames, 10));
            for (String packageName : (Iterable<String>) packageNames) {
                siteEntries.add(new Pair(packageName, site));
            }
            // Appends this site's pairs to the shared list, so pairs stay in site order and then
            // package order.
            CollectionsKt.addAll(entries, siteEntries);
        }
        // toMap keeps the last pair for a repeated key, so if two sites ever listed the same
        // package, the later site in the list would win; the present data repeats no package name.
        byPackage = MapsKt.toMap(entries);
    }

    /**
     * Returns the backing list itself rather than a copy; callers see entries in declaration
     * order.
     */
    @Override
    public java.util.List<CustomAppSite> all() {
        return this.sites;
    }

    /**
     * Returns the matching site or null; a key that is blank after trimming matches nothing,
     * because no stored key is empty.
     */
    @Override
    public CustomAppSite byKey(String key) {
        CustomAppSite found;
        // Linear search over the ten entries; when the iterator runs out, found is reset to null,
        // so a miss returns null rather than the last site checked.
        Iterator<CustomAppSite> it = this.sites.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            String siteKey = found.getKey();
            // The argument is trimmed and lower-cased with Locale.ROOT on every pass, which avoids
            // locale-specific case rules. A padded, mixed-case form of a stored key still matches:
            // " Abc " becomes "abc". Every stored key is already lower case, so the site side
            // needs no normalising.
            String trimmed = StringsKt.trim((CharSequence) key).toString();
            String normalized = trimmed.toLowerCase(Locale.ROOT);
            if (Intrinsics.areEqual(siteKey, normalized)) {
                break;
            }
        }

        // Either the first site whose key equals the normalised argument, or null.
        return found;
    }

    @Override
    public CustomAppSite byPackage(String packageName) {
        // Only surrounding whitespace is removed; unlike byKey there is no lower-casing, so this
        // matches only a package name in the exact case stored, and an unknown name yields null
        // from the map.
        return byPackage.get(StringsKt.trim((CharSequence) packageName).toString());
    }

}
