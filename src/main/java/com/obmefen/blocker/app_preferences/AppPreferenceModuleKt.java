/*
 * Builds one Koin module, in the static initializer, that registers AppPreferenceUseCase as a
 * singleton under the root scope qualifier, and getAppPreferenceModule hands out that same Module
 * object. When Koin resolves the type, it calls createAppPreferenceUseCase, which forwards to
 * createUseCase, which ignores its scope and parameters and returns a new AppPreferenceUseCase.
 */
package com.obmefen.blocker.app_preferences;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class AppPreferenceModuleKt {

    private static final Module appPreferenceModule;


    public static AppPreferenceUseCase createAppPreferenceUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createUseCase(scope, parametersHolder);
    }

    public static final Module getAppPreferenceModule() {
        return appPreferenceModule;
    }

    // Registers AppPreferenceUseCase as a singleton in the module
    private static final Unit configure(Module moduleDefinition) {
        // The scope and parameters Koin passes in are never read, so the use case has no injected
        // dependencies.
        Function2<Scope, ParametersHolder, AppPreferenceUseCase> factory = AppPreferenceModuleKt::createAppPreferenceUseCase;
        KClass<AppPreferenceUseCase> classRef = JvmClassMappingKt.getKotlinClass(AppPreferenceUseCase.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // The empty list gives no secondary types, so Koin can resolve this definition only as
        // AppPreferenceUseCase itself.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, classRef, null, factory, kind, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final AppPreferenceUseCase createUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new AppPreferenceUseCase();
    }

    static {
        Module moduleDefinition = new Module();
        configure(moduleDefinition);
        // Assigned only after configure returns, so getAppPreferenceModule always returns the
        // fully registered module.
        appPreferenceModule = moduleDefinition;
    }
}
