/*
 * Builds a Koin module once, when the class is loaded, and returns it from getAppsDialogModule.
 * The module registers AppsDialogViewModel as a factory in the root scope. Each lookup runs
 * provideAppsDialogViewModel, which forwards to createAppsDialogViewModel. That method ignores the
 * scope and parameters and constructs a new view model.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class AppsDialogModuleKt {
    /**
     * Assigned once in the static block, after configuration has finished, so the getter returns
     * an already configured module.
     */
    private static final Module appsDialogModule;

    static {
        Module module = new Module();
        configureAppsDialogModule(module);
        appsDialogModule = module;
    }

    public static AppsDialogViewModel provideAppsDialogViewModel(Scope scope, ParametersHolder parameters) {
        return createAppsDialogViewModel(scope, parameters);
    }

    private static final Unit configureAppsDialogModule(Module module) {
        Function2<Scope, ParametersHolder, AppsDialogViewModel> factory = AppsDialogModuleKt::provideAppsDialogViewModel;
        KClass<AppsDialogViewModel> a = JvmClassMappingKt.getKotlinClass(AppsDialogViewModel.class);
        Qualifier moduleQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // Kind.Factory with a FactoryInstanceFactory makes Koin build a new instance per lookup
        // instead of keeping one. The null qualifier and empty secondary-type list index the
        // definition under its own class, with no name.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(moduleQualifier, a, null, factory, kind, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final AppsDialogViewModel createAppsDialogViewModel(Scope scope, ParametersHolder parameters) {
        // The scope and parameters are not read, so values passed at lookup time have no effect on
        // the result.
        return new AppsDialogViewModel();
    }

    public static final Module getAppsDialogModule() {
        return appsDialogModule;
    }
}
