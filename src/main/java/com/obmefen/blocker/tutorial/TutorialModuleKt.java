package com.obmefen.blocker.tutorial;

import unnamed.ViewModelQualifiers;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.ClassReferenceProvider;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.Unit;
import unnamed.FactoryDefinition;
import unnamed.FactoryLambda;
import unnamed.CreationKind;

public final class TutorialModuleKt {
    private static final ModuleDefinition tutorialModule;

    /**
     * Ignores both the extras and the parameters, so every call yields a fresh, argument-free
     * TutorialViewModel.
     */
    public static final TutorialViewModel createTutorialViewModel(CreationExtras $this$viewModel, ParametersHolder parametersHolder) {
        return new TutorialViewModel();
    }

    private static final Unit configureTutorialModule(ModuleDefinition $this$module) {
        FactoryLambda function2 = new FactoryLambda(14);
        KClassRef primaryType = ClassReferenceProvider.kotlinClass(TutorialViewModel.class);
        ModuleQualifier qualifier = ViewModelQualifiers.defaultQualifier;
        // Registered with the Factory kind, with the default qualifier and no secondary types.
        CreationKind kind = CreationKind.Factory;
        ColorSelector.register(new FactoryDefinition(qualifier, primaryType, null, function2, kind), $this$module);
        return Unit.INSTANCE;
    }

    public static final ModuleDefinition getTutorialModule() {
        return tutorialModule;
    }

    static {
        // The module is built and configured once at class load; getTutorialModule always returns
        // this same instance.
        ModuleDefinition module = new ModuleDefinition();
        configureTutorialModule(module);
        tutorialModule = module;
    }
}
