package com.obmefen.blocker.app_preferences;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.FactoryDefinition;
import unnamed.IndexedLambda;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

public final class AppPreferenceModuleKt {

    private static final ModuleDefinition appPreferenceModule;


    /**
     * Both arguments are ignored, and each call returns a new AppPreferenceUseCase.
     */
    public static AppPreferenceUseCase createAppPreferenceUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createUseCase(creationExtras, parametersHolder);
    }

    /**
     * Returns the one module built in the static initializer, so every caller gets the same
     * instance.
     */
    public static final ModuleDefinition getAppPreferenceModule() {
        return appPreferenceModule;
    }

    // Registers AppPreferenceUseCase as a singleton in the module
    private static final Unit configure(ModuleDefinition moduleDefinition) {
        IndexedLambda factory = new IndexedLambda(23);
        KClassRef classRef = ClassReferenceProvider.classReference(AppPreferenceUseCase.class);
        ModuleQualifier qualifier = ViewModelQualifiers.rootQualifier;
        CreationKind kind = CreationKind.Singleton;
        // The definition is keyed on AppPreferenceUseCase under the root qualifier, and Singleton
        // is the creation kind it asks for.
        ColorSelector.register(new FactoryDefinition(qualifier, classRef, null, factory, kind), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final AppPreferenceUseCase createUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return new AppPreferenceUseCase();
    }

    static {
        // The module is configured before it is stored, so the getter never returns an
        // unconfigured module.
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        configure(moduleDefinition);
        appPreferenceModule = moduleDefinition;
    }
}
