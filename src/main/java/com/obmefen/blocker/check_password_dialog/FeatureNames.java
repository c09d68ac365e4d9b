package com.obmefen.blocker.check_password_dialog;

import android.content.Context;

import com.blocking.sites.R;

import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;

/**
 * Provides centralized mapping between feature keys and user-facing display names.
 * 
 * This utility class maps feature keys to their localized display names, generates
 * descriptive OTP keys and handles capitalization logic for UI display.
 * 
 * Key Features:
 * - Feature key to display name mapping with string resource integration
 * - Capitalize first letter logic for proper UI display
 * - Descriptive OTP keys based on action and list type (adding/removing/modifying in whitelist/blocklist)
 * - Fallback key formatting for unsupported keys
 * - Backend key generation from feature names
 */

public final class FeatureNames {
    
    /** Singleton instance for static access */
    public static final FeatureNames INSTANCE = new FeatureNames();
    
    public static final int ADULT_CONTENT_BLOCKING = R.string.feature_adult_content_blocking;
    public static final int UNSUPPORTED_BROWSERS_BLOCKING = R.string.blocker_mode_dialog_blocking_unsupported_browsers;
    public static final int AI_NUDE_BLOCKING = R.string.feature_ai_nude_blocking;
    public static final int AI_SEMI_NUDE_BLOCKING = R.string.feature_ai_semi_nude_blocking;
    public static final int PHONE_REBOOT_BLOCKING = R.string.feature_phone_reboot_blocking;
    public static final int TWITTER_SEARCH_BLOCKING = R.string.feature_twitter_search_blocking;
    public static final int SNAPCHAT_SEARCH_BLOCKING = R.string.feature_snapchat_search_blocking;
    public static final int SNAPCHAT_STORIES_BLOCKING = R.string.feature_snapchat_stories_blocking;
    public static final int INSTAGRAM_SEARCH_BLOCKING = R.string.feature_instagram_search_blocking;
    public static final int FACEBOOK_SEARCH_BLOCKING = R.string.feature_facebook_search_blocking;
    public static final int YOUTUBE_SEARCH_BLOCKING = R.string.feature_youtube_search_blocking;
    public static final int YOUTUBE_INCOGNITO_BLOCKING = R.string.feature_youtube_incognito_blocking;
    public static final int TELEGRAM_SEARCH_BLOCKING = R.string.feature_telegram_search_blocking;
    public static final int WHATSAPP_CHANNELS_BLOCKING = R.string.feature_whatsapp_channels_blocking;
    public static final int CUSTOM_URL_MESSAGE_SETTING = R.string.feature_custom_url_message_setting;
    public static final int INSTA_FACEBOOK_REELS_BLOCKING = R.string.feature_insta_facebook_reels_blocking;
    public static final int YOUTUBE_SHORTS_BLOCKING = R.string.feature_youtube_shorts_blocking;
    public static final int SPLIT_SCREEN_BLOCKING = R.string.feature_split_screen_blocking;
    public static final int PREVENT_UNINSTALL_SWITCH_BLOCKING = R.string.premium_frag_Prevent_uninstall_desc;
    public static final int ACCOUNTABILITY_PARTNER_SETTING = R.string.feature_accountability_partner_setting;
    /**
     * WHITELIST_ADDITION and WHITELIST_REMOVAL hold the same resource id, so the two cannot be
     * told apart by value.
     */
    public static final int WHITELIST_ADDITION = R.string.feature_whitelist;
    public static final int BLACKLIST_REMOVAL = R.string.feature_blocklist;
    public static final int WHITELIST_REMOVAL = R.string.feature_whitelist;
    public static final int NEWLY_INSTALLED_APPS_BLOCKING = R.string.feature_newly_installed_apps_blocking;
    public static final int NEWLY_INSTALLED_BROWSERS_BLOCKING = R.string.feature_newly_installed_browsers_blocking;
    public static final int VPN_APPS_BLOCKING = R.string.feature_vpn_apps_blocking;
    public static final int VPN_SETTING_TOGGLE = R.string.feature_vpn_setting;
    public static final int SIGN_OUT = R.string.feature_signing_out;
    public static final int ACCOUNT_DELETION = R.string.profile_screen_request_account_deletion_text;
    public static final int FOCUS_PROFILE_SETTING = R.string.feature_focus_profile_setting;
    public static final int GAMBLING_BLOCKING = R.string.feature_gambling_blocking;
    public static final int PHONE_SETTINGS_BLOCKING = R.string.feature_phone_settings_blocking;
    public static final int PASSWORD_PROTECTION_SETTING = R.string.feature_password_protection_setting;
    public static final int APP_LOCK_SETTING = R.string.feature_app_lock_setting;
    public static final int IN_APP_BROWSER_BLOCKING = R.string.feature_in_app_browser;
    public static final int APPS_AND_WEBSITE_BLOCKING_SWITCH = R.string.feature_apps_and_website_blocking;
    public static final int AFFIRMATIONS_SETTING = R.string.feature_daily_affirmations;
    
