/*
 * Lists the two steps, Replace then SignIn, with the entry list built once from values().
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomAppReplaceStep {
    Replace,
    SignIn;

    private static final EnumEntries<CustomAppReplaceStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CustomAppReplaceStep> getEntries() {
        return $ENTRIES;
    }
}
