package com.obmefen.blocker.tutorial;

import unnamed.BorderStrokeFactory;
import unnamed.EntryList;

public enum TutorialStep {
    AI_BLOCKING,
    APP_BLOCKING,
    WEBSITE_BLOCKING;

    /**
     * Built once from values(), so entries keep declaration order and every call returns the same
     * list.
     */
    private static final EntryList ENTRIES = BorderStrokeFactory.entriesOf(values());

    public static EntryList getEntries() {
        return ENTRIES;
    }
}
