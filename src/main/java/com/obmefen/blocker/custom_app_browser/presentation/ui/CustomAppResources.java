/*
 * Maps a site key string and CustomAppToggle values to drawable and string resource ids through a
 * stateless singleton. The icon lookups form a fallback chain: handoverOutlineFor falls back to
 * handoverIconFor, which falls back to iconFor, which ends at a generic icon. labelFor with a site
 * key checks two site-specific overrides and otherwise defers to the toggle-only labelFor.
 * Matching is exact and case-sensitive, so "Instagram" takes the default branch.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;

import kotlin.NoWhenBranchMatchedException;

public final class CustomAppResources {
    public static final int $stable = 0;
    public static final CustomAppResources INSTANCE = new CustomAppResources();

    private CustomAppResources() {
    }

    /**
     * A null siteKey throws at getClass before the switch. Keys outside the eight listed here fall
     * through to handoverIconFor, e.g. "snapchat" ends at custom_app_snapchat_icon.
     */
    public final int handoverOutlineFor(String siteKey) {
        siteKey.getClass();
        switch (siteKey) {
            case "instagram":
                return R.drawable.custom_app_outline_instagram;
            case "tiktok":
                return R.drawable.custom_app_outline_tiktok;
            case "youtube":
                return R.drawable.custom_app_outline_youtube;
            case "reddit":
                return R.drawable.custom_app_outline_reddit;
            case "linkedin":
                return R.drawable.custom_app_outline_linkedin;
            case "x":
                return R.drawable.custom_app_outline_x;
            case "facebook":
                return R.drawable.custom_app_outline_facebook;
            case "telegram":
                return R.drawable.custom_app_outline_telegram;
            default:
                return handoverIconFor(siteKey);
        }
    }

    /**
     * Keys outside these eight, such as "whatsapp", fall back to iconFor.
     */
    public final int handoverIconFor(String siteKey) {
        siteKey.getClass();
        switch (siteKey) {
            case "instagram":
                return R.drawable.custom_app_instagram;
            case "tiktok":
                return R.drawable.custom_app_tiktok;
            case "youtube":
                return R.drawable.custom_app_youtube;
            case "reddit":
                return R.drawable.custom_app_reddit;
            case "linkedin":
                return R.drawable.custom_app_linkedin;
            case "facebook":
                return R.drawable.custom_app_facebook;
            case "x":
                return R.drawable.custom_app_x;
            case "telegram":
                return R.drawable.custom_app_telegram;
            default:
                return iconFor(siteKey);
        }
    }

    /**
     * Last link of the chain; any key not listed, such as an empty or unknown string, gets
     * social_media_blocking_icon rather than an error.
     */
    public final int iconFor(String siteKey) {
        siteKey.getClass();
        switch (siteKey) {
            case "instagram":
                return R.drawable.block_search_instagram_icon;
            case "tiktok":
                return R.drawable.block_search_tiktok_icon;
            case "youtube":
                return R.drawable.block_search_youtube_icon;
            case "snapchat":
                return R.drawable.custom_app_snapchat_icon;
            case "reddit":
                return R.drawable.reddit_icon;
            case "whatsapp":
                return R.drawable.custom_app_whatsapp_icon;
            case "linkedin":
                return R.drawable.block_search_linkedin_icon;
            case "facebook":
                return R.drawable.block_search_facebook_icon;
            case "x":
                return R.drawable.block_search_twitter_icon;
            case "telegram":
                return R.drawable.search_block_telegram;
            default:
                return R.drawable.social_media_blocking_icon;
        }
    }

    /**
     * Only HIDE_HOME_FEED has site-specific wording, for "tiktok" and "linkedin"; every other
     * pair, e.g. ("tiktok", HIDE_SHORTS), gets the generic label from the overload.
     */
    public final int labelFor(String siteKey, CustomAppToggle toggle) {
        siteKey.getClass();
        toggle.getClass();
        if (siteKey.equals("tiktok") && toggle == CustomAppToggle.HIDE_HOME_FEED) {
            return R.string.custom_app_toggle_tiktok_hide_feeds;
        }
        if (siteKey.equals("linkedin") && toggle == CustomAppToggle.HIDE_HOME_FEED) {
            return R.string.custom_app_toggle_linkedin_hide_feed;
        }
        return labelFor(toggle);
    }

    /**
     * Every toggle must have a case here; a constant without one reaches the default and throws
     * NoWhenBranchMatchedException instead of returning an id.
     */
    public final int labelFor(CustomAppToggle toggle) {
        toggle.getClass();
        switch (toggle) {
            case HIDE_SHORTS:
                return R.string.custom_app_toggle_hide_shorts;
            case HIDE_REELS:
                return R.string.custom_app_toggle_hide_reels;
            case HIDE_STORIES:
                return R.string.custom_app_toggle_hide_stories;
            case HIDE_HOME_FEED:
                return R.string.custom_app_toggle_hide_home_feed;
            case HIDE_ENTIRE_FEED:
                return R.string.custom_app_toggle_hide_entire_feed;
            case HIDE_FOR_YOU_FEED:
                return R.string.custom_app_toggle_hide_for_you;
            case HIDE_EXPLORE_RECOMMENDATIONS:
                return R.string.custom_app_toggle_hide_explore_recs;
            case HIDE_POPULAR_AND_ALL:
                return R.string.custom_app_toggle_hide_popular_all;
            case HIDE_EXPLORE:
                return R.string.custom_app_toggle_hide_explore;
            case HIDE_EXPLORE_GRID:
                return R.string.custom_app_toggle_hide_explore_grid;
            case HIDE_SUGGESTED_POSTS:
                return R.string.custom_app_toggle_hide_suggested;
            case DMS_ONLY:
                return R.string.custom_app_toggle_dms_only;
            case HIDE_WATCH_VIDEOS:
                return R.string.custom_app_toggle_hide_watch_videos;
            case HIDE_MARKETPLACE_TAB:
                return R.string.custom_app_toggle_hide_marketplace;
            case HIDE_FRIENDS_TAB:
                return R.string.custom_app_toggle_hide_friends;
            case HIDE_LIKE_COMMENT_COUNTS:
                return R.string.custom_app_toggle_hide_counts;
            case HIDE_COMMENTS:
                return R.string.custom_app_toggle_hide_comments;
            case HIDE_SEARCH:
                return R.string.custom_app_toggle_hide_search;
            case HIDE_CHANNELS:
                return R.string.custom_app_toggle_hide_channels;
            case HIDE_NOTIFICATIONS:
                return R.string.custom_app_toggle_hide_notifications;
            case HIDE_GAMES:
                return R.string.custom_app_toggle_hide_games;
            case HIDE_CONNECTION_SUGGESTIONS:
                return R.string.custom_app_toggle_hide_connection_suggestions;
            case JOBS_ONLY:
                return R.string.custom_app_toggle_jobs_only;
            case START_IN_MESSAGES:
                return R.string.custom_app_toggle_start_in_messages;
            case HIDE_IMAGES:
                return R.string.custom_app_toggle_hide_images;
            case GREYSCALE:
                return R.string.custom_app_toggle_greyscale;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
