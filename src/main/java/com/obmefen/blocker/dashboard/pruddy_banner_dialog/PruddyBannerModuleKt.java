/*
 * Builds the Koin module once, at class load, with eager creation off. The getter returns that
 * same Module instance to whoever loads it into Koin.
 */
package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class PruddyBannerModuleKt {
    private static final Module pruddyBannerModule = ModuleDSLKt.module(false, PruddyBannerModuleKt$pruddyBannerModule$1.INSTANCE);

    public static final Module getPruddyBannerModule() {
        return pruddyBannerModule;
    }
}
