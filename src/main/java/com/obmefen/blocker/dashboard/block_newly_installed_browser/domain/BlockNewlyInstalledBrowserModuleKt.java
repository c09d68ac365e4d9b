/*
 * Sets up the Koin module for blocking newly installed browsers. The static block fills a fresh
 * Module with two singleton definitions and only then stores it, so the getter hands out a
 * complete module. The repository interface is backed by a new BlockNewlyInstalledBrowserRepoImpl,
 * and the use case receives that repository from Koin. The order of registration does not affect
 * resolution, because the repository is looked up only when the use case is first built.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_browser.domain;

import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo.BlockNewlyInstalledBrowserRepo;
import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo.BlockNewlyInstalledBrowserRepoImpl;
import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.usecase.BlockNewlyInstalledBrowserUseCase;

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

public final class BlockNewlyInstalledBrowserModuleKt {
    private static final Module blockNewlyInstalledBrowserModule;

    static {
        Module module = new Module();
        configureBlockNewlyInstalledBrowserModule(module);
        blockNewlyInstalledBrowserModule = module;
    }

    public static final Module getBlockNewlyInstalledBrowserModule() {
        return blockNewlyInstalledBrowserModule;
    }

    // Registers the repo and use case as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockNewlyInstalledBrowserModule(Module module) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockNewlyInstalledBrowserModuleKt::provideBlockNewlyInstalledBrowserRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockNewlyInstalledBrowserRepo.class);
        // The root scope qualifier makes Koin resolve both definitions from its root scope rather
        // than from a custom scope.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(rootQualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        // Singleton factories create their instance on the first request and return the cached one
        // afterwards; nothing is instantiated at registration time.
        module.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockNewlyInstalledBrowserModuleKt::provideBlockNewlyInstalledBrowserUseCase;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockNewlyInstalledBrowserUseCase.class);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockNewlyInstalledBrowserRepo createBlockNewlyInstalledBrowserRepo(Scope scope, ParametersHolder params) {
        // getClass is called only for the NullPointerException it throws on a null argument.
        scope.getClass();
        params.getClass();
        return new BlockNewlyInstalledBrowserRepoImpl();
    }

    private static final BlockNewlyInstalledBrowserUseCase createBlockNewlyInstalledBrowserUseCase(Scope scope, ParametersHolder params) {
        scope.getClass();
        params.getClass();
        // Asks the scope for the repository by its interface with no qualifier or parameters,
        // receiving the same singleton each time. A missing repository definition makes this call
        // fail.
        return new BlockNewlyInstalledBrowserUseCase((BlockNewlyInstalledBrowserRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockNewlyInstalledBrowserRepo.class), null, null));
    }

    public static BlockNewlyInstalledBrowserUseCase provideBlockNewlyInstalledBrowserUseCase(Scope scope, ParametersHolder params) {
        return createBlockNewlyInstalledBrowserUseCase(scope, params);
    }

    public static BlockNewlyInstalledBrowserRepo provideBlockNewlyInstalledBrowserRepo(Scope scope, ParametersHolder params) {
        return createBlockNewlyInstalledBrowserRepo(scope, params);
    }
}
