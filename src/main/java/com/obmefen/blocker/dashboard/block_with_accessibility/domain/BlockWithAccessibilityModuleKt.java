package com.obmefen.blocker.dashboard.block_with_accessibility.domain;

import com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo.BlockWithAccessibilityRepo;
import com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo.BlockWithAccessibilityRepoImpl;
import com.obmefen.blocker.dashboard.block_with_accessibility.domain.usecases.BlockWithAccessibilityUseCases;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationKind;
import unnamed.DefinitionHolder;
import unnamed.DefinitionLambda;
import unnamed.DependencyScope;
import unnamed.FactoryDefinition;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Builds the accessibility blocking dependency module once, at class load; every getter call
 * returns that same instance.
 */
public final class BlockWithAccessibilityModuleKt {
    private static final ModuleDefinition blockWithAccessibilityModule;

    static {
        // Configuration completes before the static field is set, so the getter only ever hands
        // out the finished module.
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        configureBlockWithAccessibilityModule(moduleDefinition);
        blockWithAccessibilityModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockWithAccessibilityRepo newBlockWithAccessibilityRepo(DependencyScope scope, ParametersHolder parameters) {
        return createBlockWithAccessibilityRepo(scope, parameters);
    }

    public static BlockWithAccessibilityUseCases newBlockWithAccessibilityUseCases(DependencyScope scope, ParametersHolder parameters) {
        return createBlockWithAccessibilityUseCases(scope, parameters);
    }

    /**
     * The repo is registered before the use cases object. Both share the root-scope qualifier and
     * singleton creation.
     */
    private static final Unit configureBlockWithAccessibilityModule(ModuleDefinition moduleDefinition) {
        DefinitionLambda definition = new DefinitionLambda(26);
        KClassRef repoClass = ClassReferenceProvider.kotlinClassOf(BlockWithAccessibilityRepo.class);
        ModuleQualifier qualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind kind = CreationKind.Singleton;
        FactoryDefinition Factory = new FactoryDefinition(qualifier, repoClass, null, definition, kind);
        moduleDefinition.addDefinition(new DefinitionHolder(Factory));
        DefinitionLambda DefinitionLambda = new DefinitionLambda(27);
        KClassRef useCaseClass = ClassReferenceProvider.kotlinClassOf(BlockWithAccessibilityUseCases.class);
        // Same qualifier and kind as the repo, but added through ColorSelector.registerSingle
        // rather than addDefinition.
        ColorSelector.registerSingle(new FactoryDefinition(qualifier, useCaseClass, null, DefinitionLambda, kind), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final BlockWithAccessibilityRepo createBlockWithAccessibilityRepo(DependencyScope scope, ParametersHolder parameters) {
        // Ignores scope and parameters; the implementation is built with no arguments.
        return new BlockWithAccessibilityRepoImpl();
    }

    private static final BlockWithAccessibilityUseCases createBlockWithAccessibilityUseCases(DependencyScope scope, ParametersHolder parameters) {
        // The cast only succeeds while the repo is registered above under the
        // BlockWithAccessibilityRepo type.
        return new BlockWithAccessibilityUseCases((BlockWithAccessibilityRepo) scope.get(ClassReferenceProvider.kotlinClassOf(BlockWithAccessibilityRepo.class), null, null));
    }

    public static final ModuleDefinition getBlockWithAccessibilityModule() {
        return blockWithAccessibilityModule;
    }
}
