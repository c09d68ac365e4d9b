/*
 * Supplies the fixed content of variant-B onboarding: story() returns the story pages and
 * features() the feature cards for a NobPurpose. The three story frame pages and six shared cards
 * are private vals built once when the object initializes, then reused across calls and purposes.
 * Purpose-specific steps are constructed anew on each call. Each step holds only resource ids, a
 * key string and art settings. features' when has no else branch and story's when lists all four
 * purposes, so a new NobPurpose value needs a case in both.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import com.blocking.sites.R
import com.obmefen.blocker.launcher_screen.OnboardingStep

/** The variant-B onboarding's story pages and feature cards for each purpose. */
internal object NobContent {

    // healthy and pulling open every story and reversed closes it.
    private val healthy = NobStoryStep(titleRes = R.string.nob_brain_healthy_title, bodyRes = R.string.nob_brain_healthy_body, key = "healthy_brain")
    /**
     * The same pulling instance is returned for every purpose, so every story list holds this one
     * object.
     */
    private val pulling = NobStoryStep(titleRes = R.string.nob_brain_pulling_title, bodyRes = R.string.nob_brain_pulling_body, key = "something_pulling")
    /**
     * reversed is the only story step here that sets accentRes. Every other step leaves it at the
     * default.
     */
    private val reversed = NobStoryStep(titleRes = R.string.nob_brain_reversed_title, bodyRes = R.string.nob_brain_reversed_body, accentRes = R.string.nob_brain_reversed_accent, key = "reversed_in_3_months")

    // These six cards are built once. The SCREEN_TIME and APPS_WEBSITES lists hold the same
    // instances.
    private val blockApplications = NobFeatureStep(titleRes = R.string.nob_feature_block, pillRes = R.string.nob_feature_applications, bodyRes = R.string.nob_feature_applications_body, key = "block_applications", layeredArt = NobCardArt(back = R.drawable.nob_apps_phone, front = R.drawable.nob_apps_dog, frontWidth = 0.66f, frontOffsetY = -0.4f))
    /**
     * blockApplications, blockWebsites and blockKeywords share the nob_feature_block title and
     * differ in pill, body, key and art. They are the first three cards of both SCREEN_TIME and
     * APPS_WEBSITES.
     */
    private val blockWebsites = NobFeatureStep(titleRes = R.string.nob_feature_block, pillRes = R.string.nob_feature_websites, bodyRes = R.string.nob_feature_websites_body, key = "block_websites", layeredArt = NobCardArt(back = R.drawable.nob_websites_phone, front = R.drawable.nob_websites_dog, frontWidth = 0.637f, frontOffsetY = 0.1f))
    /**
     * Leaves frontOffsetY unset, so NobCardArt's default applies. timeWindows and the launcher
     * card do the same.
     */
    private val blockKeywords = NobFeatureStep(titleRes = R.string.nob_feature_block, pillRes = R.string.nob_feature_keywords, bodyRes = R.string.nob_feature_keywords_body, key = "block_keywords", layeredArt = NobCardArt(back = R.drawable.nob_keywords_phone, front = R.drawable.nob_keywords_dog, frontWidth = 0.572f))
    /**
     * timeWindows uses its own block-or-allow title. It follows blockKeywords in SCREEN_TIME but
     * follows the unlimited block-list card in APPS_WEBSITES.
     */
    private val timeWindows = NobFeatureStep(titleRes = R.string.nob_feature_block_or_allow, pillRes = R.string.nob_feature_time_windows, bodyRes = R.string.nob_feature_time_windows_body, key = "time_windows", layeredArt = NobCardArt(back = R.drawable.nob_timewindows_phone, front = R.drawable.nob_timewindows_dog, frontWidth = 0.519f))
    /**
     * Among the six shared cards, only screentimeLimits sets backBlur and a badge with both
     * offsets. protectSettings sets toggle rows instead.
     */
    private val screentimeLimits = NobFeatureStep(titleRes = R.string.nob_feature_add, pillRes = R.string.nob_feature_screentime_limits, bodyRes = R.string.nob_feature_screentime_limits_body, key = "screentime_limits", layeredArt = NobCardArt(back = R.drawable.nob_screentime_phone, front = R.drawable.nob_screentime_dog, backBlur = 5f, frontWidth = 0.481f, badgeRes = R.string.nob_badge_time_left, badgeOffsetX = 0.13f, badgeOffsetY = 0.2f))
    // This is the only shared card with both booleans true. It lists three toggle labels in this
    // order: password protection, long sentence, time-delay OTP. FOCUS shows the same three as
    // separate cards.
    private val protectSettings = NobFeatureStep(titleRes = R.string.nob_feature_your_settings, pillRes = R.string.nob_feature_protect, bodyRes = R.string.nob_feature_protect_body, pillFirst = true, pillInline = true, key = "protect_settings", layeredArt = NobCardArt(back = R.drawable.nob_protect_phone, front = R.drawable.nob_protect_dog, frontWidth = 0.5f, frontOffsetY = -0.12f, toggleRows = listOf(R.string.nob_toggle_password_protection, R.string.nob_toggle_long_sentence, R.string.nob_toggle_time_delay_otp), toggleOffsetY = 0.18f))

