/*
 * Enumerates the two sheet pages, Settings and Accounts, with a cached entries list.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomAppSheetPage {
    Settings,
    Accounts;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
