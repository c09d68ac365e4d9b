/*
 * Holds string keys that name the reasons a block screen can be shown. Many of them equal a
 * BlockScreenType value, so BlockScreenType.fromValue turns those keys back into enum entries.
 * Keys with no matching entry make fromValue return null.
 */
package com.obmefen.blocker.block_screen;

public final class BlockScreenConstants {

    /**
     * A singleton object with no state, so every reference to it is interchangeable.
     */
    public static final BlockScreenConstants INSTANCE;

    /**
     * These seven strings equal the values of the first seven BlockScreenType entries, so
     * fromValue maps each one to its entry.
     */
    public static final String APP_IN_BLOCK_LIST_BLOCKING = "app_in_block_list_blocking";
    public static final String STANDARD_BLOCKER_BLOCKING = "standard_blocker_blocking";
    public static final String KEYWORD_IN_BLOCK_LIST_BLOCKING = "keyword_in_block_list_blocking";
    public static final String WEBSITE_IN_BLOCK_LIST_BLOCKING = "website_in_block_list_blocking";
    public static final String AI_BLOCKING = "ai_blocking";
    public static final String SEMI_NUDE_AI_BLOCKING = "semi_nude_ai_blocking";
    public static final String BLOCK_SCREEN_ADULT_CONTENT_BLOCKING = "block_screen_adult_content_blocking";

    /**
     * The matching BlockScreenType entries are the only three built with isTutorial set to true.
     */
    public static final String TUTORIAL_AI_BLOCKING = "tutorial_ai_blocking";
    public static final String TUTORIAL_APP_BLOCKING = "tutorial_app_blocking";
    public static final String TUTORIAL_WEBSITE_BLOCKING = "tutorial_website_blocking";

    /**
     * No BlockScreenType entry has this value, so fromValue returns null for it.
     */
    public static final String FROM_BLOCK_SCREEN_EDIT_BLOCK_LIST = "from_block_screen_edit_block_list";

    /**
     * Neither incognito key is a BlockScreenType value, so fromValue yields null for them.
     */
    public static final String BLOCK_CHROME_INCOGNITO_MODE = "block_chrome_incognito_mode";
    public static final String BLOCK_BRAVE_INCOGNITO_MODE = "block_brave_incognito_mode";
    public static final String BLOCK_SOCIAL_MEDIA_SITES = "block_social_media_sites";
    public static final String BLOCK_GAMBLING_SITES = "block_social_media_sites";

    /**
     * Each key in this group except the main switch and YouTube incognito keys has a
     * BlockScreenType entry with the same value, so those two resolve to null in fromValue.
     */
    public static final String BLOCK_SCREEN_INSTA_FACEBOOK_REELS = "block_screen_insta_facebook_reels";
    public static final String BLOCK_SCREEN_PHONE_REBOOT = "block_screen_phone_reboot";
    public static final String BLOCK_SCREEN_MAIN_SWITCH = "block_screen_main_switch";
    public static final String BLOCK_SCREEN_SETTING_SECTION = "block_screen_setting_section";
    public static final String BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP = "block_screen_fresh_reboot_setting_up";
    public static final String BLOCK_SCREEN_WHATSAPP_CHANNELS = "block_screen_whatsapp_channels";
    public static final String BLOCK_SCREEN_TELEGRAM_SEARCH = "block_screen_telegram_search";
    public static final String BLOCK_SCREEN_FACEBOOK_SEARCH = "block_screen_facebook_search";
    public static final String BLOCK_SCREEN_INSTA_SEARCH = "block_screen_insta_search";
    public static final String BLOCK_SCREEN_TWITTER_SEARCH = "block_screen_twitter_search";
    public static final String BLOCK_SCREEN_SNAPCHAT_SEARCH = "block_screen_snapchat_search";
    public static final String BLOCK_SCREEN_YOUTUBE_SEARCH = "block_screen_youtube_search";
    public static final String BLOCK_SCREEN_SNAPCHAT_STORIES = "block_screen_snapchat_stories";
    public static final String BLOCK_SCREEN_YOUTUBE_SHORTS = "block_screen_youtube_shorts";
    public static final String BLOCK_SCREEN_YOUTUBE_INCOGNITO_MODE = "block_screen_youtube_incognito_mode";

    /**
     * Split screen, both newly installed keys and prevent uninstall have matching enum entries,
     * while the in-app browser and VPN override keys do not.
     */
    public static final String BLOCK_SCREEN_SPLIT_SCREEN = "block_screen_split_screen";
    public static final String BLOCK_SCREEN_NEWLY_INSTALLED_APPS = "block_screen_newly_installed_apps";
    public static final String BLOCK_SCREEN_NEWLY_INSTALLED_BROWSER = "block_screen_newly_installed_browser";
    public static final String BLOCK_SCREEN_PREVENT_UNINSTALL = "block_screen_prevent_uninstall";
    public static final String BLOCK_SCREEN_IN_APP_BROWSER = "block_screen_in_app_browser";
    public static final String BLOCK_SCREEN_OVER_RIDE_BY_OTHER_VPN = "block_screen_over_ride_by_other_vpn";

    /**
     * None of these three strings is a BlockScreenType value.
     */
    public static final String BLOCK_SCREEN_ULTRA_POWER = "block_screen_ultra_power";
    public static final String TIME_TAMPERING_BLOCKING = "time_tampering_blocking";
    public static final String BLOCK_SCREEN_APP_REPLACED = "block_screen_app_replaced";

    /**
     * The constructor is private, so the static block creates the only instance.
     */
    private BlockScreenConstants() {
    }

    static {
        BlockScreenConstants blockScreenConstants = new BlockScreenConstants();
        INSTANCE = blockScreenConstants;
    }
}
