/*
 * Holds only an empty companion object and a zero $stable field; the companion's marker
 * constructor delegates to the private one.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockNewlyInstalledAppsConstants {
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
