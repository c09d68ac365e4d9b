package com.obmefen.blocker.dashboard.block_newly_installed_browser.domain;

import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo.BlockNewlyInstalledBrowserRepo;
import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo.BlockNewlyInstalledBrowserRepoImpl;
import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.usecase.BlockNewlyInstalledBrowserUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.FactoryDefinition;
import unnamed.FactoryHolder;
import unnamed.FunctionAdapter;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Module for blocking newly installed browsers. It is created once when the class initialises, and
 * the getter always hands back that same instance.
 */
public final class BlockNewlyInstalledBrowserModuleKt {
    private static final ModuleDefinition blockNewlyInstalledBrowserModule;

    static {
        // The module is configured before it is assigned, so no caller of the getter sees it
        // partly registered.
        ModuleDefinition module = new ModuleDefinition();
        configureBlockNewlyInstalledBrowserModule(module);
        blockNewlyInstalledBrowserModule = module;
    }

    public static final ModuleDefinition getBlockNewlyInstalledBrowserModule() {
        return blockNewlyInstalledBrowserModule;
    }

    // Registers the repo and use case as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockNewlyInstalledBrowserModule(ModuleDefinition module) {
        FunctionAdapter repoFactory = new FunctionAdapter(13);
        KClassRef repoClass = ClassReferenceProvider.getKClass(BlockNewlyInstalledBrowserRepo.class);
        ModuleQualifier rootQualifier = ViewModelQualifiers.rootQualifier;
        CreationKind kind = CreationKind.Singleton;
        // The repo is bound by its interface type under the root qualifier with no name. The use
        // case factory looks it up by this same key.
        FactoryDefinition repoDefinition = new FactoryDefinition(rootQualifier, repoClass, null, repoFactory, kind);
        module.registerFactory(new FactoryHolder(repoDefinition));
        FunctionAdapter useCaseFactory = new FunctionAdapter(14);
        KClassRef useCaseClass = ClassReferenceProvider.getKClass(BlockNewlyInstalledBrowserUseCase.class);
        // The use case shares the root qualifier and Singleton kind, so one use case wraps the one
        // repo instance.
        ColorSelector.declareFactory(new FactoryDefinition(rootQualifier, useCaseClass, null, useCaseFactory, kind), module);
        return Unit.INSTANCE;
    }

    private static final BlockNewlyInstalledBrowserRepo createBlockNewlyInstalledBrowserRepo(CreationExtras extras, ParametersHolder params) {
        // These calls serve as null checks. A null extras or params throws NullPointerException
        // before any object is created.
        extras.getClass();
        params.getClass();
        return new BlockNewlyInstalledBrowserRepoImpl();
    }

    private static final BlockNewlyInstalledBrowserUseCase createBlockNewlyInstalledBrowserUseCase(CreationExtras extras, ParametersHolder params) {
        extras.getClass();
        params.getClass();
        // The repo is resolved by interface type with no qualifier or parameters. The cast throws
        // ClassCastException if the resolved object is not a BlockNewlyInstalledBrowserRepo.
        return new BlockNewlyInstalledBrowserUseCase((BlockNewlyInstalledBrowserRepo) extras.get(ClassReferenceProvider.getKClass(BlockNewlyInstalledBrowserRepo.class), null, null));
    }

    /**
     * The public providers only forward to the private creators, keeping construction in one
     * place.
     */
    public static BlockNewlyInstalledBrowserUseCase provideBlockNewlyInstalledBrowserUseCase(CreationExtras extras, ParametersHolder params) {
        return createBlockNewlyInstalledBrowserUseCase(extras, params);
    }

    public static BlockNewlyInstalledBrowserRepo provideBlockNewlyInstalledBrowserRepo(CreationExtras extras, ParametersHolder params) {
        return createBlockNewlyInstalledBrowserRepo(extras, params);
    }
}
