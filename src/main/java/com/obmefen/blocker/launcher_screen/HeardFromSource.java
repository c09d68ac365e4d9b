/*
 * Lists the answers for where a user heard about the app, pairing each with a fixed lowercase
 * string value and a string resource for its on-screen label. getEntries returns the constants in
 * declaration order, so any list built from it shows the options in the order written here, with
 * OTHERS last.
 */
package com.obmefen.blocker.launcher_screen;

import com.blocking.sites.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeardFromSource {
    GOOGLE_SEARCH("google_search", R.string.launcher_screen_heard_from_google),
    AI_ASSISTANT("ai_assistant", R.string.launcher_screen_heard_from_ai),
    META_ADS("meta_ads", R.string.launcher_screen_heard_from_meta_ads),
    INSTAGRAM("instagram", R.string.launcher_screen_heard_from_instagram),
    YOUTUBE("youtube", R.string.launcher_screen_heard_from_youtube),
    BING("bing", R.string.launcher_screen_heard_from_bing),
    FRIENDS_AND_FAMILY("friends_and_family", R.string.launcher_screen_heard_from_friends),
    OTHERS("others", R.string.launcher_screen_heard_from_others);

    /**
     * Built once from values(), so getEntries does not copy the array on each call.
     */
    private static final EnumEntries<HeardFromSource> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The value is kept apart from the label, so translating the text behind labelRes leaves the
     * string key unchanged.
     */
    private final String value;
    private final int labelRes;

    HeardFromSource(String value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }

    public static EnumEntries<HeardFromSource> getEntries() {
        return ENTRIES;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final String getValue() {
        return this.value;
    }
}
