/*
 * Defines no values beyond a member-less Companion, kept in one static field, and a $stable int
 * that is always 0.
 */
package com.obmefen.blocker.dashboard.block_twitter_search.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockTwitterSearchConstants {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
