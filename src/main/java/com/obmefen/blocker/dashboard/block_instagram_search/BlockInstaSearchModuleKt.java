package com.obmefen.blocker.dashboard.block_instagram_search;

import com.obmefen.blocker.dashboard.block_instagram_search.domain.repo.BlockInstaSearchRepo;
import com.obmefen.blocker.dashboard.block_instagram_search.domain.repo.BlockInstaSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_instagram_search.domain.usecases.BlockInstaSearchUseCase;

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
 * Module for the Instagram search block. It is built once during class initialisation, and the
 * getter always returns that instance.
 */
public final class BlockInstaSearchModuleKt {
    private static final ModuleDefinition blockinstaSearchModule;

    static {
        // Configuration finishes before the module is assigned to the final field.
        ModuleDefinition module = new ModuleDefinition();
        configureBlockinstaSearchModule(module);
        blockinstaSearchModule = module;
    }

    public static final ModuleDefinition getBlockinstaSearchModule() {
        return blockinstaSearchModule;
    }

    // Registers the repo and use case as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockinstaSearchModule(ModuleDefinition module) {
        ModuleFunctionAdapter repoFactory = new ModuleFunctionAdapter(21);
        KClassRef repoClass = ClassReferenceProvider.getKClass(BlockInstaSearchRepo.class);
        ModuleQualifier rootQualifier = ViewModelQualifiers.rootQualifier;
        CreationKind kind = CreationKind.Singleton;
        // The repo binding is keyed by the BlockInstaSearchRepo interface and the root qualifier.
        // The use case resolves it by that exact type.
        FactoryDefinition repoDefinition = new FactoryDefinition(rootQualifier, repoClass, null, repoFactory, kind);
        module.registerFactory(new FactoryHolder(repoDefinition));
        ModuleFunctionAdapter useCaseFactory = new ModuleFunctionAdapter(22);
        KClassRef useCaseClass = ClassReferenceProvider.getKClass(BlockInstaSearchUseCase.class);
        // The use case is registered as a Singleton under the same root qualifier as the repo it
        // depends on.
        ColorSelector.declareFactory(new FactoryDefinition(rootQualifier, useCaseClass, null, useCaseFactory, kind), module);
        return Unit.INSTANCE;
    }

    private static final BlockInstaSearchRepo createBlockinstaSearchRepo(CreationExtras extras, ParametersHolder params) {
        // These calls throw NullPointerException on a null extras or params, before the repo is
        // built.
        extras.getClass();
        params.getClass();
        return new BlockInstaSearchRepoImpl();
    }

    private static final BlockInstaSearchUseCase createBlockinstaSearchUseCase(CreationExtras extras, ParametersHolder params) {
        extras.getClass();
        params.getClass();
        // The repo is resolved by interface type with no qualifier or parameters. The result is
        // cast, which throws if the binding yields another type.
        return new BlockInstaSearchUseCase((BlockInstaSearchRepo) extras.get(ClassReferenceProvider.getKClass(BlockInstaSearchRepo.class), null, null));
    }

    /**
     * These public methods only delegate to the private creators.
     */
    public static BlockInstaSearchUseCase provideBlockInstaSearchUseCase(CreationExtras extras, ParametersHolder params) {
        return createBlockinstaSearchUseCase(extras, params);
    }

    public static BlockInstaSearchRepo provideBlockInstaSearchRepo(CreationExtras extras, ParametersHolder params) {
        return createBlockinstaSearchRepo(extras, params);
    }
}
