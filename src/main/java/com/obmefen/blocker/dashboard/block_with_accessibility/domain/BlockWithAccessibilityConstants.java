/*
 * Declares nothing usable beyond an empty Companion object, reachable through the static Companion
 * field, and a constant $stable of 0.
 */
package com.obmefen.blocker.dashboard.block_with_accessibility.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockWithAccessibilityConstants {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
