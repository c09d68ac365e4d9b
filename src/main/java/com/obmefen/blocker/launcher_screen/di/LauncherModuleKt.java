/*
 * Builds a Koin module once, when the class loads, that tells Koin how to create
 * LauncherViewModel, and getLauncherModule hands that same Module to whoever starts Koin. The
 * static block fills a new Module through defineLauncherModule, which wraps the
 * constructor-calling function in a factory bean bound to the root scope.
 */
package com.obmefen.blocker.launcher_screen.di;

import com.obmefen.blocker.launcher_screen.LauncherViewModel;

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

public final class LauncherModuleKt {

    /**
     * Assigned once in the static block, so every getLauncherModule call returns this one
     * instance.
     */
    private static final Module launcherModule;

    public static LauncherViewModel createLauncherViewModel(Scope scope, ParametersHolder parametersHolder) {
        return newLauncherViewModel(scope, parametersHolder);
    }

    public static final Module getLauncherModule() {
        return launcherModule;
    }

    // Registers LauncherViewModel as a factory definition in the module.
    private static final Unit defineLauncherModule(Module moduleDefinition) {
        Function2<Scope, ParametersHolder, LauncherViewModel> definition = LauncherModuleKt::createLauncherViewModel;
        KClass<LauncherViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(LauncherViewModel.class);
        Qualifier moduleQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind makes Koin run the definition again on each lookup, so each request gets a
        // new LauncherViewModel instead of a shared one.
        Kind creationKind = Kind.Factory;
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(moduleQualifier, viewModelClass, null, definition, creationKind, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    /**
     * The scope and parameters are ignored because the view model is built with no arguments.
     */
    private static final LauncherViewModel newLauncherViewModel(Scope scope, ParametersHolder parameters) {
        return new LauncherViewModel();
    }

    static {
        Module commonModule = new Module();
        defineLauncherModule(commonModule);
        launcherModule = commonModule;
    }
}
