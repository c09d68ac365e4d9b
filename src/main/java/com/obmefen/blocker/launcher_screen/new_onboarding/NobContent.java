/*
 * Supplies the onboarding content for each NobPurpose: features() returns the feature cards and
 * story() returns the story steps, each chosen by a switch on the purpose. Six feature steps and
 * three story steps are static and built once when the class loads, so every call hands back the
 * same instances wherever they recur. Steps used by a single purpose are created anew on each
 * call. Story lists always open with the two fixed brain steps and close with the reversed step,
 * with two purpose-specific steps between. Callers reach it through the INSTANCE singleton, and it
 * holds no per-call state.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding;

import com.obmefen.blocker.launcher_screen.OnboardingStep;

import java.util.List;

import unnamed.BranchErrors;
import unnamed.CollectionsHelper;
import unnamed.DefaultConstructorMarker;
import unnamed.MutableListBuilder;

/**
 * Holds content only: the returned lists depend on nothing but which NobPurpose is passed in.
 */
public final class NobContent {
    public static final int $stable = 0;

    /**
     * Sole instance. The constructor is private and the class has no instance fields, so INSTANCE
     * is only a handle for calling features() and story().
     */
    public static final NobContent INSTANCE = new NobContent();

    /**
     * First of the fixed story steps. story() adds healthy and then pulling at the start of the
     * list for every purpose.
     */
    private static final NobStoryStep healthy = new NobStoryStep(com.blocking.sites.R.string.nob_brain_healthy_title, com.blocking.sites.R.string.nob_brain_healthy_body, null, "healthy_brain", 4, null);
    private static final NobStoryStep pulling = new NobStoryStep(com.blocking.sites.R.string.nob_brain_pulling_title, com.blocking.sites.R.string.nob_brain_pulling_body, null, "something_pulling", 4, null);
    /**
     * Closing story step, and the only one here given an accent string, which is passed as an
     * Integer. story() appends it after the purpose-specific pair.
     */
    private static final NobStoryStep reversed = new NobStoryStep(com.blocking.sites.R.string.nob_brain_reversed_title, com.blocking.sites.R.string.nob_brain_reversed_body, Integer.valueOf(com.blocking.sites.R.string.nob_brain_reversed_accent), "reversed_in_3_months");

    /**
     * These six shared feature steps are left unassigned here and set in the static block at the
     * end of the class. SCREEN_TIME and APPS_WEBSITES both return all six, so the same objects
     * appear in both lists and an edit to one affects both purposes.
     */
    private static final NobFeatureStep blockApplications;
    private static final NobFeatureStep blockKeywords;
    private static final NobFeatureStep blockWebsites;
    private static final NobFeatureStep protectSettings;
    private static final NobFeatureStep screentimeLimits;
    private static final NobFeatureStep timeWindows;

    private NobContent() {
    }

