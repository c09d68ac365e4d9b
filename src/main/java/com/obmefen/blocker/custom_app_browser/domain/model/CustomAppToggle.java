/*
 * Lists the per-site feature switches, each bound to a lowercase string key, and maps a key string
 * back to its switch. The companion's lookup walks the entries list, which is built once in
 * declaration order, comparing keys.
 */
package com.obmefen.blocker.custom_app_browser.domain.model;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CustomAppToggle {
    /**
     * Each key is the constant's name in lower case, for example HIDE_SHORTS has "hide_shorts",
     * and no two keys repeat.
     */
    HIDE_SHORTS("hide_shorts"),
    HIDE_REELS("hide_reels"),
    HIDE_STORIES("hide_stories"),
    HIDE_HOME_FEED("hide_home_feed"),
    HIDE_ENTIRE_FEED("hide_entire_feed"),
    HIDE_FOR_YOU_FEED("hide_for_you_feed"),
    HIDE_EXPLORE_RECOMMENDATIONS("hide_explore_recommendations"),
    HIDE_POPULAR_AND_ALL("hide_popular_and_all"),
    HIDE_EXPLORE("hide_explore"),
    HIDE_EXPLORE_GRID("hide_explore_grid"),
    HIDE_SUGGESTED_POSTS("hide_suggested_posts"),
    DMS_ONLY("dms_only"),
    HIDE_WATCH_VIDEOS("hide_watch_videos"),
    HIDE_MARKETPLACE_TAB("hide_marketplace_tab"),
    HIDE_FRIENDS_TAB("hide_friends_tab"),
    HIDE_LIKE_COMMENT_COUNTS("hide_like_comment_counts"),
    HIDE_COMMENTS("hide_comments"),
    HIDE_SEARCH("hide_search"),
    HIDE_CHANNELS("hide_channels"),
    HIDE_NOTIFICATIONS("hide_notifications"),
    HIDE_GAMES("hide_games"),
    HIDE_CONNECTION_SUGGESTIONS("hide_connection_suggestions"),
    JOBS_ONLY("jobs_only"),
    START_IN_MESSAGES("start_in_messages"),
    HIDE_IMAGES("hide_images"),
    GREYSCALE("greyscale"),
    HIDE_FEED("hide_feed");

    /**
     * Built once when the enum loads and returned as is by getEntries, holding the constants in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    CustomAppToggle(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return key;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the Companion
         * field creates the single instance this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the toggle whose key matches, or null when none does.
        public final CustomAppToggle fromKey(String key) {
            // A null key throws NullPointerException here, before any comparison.
            key.getClass();
            Iterator iterator = CustomAppToggle.getEntries().iterator();
            // Each pass either skips a non-matching toggle or returns: a match returns that toggle
            // and running out of entries returns null. The comparison is case sensitive, so
            // "greyscale" gives GREYSCALE but "GREYSCALE" gives null.
            while (true) {
                Object element;
                if (iterator.hasNext()) {
                    element = iterator.next();
                    CustomAppToggle toggle = (CustomAppToggle) element;
                    if (!Intrinsics.areEqual(toggle.getKey(), key)) {
                        continue;
                    }
                } else {
                    element = null;
                }
                return (CustomAppToggle) element;
            }
        }
    }
}
