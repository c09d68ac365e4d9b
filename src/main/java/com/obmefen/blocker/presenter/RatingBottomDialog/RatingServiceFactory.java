/*
 * Function object that obtains a Context through scope.b, passes it to c_2.a and returns the
 * result; the Object overload forwards to the typed invoke.
 */
package com.obmefen.blocker.presenter.RatingBottomDialog;

import android.content.Context;

import le.p_2;

import me.f0_2;
import me.m_2;
import me.n_2;

import og.a_2;

import r8.b_2;
import r8.c_2;

final class RatingServiceFactory extends n_2 implements p_2 {
    public static final RatingServiceFactory INSTANCE = new RatingServiceFactory();

    RatingServiceFactory() {
        super(2);
    }

    public final b_2 invoke(a_2 scope, lg.a_2 parameters) {
        m_2.e(scope, "$this$factory");
        m_2.e(parameters, "it");
        b_2 ratingService = c_2.a((Context) scope.b(f0_2.b(Context.class), null, null));
        m_2.d(ratingService, "create(...)");
        return ratingService;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // These casts fail with ClassCastException when the arguments are not a_2 and lg.a_2.
        return invoke((a_2) scope, (lg.a_2) parameters);
    }
}
