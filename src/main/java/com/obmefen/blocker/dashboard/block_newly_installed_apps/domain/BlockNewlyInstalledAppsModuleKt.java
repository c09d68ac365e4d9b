package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain;

import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo.BlockNewlyInstalledAppsRepo;
import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo.BlockNewlyInstalledAppsRepoImpl;
import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.usecases.BlockNewlyInstalledAppsUseCases;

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
 * Module for blocking newly installed apps. The static block builds it exactly once, and every
 * getter call shares it.
 */
public final class BlockNewlyInstalledAppsModuleKt {
    private static final ModuleDefinition blockNewlyInstalledAppsModule;

    static {
        // The module is configured completely before it is published through the final static
        // field.
        ModuleDefinition module = new ModuleDefinition();
        configureBlockNewlyInstalledAppsModule(module);
        blockNewlyInstalledAppsModule = module;
    }

    public static final ModuleDefinition getBlockNewlyInstalledAppsModule() {
        return blockNewlyInstalledAppsModule;
    }

    // Registers the repo and use cases as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockNewlyInstalledAppsModule(ModuleDefinition module) {
        FunctionAdapter repoFactory = new FunctionAdapter(11);
        KClassRef repoClass = ClassReferenceProvider.getKClass(BlockNewlyInstalledAppsRepo.class);
        ModuleQualifier rootQualifier = ViewModelQualifiers.rootQualifier;
        CreationKind kind = CreationKind.Singleton;
        // The repo is registered under its interface type and the root qualifier. The use cases
        // factory below depends on resolving exactly this key.
        FactoryDefinition repoDefinition = new FactoryDefinition(rootQualifier, repoClass, null, repoFactory, kind);
        module.registerFactory(new FactoryHolder(repoDefinition));
        FunctionAdapter useCasesFactory = new FunctionAdapter(12);
        KClassRef useCasesClass = ClassReferenceProvider.getKClass(BlockNewlyInstalledAppsUseCases.class);
        // The use cases are a Singleton under the same root qualifier, so a single instance holds
        // the single repo.
        ColorSelector.declareFactory(new FactoryDefinition(rootQualifier, useCasesClass, null, useCasesFactory, kind), module);
        return Unit.INSTANCE;
    }

    private static final BlockNewlyInstalledAppsRepo createBlockNewlyInstalledAppsRepo(CreationExtras extras, ParametersHolder params) {
        // getClass() is used only for its null check. A null extras or params throws
        // NullPointerException here.
        extras.getClass();
        params.getClass();
        return new BlockNewlyInstalledAppsRepoImpl();
    }

    private static final BlockNewlyInstalledAppsUseCases createBlockNewlyInstalledAppsUseCases(CreationExtras extras, ParametersHolder params) {
        extras.getClass();
        params.getClass();
        // The repo is fetched by interface type with no qualifier or parameters. The cast throws
        // ClassCastException if another type is returned.
        return new BlockNewlyInstalledAppsUseCases((BlockNewlyInstalledAppsRepo) extras.get(ClassReferenceProvider.getKClass(BlockNewlyInstalledAppsRepo.class), null, null));
    }

    /**
     * The public providers forward to the private creators and add no logic of their own.
     */
    public static BlockNewlyInstalledAppsUseCases provideBlockNewlyInstalledAppsUseCases(CreationExtras extras, ParametersHolder params) {
        return createBlockNewlyInstalledAppsUseCases(extras, params);
    }

    public static BlockNewlyInstalledAppsRepo provideBlockNewlyInstalledAppsRepo(CreationExtras extras, ParametersHolder params) {
        return createBlockNewlyInstalledAppsRepo(extras, params);
    }
}