    private FeatureNames() {
        // Prevent instantiation
    }
    
    /**
     * Together with ListType, picks one of six OTP key strings in generateDescriptiveKey.
     */
    public enum Action {
        ADD, REMOVE, MODIFY
    }
    
    public enum ListType {
        BLOCKLIST, WHITELIST
    }
    
    /**
     * Converts internal feature keys into user-friendly display names.
     * 
     * @param context Android context for string resource access
     * @param key Internal feature key to convert
     * @return Human-readable feature name or formatted key
     */
    public static String getFeatureName(Context context, String key) {
        // Map feature keys to existing string resources
        Integer resId = null;
        
        // Switching on a null key throws NullPointerException. Keys match exactly and
        // case-sensitively. Some keys here, such as "Social_Media_Blocking" and
        // "BlockP_Bot_Setting", have no matching constant above.
        switch (key) {
            case "Sign_Out":
                resId = R.string.feature_signing_out;
                break;
            case "Account_Deletion":
                resId = R.string.profile_screen_request_account_deletion_text;
                break;
            case "Adult_Content_Blocking":
                resId = R.string.feature_adult_content_blocking;
                break;
            case "AI_Nude_Blocking":
                resId = R.string.feature_ai_nude_blocking;
                break;
            case "AI_Semi_Nude_Blocking":
                resId = R.string.feature_ai_semi_nude_blocking;
                break;
            case "Gambling_Sites_Blocking":
                resId = R.string.feature_gambling_blocking;
                break;
            case "Phone_Reboot_Blocking":
                resId = R.string.feature_phone_reboot_blocking;
                break;
            case "Social_Media_Blocking":
                resId = R.string.social_media_blocking_category;
                break;
            case "Twitter_Search_Blocking":
                resId = R.string.feature_twitter_search_blocking;
                break;
            case "Snapchat_Search_Blocking":
                resId = R.string.feature_snapchat_search_blocking;
                break;
            case "Instagram_Search_Blocking":
                resId = R.string.feature_instagram_search_blocking;
                break;
            case "Facebook_Search_Blocking":
                resId = R.string.feature_facebook_search_blocking;
                break;
            case "YouTube_Search_Blocking":
                resId = R.string.feature_youtube_search_blocking;
                break;
            case "YouTube_Incognito_Mode_Blocking":
                resId = R.string.feature_youtube_incognito_blocking;
                break;
            case "Telegram_Search_Blocking":
                resId = R.string.feature_telegram_search_blocking;
                break;
            case "Snapchat_Stories_Blocking":
                resId = R.string.feature_snapchat_stories_blocking;
                break;
            case "WhatsApp_Channels_Blocking":
                resId = R.string.feature_whatsapp_channels_blocking;
                break;
            case "VPN_Setting":
                resId = R.string.feature_vpn_setting;
                break;
            case "Unsupported_Browsers_Blocking":
                resId = R.string.blocker_mode_dialog_blocking_unsupported_browsers;
                break;
            case "Split_Screen_Blocking":
                resId = R.string.feature_split_screen_blocking;
                break;
            case "Instagram_and_Facebook_Reels_Blocking":
                resId = R.string.feature_insta_facebook_reels_blocking;
                break;
            case "YouTube_Shorts_Blocking":
                resId = R.string.feature_youtube_shorts_blocking;
                break;
            case "Prevent_Uninstall_Setting":
                resId = R.string.premium_frag_Prevent_uninstall_desc;
                break;
            case "Password_Protection_Setting":
                resId = R.string.feature_password_protection_setting;
                break;
            case "VPN_Apps_Blocking":
                resId = R.string.feature_vpn_apps_blocking;
                break;
            case "App_Lock_Setting":
                resId = R.string.feature_app_lock_setting;
                break;
            case "Newly_Installed_Apps_Blocking":
                resId = R.string.feature_newly_installed_apps_blocking;
                break;
            case "Newly_Installed_Browsers_Blocking":
                resId = R.string.feature_newly_installed_browsers_blocking;
                break;
            case "BlockP_Bot_Setting":
                resId = R.string.feature_blocker_bot_setting;
                break;
            case "BlockP_Bot_Delay_Setting":
                resId = R.string.feature_blocker_bot_delay_setting;
                break;
            case "Long_Sentence_Protection":
                resId = R.string.enable_long_sentence_text;
                break;
        }
        
        String name;
        // If we found a mapping in the string resources, use it
        if (resId != null) {
            name = context.getString(resId);
        } else {
            // Fallback for any keys we haven't mapped yet - at least format them nicely
            String formatted = key.replace("_", " ");
            // Example: an unmapped "Foo_bar_on_Android" becomes "Foo bar on Android" here, and
            // then "Foo bar" once the suffix is dropped. Only the first letter changes case.
            name = capitalizeFirst(formatted).toString();
        }
        // Drop the " on Android" suffix (case-insensitive) and surrounding spaces
        return StringsKt.replace(name, " on Android", "", true).trim();
    }
    
