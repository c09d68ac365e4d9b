package com.obmefen.blocker.presenter.RatingBottomDialog;

import ae.p_2;

import gg.e_2;

import java.util.List;

import kg.a_2;

import le.l_2;

import me.f0_2;
import me.m_2;
import me.n_2;

import mg.c_2;

import ng.d_2;

import r8.b_2;

import zd.t_2;

final class RatingBottomDialogModuleDefinition extends n_2 implements l_2 {
    public static final RatingBottomDialogModuleDefinition INSTANCE = new RatingBottomDialogModuleDefinition();

    RatingBottomDialogModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((a_2) obj);
        return t_2.a;
    }

    /**
     * Registers two root-scope entries with no qualifier and an empty secondary-type list.
     * RatingBottomDialog is built by RatingBottomDialogFactory and b_2 by RatingServiceFactory,
     * and both share the same Factory kind.
     */
    public final void invoke(a_2 module) {
        m_2.e(module, "$this$module");
        RatingBottomDialogFactory factory = RatingBottomDialogFactory.INSTANCE;
        d_2.a_2 companion = d_2.e;
        c_2 rootScopeQualifier = companion.a();
        gg.d_2 kind = gg.d_2.Factory;
        List emptyList = p_2.k();
        gg.a_2 definition = new gg.a_2(rootScopeQualifier, f0_2.b(RatingBottomDialog.class), null, factory, kind, emptyList);
        ig.a_2 instanceFactory = new ig.a_2(definition);
        module.g(instanceFactory);
        new e_2(module, instanceFactory);
        RatingServiceFactory factory2 = RatingServiceFactory.INSTANCE;
        c_2 rootScopeQualifier2 = companion.a();
        List emptyList2 = p_2.k();
        gg.a_2 definition2 = new gg.a_2(rootScopeQualifier2, f0_2.b(b_2.class), null, factory2, kind, emptyList2);
        ig.a_2 instanceFactory2 = new ig.a_2(definition2);
        module.g(instanceFactory2);
        new e_2(module, instanceFactory2);
    }
}
