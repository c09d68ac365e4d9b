/*
 * Names four subscription states, with NONE first, and exposes a cached, read-only entry list
 * built from values() in declaration order.
 */
package com.obmefen.blocker.premium_screen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionPlanType {
    NONE,
    MONTHLY,
    ANNUAL,
    LIFETIME;

    private static final EnumEntries<SubscriptionPlanType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SubscriptionPlanType> getEntries() {
        return $ENTRIES;
    }
}
