package com.obmefen.blocker.affirmations.presentation.activity;

import unnamed.BorderStrokeFactory;
import unnamed.EnumEntries;

public enum AffirmationScreen {
    Loading,
    Intro,
    Permissions,
    Manage,
    Settings,
    TryItOut;

    /**
     * Built once from values(), so the entries keep the declaration order above.
     */
    private static final EnumEntries $ENTRIES = BorderStrokeFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
