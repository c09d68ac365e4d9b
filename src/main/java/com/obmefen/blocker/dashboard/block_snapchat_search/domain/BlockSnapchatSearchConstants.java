package com.obmefen.blocker.dashboard.block_snapchat_search.domain;

import me.g_2;

public final class BlockSnapchatSearchConstants {

    /**
     * The companion holds no members; its public constructor ignores the argument passed in.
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
