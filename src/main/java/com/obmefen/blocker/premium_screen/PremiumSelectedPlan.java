/*
 * Names the two selectable premium plans and exposes them as a cached, read-only entry list in
 * declaration order.
 */
package com.obmefen.blocker.premium_screen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumSelectedPlan {
    ANNUAL,
    MONTHLY;

    private static final EnumEntries<PremiumSelectedPlan> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PremiumSelectedPlan> getEntries() {
        return $ENTRIES;
    }
}
