package com.obmefen.blocker.app_preferences.Enum;

import unnamed.BorderStrokeFactory;
import unnamed.EnumEntryList;

public enum DisableSwitchOption {

    PASSWORD_PROTECTION,
    LONG_SENTENCE,
    TIME_DELAY,
    TIME_DELAY_ACTIVE,
    NONE;

    /**
     * Entries follow declaration order, so reordering constants changes both iteration order and
     * ordinals.
     */
    private static final EnumEntryList $ENTRIES = BorderStrokeFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
