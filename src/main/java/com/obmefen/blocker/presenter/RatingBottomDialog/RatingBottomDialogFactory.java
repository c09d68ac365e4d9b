package com.obmefen.blocker.presenter.RatingBottomDialog;

import le.p_2;

import me.m_2;
import me.n_2;

import og.a_2;

/**
 * Stateless and shared through INSTANCE. Each invoke returns a new RatingBottomDialog and ignores
 * the parameters.
 */
final class RatingBottomDialogFactory extends n_2 implements p_2 {
    public static final RatingBottomDialogFactory INSTANCE = new RatingBottomDialogFactory();

    RatingBottomDialogFactory() {
        super(2);
    }

    public final RatingBottomDialog invoke(a_2 scope, lg.a_2 parameters) {
        m_2.e(scope, "$this$factory");
        m_2.e(parameters, "it");
        return new RatingBottomDialog();
    }

    /**
     * Untyped entry point. Arguments of any other type fail the casts.
     */
    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((a_2) scope, (lg.a_2) parameters);
    }
}