    /**
     * Returns the cards for a purpose in list order: ADULT_CONTENT 4, SCREEN_TIME 7, APPS_WEBSITES
     * 7, FOCUS 5.
     */
    fun features(purpose: NobPurpose): List<NobFeatureStep> = when (purpose) {
        // These four cards are built fresh on each call. They are the only cards here that link an
        // OnboardingStep, and they carry no NobCardArt.
        NobPurpose.ADULT_CONTENT -> listOf(NobFeatureStep(titleRes = R.string.nob_feature_adult_content, pillRes = null, bodyRes = R.string.nob_feature_adult_content_body, key = "blocking_adult_content", riveStep = OnboardingStep.AI_BLOCKING), NobFeatureStep(titleRes = R.string.nob_feature_friend, pillRes = null, bodyRes = R.string.nob_feature_friend_body, key = "letting_a_friend_support_you", riveStep = OnboardingStep.ACC_PARTNER), NobFeatureStep(titleRes = R.string.nob_feature_no_distractions, pillRes = null, bodyRes = R.string.nob_feature_no_distractions_body, key = "no_distractions", riveStep = OnboardingStep.SOCIAL_MEDIA), NobFeatureStep(titleRes = R.string.nob_feature_rhythm, pillRes = null, bodyRes = R.string.nob_feature_rhythm_body, key = "keeping_the_rhythm", riveStep = OnboardingStep.STREAKS))
        // The six shared cards come first, then the launcher card, seven in all.
        NobPurpose.SCREEN_TIME -> listOf(blockApplications, blockWebsites, blockKeywords, timeWindows, screentimeLimits, protectSettings, NobFeatureStep(titleRes = R.string.nob_feature_blockp, pillRes = R.string.nob_feature_minimalist_launcher, bodyRes = R.string.nob_feature_minimalist_launcher_body, key = "minimalist_launcher", layeredArt = NobCardArt(back = R.drawable.nob_launcher_phone, front = R.drawable.nob_launcher_dog, frontWidth = 0.626f)))
        // The unlimited block-list card goes fourth, between the keyword card and timeWindows.
        NobPurpose.APPS_WEBSITES -> listOf(blockApplications, blockWebsites, blockKeywords, NobFeatureStep(titleRes = R.string.nob_feature_block_list, pillRes = R.string.nob_feature_unlimited, bodyRes = R.string.nob_feature_block_list_body, pillFirst = true, key = "unlimited_block_list", layeredArt = NobCardArt(back = R.drawable.nob_blocklist_phone, front = R.drawable.nob_blocklist_dog, frontWidth = 0.447f, frontAtStart = true, frontOffsetY = -0.13f, highlightRes = R.string.nob_blocklist_highlight, highlightKindRes = R.string.nob_blocklist_highlight_kind)), timeWindows, screentimeLimits, protectSettings)
        // FOCUS uses its own five cards. Every card after focus_mode gets one NobOverlay.
        NobPurpose.FOCUS -> listOf(
            NobFeatureStep(titleRes = R.string.nob_feature_mode, pillRes = R.string.nob_feature_focus, bodyRes = R.string.nob_feature_focus_body, pillFirst = true, key = "focus_mode", layeredArt = NobCardArt(back = R.drawable.nob_focus_mode_phone)),
            NobFeatureStep(titleRes = R.string.nob_feature_exit, pillRes = R.string.nob_feature_prevent, bodyRes = R.string.nob_feature_prevent_body, pillFirst = true, key = "prevent_exit", layeredArt = NobCardArt(back = R.drawable.nob_prevent_exit_phone, overlay = NobOverlay.ALLOWED_APPS, overlayOffsetY = 0.4f)),
            NobFeatureStep(titleRes = R.string.nob_feature_password, pillRes = R.string.nob_feature_long_sentence, bodyRes = R.string.nob_feature_long_sentence_body, pillFirst = true, key = "long_sentence_password", layeredArt = NobCardArt(back = R.drawable.nob_strict_phone, overlay = NobOverlay.LONG_SENTENCE)),
            NobFeatureStep(titleRes = R.string.nob_feature_password_word, pillRes = R.string.nob_feature_protection, bodyRes = R.string.nob_feature_password_protection_body, key = "password_protection", layeredArt = NobCardArt(back = R.drawable.nob_strict_phone, front = R.drawable.nob_otp_dog, frontWidth = 0.514f, overlay = NobOverlay.OTP, overlayOffsetY = 0.16f)),
            NobFeatureStep(titleRes = R.string.nob_feature_otp, pillRes = R.string.nob_feature_time_delay, bodyRes = R.string.nob_feature_time_delay_body, pillFirst = true, key = "time_delay_otp", layeredArt = NobCardArt(back = R.drawable.nob_strict_phone, front = R.drawable.nob_timer_watch, frontWidth = 0.463f, overlay = NobOverlay.TIME_REMAINING, overlayOffsetY = 0.16f))
        )
    }

