package com.obmefen.blocker.custom_app_browser.presentation.ui;

import unnamed.BorderStrokeFactory;
import unnamed.EnumEntries;

public enum CustomAppReplaceStep {
    Replace,
    SignIn;

    /**
     * Built once from values(), in declaration order: Replace, then SignIn.
     */
    private static final EnumEntries<CustomAppReplaceStep> $ENTRIES = BorderStrokeFactory.q(values());

    public static EnumEntries<CustomAppReplaceStep> getEntries() {
        return $ENTRIES;
    }
}
