/*
 * Declares six focus-mode constants; getEntries returns one entries list, built once from values()
 * when the class loads.
 */
package com.obmefen.blocker.focus_mode.ui.Enum;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FocusModeState {
    START, INPROGRESS, END, COUNTDOWN, DURATION, FETCH_ALLOWED_APPS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
