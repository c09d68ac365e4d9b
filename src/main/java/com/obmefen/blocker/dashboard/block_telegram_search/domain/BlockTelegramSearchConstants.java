/*
 * Holds no constants: only a shared Companion instance with no members and a $stable field fixed
 * at 0.
 */
package com.obmefen.blocker.dashboard.block_telegram_search.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockTelegramSearchConstants {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and defers to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
