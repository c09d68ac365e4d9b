package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain;

import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo.BlockInstaFacebookReelsRepo;
import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo.BlockInstaFacebookReelsRepoImpl;
import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.usecases.BlockInstaFacebookReelUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.FactoryDefinition;
import unnamed.FactoryHolder;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleFunctionAdapter;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Module for the reels-blocking feature. It is built once in the static block, so every call to
 * the getter returns the same instance.
 */
public final class BlockInstaFacebookReelsModuleKt {
    private static final ModuleDefinition blockInstaAndFacebookModule;

    static {
        // The module is fully configured before it is stored in the final field, so the getter
        // never exposes a half-built module.
        ModuleDefinition module = new ModuleDefinition();
        configureBlockInstaAndFacebookModule(module);
        blockInstaAndFacebookModule = module;
    }

    public static final ModuleDefinition getBlockInstaAndFacebookModule() {
        return blockInstaAndFacebookModule;
    }

    // Registers the repo and use case as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockInstaAndFacebookModule(ModuleDefinition module) {
        ModuleFunctionAdapter repoFactory = new ModuleFunctionAdapter(19);
        KClassRef repoClass = ClassReferenceProvider.getKClass(BlockInstaFacebookReelsRepo.class);
        ModuleQualifier rootQualifier = ViewModelQualifiers.rootQualifier;
        CreationKind kind = CreationKind.Singleton;
        // The repo is bound by its interface type under the root qualifier with no name. The use
        // case factory below resolves it by that same type, so the two keys must stay in step.
        FactoryDefinition repoDefinition = new FactoryDefinition(rootQualifier, repoClass, null, repoFactory, kind);
        module.registerFactory(new FactoryHolder(repoDefinition));
        ModuleFunctionAdapter useCaseFactory = new ModuleFunctionAdapter(20);
        KClassRef useCaseClass = ClassReferenceProvider.getKClass(BlockInstaFacebookReelUseCase.class);
        // The use case uses the same qualifier and the Singleton kind, so the one use case
        // instance wraps the one repo instance.
        ColorSelector.declareFactory(new FactoryDefinition(rootQualifier, useCaseClass, null, useCaseFactory, kind), module);
        return Unit.INSTANCE;
    }

    private static final BlockInstaFacebookReelsRepo createBlockInstaFacebookReelsRepo(CreationExtras extras, ParametersHolder params) {
        // The getClass() calls act as null checks. A null extras or params throws
        // NullPointerException before anything is created.
        extras.getClass();
        params.getClass();
        return new BlockInstaFacebookReelsRepoImpl();
    }

    private static final BlockInstaFacebookReelUseCase createBlockInstaFacebookReelUseCase(CreationExtras extras, ParametersHolder params) {
        extras.getClass();
        params.getClass();
        // The repo is looked up by interface type with no qualifier and no parameters. If that
        // lookup yields another type, the cast throws ClassCastException.
        return new BlockInstaFacebookReelUseCase((BlockInstaFacebookReelsRepo) extras.get(ClassReferenceProvider.getKClass(BlockInstaFacebookReelsRepo.class), null, null));
    }

    /**
     * Public entry points only forward to the private creators, so each instance is built in one
     * place.
     */
    public static BlockInstaFacebookReelsRepo provideBlockInstaFacebookReelsRepo(CreationExtras extras, ParametersHolder params) {
        return createBlockInstaFacebookReelsRepo(extras, params);
    }

    public static BlockInstaFacebookReelUseCase provideBlockInstaFacebookReelUseCase(CreationExtras extras, ParametersHolder params) {
        return createBlockInstaFacebookReelUseCase(extras, params);
    }
}
