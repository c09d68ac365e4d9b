package com.obmefen.blocker.presenter.RatingBottomDialog;

import kg.a_2;

import pg.b_2;

public final class Rating_bottom_dialogKt {
    /**
     * Built once when the class loads. The getter always returns this same instance.
     */
    private static final a_2 ratingBottomDialogModule = b_2.b(false, RatingBottomDialogModuleDefinition.INSTANCE, 1, null);

    public static final a_2 getRatingBottomDialogModule() {
        return ratingBottomDialogModule;
    }
}
