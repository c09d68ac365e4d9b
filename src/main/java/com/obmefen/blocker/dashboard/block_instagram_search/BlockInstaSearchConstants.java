package com.obmefen.blocker.dashboard.block_instagram_search;

import me.g_2;

public final class BlockInstaSearchConstants {

    /**
     * The companion declares nothing; its public constructor ignores the argument passed.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
