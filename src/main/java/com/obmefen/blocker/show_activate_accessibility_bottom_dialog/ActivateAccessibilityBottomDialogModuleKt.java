package com.obmefen.blocker.show_activate_accessibility_bottom_dialog;

import unnamed.BeanDefinition;
import unnamed.ClassReferenceProvider;
import unnamed.CreationKind;
import unnamed.Definitions;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ParametersHolder;
import unnamed.Qualifier;
import unnamed.Scope;
import unnamed.ScopeRegistry;
import unnamed.Unit;

/**
 * Holds one module instance that is built and configured once, when the class loads.
 */
public final class ActivateAccessibilityBottomDialogModuleKt {
    private static final ModuleDefinition activateAccessibilityBottomDialogModule;

    static {
        ModuleDefinition module = new ModuleDefinition();
        // The module is filled before it is published, so the getter never returns a module
        // without the dialog registration.
        configureModule(module);
        activateAccessibilityBottomDialogModule = module;
    }

    public static final ModuleDefinition getActivateAccessibilityBottomDialogModule() {
        return activateAccessibilityBottomDialogModule;
    }

    // Registers the dialog as a factory definition in the root scope
    private static final Unit configureModule(ModuleDefinition module) {
        KClassRef dialogClass = ClassReferenceProvider.get(ActivateAccessibilityBottomDialog.class);
        Qualifier scopeQualifier = ScopeRegistry.rootScopeQualifier;
        CreationKind kind = CreationKind.Factory;
        Definitions.registerFactory(new BeanDefinition(scopeQualifier, dialogClass, null,
                (scope, parametersHolder) -> createDialog(scope, parametersHolder), kind), module);
        return Unit.INSTANCE;
    }

    /**
     * The scope and parameters are ignored. Every call returns a new dialog, so instances are
     * never shared.
     */
    private static final ActivateAccessibilityBottomDialog createDialog(Scope scope, ParametersHolder parametersHolder) {
        return new ActivateAccessibilityBottomDialog();
    }
}
