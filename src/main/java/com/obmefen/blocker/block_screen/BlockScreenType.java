/*
 * Lists block screen kinds, each carrying a string value and a flag for whether it is a tutorial
 * screen. The static initializer builds a map from value to entry. fromValue, called either
 * directly or through Companion, looks an entry up in that map and returns null for strings it
 * does not know. Static fields start in source order, and the map-building block relies on
 * $ENTRIES being set first.
 */
package com.obmefen.blocker.block_screen;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BlockScreenType {
    /**
     * Mask 2 marks isTutorial as omitted, so the false passed beside it is replaced by the
     * default, which is also false.
     */
    APP_IN_BLOCK_LIST_BLOCKING("app_in_block_list_blocking", false, 2, null),
    STANDARD_BLOCKER_BLOCKING("standard_blocker_blocking", false, 2, null),
    KEYWORD_IN_BLOCK_LIST_BLOCKING("keyword_in_block_list_blocking", false, 2, null),
    WEBSITE_IN_BLOCK_LIST_BLOCKING("website_in_block_list_blocking", false, 2, null),
    AI_BLOCKING("ai_blocking", false, 2, null),
    SEMI_NUDE_AI_BLOCKING("semi_nude_ai_blocking", false, 2, null),
    BLOCK_SCREEN_ADULT_CONTENT_BLOCKING("block_screen_adult_content_blocking", false, 2, null),
    /**
     * The two-argument constructor keeps the true flag, and this one and the next two are the only
     * tutorial entries.
     */
    TUTORIAL_AI_BLOCKING("tutorial_ai_blocking", true),
    TUTORIAL_APP_BLOCKING("tutorial_app_blocking", true),
    TUTORIAL_WEBSITE_BLOCKING("tutorial_website_blocking", true),
    BLOCK_SCREEN_PHONE_REBOOT("block_screen_phone_reboot", false, 2, null),
    BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP("block_screen_fresh_reboot_setting_up", false, 2, null),
    BLOCK_SCREEN_SPLIT_SCREEN("block_screen_split_screen", false, 2, null),
    BLOCK_SCREEN_NEWLY_INSTALLED_APPS("block_screen_newly_installed_apps", false, 2, null),

    BLOCK_SCREEN_NEWLY_INSTALLED_BROWSER("block_screen_newly_installed_browser", false, 2, null),
    BLOCK_SCREEN_PREVENT_UNINSTALL("block_screen_prevent_uninstall", false, 2, null),
    BLOCK_SCREEN_SETTING_SECTION("block_screen_setting_section", false, 2, null),
    BLOCK_SCREEN_WHATSAPP_CHANNELS("block_screen_whatsapp_channels", false, 2, null),
    BLOCK_SCREEN_TELEGRAM_SEARCH("block_screen_telegram_search", false, 2, null),
    BLOCK_SCREEN_FACEBOOK_SEARCH("block_screen_facebook_search", false, 2, null),
    BLOCK_SCREEN_INSTA_SEARCH("block_screen_insta_search", false, 2, null),
    BLOCK_SCREEN_INSTA_FACEBOOK_REELS("block_screen_insta_facebook_reels", false, 2, null),
    BLOCK_SCREEN_TWITTER_SEARCH("block_screen_twitter_search", false, 2, null),
    BLOCK_SCREEN_SNAPCHAT_SEARCH("block_screen_snapchat_search", false, 2, null),
    BLOCK_SCREEN_SNAPCHAT_STORIES("block_screen_snapchat_stories", false, 2, null),
    BLOCK_SCREEN_YOUTUBE_SEARCH("block_screen_youtube_search", false, 2, null),
    BLOCK_SCREEN_YOUTUBE_SHORTS("block_screen_youtube_shorts", false, 2, null);


    /**
     * It is declared before the static block at the end of the enum, so getEntries() already
     * returns this list when the map is built.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;
    private final boolean isTutorial;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final BlockScreenType.Companion Companion = new BlockScreenType.Companion(null);

    /**
     * The lookup table for fromValue, keyed by each entry's value string.
     */
    private static final Map<String, BlockScreenType> valueMap;

    BlockScreenType(String value, boolean isTutorial) {
        this.value = value;
        this.isTutorial = isTutorial;
    }

    // Default-argument constructor: bit 2 of the mask means isTutorial was omitted
    BlockScreenType(String value, boolean isTutorial, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 gives 2 & 2 = 2, which is not zero, so false is used, while a mask
        // of 0 would keep the given isTutorial.
        this(value, (i & 2) != 0 ? false : isTutorial);
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isTutorial() {
        return this.isTutorial;
    }

    /** Companion.fromValue as a static, the form Kotlin callers use. */
    public static BlockScreenType fromValue(String value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BlockScreenType fromValue(String value) {
            // A string with no entry gives null, for example "block_screen_main_switch".
            return BlockScreenType.valueMap.get(value);
        }
    }

    // Maps each entry's value string to the entry
    static {
        Iterable entries = getEntries();
        // There are 27 entries, and mapCapacity(27) gives (int)(27 / 0.75 + 1) = 37, which leaves
        // room for all of them without a resize.
        int mapSize = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        // The floor of 16 only takes effect for fewer than about 12 entries, so with 27 entries
        // the capacity stays 37.
        int capacity = mapSize < 16 ? 16 : mapSize;
        Map map = new LinkedHashMap(capacity);
        for (Object element : entries) {
            Object destination;
            Object source = destination = element;
            // Duplicate values would let a later entry replace an earlier one, but all 27 strings
            // differ, so the map holds 27 keys.
            map.put(((BlockScreenType) destination).value, source);
        }
        valueMap = map;
    }
}
