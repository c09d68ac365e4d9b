/*
 * Enumerates six states from Loading through TryItOut, and exposes them in declaration order
 * through an entries list built once at class load.
 */
package com.obmefen.blocker.affirmations.presentation.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AffirmationScreen {
    Loading,
    Intro,
    Permissions,
    Manage,
    Settings,
    TryItOut;

    private static final EnumEntries<AffirmationScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AffirmationScreen> getEntries() {
        return $ENTRIES;
    }
}