    /**
     * Returns the feature cards for a purpose in display order. ADULT_CONTENT gives 4 cards,
     * SCREEN_TIME 7, APPS_WEBSITES 7 and FOCUS 5. The shared statics come back as the same
     * instances on every call, but the other steps are constructed each time, so identity holds
     * across calls only for the shared ones.
     */
    public final List<NobFeatureStep> features(NobPurpose purpose) {
        // Dereferences purpose so that a null argument fails here with NullPointerException,
        // before the switch runs.
        purpose.getClass();
        switch(purpose) {
            case ADULT_CONTENT:
                // Every step in this list passes no NobCardArt and instead links an
                // OnboardingStep: AI_BLOCKING, ACC_PARTNER, SOCIAL_MEDIA and STREAKS, in that
                // order. Every other purpose does the opposite, passing card art and a null
                // OnboardingStep.
                return CollectionsHelper.listOf(new NobFeatureStep(com.blocking.sites.R.string.nob_feature_adult_content, (Integer) null, com.blocking.sites.R.string.nob_feature_adult_content_body, false, false, "blocking_adult_content", (float) 0, null, (NobCardArt) null, OnboardingStep.AI_BLOCKING, 472, (DefaultConstructorMarker) null), new NobFeatureStep(com.blocking.sites.R.string.nob_feature_friend, (Integer) null, com.blocking.sites.R.string.nob_feature_friend_body, false, false, "letting_a_friend_support_you", (float) 0, null, (NobCardArt) null, OnboardingStep.ACC_PARTNER, 472, (DefaultConstructorMarker) null), new NobFeatureStep(com.blocking.sites.R.string.nob_feature_no_distractions, (Integer) null, com.blocking.sites.R.string.nob_feature_no_distractions_body, false, false, "no_distractions", (float) 0, null, (NobCardArt) null, OnboardingStep.SOCIAL_MEDIA, 472, (DefaultConstructorMarker) null), new NobFeatureStep(com.blocking.sites.R.string.nob_feature_rhythm, (Integer) null, com.blocking.sites.R.string.nob_feature_rhythm_body, false, false, "keeping_the_rhythm", (float) 0, null, (NobCardArt) null, OnboardingStep.STREAKS, 472, (DefaultConstructorMarker) null));
            case SCREEN_TIME:
                // The six locals are plain aliases of the shared statics. The list reads
                // applications, websites, keywords, time windows, limits and protect settings,
                // then the launcher step built inline as the seventh and last card.
                NobFeatureStep screenTimeApplications = blockApplications;
                NobFeatureStep screenTimeWebsites = blockWebsites;
                NobFeatureStep screenTimeKeywords = blockKeywords;
                NobFeatureStep screenTimeWindows = timeWindows;
                NobFeatureStep screenTimeLimits = screentimeLimits;
                NobFeatureStep screenTimeProtect = protectSettings;
                int launcherTitle = com.blocking.sites.R.string.nob_feature_blockp;
                Integer launcherName = Integer.valueOf(com.blocking.sites.R.string.nob_feature_minimalist_launcher);
                // The launcher card pairs a phone drawable with a dog drawable, and its only
                // non-zero float argument is 0.626f.
                return CollectionsHelper.listOf(screenTimeApplications, screenTimeWebsites, screenTimeKeywords, screenTimeWindows, screenTimeLimits, screenTimeProtect, new NobFeatureStep(launcherTitle, launcherName, com.blocking.sites.R.string.nob_feature_minimalist_launcher_body, false, false, "minimalist_launcher", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_launcher_phone, Integer.valueOf(com.blocking.sites.R.drawable.nob_launcher_dog), (float) 0, (float) 0, 0.626f, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33554412, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null));
            case APPS_WEBSITES:
                // Unlike SCREEN_TIME, the block-list step goes fourth, between keywords and time
                // windows. The result reads applications, websites, keywords, unlimited block
                // list, time windows, limits, protect settings.
                NobFeatureStep appsApplications = blockApplications;
                NobFeatureStep appsWebsites = blockWebsites;
                NobFeatureStep appsKeywords = blockKeywords;
                int blockListTitle = com.blocking.sites.R.string.nob_feature_block_list;
                Integer unlimitedName = Integer.valueOf(com.blocking.sites.R.string.nob_feature_unlimited);
                // The block-list art is the only art in this class that passes true as its seventh
                // argument and sets the two highlight string resources.
                return CollectionsHelper.listOf(appsApplications, appsWebsites, appsKeywords, new NobFeatureStep(blockListTitle, unlimitedName, com.blocking.sites.R.string.nob_feature_block_list_body, true, false, "unlimited_block_list", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_blocklist_phone, Integer.valueOf(com.blocking.sites.R.drawable.nob_blocklist_dog), (float) 0, (float) 0, 0.447f, (float) 0, true, -0.13f, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, Integer.valueOf(com.blocking.sites.R.string.nob_blocklist_highlight), Integer.valueOf(com.blocking.sites.R.string.nob_blocklist_highlight_kind), (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33357612, (DefaultConstructorMarker) null), (OnboardingStep) null, 720, (DefaultConstructorMarker) null), timeWindows, screentimeLimits, protectSettings);
            case FOCUS:
                // FOCUS builds all five of its steps fresh on each call and reuses none of the
                // shared statics. It is the only purpose whose cards use NobOverlay, with one
                // overlay per step except focus_mode, which has none and also no second drawable.
                NobFeatureStep focusModeStep = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_mode, com.blocking.sites.R.string.nob_feature_focus, com.blocking.sites.R.string.nob_feature_focus_body, true, false, "focus_mode", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_focus_mode_phone, (Integer) null, (float) 0, (float) 0, (float) 0, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33554430, (DefaultConstructorMarker) null), (OnboardingStep) null, 720, (DefaultConstructorMarker) null);
                int exitTitle = com.blocking.sites.R.string.nob_feature_exit;
                NobFeatureStep preventExitStep = new NobFeatureStep(exitTitle, com.blocking.sites.R.string.nob_feature_prevent, com.blocking.sites.R.string.nob_feature_prevent_body, true, false, "prevent_exit", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_prevent_exit_phone, (Integer) null, (float) 0, (float) 0, (float) 0, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, NobOverlay.ALLOWED_APPS, (float) 0, (float) 0, 0.4f, 14680062, (DefaultConstructorMarker) null), (OnboardingStep) null, 720, (DefaultConstructorMarker) null);
                int passwordTitle = com.blocking.sites.R.string.nob_feature_password;
                // The long-sentence, password and time-delay steps all use the same
                // nob_strict_phone drawable. They differ by overlay and, for the last two, by a
                // second drawable.
                NobFeatureStep longSentenceStep = new NobFeatureStep(passwordTitle, com.blocking.sites.R.string.nob_feature_long_sentence, com.blocking.sites.R.string.nob_feature_long_sentence_body, true, false, "long_sentence_password", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_strict_phone, (Integer) null, (float) 0, (float) 0, (float) 0, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, NobOverlay.LONG_SENTENCE, (float) 0, (float) 0, (float) 0, 31457278, (DefaultConstructorMarker) null), (OnboardingStep) null, 720, (DefaultConstructorMarker) null);
                // The list order is focus mode, prevent exit, long sentence, password protection,
                // time delay. Of these, only password_protection passes false as the fourth step
                // argument.
                return CollectionsHelper.listOf(focusModeStep, preventExitStep, longSentenceStep, new NobFeatureStep(com.blocking.sites.R.string.nob_feature_password_word, com.blocking.sites.R.string.nob_feature_protection, com.blocking.sites.R.string.nob_feature_password_protection_body, false, false, "password_protection", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_strict_phone, Integer.valueOf(com.blocking.sites.R.drawable.nob_otp_dog), (float) 0, (float) 0, 0.514f, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, NobOverlay.OTP, (float) 0, (float) 0, 0.16f, 14680044, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null), new NobFeatureStep(com.blocking.sites.R.string.nob_feature_otp, com.blocking.sites.R.string.nob_feature_time_delay, com.blocking.sites.R.string.nob_feature_time_delay_body, true, false, "time_delay_otp", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_strict_phone, Integer.valueOf(com.blocking.sites.R.drawable.nob_timer_watch), (float) 0, (float) 0, 0.463f, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, NobOverlay.TIME_REMAINING, (float) 0, (float) 0, 0.16f, 14680044, (DefaultConstructorMarker) null), (OnboardingStep) null, 720, (DefaultConstructorMarker) null));
            // Reached only by a NobPurpose constant that has no case above. A caller would get
            // null only if noBranchMatched returns normally.
            default:
                BranchErrors.noBranchMatched();
                return null;
        }
    }

    /**
     * Builds the story steps for a purpose, so every matched purpose yields five steps. For FOCUS
     * the list is healthy, pulling, what_the_phone_does, what_the_phone_does_two, reversed.
     */
    public final List<NobStoryStep> story(NobPurpose purpose) {
        purpose.getClass();
        // The builder collects steps in insertion order, and build() at the end turns them into
        // the returned List.
        MutableListBuilder listBuilder = CollectionsHelper.createListBuilder();
        listBuilder.add(healthy);
        listBuilder.add(pulling);
        switch(purpose) {
            case ADULT_CONTENT:
                // Both adult-content steps share one title and differ only in body. The same holds
                // for SCREEN_TIME and FOCUS, but the two APPS_WEBSITES steps use two different
                // title resources.
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_porn_title, com.blocking.sites.R.string.nob_brain_porn_body_one, (Integer) null, "what_porn_does", 4, (DefaultConstructorMarker) null));
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_porn_title, com.blocking.sites.R.string.nob_brain_porn_body_two, (Integer) null, "what_porn_does_two", 4, (DefaultConstructorMarker) null));
                break;
            case SCREEN_TIME:
                // SCREEN_TIME, APPS_WEBSITES and FOCUS reuse the same pair of generic bodies and
                // differ only in title and key. Only ADULT_CONTENT has bodies of its own.
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_social_title, com.blocking.sites.R.string.nob_brain_generic_body_one, (Integer) null, "what_social_media_does", 4, (DefaultConstructorMarker) null));
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_social_title, com.blocking.sites.R.string.nob_brain_generic_body_two, (Integer) null, "what_social_media_does_two", 4, (DefaultConstructorMarker) null));
                break;
            case APPS_WEBSITES:
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_app_title, com.blocking.sites.R.string.nob_brain_generic_body_one, (Integer) null, "what_apps_do", 4, (DefaultConstructorMarker) null));
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_apps_title, com.blocking.sites.R.string.nob_brain_generic_body_two, (Integer) null, "what_apps_do_two", 4, (DefaultConstructorMarker) null));
                break;
            case FOCUS:
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_phone_title, com.blocking.sites.R.string.nob_brain_generic_body_one, (Integer) null, "what_the_phone_does", 4, (DefaultConstructorMarker) null));
                listBuilder.add(new NobStoryStep(com.blocking.sites.R.string.nob_brain_phone_title, com.blocking.sites.R.string.nob_brain_generic_body_two, (Integer) null, "what_the_phone_does_two", 4, (DefaultConstructorMarker) null));
                break;
            default:
                // An unmatched purpose returns here, before reversed is added, so no list is built
                // for it.
                BranchErrors.noBranchMatched();
                return null;
        }
        // Added after the switch so that reversed is the last step for every matched purpose.
        listBuilder.add(reversed);
        return CollectionsHelper.build(listBuilder);
    }

    static {
        // Runs once when the class loads, after the story fields are set, and assigns the six
        // shared feature steps. The first three share the nob_feature_block title and differ by
        // their second label, body and art.
        Integer applicationsTitle = Integer.valueOf(com.blocking.sites.R.string.nob_feature_applications);
        Integer appsDog = Integer.valueOf(com.blocking.sites.R.drawable.nob_apps_dog);
        // The eighth art argument is -0.4f here, 0.1f for websites and -0.12f for protectSettings;
        // the other shared steps leave it at zero.
        blockApplications = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_block, applicationsTitle, com.blocking.sites.R.string.nob_feature_applications_body, false, false, "block_applications", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_apps_phone, appsDog, (float) 0, (float) 0, 0.66f, (float) 0, false, -0.4f, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33554284, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null);
        Integer websitesTitle = Integer.valueOf(com.blocking.sites.R.string.nob_feature_websites);
        Integer websitesDog = Integer.valueOf(com.blocking.sites.R.drawable.nob_websites_dog);
        blockWebsites = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_block, websitesTitle, com.blocking.sites.R.string.nob_feature_websites_body, false, false, "block_websites", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_websites_phone, websitesDog, (float) 0, (float) 0, 0.637f, (float) 0, false, 0.1f, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33554284, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null);
        Integer keywordsTitle = Integer.valueOf(com.blocking.sites.R.string.nob_feature_keywords);
        Integer keywordsDog = Integer.valueOf(com.blocking.sites.R.drawable.nob_keywords_dog);
        blockKeywords = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_block, keywordsTitle, com.blocking.sites.R.string.nob_feature_keywords_body, false, false, "block_keywords", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_keywords_phone, keywordsDog, (float) 0, (float) 0, 0.572f, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33554412, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null);
        timeWindows = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_block_or_allow, com.blocking.sites.R.string.nob_feature_time_windows, com.blocking.sites.R.string.nob_feature_time_windows_body, false, false, "time_windows", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_timewindows_phone, com.blocking.sites.R.drawable.nob_timewindows_dog, (float) 0, (float) 0, 0.519f, (float) 0, false, (float) 0, (Integer) null, (float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33554412, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null);
        // The limits art is the only one here with a badge string, nob_badge_time_left. It is also
        // the only one with non-zero fourth, eleventh and twelfth arguments: 5, 0.13f and 0.2f.
        screentimeLimits = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_add, com.blocking.sites.R.string.nob_feature_screentime_limits, com.blocking.sites.R.string.nob_feature_screentime_limits_body, false, false, "screentime_limits", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_screentime_phone, com.blocking.sites.R.drawable.nob_screentime_dog, (float) 0, (float) 5, 0.481f, (float) 0, false, (float) 0, Integer.valueOf(com.blocking.sites.R.string.nob_badge_time_left), (float) 0, 0.13f, 0.2f, null, (float) 0, (float) 0, (float) 0, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33551076, (DefaultConstructorMarker) null), (OnboardingStep) null, 728, (DefaultConstructorMarker) null);
        // protectSettings is the only feature step in the class that passes true for both boolean
        // arguments. Its art alone carries a list of three toggle labels (password protection,
        // long sentence, time-delay OTP), with 0.18f in the sixteenth slot.
        protectSettings = new NobFeatureStep(com.blocking.sites.R.string.nob_feature_your_settings, com.blocking.sites.R.string.nob_feature_protect, com.blocking.sites.R.string.nob_feature_protect_body, true, true, "protect_settings", (float) 0, null, new NobCardArt(com.blocking.sites.R.drawable.nob_protect_phone, com.blocking.sites.R.drawable.nob_protect_dog, (float) 0, (float) 0, 0.5f, (float) 0, false, -0.12f, (Integer) null, (float) 0, (float) 0, (float) 0, CollectionsHelper.listOf(Integer.valueOf(com.blocking.sites.R.string.nob_toggle_password_protection), Integer.valueOf(com.blocking.sites.R.string.nob_toggle_long_sentence), Integer.valueOf(com.blocking.sites.R.string.nob_toggle_time_delay_otp)), (float) 0, (float) 0, 0.18f, (Integer) null, (Integer) null, (float) 0, (float) 0, (float) 0, (NobOverlay) null, (float) 0, (float) 0, (float) 0, 33517420, (DefaultConstructorMarker) null), (OnboardingStep) null, 704, (DefaultConstructorMarker) null);
    }
}
