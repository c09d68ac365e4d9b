/*
 * Lists the four goals a user can pick during onboarding, each pairing a label string resource
 * with a fixed analytics value. NobContent switches on these constants to choose story and feature
 * content.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding;

import com.blocking.sites.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NobPurpose {

    ADULT_CONTENT(R.string.nob_purpose_adult_content, "quit_adult_content"),
    SCREEN_TIME(R.string.nob_purpose_screen_time, "reduce_screen_time"),
    APPS_WEBSITES(R.string.nob_purpose_apps_websites, "block_apps_websites"),
    FOCUS(R.string.nob_purpose_focus, "help_me_focus");

    public static EnumEntries<NobPurpose> getEntries() {
        return ENTRIES;
    }

    private final int labelRes;
    /**
     * Fixed per constant; for example, FOCUS gives help_me_focus.
     */
    private final String analyticsValue;

    private static final EnumEntries<NobPurpose> ENTRIES = EnumEntriesKt.enumEntries(values());

    NobPurpose(int labelRes, String analyticsValue) {
        this.labelRes = labelRes;
        this.analyticsValue = analyticsValue;
    }

    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
