/*
 * Provides only a static Companion field pointing at an empty companion with no members.
 */
package com.obmefen.blocker.dashboard.block_snapchat_search.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockSnapchatSearchConstants {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Discards the marker parameter and simply runs the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
