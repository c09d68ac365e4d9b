/*
 * Declares only an empty Companion singleton and a $stable value of 0. The Companion has a private
 * constructor plus a synthetic one that takes a DefaultConstructorMarker, and that one is used for
 * the static field.
 */
package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SetCustomMessageForBlockScreenConstants {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
