/*
 * Exposes one Companion instance, built through its marker-taking constructor; neither the class
 * nor the companion declares other members.
 */
package com.obmefen.blocker.dashboard.block_youtube_shorts;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockYoutubeShortsConstants {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
