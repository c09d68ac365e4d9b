/*
 * Enumerates five ways a switch can be disabled, one being NONE, and exposes them as a Kotlin
 * EnumEntries list.
 */
package com.obmefen.blocker.app_preferences.Enum;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DisableSwitchOption {

    PASSWORD_PROTECTION,
    LONG_SENTENCE,
    TIME_DELAY,
    TIME_DELAY_ACTIVE,
    NONE;

    /**
     * Built once from values(), so the list keeps declaration order.
     */
    private static final EnumEntries<DisableSwitchOption> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DisableSwitchOption> getEntries() {
        return ENTRIES;
    }

}
