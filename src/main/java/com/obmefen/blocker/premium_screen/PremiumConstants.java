/*
 * Holds the strings "annual" and "monthly" as public constants that name the premium screen's two
 * tabs. The nested Companion holder has no members and no state of its own.
 */
package com.obmefen.blocker.premium_screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PremiumConstants {
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 0;

    public static final String PREMIUM_ANNUAL_TAB_TEXT = "annual";

    public static final String PREMIUM_MONTHLY_TAB_TEXT = "monthly";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
