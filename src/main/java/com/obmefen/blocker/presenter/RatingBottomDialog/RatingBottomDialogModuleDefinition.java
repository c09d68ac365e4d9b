/*
 * Supplies the body of the rating dialog's Koin module. Rating_bottom_dialogKt passes INSTANCE to
 * ModuleDSLKt.module, which runs invoke on the new Module. invoke wraps RatingBottomDialogFactory
 * in a definition and indexes it under RatingBottomDialog.
 */
package com.obmefen.blocker.presenter.RatingBottomDialog;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class RatingBottomDialogModuleDefinition implements Function1<Module, Unit> {
    public static final RatingBottomDialogModuleDefinition INSTANCE = new RatingBottomDialogModuleDefinition();

    RatingBottomDialogModuleDefinition() {
    }

    /**
     * Registers a root-scope factory of RatingBottomDialog, built by RatingBottomDialogFactory, with
     * no qualifier and an empty secondary-type list.
     */
    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        RatingBottomDialogFactory factory = RatingBottomDialogFactory.INSTANCE;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        Qualifier rootScopeQualifier = companion.getRootScopeQualifier();
        // Factory kind makes Koin call the factory on every request, so each lookup yields a new
        // dialog rather than a shared one.
        Kind kind = Kind.Factory;
        List emptyList = Collections.emptyList();
        BeanDefinition<RatingBottomDialog> definition = new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(RatingBottomDialog.class), null, factory, kind, emptyList);
        FactoryInstanceFactory<RatingBottomDialog> instanceFactory = new FactoryInstanceFactory<>(definition);
        // Indexes the definition by its primary class, so lookups by RatingBottomDialog find it
        // through this entry.
        module.indexPrimaryType(instanceFactory);
        // The returned KoinDefinition is not kept, because registration already happened in the
        // call above.
        new KoinDefinition<>(module, instanceFactory);
        return Unit.INSTANCE;
    }
}
