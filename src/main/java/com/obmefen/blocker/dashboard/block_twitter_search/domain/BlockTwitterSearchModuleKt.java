package com.obmefen.blocker.dashboard.block_twitter_search.domain;

import com.obmefen.blocker.dashboard.block_twitter_search.domain.repo.BlockTwitterSearchRepo;
import com.obmefen.blocker.dashboard.block_twitter_search.domain.repo.BlockTwitterSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_twitter_search.domain.usecase.BlockTwitterSearchUseCase;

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
 * Builds the Twitter search blocking dependency module once, at class load; the getter always
 * returns that instance.
 */
public final class BlockTwitterSearchModuleKt {
    private static final ModuleDefinition blockTwitterSearchModule;

    static {
        // The field is assigned only after configuration finishes, so readers never see an
        // unconfigured module.
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        configureBlockTwitterSearchModule(moduleDefinition);
        blockTwitterSearchModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockTwitterSearchRepo newBlockTwitterSearchRepo(DependencyScope scope, ParametersHolder parameters) {
        return createBlockTwitterSearchRepo(scope, parameters);
    }

    public static BlockTwitterSearchUseCase newBlockTwitterSearchUseCase(DependencyScope scope, ParametersHolder parameters) {
        return createBlockTwitterSearchUseCase(scope, parameters);
    }

    /**
     * Registers the repo, then the use case. Both use the root-scope qualifier and are created as
     * singletons.
     */
    private static final Unit configureBlockTwitterSearchModule(ModuleDefinition moduleDefinition) {
        DefinitionLambda definition = new DefinitionLambda(24);
        KClassRef repoClass = ClassReferenceProvider.kotlinClassOf(BlockTwitterSearchRepo.class);
        ModuleQualifier qualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind kind = CreationKind.Singleton;
        FactoryDefinition Factory = new FactoryDefinition(qualifier, repoClass, null, definition, kind);
        moduleDefinition.addDefinition(new DefinitionHolder(Factory));
        DefinitionLambda DefinitionLambda = new DefinitionLambda(25);
        KClassRef useCaseClass = ClassReferenceProvider.kotlinClassOf(BlockTwitterSearchUseCase.class);
        // The use case uses the repo's qualifier and kind, but is added via
        // ColorSelector.registerSingle instead of addDefinition.
        ColorSelector.registerSingle(new FactoryDefinition(qualifier, useCaseClass, null, DefinitionLambda, kind), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final BlockTwitterSearchRepo createBlockTwitterSearchRepo(DependencyScope scope, ParametersHolder parameters) {
        // Scope and parameters go unused because the implementation has a no-argument constructor.
        return new BlockTwitterSearchRepoImpl();
    }

    private static final BlockTwitterSearchUseCase createBlockTwitterSearchUseCase(DependencyScope scope, ParametersHolder parameters) {
        // The cast relies on the definition above registering the repo under
        // BlockTwitterSearchRepo.
        return new BlockTwitterSearchUseCase((BlockTwitterSearchRepo) scope.get(ClassReferenceProvider.kotlinClassOf(BlockTwitterSearchRepo.class), null, null));
    }

    public static final ModuleDefinition getBlockTwitterSearchModule() {
        return blockTwitterSearchModule;
    }
}
