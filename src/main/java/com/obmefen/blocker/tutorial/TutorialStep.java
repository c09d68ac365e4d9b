/*
 * Lists the three tutorial steps in declaration order, with AI first, and caches them once as an
 * EnumEntries list that getEntries returns.
 */
package com.obmefen.blocker.tutorial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TutorialStep {
    AI_BLOCKING,
    APP_BLOCKING,
    WEBSITE_BLOCKING;

    private static final EnumEntries<TutorialStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TutorialStep> getEntries() {
        return ENTRIES;
    }
}
