package com.obmefen.blocker.custom_app_browser.presentation.ui;

import unnamed.BorderStrokeFactory;
import unnamed.EnumEntries;

/**
 * Sheet pages; getEntries lists them in declaration order.
 */
public enum CustomAppSheetPage {
    Settings,
    Accounts;

    private static final EnumEntries $ENTRIES = BorderStrokeFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