    /**
     * Capitalizes the first character of a string.
     * 
     * @param text String to capitalize
     * @return Capitalized string
     */
    private static CharSequence capitalizeFirst(String text) {
        // Null comes back as null and "" as "", so callers that call toString() on the result must
        // not pass null.
        if (text == null || text.length() == 0) {
            return text;
        }
        char first = text.charAt(0);
        // Only a lowercase first character is changed; an uppercase letter, digit or space is
        // kept. For example, "vPN" gives "VPN" and "1st" stays "1st".
        String head = Character.isLowerCase(first)
                ? CharsKt.titlecase(first, Locale.getDefault())
                : String.valueOf(first);
        return head + text.substring(1);
    }
    
    public static String generateDescriptiveKey(Context context, Action action, String itemName, String itemType, ListType listType) {
        // The OTP strings take the item name as their first format argument and this type text as
        // their second.
        String itemTypeDisplay = getItemTypeDisplay(context, itemType);
        
        // Pick the OTP key string resource for the list and action
        int resId;
        
        // Switching on a null listType or action throws NullPointerException. The default branches
        // are reached only by a constant not listed here. They also let the compiler treat resId
        // as assigned on every path to the return.
        switch (listType) {
            case BLOCKLIST:
                switch (action) {
                    case ADD:
                        resId = R.string.otp_key_adding_to_blocklist;
                        break;
                    case REMOVE:
                        resId = R.string.otp_key_removing_from_blocklist;
                        break;
                    case MODIFY:
                        resId = R.string.otp_key_modifying_in_blocklist;
                        break;
                    default:
                        return null;
                }
                break;
                
            case WHITELIST:
                switch (action) {
                    case ADD:
                        resId = R.string.otp_key_adding_to_whitelist;
                        break;
                    case REMOVE:
                        resId = R.string.otp_key_removing_from_whitelist;
                        break;
                    case MODIFY:
                        resId = R.string.otp_key_modifying_in_whitelist;
                        break;
                    default:
                        return null;
                }
                break;
                
            default:
                return null;
        }
        
        // Fill in the item name and item type
        return safeGetString(context, resId, itemName, itemTypeDisplay);
    }
    
    private static String getItemTypeDisplay(Context context, String itemType) {
        // Upper-casing with Locale.ROOT makes the match independent of the device language. Under
        // a Turkish locale, "keyword".toUpperCase() gives a dotted İ and would miss "KEYWORD".
        String typeUpper = itemType != null ? itemType.toUpperCase(Locale.ROOT) : null;
        if (typeUpper != null) {
            switch (typeUpper) {
                case "WEB":
                    return context.getString(R.string.item_type_website);
                case "APP":
                    return context.getString(R.string.item_type_app);
                case "KEYWORD":
                    return context.getString(R.string.item_type_keyword);
            }
        }
        // A null or unrecognised type gets this fixed English word, not a string resource.
        return "item";
    }
    
