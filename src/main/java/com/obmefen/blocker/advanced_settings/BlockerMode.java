package com.obmefen.blocker.advanced_settings;

import unnamed.BorderStrokeFactory;
import unnamed.EnumEntries;

/**
 * getEntries returns the constants in declaration order: OFF, NORMAL, STRICT.
 */
public enum BlockerMode {
    OFF,
    NORMAL,
    STRICT;

    private static final EnumEntries $ENTRIES = BorderStrokeFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
