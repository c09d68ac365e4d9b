/*
 * Builds the Koin module for the passcode lock feature once, in the static initializer. The view
 * model and the use cases are registered as factories, so each request creates a new instance. The
 * repo is registered as a singleton. Each use case instance pulls the repo from the scope, so all
 * of them share one PassWordLockRepoImpl. The public provide methods are the targets of the method
 * references, and each delegates to a private create method.
 */
package com.obmefen.blocker.pass_word_lock.di;

import com.obmefen.blocker.pass_word_lock.PassWordLockViewModel;
import com.obmefen.blocker.pass_word_lock.domain.PassWordLockRepo;
import com.obmefen.blocker.pass_word_lock.domain.PassWordLockRepoImpl;
import com.obmefen.blocker.pass_word_lock.domain.use_cases.PassWordLockUseCases;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class PassWordLockModuleKt {
    /**
     * Set once when the class is initialised, so getPassWordLockModule hands out the same Module
     * every time.
     */
    private static final Module passWordLockModule;

    static {
        Module module = new Module();
        configurePassWordLockModule(module);
        passWordLockModule = module;
    }

    public static PassWordLockViewModel provideViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createPassWordLockViewModel(scope, parametersHolder);
    }

    public static PassWordLockRepo provideRepo(Scope scope, ParametersHolder parametersHolder) {
        return createPassWordLockRepo(scope, parametersHolder);
    }

    public static PassWordLockUseCases provideUseCases(Scope scope, ParametersHolder parametersHolder) {
        return createPassWordLockUseCases(scope, parametersHolder);
    }

    /**
     * Ignores the scope and parameters, since the view model fetches its own dependencies lazily.
     */
    private static final PassWordLockViewModel createPassWordLockViewModel(Scope scope, ParametersHolder parametersHolder) {
        return new PassWordLockViewModel();
    }

    private static final PassWordLockRepo createPassWordLockRepo(Scope scope, ParametersHolder parametersHolder) {
        return new PassWordLockRepoImpl();
    }

    private static final PassWordLockUseCases createPassWordLockUseCases(Scope scope, ParametersHolder parametersHolder) {
        // A null qualifier and null parameters resolve the default binding for PassWordLockRepo,
        // which is the singleton registered below.
        return new PassWordLockUseCases((PassWordLockRepo) scope.get(JvmClassMappingKt.getKotlinClass(PassWordLockRepo.class), null, null));
    }

    public static final Module getPassWordLockModule() {
        return passWordLockModule;
    }

    private static final Unit configurePassWordLockModule(Module module) {
        Function2<Scope, ParametersHolder, PassWordLockViewModel> definition = PassWordLockModuleKt::provideViewModel;
        KClass<?> primaryType = JvmClassMappingKt.getKotlinClass(PassWordLockViewModel.class);
        // All three definitions use the root scope qualifier, so they resolve from the root scope.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        // The empty secondary-type list means this definition is found only by its primary type,
        // PassWordLockViewModel.
        BeanDefinition<PassWordLockViewModel> beanDefinition = new BeanDefinition<>(rootScopeQualifier, primaryType, null, definition, factoryKind, Collections.emptyList());
        // FactoryInstanceFactory calls the definition on every get.
        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
        Function2<Scope, ParametersHolder, PassWordLockRepo> definition2 = PassWordLockModuleKt::provideRepo;
        KClass<?> primaryType2 = JvmClassMappingKt.getKotlinClass(PassWordLockRepo.class);
        Kind singletonKind = Kind.Singleton;
        BeanDefinition<PassWordLockRepo> beanDefinition2 = new BeanDefinition<>(rootScopeQualifier, primaryType2, null, definition2, singletonKind, Collections.emptyList());
        // SingleInstanceFactory creates the repo on the first get and returns that same instance
        // afterwards.
        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition2));
        Function2<Scope, ParametersHolder, PassWordLockUseCases> definition3 = PassWordLockModuleKt::provideUseCases;
        KClass<?> primaryType3 = JvmClassMappingKt.getKotlinClass(PassWordLockUseCases.class);
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, primaryType3, null, definition3, factoryKind, Collections.emptyList())));
        // Returns Unit only as a Kotlin-style void result.
        return Unit.INSTANCE;
    }
}
