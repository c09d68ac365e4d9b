package com.obmefen.blocker.dashboard.block_snapchat_search.domain;

import com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo.BlockSnapchatSearchRepo;
import com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo.BlockSnapchatSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_snapchat_search.domain.usecase.BlockSnapSearchUseCase;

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
 * Builds the Snapchat search blocking dependency module once, at class load; the getter always
 * returns that same instance.
 */
public final class BlockSnapchatSearchModuleKt {
    private static final ModuleDefinition blockSnapChatSearchModule;

    static {
        // The module is filled before it is published to the static field, so the getter never
        // sees a partly configured module.
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        configureBlockSnapchatSearchModule(moduleDefinition);
        blockSnapChatSearchModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockSnapSearchUseCase newBlockSnapSearchUseCase(DependencyScope scope, ParametersHolder parameters) {
        return createBlockSnapSearchUseCase(scope, parameters);
    }

    public static BlockSnapchatSearchRepo newBlockSnapchatSearchRepo(DependencyScope scope, ParametersHolder parameters) {
        return createBlockSnapchatSearchRepo(scope, parameters);
    }

    /**
     * The repo is registered first, then the use case. Both use the root-scope qualifier and
     * singleton creation.
     */
    private static final Unit configureBlockSnapchatSearchModule(ModuleDefinition moduleDefinition) {
        DefinitionLambda definition = new DefinitionLambda(20);
        KClassRef repoClass = ClassReferenceProvider.kotlinClassOf(BlockSnapchatSearchRepo.class);
        ModuleQualifier qualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind kind = CreationKind.Singleton;
        FactoryDefinition Factory = new FactoryDefinition(qualifier, repoClass, null, definition, kind);
        moduleDefinition.addDefinition(new DefinitionHolder(Factory));
        DefinitionLambda DefinitionLambda = new DefinitionLambda(21);
        KClassRef useCaseClass = ClassReferenceProvider.kotlinClassOf(BlockSnapSearchUseCase.class);
        // This is the same qualifier and kind as the repo, but it goes through
        // ColorSelector.registerSingle instead of addDefinition.
        ColorSelector.registerSingle(new FactoryDefinition(qualifier, useCaseClass, null, DefinitionLambda, kind), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final BlockSnapchatSearchRepo createBlockSnapchatSearchRepo(DependencyScope scope, ParametersHolder parameters) {
        // Scope and parameters are ignored because this implementation takes no constructor
        // arguments.
        return new BlockSnapchatSearchRepoImpl();
    }

    private static final BlockSnapSearchUseCase createBlockSnapSearchUseCase(DependencyScope scope, ParametersHolder parameters) {
        // The cast depends on the repo definition above being registered under
        // BlockSnapchatSearchRepo.
        return new BlockSnapSearchUseCase((BlockSnapchatSearchRepo) scope.get(ClassReferenceProvider.kotlinClassOf(BlockSnapchatSearchRepo.class), null, null));
    }

    public static final ModuleDefinition getBlockSnapChatSearchModule() {
        return blockSnapChatSearchModule;
    }
}
