/*
 * Sets up, in a static initializer, a Koin module with root-scope singleton bindings for
 * BlockWithAccessibilityRepo and BlockWithAccessibilityUseCases. Bindings hold method references
 * to public bridge methods, which delegate to private creators: one returns a new
 * BlockWithAccessibilityRepoImpl, the other builds the use cases object around the repo obtained
 * from the resolving scope. Only the static module field is shared, and the getter returns that
 * same instance each time; nothing can be injected from it until it is loaded into Koin.
 */
package com.obmefen.blocker.dashboard.block_with_accessibility.domain;

import com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo.BlockWithAccessibilityRepo;
import com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo.BlockWithAccessibilityRepoImpl;
import com.obmefen.blocker.dashboard.block_with_accessibility.domain.usecases.BlockWithAccessibilityUseCases;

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

public final class BlockWithAccessibilityModuleKt {
    /**
     * Final and assigned once during class initialization.
     */
    private static final Module blockWithAccessibilityModule;

    static {
        Module moduleDefinition = new Module();
        configureBlockWithAccessibilityModule(moduleDefinition);
        blockWithAccessibilityModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockWithAccessibilityRepo newBlockWithAccessibilityRepo(Scope scope, ParametersHolder parameters) {
        return createBlockWithAccessibilityRepo(scope, parameters);
    }

    public static BlockWithAccessibilityUseCases newBlockWithAccessibilityUseCases(Scope scope, ParametersHolder parameters) {
        return createBlockWithAccessibilityUseCases(scope, parameters);
    }

    private static final Unit configureBlockWithAccessibilityModule(Module moduleDefinition) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockWithAccessibilityModuleKt::newBlockWithAccessibilityRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockWithAccessibilityRepo.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // With no named qualifier and an empty secondary-type list, this definition answers only
        // requests for BlockWithAccessibilityRepo itself, not for BlockWithAccessibilityRepoImpl.
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(qualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        // indexPrimaryType files the factory under a key formed from the type, the named qualifier
        // and the scope qualifier.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockWithAccessibilityModuleKt::newBlockWithAccessibilityUseCases;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockWithAccessibilityUseCases.class);
        // Same qualifier and kind as the repo.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockWithAccessibilityRepo createBlockWithAccessibilityRepo(Scope scope, ParametersHolder parameters) {
        return new BlockWithAccessibilityRepoImpl();
    }

    private static final BlockWithAccessibilityUseCases createBlockWithAccessibilityUseCases(Scope scope, ParametersHolder parameters) {
        // The repo is fetched when the use cases are first requested, so the singleton repo from
        // the definition above is the one injected.
        return new BlockWithAccessibilityUseCases((BlockWithAccessibilityRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockWithAccessibilityRepo.class), null, null));
    }

    public static final Module getBlockWithAccessibilityModule() {
        return blockWithAccessibilityModule;
    }
}
