package com.obmefen.blocker.launcher_screen.di;

import com.obmefen.blocker.launcher_screen.LauncherViewModel;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionLambdas;
import unnamed.FactoryDefinition;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

public final class LauncherModuleKt {

    /**
     * Built once in the static initializer below and only read afterwards, through
     * getLauncherModule.
     */
    private static final ModuleDefinition launcherModule;

    public static LauncherViewModel createLauncherViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        // Public entry to the private factory body; it ignores both arguments and returns a new
        // LauncherViewModel on every call.
        return launcherModule$lambda$0$0(creationExtras, parametersHolder);
    }

    public static final ModuleDefinition getLauncherModule() {
        return launcherModule;
    }

    // Registers LauncherViewModel as a factory definition in the module.
    private static final Unit launcherModule$lambda$0(ModuleDefinition moduleDefinition) {
        DefinitionLambdas definition = new DefinitionLambdas(24);
        KClassRef viewModelClass = ClassReferenceProvider.getKClass(LauncherViewModel.class);
        ModuleQualifier moduleQualifier = ViewModelQualifiers.rootQualifier;
        CreationKind creationKind = CreationKind.Factory;
        ColorSelector.addDefinition(new FactoryDefinition(moduleQualifier, viewModelClass, null, definition, creationKind), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final LauncherViewModel launcherModule$lambda$0$0(CreationExtras viewModel, ParametersHolder it) {
        return new LauncherViewModel();
    }

    static {
        // The module is filled before it is assigned, so launcherModule only ever holds the
        // populated module.
        ModuleDefinition commonModule = new ModuleDefinition();
        launcherModule$lambda$0(commonModule);
        launcherModule = commonModule;
    }
}
