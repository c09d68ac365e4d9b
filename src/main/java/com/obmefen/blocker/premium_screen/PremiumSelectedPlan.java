package com.obmefen.blocker.premium_screen;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

public enum PremiumSelectedPlan {
    ANNUAL,
    MONTHLY;

    /**
     * Built once from values(), in declaration order: ANNUAL first, then MONTHLY.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
