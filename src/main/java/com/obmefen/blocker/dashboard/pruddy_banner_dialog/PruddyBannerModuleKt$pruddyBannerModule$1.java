/*
 * Module body that registers the banner dialog with Koin when module() runs it. invoke hands the
 * module to invoke$body and returns Unit. invoke$body wraps the factory lambda in a BeanDefinition
 * for the root scope, wraps that in a FactoryInstanceFactory, and indexes it in the module under
 * the dialog class.
 */
package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class PruddyBannerModuleKt$pruddyBannerModule$1 extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PruddyBannerModuleKt$pruddyBannerModule$1 INSTANCE = new PruddyBannerModuleKt$pruddyBannerModule$1();

    @Override
    public Unit invoke(Module module) {
        invoke$body(module);
        return Unit.INSTANCE;
    }

    private void invoke$body(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Registers the banner dialog as a factory in the root scope
        PruddyBannerModuleKt$pruddyBannerModule$1$1 definition = PruddyBannerModuleKt$pruddyBannerModule$1$1.INSTANCE;
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind runs the lambda again on every get or inject, so each caller gets a new
        // dialog, not a shared singleton.
        Kind kind = Kind.Factory;
        // With no secondary types, lookups match only the dialog class itself.
        List secondaryTypes = CollectionsKt.emptyList();
        // The null qualifier means the definition is found by type alone.
        BeanDefinition<PruddyProductBannerDialog> beanDefinition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(PruddyProductBannerDialog.class), null, definition, kind, secondaryTypes);
        FactoryInstanceFactory<PruddyProductBannerDialog> instanceFactory = new FactoryInstanceFactory<>(beanDefinition);
        // This call records the definition in the module. The KoinDefinition built on the next
        // line is not stored anywhere.
        module.indexPrimaryType(instanceFactory);
        new KoinDefinition<>(module, instanceFactory);
    }

    PruddyBannerModuleKt$pruddyBannerModule$1() {
        super(1);
    }
}
