/*
 * Exposes only an empty companion object through the static Companion field and declares no
 * constants.
 */
package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockInstaAndFacebookReelsConstants {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Ignores its marker argument and defers to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
