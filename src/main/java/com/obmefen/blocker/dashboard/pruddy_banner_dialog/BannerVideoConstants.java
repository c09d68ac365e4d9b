/*
 * Holds the package name of the app that the banner dialog promotes; the dialog puts it in the id
 * query parameter of a Play Store details URL.
 */
package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerVideoConstants {
    public static final Companion Companion = new Companion(null);
    public static final String PRUDDY_APP_PACKAGE_NAME = "com.example.partner_app";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
