/*
 * Builds a Koin module with two singleton definitions: a SetCustomMessageForBlockScreenRepo backed
 * by SetCustomMessageForBlockScreenRepoImpl, and a SetCustomMessageForBlockScreenUseCase that
 * wraps it. The static initializer creates the Module and fills it once through configureModule.
 * getSetCustomMessageForBlockScreenModule then always returns that one instance. The use case
 * factory resolves the repo from the scope it runs in, so the repo definition has to be loaded in
 * that scope before the use case is requested.
 */
package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain;

import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo.SetCustomMessageForBlockScreenRepo;
import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo.SetCustomMessageForBlockScreenRepoImpl;
import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.usecase.SetCustomMessageForBlockScreenUseCase;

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

public final class SetCustomMessageForBlockScreenModuleKt {
    private static final Module setCustomMessageForBlockScreenModule;

    static {
        Module module = new Module();
        // Definitions are added before the field is assigned, so callers never see an empty
        // module.
        configureModule(module);
        setCustomMessageForBlockScreenModule = module;
    }

    public static final SetCustomMessageForBlockScreenRepo createRepoInstance(Scope scope, ParametersHolder parameters) {
        return new SetCustomMessageForBlockScreenRepoImpl();
    }

    public static final SetCustomMessageForBlockScreenUseCase createUseCaseInstance(Scope scope, ParametersHolder parameters) {
        // The repo is looked up by its class with no qualifier or parameters; the cast assumes the
        // definition registered for that class produces this type.
        return new SetCustomMessageForBlockScreenUseCase((SetCustomMessageForBlockScreenRepo) scope.get(JvmClassMappingKt.getKotlinClass(SetCustomMessageForBlockScreenRepo.class), null, null));
    }

    private static final Unit configureModule(Module module) {
        // The repo and the use case both use the same qualifier and Kind.Singleton.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(SetCustomMessageForBlockScreenRepo.class), null, (Function2<Scope, ParametersHolder, Object>) SetCustomMessageForBlockScreenModuleKt::createRepoInstance, Kind.Singleton, Collections.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(SetCustomMessageForBlockScreenUseCase.class), null, (Function2<Scope, ParametersHolder, Object>) SetCustomMessageForBlockScreenModuleKt::createUseCaseInstance, Kind.Singleton, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    public static final Module getSetCustomMessageForBlockScreenModule() {
        return setCustomMessageForBlockScreenModule;
    }
}
