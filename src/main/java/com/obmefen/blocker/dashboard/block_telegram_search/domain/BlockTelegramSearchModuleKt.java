package com.obmefen.blocker.dashboard.block_telegram_search.domain;

import com.obmefen.blocker.dashboard.block_telegram_search.domain.repo.BlockTelegramSearchRepo;
import com.obmefen.blocker.dashboard.block_telegram_search.domain.repo.BlockTelegramSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_telegram_search.domain.usecase.BlockTelegramSearchUseCase;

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
 * Builds the Telegram search blocking dependency module once, at class load; the getter always
 * returns that same instance.
 */
public final class BlockTelegramSearchModuleKt {
    private static final ModuleDefinition blockTelegramSearchModule;

    static {
        // The module is configured completely before it is assigned, so the getter never returns a
        // half-built module.
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        configureBlockTelegramSearchModule(moduleDefinition);
        blockTelegramSearchModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockTelegramSearchRepo newBlockTelegramSearchRepo(DependencyScope scope, ParametersHolder parameters) {
        return createBlockTelegramSearchRepo(scope, parameters);
    }

    public static BlockTelegramSearchUseCase newBlockTelegramSearchUseCase(DependencyScope scope, ParametersHolder parameters) {
        return createBlockTelegramSearchUseCase(scope, parameters);
    }

    /**
     * The repo definition is added before the use case definition. Both share the root-scope
     * qualifier and the singleton kind.
     */
    private static final Unit configureBlockTelegramSearchModule(ModuleDefinition moduleDefinition) {
        DefinitionLambda definition = new DefinitionLambda(22);
        KClassRef repoClass = ClassReferenceProvider.kotlinClassOf(BlockTelegramSearchRepo.class);
        ModuleQualifier qualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind kind = CreationKind.Singleton;
        FactoryDefinition Factory = new FactoryDefinition(qualifier, repoClass, null, definition, kind);
        moduleDefinition.addDefinition(new DefinitionHolder(Factory));
        DefinitionLambda DefinitionLambda = new DefinitionLambda(23);
        KClassRef useCaseClass = ClassReferenceProvider.kotlinClassOf(BlockTelegramSearchUseCase.class);
        // This reuses the repo's qualifier and kind but registers through
        // ColorSelector.registerSingle rather than addDefinition.
        ColorSelector.registerSingle(new FactoryDefinition(qualifier, useCaseClass, null, DefinitionLambda, kind), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final BlockTelegramSearchRepo createBlockTelegramSearchRepo(DependencyScope scope, ParametersHolder parameters) {
        // Neither scope nor parameters is read, since the implementation needs no arguments.
        return new BlockTelegramSearchRepoImpl();
    }

    private static final BlockTelegramSearchUseCase createBlockTelegramSearchUseCase(DependencyScope scope, ParametersHolder parameters) {
        // The cast holds only while the repo stays registered above under the
        // BlockTelegramSearchRepo type.
        return new BlockTelegramSearchUseCase((BlockTelegramSearchRepo) scope.get(ClassReferenceProvider.kotlinClassOf(BlockTelegramSearchRepo.class), null, null));
    }

    public static final ModuleDefinition getBlockTelegramSearchModule() {
        return blockTelegramSearchModule;
    }
}