    /**
     * Safely get string from resources with proper error handling
     */
    private static String safeGetString(Context context, int resId, Object... args) {
        // Fallback runs in three tiers: all arguments, then only the first argument (or none),
        // then the first argument's own text. A format error or a missing resource both fall
        // through, so a caller can get just the item name, or "", instead of a sentence.
        try {
            return context.getString(resId, args);
        } catch (Exception e) {
            try {
                if (args.length == 0) return context.getString(resId);
                return context.getString(resId, args[0]);
            } catch (Exception ex) {
                // Reached when both lookups fail. A null or absent first argument gives "".
                Object first = ArraysKt.firstOrNull(args);
                String text = first != null ? first.toString() : null;
                return text != null ? text : "";
            }
        }
    }
    
    /**
     * Gets the descriptive name for disabling a feature.
     */
    public static String getDisablingName(Context context, int featureNameResId) {
        // This lookup runs outside safeGetString, so an invalid featureNameResId throws
        // Resources.NotFoundException to the caller instead of falling back.
        String featureName = context.getString(featureNameResId);
        return safeGetString(context, R.string.action_disabling_feature, featureName);
    }
    
    /**
     * Gets the descriptive name for modifying a blocklist item.
     */
    public static String getModifyingBlocklistName(Context context, String target) {
        return safeGetString(context, R.string.action_modifying_blocklist, target);
    }
    
    /**
     * Gets the descriptive name for disabling a focus profile.
     */
    public static String getDisablingFocusProfileName(Context context, String profileName) {
        return safeGetString(context, R.string.action_disabling_focus_profile, profileName);
    }
    
    /**
     * Gets the descriptive name for deleting a focus profile.
     */
    public static String getDeletingFocusProfileName(Context context, String profileName) {
        return safeGetString(context, R.string.action_deleting_focus_profile, profileName);
    }
    
    /**
     * Gets the descriptive name for stopping in-app browser.
     */
    public static String getStoppingInAppBrowserName(Context context, String browserName) {
        return safeGetString(context, R.string.action_stopping_in_app_browser, browserName);
    }
    
    /**
     * Gets the descriptive name for removing from blocklist.
     */
    public static String getRemovingFromBlocklistName(Context context, String target) {
        return safeGetString(context, R.string.action_removing_from_blocklist, target);
    }
    
    /**
     * Gets the descriptive name for adding to whitelist.
     */
    public static String getAddingToWhitelistName(Context context, String target) {
        return safeGetString(context, R.string.action_adding_to_whitelist, target);
    }
    
    /**
     * Gets the descriptive name for switching mode; the new mode is lowercased
     * and its first letter capitalized.
     */
    public static String getModeChangeName(Context context, String currentMode, String newMode) {
        // A null newMode throws here. Example: "STRICT" becomes "strict" and then "Strict".
        String formattedNewMode = capitalizeFirst(newMode.toLowerCase(Locale.getDefault())).toString();
        return safeGetString(context, R.string.action_switching_mode, formattedNewMode);
    }
    
    /**
     * Gets the descriptive name for removing keyword.
     */
    public static String getRemovingKeywordName(Context context, String section) {
        return safeGetString(context, R.string.action_removing_keyword_from_settings, section);
    }
    
    /**
     * Maps a feature key to its backend key format: the feature name without
     * "Blocking", each word capitalized, joined with underscores and suffixed with "_On_Android".
     */
    public static String getBackendKey(Context context, String localFeatureName) {
        // Get the localized text for the feature
        String localizedFeatureName = getFeatureName(context, localFeatureName);
        
        // Remove "Blocking" (case-insensitive), trim and split by spaces
        String[] words = StringsKt.replace(localizedFeatureName, "Blocking", "", true)
            .trim()
            .split(" ");
        
        // Join the words with capitalized first letters
        StringBuilder joined = new StringBuilder();
        // The words come from the localized display name, so the key differs by device language.
        // split(" ") keeps an empty string between repeated spaces, and capitalizeFirst passes it
        // through unchanged, so each one becomes an extra underscore.
        for (int index = 0; index < words.length; index++) {
            if (index > 0) {
                joined.append(" ");
            }
            joined.append(capitalizeFirst(words[index]));
        }
        
        // Example: an unmapped key "Foo_Bar_Blocking" reads "Foo Bar Blocking", loses "Blocking",
        // trims to "Foo Bar" and ends as "Foo_Bar_On_Android". A "Blocking" between two words
        // leaves a double space, so "AI Blocking Nude" gives "AI__Nude_On_Android".
        String backendKey = joined.toString()
            .replace(" ", "_")              // Replace spaces with underscores
            + "_On_Android";                // Add the suffix
        
        return backendKey;
    }
}
