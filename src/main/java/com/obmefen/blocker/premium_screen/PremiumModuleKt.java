/*
 * Builds one Koin module in the static initializer, registering factory definitions for the
 * premium view model and the premium success dialog, and getPremiumModule returns that same Module
 * every time. When a scope resolves either type, the matching creator runs and returns a new
 * instance. The creator uses neither the scope nor the parameters beyond null checks.
 */
package com.obmefen.blocker.premium_screen;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class PremiumModuleKt {
    private static final Module premiumModule;

    static {
        Module module = new Module();
        definePremiumModule(module);
        premiumModule = module;
    }

    public static final Module getPremiumModule() {
        return premiumModule;
    }

    private static final Unit definePremiumModule(Module module) {
        module.getClass();
        KClass<PremiumFragmentViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(PremiumFragmentViewModel.class);
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // Bound to the root scope qualifier with no named qualifier and an empty secondary-type
        // list, so each definition is found only through its own class.
        BeanDefinition<PremiumFragmentViewModel> viewModelDefinition = new BeanDefinition<>(rootScope, viewModelClass, null,
                (scope, parameters) -> createPremiumFragmentViewModel(scope, parameters), kind, Collections.emptyList());
        // Both are indexed as factories under their primary type.
        module.indexPrimaryType(new FactoryInstanceFactory<>(viewModelDefinition));
        KClass<PremiumSuccessBottomDialog> dialogClass = JvmClassMappingKt.getKotlinClass(PremiumSuccessBottomDialog.class);
        // Uses the same root qualifier and Factory kind as the view model, so each request builds
        // a fresh dialog instead of reusing one.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, dialogClass, null,
                (scope, parameters) -> createPremiumSuccessBottomDialog(scope, parameters), kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final PremiumFragmentViewModel createPremiumFragmentViewModel(Scope scope, ParametersHolder parameters) {
        scope.getClass();
        parameters.getClass();
        return new PremiumFragmentViewModel();
    }

    private static final PremiumSuccessBottomDialog createPremiumSuccessBottomDialog(Scope scope, ParametersHolder parameters) {
        scope.getClass();
        parameters.getClass();
        return new PremiumSuccessBottomDialog();
    }
}
