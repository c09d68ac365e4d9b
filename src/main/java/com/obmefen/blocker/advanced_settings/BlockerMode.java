/*
 * Three blocker modes in declaration order OFF, NORMAL, STRICT; getEntries returns them as a list
 * built once.
 */
package com.obmefen.blocker.advanced_settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BlockerMode {
    OFF,
    NORMAL,
    STRICT;

    private static final EnumEntries<BlockerMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BlockerMode> getEntries() {
        return $ENTRIES;
    }
}
