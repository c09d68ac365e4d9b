/*
 * Carries just a static Companion instance, and that companion has no fields or methods.
 */
package com.obmefen.blocker.dashboard.block_instagram_search;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockInstaSearchConstants {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * The marker parameter is unused; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
