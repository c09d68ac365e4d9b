/*
 * Holds the rating dialog's Koin module, built once at class load from
 * RatingBottomDialogModuleDefinition with createdAtStart false, and exposes it through a getter.
 */
package com.obmefen.blocker.presenter.RatingBottomDialog;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class Rating_bottom_dialogKt {
    private static final Module ratingBottomDialogModule = ModuleDSLKt.module(false, RatingBottomDialogModuleDefinition.INSTANCE);

    public static final Module getRatingBottomDialogModule() {
        return ratingBottomDialogModule;
    }
}
