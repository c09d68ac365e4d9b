/*
 * Builds a Koin module with two singleton definitions: a PreventUninstallRepo backed by
 * PreventUninstallRepoImpl, and a PreventUninstallUseCase built on top of it. The static
 * initializer creates the Module and fills it through configureModule once, at class load.
 * getPreventUninstallModule then always returns that same instance. When the use case is first
 * built, its factory resolves the repo from the calling scope, so the repo definition must be
 * available there.
 */
package com.obmefen.blocker.dashboard.prevent_uninstall.domain;

import com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo.PreventUninstallRepo;
import com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo.PreventUninstallRepoImpl;
import com.obmefen.blocker.dashboard.prevent_uninstall.domain.usecase.PreventUninstallUseCase;

import java.util.Collections;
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

public final class PreventUninstallModuleKt {
    private static final Module preventUninstallModule;

    static {
        Module module = new Module();
        // configureModule runs before the field is assigned, so the getter never returns a module
        // without definitions.
        configureModule(module);
        preventUninstallModule = module;
    }

    public static final PreventUninstallRepo createRepoInstance(Scope scope, ParametersHolder parameters) {
        return new PreventUninstallRepoImpl();
    }

    public static final PreventUninstallUseCase createUseCaseInstance(Scope scope, ParametersHolder parameters) {
        // The repo is resolved by its class with no qualifier and no parameters, so whatever
        // single repo definition the scope holds is the one injected.
        return new PreventUninstallUseCase((PreventUninstallRepo) scope.get(JvmClassMappingKt.getKotlinClass(PreventUninstallRepo.class), null, null));
    }

    private static final Unit configureModule(Module module) {
        // The repo and the use case share the same qualifier, and both are declared with
        // Kind.Singleton.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(PreventUninstallRepo.class), null, (Function2<Scope, ParametersHolder, Object>) PreventUninstallModuleKt::createRepoInstance, Kind.Singleton, Collections.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(PreventUninstallUseCase.class), null, (Function2<Scope, ParametersHolder, Object>) PreventUninstallModuleKt::createUseCaseInstance, Kind.Singleton, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    public static final Module getPreventUninstallModule() {
        return preventUninstallModule;
    }
}
