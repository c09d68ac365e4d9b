package com.obmefen.blocker.focus_mode.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Phases of a focus session, one value per stage.
 */
public enum FocusState {
    PRE_FOCUS, // Before starting focus
    STARTING, // Focus is starting
    FOCUSING, // Focus is running
    ENDING, // Focus is ending
    SUMMARY; // Show summary after focus ends

    /**
     * Built once from values(); getEntries() returns this same instance on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
