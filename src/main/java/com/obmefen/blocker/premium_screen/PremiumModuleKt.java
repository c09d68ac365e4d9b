package com.obmefen.blocker.premium_screen;

import unnamed.ClassReference;
import unnamed.ClassReferences;
import unnamed.Definition;
import unnamed.DefinitionKind;
import unnamed.DependencyModule;
import unnamed.DependencyScope;
import unnamed.FactoryProvider;
import unnamed.ModuleSupport;
import unnamed.Parameters;
import unnamed.Qualifier;
import unnamed.ScopeRegistry;
import unnamed.Unit;

public final class PremiumModuleKt {
    private static final DependencyModule premiumModule;

    static {
        // Built once when the class loads, so getPremiumModule always returns this same instance.
        DependencyModule module = new DependencyModule();
        premiumModule$lambda$0(module);
        premiumModule = module;
    }

    public static final DependencyModule getPremiumModule() {
        return premiumModule;
    }

    private static final Unit premiumModule$lambda$0(DependencyModule module) {
        module.getClass();
        ClassReference viewModelClass = ClassReferences.forClass(PremiumFragmentViewModel.class);
        Qualifier rootScope = ScopeRegistry.rootScopeQualifier;
        // Both definitions below share this kind and the root scope qualifier.
        DefinitionKind kind = DefinitionKind.Factory;
        Definition viewModelDefinition = new Definition(rootScope, viewModelClass, null,
                (scope, parameters) -> premiumModule$lambda$0$0(scope, parameters), kind);
        // The view model is registered directly through a FactoryProvider, and the dialog goes
        // through ModuleSupport.registerFactory.
        module.register(new FactoryProvider(viewModelDefinition));
        ClassReference dialogClass = ClassReferences.forClass(PremiumSuccessBottomDialog.class);
        ModuleSupport.registerFactory(new Definition(rootScope, dialogClass, null,
                (scope, parameters) -> premiumModule$lambda$0$1(scope, parameters), kind), module);
        return Unit.INSTANCE;
    }

    /**
     * Scope and parameters are not used, but getClass() throws NullPointerException if either is
     * null.
     */
    private static final PremiumFragmentViewModel premiumModule$lambda$0$0(DependencyScope scope, Parameters parameters) {
        scope.getClass();
        parameters.getClass();
        return new PremiumFragmentViewModel();
    }

    private static final PremiumSuccessBottomDialog premiumModule$lambda$0$1(DependencyScope scope, Parameters parameters) {
        scope.getClass();
        parameters.getClass();
        return new PremiumSuccessBottomDialog();
    }
}
