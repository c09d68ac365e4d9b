package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import le.Function2;

import lg.ParametersHolder;

import me.Intrinsics;
import me.Lambda;

import og.Scope;

final class PruddyBannerModuleKt$pruddyBannerModule$1$1 extends Lambda implements Function2 {
    public static final PruddyBannerModuleKt$pruddyBannerModule$1$1 INSTANCE = new PruddyBannerModuleKt$pruddyBannerModule$1$1();

    /**
     * Returns a fresh dialog on every call; scope and parameters are ignored, so injection
     * arguments have no effect.
     */
    public final PruddyProductBannerDialog invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PruddyProductBannerDialog();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((Scope) o, (ParametersHolder) o1);
    }

    PruddyBannerModuleKt$pruddyBannerModule$1$1() {
        super(2);
    }
}
