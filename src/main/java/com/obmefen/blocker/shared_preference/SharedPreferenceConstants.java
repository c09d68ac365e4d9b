/*
 * Defines a fixed set of string keys, plus an int marker and an empty companion object, all as
 * public static final fields with no behaviour of their own. Other code names each key through
 * these fields rather than repeating the literal, so each string is written in one place. The
 * values mix snake_case and camelCase and often differ from the field names, so the literal, not
 * the field name, identifies an entry. No method here reads or writes anything. The only work done
 * when the class is initialized is creating the single Companion instance.
 */
package com.obmefen.blocker.shared_preference;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Final and holding only static members, so callers never need an instance. Because no constructor
 * is declared, Java still supplies a public no-argument one, which builds an object with no state.
 */
public final class SharedPreferenceConstants {
    /**
     * Holds 0 and, like every field here of primitive or String type initialized with a literal,
     * is a compile-time constant. Other classes that read it embed the value itself, so changing
     * any value in this class reaches a caller only once that caller is recompiled.
     */
    public static final int $stable = 0;
    /**
     * Set once, when the class is first initialized, by passing null to the marker constructor.
     * That constructor never reads its argument, and this field holds the only Companion instance
     * the shown code creates.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Distinct from ALLOWED_APPS_KEY further down, whose value is "allowedVPN", so the two fields
     * name separate entries even though their names are close.
     */
    public static final String ALLOWED_APPS = "allowedapps";
    public static final String APP_THEME_PREFERENCE = "app_theme_preference";
    public static final String APP_OPEN_COUNT = "appOpenCount";
    public static final String IS_USER_SUBSCRIBED = "is_user_subscribed";
    public static final String IS_USER_SUBSCRIBED_FROM_APPLE_PURCHASE = "is_user_subscribed_from_apple_purchase";
    public static final String CURRENT_SUBSCRIPTION_ID = "current_subscription_id";
    /**
     * Lookups match the literal exactly, and this value does not mirror the field name. Code that
     * types the key by hand instead of using this field must reproduce the value character for
     * character.
     */
    public static final String IS_SUBSCRIPTION_DATA_STORED = "if_subscribtion_data_stored";
    public static final String APP_INSTALLED = "app_installed";
    public static final String ANALYTICS_DEVICE_ID = "analyticsDeviceId";
    public static final String ANALYTICS_APP_INSTALLED_REPORTED = "analyticsAppInstalledReported";
    public static final String ANALYTICS_ONBOARDING_STARTED_AT = "analyticsOnboardingStartedAt";
    public static final String ANALYTICS_ONBOARDING_COMPLETED = "analyticsOnboardingCompleted";
    public static final String ANALYTICS_UPDATE_PROMPT_ACTIONS =
            "analyticsUpdatePromptActions";
    public static final String ANALYTICS_PROTECTION_REPORT_DATE =
            "analyticsProtectionReportDate";
    public static final String LAST_SYSTEM_BOOT_TIME = "last_system_boot_time";
    public static final String LAST_ANALYTICS_SYNC_TIME = "last_analytics_sync_time";
    public static final String FOCUS_MODE_ENABLED = "is_focus_mode_enabled";
    /**
     * In this focus mode group, values that hold time stamps or a duration still start with "is_".
     * The prefix therefore says nothing about what kind of value sits under a key.
     */
    public static final String FOCUS_MODE_START_TIME_STAMP = "is_focus_mode_start_time_stamp";
    public static final String FOCUS_MODE_END_TIME_STAMP = "is_focus_mode_end_time_stamp";
    /**
     * The value ends in "timer" while the field says duration. The field can be renamed freely in
     * source, but changing the string makes every caller address a different entry.
     */
    public static final String FOCUS_MODE_DURATION = "is_focus_mode_timer";
    public static final String FOCUS_MODE_CURRENT_DURATION = "focus_mode_current_duration";
    public static final String LONG_PASSWORD_PROTECTION = "isLongPasswordProtection";
    public static final String LONG_PASSWORD_CHARACTER_LIMIT = "long_password_character_limit";
    public static final String AUTO_SYNC = "auto_sync_blocker";
    public static final String MAIN_SWITCH = "mainSwitchBlocker";
    public static final String ALLOWED_APPS_KEY = "allowedVPN";
    public static final String IS_BLOCK_WITH_ACCESSIBILITY_ENABLED = "isBlockerEnabled";
    public static final String IS_BLOCK_WITH_AI_BLOCKING = "isAiBlockingEnabled";
    public static final String IS_BLOCK_SEMI_NUDE_AI_BLOCKING = "isAiSemiNudeBlockingEnabled";
    public static final String IS_BLOCK_FEMALE_AI_ENABLED = "isAiSemiNudeBlockingEnabled";
    public static final String AI_MODEL_FILE_PATH = "ai_model_file_path";
    public static final String IS_AI_MODEL_FILE_DOWNLOADED = "is_ai_model_file_downloaded";
    public static final String YOLO_MODEL_FILE_PATH = "Yolo_model_file_path";
    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String VPN_MODE = "vpnmode";
    public static final String VPN_APPS_HASHMAP_LIST = "block_vpn_apps";
    public static final String CUSTOM_VPN_MESSAGE_NOTIFICATION = "customvpnnotification";
    /**
     * Its value differs from the next field's only in the case of the first letter. Java string
     * comparison is case-sensitive, so the two constants name two separate entries, and using one
     * in place of the other reads a different value.
     */
    public static final String BLOCK_NEWLY_INSTALLED_APPS_HASHMAP_LIST = "block_newly_installed_apps_list";
    public static final String BLOCK_NEWLY_INSTALLED_APPS_LIST = "Block_newly_installed_apps_list";
    public static final String ALREADY_INSTALLED_APPS_LIST = "already_installed_apps_list";
    public static final String BLOCK_NEWLY_INSTALLED_APPS_ENABLED = "block_newly_installed_apps";
    public static final String LIST_OF_APPS_FOR_BLOCK_NEWLY_INSTALLED_APPS = "list_of_apps_for_block_newly_installed_apps";
    public static final String BLOCK_NEWLY_INSTALLED_BROWSER_ENABLED = "block_newly_installed_browser";
    public static final String BLOCK_NEWLY_INSTALLED_BROWSER_HASHMAP_LIST = "block_newly_installed_browsers_list";
    public static final String BLOCK_NEWLY_INSTALLED_BROWSER_LIST = "block_newly_installed_browsers_list";
    public static final String ONE_APP_COMPARISON_SCREEN_SHOWN = "one_app_comparison_screen_shown";
    public static final String CLOUD_SERVER_KEY_1 = "cloudServer1";
    public static final String CLOUD_SERVER_KEY_2 = "cloudServer2";
    public static final String DOWNLOAD_LINKS_SCREEN_SHOWN = "download_links_screen_shown";
    public static final String BLOCK_INSTA_FACEBOOK_REELS_ENABLED = "block_insta_and_facebook_reels";
    public static final String BLOCK_INSTA_SEARCH_ENABLED = "block_insta_search";
    public static final String BLOCK_ULTRA_POWER_ENABLED = "block_ultra_power_mode";
    public static final String BLOCK_NOTIFICATION_PANEL_ENABLED = "block_notification_panel";
    /**
     * The value speaks of a restart switch and does not match the field name. When tracing where
     * this setting is read or written, search for the field or for this exact text, not for a
     * string built from the field name.
     */
    public static final String BLOCK_PHONE_REBOOT_ENABLED = "restart_switch_boolean";
    public static final String BLOCK_VPN_APPS_ENABLED = "block_vpn_apps_shared_pref_value";
    public static final String SET_CUSTOM_URL_ENABLED = "set_custom_url";
    public static final String SET_CUSTOM_APP_ENABLED = "set_custom_app";
    public static final String SET_CUSTOM_MESSAGE_ENABLED = "set_custom_quote";
    public static final String CUSTOM_APP_ACCOUNTS = "customAppAccounts";
    public static final String CUSTOM_APP_HANDOVER_SITE = "customAppHandoverSite";
    public static final String CUSTOM_APP_IMAGE_VERDICTS = "customAppImageVerdicts";
    public static final String CUSTOM_APP_REPLACED_APPS = "customAppReplacedApps";
    public static final String CUSTOM_APP_SETTINGS = "customAppSettings";
    public static final String CUSTOMIZE_SOCIAL_MEDIA_PROMO_SEEN = "customizeSocialMediaPromoSeen";
    public static final String BLOCK_SNAPCHAT_STORIES_ENABLED = "block_snapchat_stories";
    public static final String BLOCK_SNAPCHAT_SEARCH_ENABLED = "block_snapchat_search";
    public static final String BLOCK_FACEBOOK_SEARCH_ENABLED = "block_search_on_facebook";
    public static final String BLOCK_TELEGRAM_SEARCH_ENABLED = "block_search_on_telegram";
    public static final String BLOCK_WHATSAPP_CHANNELS_ENABLED = "block_channels_on_whatsapp";
    public static final String BLOCK_YOUTUBE_SHORTS_ENABLED = "block_youtube_shorts";
    public static final String BLOCK_YOUTUBE_SEARCH_INCOGNITO_MODE_ENABLED = "block_youtube_incognito_mode";
    public static final String BLOCK_TWITTER_SEARCH_ENABLED = "block_twitter_search";
    public static final String BLOCK_YOUTUBE_SEARCH_ENABLED = "block_youtube_on_telegram";
    public static final String BLOCK_APPS_AND_WEBSITES_ENABLED = "isAppsAndWebsiteBlockEnable";
    public static final String BLOCK_SOCIAL_MEDIA_SITES_ENABLED = "block_social_media_sites";
    public static final String BLOCK_GAMBLING_SITES_ENABLED = "block_gambling_sites";
    public static final String IS_RIVE_ONBOARDING_DONE = "is_rive_onboarding_done";
    public static final String RAIN_PHOTO_LINK = "rain_photo_link";
    public static final String FOREST_PHOTO_LINK = "forest_photo_link";
    /**
     * Unlike the neighbouring photo keys, this value has no "_photo_link" suffix. Code that forms
     * these keys by appending a suffix to a scene name would not produce it, so go through the
     * field.
     */
    public static final String SIT_IN_SILENCE_PHOTO_LINK = "sit_in_silence";
    public static final String UNDERWATER_PHOTO_LINK = "underwater_photo_link";
    public static final String CAMP_FIRE_PHOTO_LINK = "camp_fire_photo_link";
    public static final String RAIN_MUSIC_LINK = "rain_music_link";
    public static final String FOREST_MUSIC_LINK = "forest_music_link";
    public static final String TUTORIAL_SHOWN = "tutorial_shown";
    public static final String TOO_EASY_TO_DISABLE_FEATURE_DISABLED = "too_easy_to_disabled_feature_disabled";
    public static final String UNDERWATER_MUSIC_LINK = "underwater_music_link";
    public static final String CAMP_FIRE_MUSIC_LINK = "camp_fire_music_link";
    public static final String IS_APP_ANIMATIONS_DOWNLOADED = "is_app_animations_downloaded";
    public static final String IS_COMING_FROM_APP = "isComingFromApp";
    public static final String IS_NEW_USER_API_RESULT = "is_new_user_api_result";
    public static final String IS_CUSTOM_REDIRECTION_IS_APP = "isCustomRedirectionIsApp";
    public static final String USER_ADMIN_BLOCKP = "user_admin_blockp";
    /**
     * Unlike USER_ADMIN_BLOCKP, this value and the next one carry no blockp text. The suffix on
     * these field names is not part of the stored key.
     */
    public static final String USER_NAME_BLOCKP = "user_name";
    public static final String USER_PROFILE_IMAGE_BLOCKP = "user_profile_image";
    public static final String USER_LOCK_PASS_CODE = "user_lock_pass_code";
    public static final String USER_PARTNER_EMAIL_ID = "user_partner_email_id";
    public static final String USER_ID_FOR_GMAIL_LOGIN = "user_id_for_gmail_login";
    public static final String HAS_USER_POSTED_IN_FORUM = "has_user_posted_in_forum";
    public static final String LOGIN_TIME_STAMP = "login_time_stamp";
    public static final String ALREADY_USER_EXPERIMENT = "alreadyUserExperiment";
    public static final String ONBOARDING_EXPERIMENT_VARIANT = "onboardingExperimentVariant";
    public static final String ONBOARDING_VARIANT_OVERRIDE = "onboardingVariantOverride";
    public static final String ONBOARDING_PREMIUM_SCREENS_SHOWN = "onboarding_premium_screens_shown";
    public static final String FORCE_UPDATE_CHECK = "force_update_check";
    public static final String DAILY_AFFIRMATIONS_START_MINUTES = "daily_affirmations_start_minutes";
    public static final String DAILY_AFFIRMATIONS_BLOCK_ENABLED = "daily_affirmations_block_enabled";
    public static final String DAILY_AFFIRMATIONS_COMPLETED_TODAY = "daily_affirmations_completed_today";
    public static final String USER_AFFIRMATIONS_LIST = "user_affirmations_list";
    public static final String IS_AFFIRMATION_RIVE_SHOWN = "is_affirmation_rive_shown";
    public static final String LAST_AFFIRMATION_COMPLETED_DATE = "last_affirmation_completed_date";
    public static final String STREAK_DAYS_COMPLETED = "streak_completed_days";
    public static final String STREAK_LONGEST_DAYS_COMPLETED = "streak_longest_days_completed";
    public static final String USER_STREAK_CURRENT_INDEX = "user_streak_current_index";
    public static final String USER_STREAK_ARRAY_DAYS = "user_streak_array_days";
    public static final String USER_STREAK_STARTED_TIME = "streak_start_time";
    public static final String USER_STREAK_LAST_TIMER_UPDATE_TIME = "streak_start_last_timer_update_time";
    public static final String USER_STREAK_SERVER_CURRENT_TIME = "streak_start_time_server";
    public static final String USER_STREAK_CURRENT_DAYS = "user_streak_current_days";
    public static final String USER_SEEN_STREAK_ANIM = "user_seen_streak_anim";
    public static final String USER_STARTED_JOURNEY = "user_started_journey";
    public static final String USER_UNLOCK_NEXT_STREAK_WALLPAPER = "user_unlock_next_streak_wallpaper";
    public static final String USER_BLOCK_SCREEN_WALLPAPER = "user_block_screen_wallpaper";
    public static final String LOCALE_APP_LANGUAGE = "app_language";
    public static final String LOCALE_APP_LANGUAGE_POSITION = "app_language_position";
    public static final String PASSWORD_PROTECTION = "isPasswordProtection";
    public static final String PRUDDY_BANNER_VALUE = "show_banner_pruddy_value";
    public static final String HEARD_FROM_SOURCE = "heard_from_source";
    public static final String HEARD_FROM_DETAIL = "heard_from_detail";
    public static final String BLOCK_BLOCKER_MODE = "block_blocking_mode";
    public static final String BLOCKER_ADVANCED_FEATURES_TOOLTIP_SHOWN = "block_advanced_features_tooltip_shown";
    public static final String BLOCKER_BOT_DELAY_HOURS = "blocker_bot_delay_hours";
    public static final String BLOCKER_BOT_ENABLED = "blocker_bot_enabled";
    public static final String BLOCKER_CHARACTER_NAME = "blocker_character_name";
    public static final String BLOCK_SPLIT_SCREEN = "block_split_screen";
    public static final String RATING_GIVEN = "rating_given";
    public static final String LAST_RATING_DATE = "last_rating_date";
    public static final String DONT_SHOW_SUPPORT_DIALOG_AGAIN = "dont_show_support_dialog_again";
    public static final String LAST_SUPPORT_DIALOG_SHOWN_DATE = "last_support_dialog_shown_date";
    public static final String LAST_BACKGROUND_TIME = "last_background_time";
    /**
     * This value begins with the whole of CONSENT_ACCEPTED's value, but a key matches only as an
     * entire string. The two are independent, and setting one leaves the other unchanged.
     */
    public static final String IS_CONSENT_ACCEPTED_ON_PERMISSION_SCREEN = "isContentAccepted_on_permission_screen";
    public static final String CONSENT_ACCEPTED = "isContentAccepted";
    public static final String INTRO_SCREEN_SHOWN = "isIntroScreenShown";
    public static final String SECOND_INTRO_SCREEN_SHOWN = "IsSecondIntroScreenShown";
    public static final String NOTIFICATION_PERMISSION_REQUESTED = "notification_permission_requested";
    public static final String TIME_DELAY_FEATURE_DISABLE_PROTECTION = "time_delay_feature_disable_protection";
    public static final String TIME_DELAY_FEATURE_CURRENT_DISABLING_FEATURE_ID = "time_delay_feature_current_disabling_feature_id";
    public static final String TIME_USER_EDITABLE_DELAY_DURATION = "time_user_editable_delay_duration";
    public static final String PREVENT_UNINSTALL_ENABLED = "isPreventUninstall";
    public static final String REPEAT_ATTEMPT_LOCK_ENABLED = "repeatAttemptLockEnabled";
    public static final String LAST_STREAK_UP_TIME = "last_streak_up_time";
    /**
     * As with the consent keys, IS_VPN_ENABLED_FROM_DASHBOARD's value extends this one, yet each
     * is a whole key of its own with its own stored value.
     */
    public static final String IS_VPN_ENABLED = "isvpnenabled";
    public static final String IS_VPN_ENABLED_FROM_DASHBOARD = "isvpnenabledfromdash";
    public static final String IS_FCM_STREAK_TOPIC_SUBSCRIBED = "is_fcm_streak_topic_subscribed";
    public static final String SWIPE_TUTORIAL_SHOWN = "is_swipe_tutorial_shown";
    public static final String IN_APP_BROWSER_FEATURE = "inAppBrowserFeature";
    public static final String BROWSING_DISABLED_FROM_DIALOG = "is_in_app_browsing_disabled_from_dialog";
    public static final String ALL_PLATFORMS_LAST_SHOWN_DATE = "allPlatformsLastShownDate";
    public static final String ALL_PLATFORMS_LINKS_REQUESTED = "allPlatformsLinksRequested";
    public static final String IS_BLOCK_UNSUPPORTED_BROWSERS = "blockUnsupportedBrowsers";
    public static final String BLOCKP_FREE_PREMIUM_SCREEN_SHOWN =
            "blockp_welcome_screen_shown";
    public static final String BLOCKP_WELCOME_SCREEN_SHOWN =
            "blockp_welcome_screen_shown";
    public static final String BLOCKP_ENABLED = "blockPEnabled";
    public static final String SCHEDULE_FOCUS_LIST_SIZE = "schedule_focus_list_size";
    /**
     * The "_v1" suffix is part of the key. Changing it would make code address a new entry, so
     * nothing kept under this one would be seen any longer.
     */
    public static final String SCHEDULE_PROFILES_DISABLED_V1 = "schedule_profiles_disabled_v1";
    public static final String IS_USER_ENTERED_PROMOTION_CHALLENGE =
            "is_user_entered_promotion_challenge";
    public static final String IS_USER_ATTENDED_QUIZ = "is_user_attended_quiz";
    public static final String APP_LOCK_ENABLED = "app_lock_enabled";

    /**
     * Declares no fields or methods. Its only role in the shown code is the single instance kept
     * in the outer class's Companion field, while every constant is reached directly on the outer
     * class.
     */
    public static final class Companion {
        /**
         * Private, so code outside the outer class cannot call this constructor directly. Any
         * other Companion instance would have to come from the marker constructor below.
         */
        private Companion() {}

        /**
         * Public constructor used by the outer class's initializer. The DefaultConstructorMarker
         * parameter is never read and only gives this constructor a signature distinct from the
         * private no-argument one, so passing null is fine. It then delegates to that private
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
