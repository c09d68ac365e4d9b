package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import kg.Module;

import pg.ModuleKt;

public final class PruddyBannerModuleKt {
    /**
     * Koin module that registers the banner dialog; load it before injecting the dialog.
     */
    private static final Module pruddyBannerModule = ModuleKt.module$default(false, PruddyBannerModuleKt$pruddyBannerModule$1.INSTANCE, 1, (Object) null);

    public static final Module getPruddyBannerModule() {
        return pruddyBannerModule;
    }
}
