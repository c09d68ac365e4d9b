/*
 * Constants holder whose companion object has no members, so the class exposes nothing beyond its
 * shared Companion instance.
 */
package com.obmefen.blocker.dashboard.prevent_uninstall.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreventUninstallConstants {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
