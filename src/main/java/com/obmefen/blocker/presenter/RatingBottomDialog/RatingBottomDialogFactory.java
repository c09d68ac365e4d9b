/*
 * Gives Koin a Function2 that builds a new RatingBottomDialog on each call, using its scope and
 * parameters only for null checks; RatingBottomDialogModuleDefinition registers INSTANCE as a
 * factory.
 */
package com.obmefen.blocker.presenter.RatingBottomDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class RatingBottomDialogFactory implements Function2<Scope, ParametersHolder, RatingBottomDialog> {
    public static final RatingBottomDialogFactory INSTANCE = new RatingBottomDialogFactory();

    RatingBottomDialogFactory() {
    }

    @Override
    public final RatingBottomDialog invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call returns a new instance, and nothing is cached here.
        return new RatingBottomDialog();
    }
}
