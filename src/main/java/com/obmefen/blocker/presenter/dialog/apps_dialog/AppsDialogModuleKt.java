package com.obmefen.blocker.presenter.dialog.apps_dialog;

import unnamed.ClassReferenceProvider;
import unnamed.CreationKind;
import unnamed.ColorSelector;
import unnamed.DefinitionScope;
import unnamed.FactoryDefinition;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelInitializer;
import unnamed.ViewModelQualifiers;

/**
 * Builds the apps dialog module once, when the class loads. getAppsDialogModule always returns
 * that same instance.
 */
public final class AppsDialogModuleKt {
    private static final ModuleDefinition appsDialogModule;

    static {
        ModuleDefinition module = new ModuleDefinition();
        configureAppsDialogModule(module);
        appsDialogModule = module;
    }

    /**
     * Forwarding entry point that behaves exactly like createAppsDialogViewModel.
     */
    public static AppsDialogViewModel provideAppsDialogViewModel(DefinitionScope scope, ParametersHolder it) {
        return createAppsDialogViewModel(scope, it);
    }

    private static final Unit configureAppsDialogModule(ModuleDefinition module) {
        ViewModelInitializer factory = new ViewModelInitializer(26);
        KClassRef a = ClassReferenceProvider.a(AppsDialogViewModel.class);
        ModuleQualifier moduleQualifier = ViewModelQualifiers.m;
        CreationKind kind = CreationKind.Factory;
        ColorSelector.v(new FactoryDefinition(moduleQualifier, a, null, factory, kind), module);
        return Unit.a;
    }

    /**
     * Both arguments are ignored, so every call returns a new view model built with no constructor
     * arguments.
     */
    private static final AppsDialogViewModel createAppsDialogViewModel(DefinitionScope viewModel, ParametersHolder it) {
        return new AppsDialogViewModel();
    }

    public static final ModuleDefinition getAppsDialogModule() {
        return appsDialogModule;
    }
}