    /**
     * The story always has five pages: healthy, pulling, two purpose-specific pages, then
     * reversed.
     */
    fun story(purpose: NobPurpose): List<NobStoryStep> = buildList {
        // The same healthy instance is added on every call. Each call still returns a new list, so
        // callers can't alter what another call returned through it.
        add(healthy)
        add(pulling)
        // Each case adds exactly two pages, each with its own analytics key.
        when (purpose) {
            // Both ADULT_CONTENT pages use one title resource and differ only in body and key.
            NobPurpose.ADULT_CONTENT -> {
                add(NobStoryStep(titleRes = R.string.nob_brain_porn_title, bodyRes = R.string.nob_brain_porn_body_one, key = "what_porn_does"))
                add(NobStoryStep(titleRes = R.string.nob_brain_porn_title, bodyRes = R.string.nob_brain_porn_body_two, key = "what_porn_does_two"))
            }
            // SCREEN_TIME, APPS_WEBSITES and FOCUS all reuse nob_brain_generic_body_one and _two.
            // Editing those strings changes the story of all three purposes.
            NobPurpose.SCREEN_TIME -> {
                add(NobStoryStep(titleRes = R.string.nob_brain_social_title, bodyRes = R.string.nob_brain_generic_body_one, key = "what_social_media_does"))
                add(NobStoryStep(titleRes = R.string.nob_brain_social_title, bodyRes = R.string.nob_brain_generic_body_two, key = "what_social_media_does_two"))
            }
            // APPS_WEBSITES is the only case whose two pages use different title resources,
            // nob_brain_app_title and then nob_brain_apps_title.
            NobPurpose.APPS_WEBSITES -> {
                add(NobStoryStep(titleRes = R.string.nob_brain_app_title, bodyRes = R.string.nob_brain_generic_body_one, key = "what_apps_do"))
                add(NobStoryStep(titleRes = R.string.nob_brain_apps_title, bodyRes = R.string.nob_brain_generic_body_two, key = "what_apps_do_two"))
            }
            // Like SCREEN_TIME, FOCUS repeats one title over the two generic bodies.
            NobPurpose.FOCUS -> {
                add(NobStoryStep(titleRes = R.string.nob_brain_phone_title, bodyRes = R.string.nob_brain_generic_body_one, key = "what_the_phone_does"))
                add(NobStoryStep(titleRes = R.string.nob_brain_phone_title, bodyRes = R.string.nob_brain_generic_body_two, key = "what_the_phone_does_two"))
            }
        }
        // Example: story(FOCUS) yields the keys healthy_brain, something_pulling,
        // what_the_phone_does, what_the_phone_does_two and reversed_in_3_months, five pages in
        // that order.
        add(reversed)
    }
}
