package com.obmefen.blocker.dashboard.block_youtube_shorts;

import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo.BlockYoutubeShortsRepo;
import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo.BlockYoutubeShortsRepoImpl;
import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.usecases.BlockYoutubeShortsUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionFactory;
import unnamed.FactoryDefinition;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.SingleInstanceFactory;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

public final class BlockYoutubeShortsModuleKt {
    private static final ModuleDefinition blockYoutubeShortsModule;

    static {
        // Built once during class initialisation; getBlockYoutubeShortsModule always returns this
        // same definition.
        ModuleDefinition module = new ModuleDefinition();
        blockYoutubeShortsModule$lambda$0(module);
        blockYoutubeShortsModule = module;
    }

    public static final ModuleDefinition getBlockYoutubeShortsModule() {
        return blockYoutubeShortsModule;
    }

    /**
     * Each call builds a new object. Sharing comes only from the singleton registration in the
     * module.
     */
    public static BlockYoutubeShortsRepo createRepo(CreationExtras $this$create, ParametersHolder it) {
        return blockYoutubeShortsModule$lambda$0$0($this$create, it);
    }

    public static BlockYoutubeShortsUseCase createUseCase(CreationExtras $this$create, ParametersHolder it) {
        return blockYoutubeShortsModule$lambda$0$1($this$create, it);
    }

    /**
     * Registers the repo before the use case. Both are singletons under the default qualifier, so
     * every use-case lookup gets the same repo.
     */
    private static final Unit blockYoutubeShortsModule$lambda$0(ModuleDefinition module) {
        DefinitionFactory repoFactory = new DefinitionFactory(28);
        ModuleQualifier qualifier = ViewModelQualifiers.defaultQualifier;
        CreationKind defKind = CreationKind.Singleton;
        FactoryDefinition definition = new FactoryDefinition(qualifier, ClassReferenceProvider.forClass(BlockYoutubeShortsRepo.class), null, repoFactory, defKind);
        module.addFactory(new SingleInstanceFactory(definition));
        DefinitionFactory useCaseFactory = new DefinitionFactory(29);
        ColorSelector.registerFactory(new FactoryDefinition(qualifier, ClassReferenceProvider.forClass(BlockYoutubeShortsUseCase.class), null, useCaseFactory, defKind), module);
        return Unit.INSTANCE;
    }

    private static final BlockYoutubeShortsRepo blockYoutubeShortsModule$lambda$0$0(CreationExtras $this$create, ParametersHolder it) {
        return new BlockYoutubeShortsRepoImpl();
    }

    private static final BlockYoutubeShortsUseCase blockYoutubeShortsModule$lambda$0$1(CreationExtras $this$create, ParametersHolder it) {
        // The repo is resolved from the container rather than built here, so the use case gets the
        // registered singleton, not a second instance.
        return new BlockYoutubeShortsUseCase((BlockYoutubeShortsRepo) $this$create.get(ClassReferenceProvider.forClass(BlockYoutubeShortsRepo.class), null, null));
    }
}
