/*
 * Holds nothing but a static Companion object, which itself declares no values or behavior.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_browser.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockNewlyInstalledBrowserConstants {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Accepts a marker argument it never reads and calls the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
