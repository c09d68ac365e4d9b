/*
 * Names the four overlays a card's art can carry; NobContent uses each only in FOCUS feature
 * cards.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NobOverlay {
    ALLOWED_APPS,
    LONG_SENTENCE,
    OTP,
    TIME_REMAINING;

    private static final EnumEntries<NobOverlay> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NobOverlay> getEntries() {
        return ENTRIES;
    }
}
