package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import ae.CollectionsKt;

import gg.BeanDefinition;
import gg.Kind;
import gg.KoinDefinition;

import ig.FactoryInstanceFactory;

import java.util.List;

import kg.Module;

import le.Function1;

import me.Intrinsics;
import me.Lambda;
import me.Reflection;

import mg.Qualifier;

import ng.ScopeRegistry;

import zd.Unit;

final class PruddyBannerModuleKt$pruddyBannerModule$1 extends Lambda implements Function1 {
    public static final PruddyBannerModuleKt$pruddyBannerModule$1 INSTANCE = new PruddyBannerModuleKt$pruddyBannerModule$1();

    @Override
    public Object invoke(Object o) {
        invoke((Module) o);
        return Unit.INSTANCE;
    }

    /**
     * Adds the dialog definition to the module; runs once, when the module is built.
     */
    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Registers the banner dialog as a factory in the root scope
        PruddyBannerModuleKt$pruddyBannerModule$1$1 definition = PruddyBannerModuleKt$pruddyBannerModule$1$1.INSTANCE;
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind means each injection builds a new dialog instead of reusing one instance.
        Kind kind = Kind.Factory;
        // No secondary types, so the dialog can only be resolved by its own class.
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PruddyProductBannerDialog.class), null, definition, kind, secondaryTypes);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        // Indexing by primary type is what lets get or inject find this definition.
        $this$module.indexPrimaryType(instanceFactory);
        new KoinDefinition($this$module, instanceFactory);
    }

    PruddyBannerModuleKt$pruddyBannerModule$1() {
        super(1);
    }
}
