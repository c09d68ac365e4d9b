package com.obmefen.blocker.launcher_screen.new_onboarding;

import unnamed.BorderStrokeFactory;
import unnamed.EnumEntryList;

public enum NobOverlay {
    ALLOWED_APPS,
    LONG_SENTENCE,
    OTP,
    TIME_REMAINING;

    /**
     * Built once from values(), so getEntries returns one list in declaration order.
     */
    private static final EnumEntryList ENTRIES = BorderStrokeFactory.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
