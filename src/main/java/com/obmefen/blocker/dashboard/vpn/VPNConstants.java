/*
 * Defines no values: it holds only an empty companion object, whose public constructor ignores its
 * marker argument and delegates to the private one.
 */
package com.obmefen.blocker.dashboard.vpn;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VPNConstants {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
