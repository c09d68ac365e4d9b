/*
 * Koin factory lambda that builds a new banner dialog on each invocation. The module body
 * registers its single INSTANCE as the bean definition. The scope and the parameters are only
 * checked for null and are not otherwise read.
 */
package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PruddyBannerModuleKt$pruddyBannerModule$1$1 extends Lambda<PruddyProductBannerDialog> implements Function2<Scope, ParametersHolder, PruddyProductBannerDialog> {
    public static final PruddyBannerModuleKt$pruddyBannerModule$1$1 INSTANCE = new PruddyBannerModuleKt$pruddyBannerModule$1$1();

    @Override
    public final PruddyProductBannerDialog invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No state is kept, so two calls never share a dialog.
        return new PruddyProductBannerDialog();
    }

    PruddyBannerModuleKt$pruddyBannerModule$1$1() {
        super(2);
    }
}
