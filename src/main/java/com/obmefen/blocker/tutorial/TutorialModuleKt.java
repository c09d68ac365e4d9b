/*
 * Builds a Koin module once, in the static initializer, that registers TutorialViewModel as a
 * factory in the root scope. getTutorialModule returns that same module on every call, and
 * createTutorialViewModel is the definition Koin invokes to make each instance.
 */
package com.obmefen.blocker.tutorial;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class TutorialModuleKt {
    private static final Module tutorialModule;

    /**
     * Ignores both the scope and the parameters, so every call yields a fresh, argument-free
     * TutorialViewModel.
     */
    public static final TutorialViewModel createTutorialViewModel(Scope scope, ParametersHolder parametersHolder) {
        return new TutorialViewModel();
    }

    /**
     * The Factory kind makes Koin call createTutorialViewModel on every resolution instead of
     * caching one instance. The definition has no name qualifier (null) and no secondary types
     * (empty list).
     */
    private static final Unit configureTutorialModule(Module module) {
        Function2<Scope, ParametersHolder, TutorialViewModel> function2 = TutorialModuleKt::createTutorialViewModel;
        KClass<TutorialViewModel> primaryType = JvmClassMappingKt.getKotlinClass(TutorialViewModel.class);
        // The root scope qualifier is used as the definition's scope, so the view model resolves
        // from the global scope rather than a child scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        FactoryInstanceFactory<TutorialViewModel> factory = new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, primaryType, null, function2, kind, Collections.emptyList()));
        // Registers the factory under TutorialViewModel's class so that lookups by that type find
        // it.
        module.indexPrimaryType(factory);
        return Unit.INSTANCE;
    }

    public static final Module getTutorialModule() {
        return tutorialModule;
    }

    static {
        // The module is filled before it is published to the field, so getTutorialModule never
        // sees an empty module.
        Module module = new Module();
        configureTutorialModule(module);
        tutorialModule = module;
    }
}
