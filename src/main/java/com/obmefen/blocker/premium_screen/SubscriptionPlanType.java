package com.obmefen.blocker.premium_screen;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

public enum SubscriptionPlanType {
    NONE,
    MONTHLY,
    ANNUAL,
    LIFETIME;

    private static final EnumEntryList $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
