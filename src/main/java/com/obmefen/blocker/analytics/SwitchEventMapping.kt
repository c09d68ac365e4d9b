/*
 * Turns analytics event keys from the blocker's switches into a feature name and its new on/off
 * state, then reports that pair through BlockPAnalytics.featureToggled. A fixed, read-only table
 * built when the object is first used holds the known keys, and each feature in it appears under
 * two keys, one ending in _enabled and one in _disabled. captureIfToggle is the only entry point:
 * it either reports the matched entry or does nothing, so calls need no set order and share no
 * changing state.
 */
package com.obmefen.blocker.analytics

/**
 * Maps switch analytics event keys to the feature they toggle and its new
 * state, so they can be reported through [BlockPAnalytics.featureToggled].
 */
internal object SwitchEventMapping {

    /**
     * Holds the feature name passed to featureToggled and the state the switch moved to.
     */
    data class Toggle(val feature: String, val enabled: Boolean)

    /**
     * The state comes from each entry's second argument, not from parsing the key's suffix, and
     * feature names do not always follow the key's stem. For example,
     * "blocker_insta_facebook_reels_switch_enabled" maps to "block_instagram_facebook_reels", so a
     * new switch needs both of its keys added here by hand. If a key were listed twice, mapOf
     * would keep only the last entry.
     */
    private val toggles: Map<String, Toggle> = mapOf(
        // --- Feature toggles ---
        "blocker_standard_porn_switch_enabled" to
            Toggle("adult_content_blocking", true),
        "blocker_standard_porn_switch_disabled" to
            Toggle("adult_content_blocking", false),

        "blocker_social_media_switch_enabled" to
            Toggle("block_social_media", true),
        "blocker_social_media_switch_disabled" to
            Toggle("block_social_media", false),

        "blocker_gambling_switch_enabled" to
            Toggle("block_gambling_sites", true),
        "blocker_gambling_switch_disabled" to
            Toggle("block_gambling_sites", false),

        "blocker_prevent_uninstall_switch_enabled" to
            Toggle("prevent_uninstall", true),
        "blocker_prevent_uninstall_switch_disabled" to
            Toggle("prevent_uninstall", false),

        "blocker_newly_installed_apps_switch_enabled" to
            Toggle("block_newly_installed_apps", true),
        "blocker_newly_installed_apps_switch_disabled" to
            Toggle("block_newly_installed_apps", false),

        "blocker_newly_installed_browsers_switch_enabled" to
            Toggle("block_newly_installed_browsers", true),
        "blocker_newly_installed_browsers_switch_disabled" to
            Toggle("block_newly_installed_browsers", false),

        "blocker_unsupported_browser_switch_enabled" to
            Toggle("block_unsupported_browsers", true),
        "blocker_unsupported_browser_switch_disabled" to
            Toggle("block_unsupported_browsers", false),

        "blocker_phone_reboot_switch_enabled" to
            Toggle("block_phone_reboot", true),
        "blocker_phone_reboot_switch_disabled" to
            Toggle("block_phone_reboot", false),

        "blocker_youtube_search_switch_enabled" to
            Toggle("block_youtube_search", true),
        "blocker_youtube_search_switch_disabled" to
            Toggle("block_youtube_search", false),

        "blocker_youtube_shorts_switch_enabled" to
            Toggle("block_youtube_shorts", true),
        "blocker_youtube_shorts_switch_disabled" to
            Toggle("block_youtube_shorts", false),

        "blocker_youtube_incognito_switch_enabled" to
            Toggle("block_youtube_incognito", true),
        "blocker_youtube_incognito_switch_disabled" to
            Toggle("block_youtube_incognito", false),

        "blocker_instagram_search_switch_enabled" to
            Toggle("block_instagram_search", true),
        "blocker_instagram_search_switch_disabled" to
            Toggle("block_instagram_search", false),

        "blocker_facebook_search_switch_enabled" to
            Toggle("block_facebook_search", true),
        "blocker_facebook_search_switch_disabled" to
            Toggle("block_facebook_search", false),

        "blocker_insta_facebook_reels_switch_enabled" to
            Toggle("block_instagram_facebook_reels", true),
        "blocker_insta_facebook_reels_switch_disabled" to
            Toggle("block_instagram_facebook_reels", false),

        "blocker_twitter_search_switch_enabled" to
            Toggle("block_twitter_search", true),
        "blocker_twitter_search_switch_disabled" to
            Toggle("block_twitter_search", false),

        "blocker_snapchat_search_switch_enabled" to
            Toggle("block_snapchat_search", true),
        "blocker_snapchat_search_switch_disabled" to
            Toggle("block_snapchat_search", false),

        "blocker_snapchat_stories_switch_enabled" to
            Toggle("block_snapchat_stories", true),
        "blocker_snapchat_stories_switch_disabled" to
            Toggle("block_snapchat_stories", false),

        "blocker_telegram_search_switch_enabled" to
            Toggle("block_telegram_search", true),
        "blocker_telegram_search_switch_disabled" to
            Toggle("block_telegram_search", false),

        "blocker_whatsapp_channels_switch_enabled" to
            Toggle("block_whatsapp_channels", true),
        "blocker_whatsapp_channels_switch_disabled" to
            Toggle("block_whatsapp_channels", false)
    )

    /** No-op for keys without an entry. */
    fun captureIfToggle(key: String, source: String) {
        // The lookup is an exact, case-sensitive string match. Any key not in the table returns
        // here before anything is reported, so callers can pass every event key through this
        // method without filtering first.
        val toggle = toggles[key] ?: return
        // The source is forwarded unchanged. For example, "blocker_gambling_switch_disabled" with
        // source s is reported as ("block_gambling_sites", false, s).
        BlockPAnalytics.featureToggled(toggle.feature, toggle.enabled, source)
    }
}
