package com.obmefen.blocker.pass_word_lock.di;

import com.obmefen.blocker.pass_word_lock.PassWordLockViewModel;
import com.obmefen.blocker.pass_word_lock.domain.PassWordLockRepo;
import com.obmefen.blocker.pass_word_lock.domain.PassWordLockRepoImpl;
import com.obmefen.blocker.pass_word_lock.domain.use_cases.PassWordLockUseCases;

import unnamed.BeanDefinition;
import unnamed.DefinitionLambda;
import unnamed.DefinitionRegistrar;
import unnamed.FactoryInstanceFactory;
import unnamed.KClass;
import unnamed.Kind;
import unnamed.Module;
import unnamed.ParametersHolder;
import unnamed.Reflection;
import unnamed.Scope;
import unnamed.SingleInstanceFactory;
import unnamed.Unit;
import unnamed.ez4;
import unnamed.lc5;

/**
 * Declares how the lock-screen view model, repository and use cases are built for dependency
 * lookup.
 */
public final class PassWordLockModuleKt {
    private static final Module passWordLockModule;

    static {
        // Built once during class initialisation, so getPassWordLockModule always returns this
        // same instance.
        Module module = new Module();
        configurePassWordLockModule(module);
        passWordLockModule = module;
    }

    /**
     * These public wrappers expose the private definition functions; each call builds what that
     * definition builds.
     */
    public static PassWordLockViewModel provideViewModel(Scope scope, ParametersHolder parametersHolder) {
        return passWordLockModule$lambda$0$0(scope, parametersHolder);
    }

    public static PassWordLockRepo provideRepo(Scope scope, ParametersHolder parametersHolder) {
        return passWordLockModule$lambda$0$1(scope, parametersHolder);
    }

    public static PassWordLockUseCases provideUseCases(Scope scope, ParametersHolder parametersHolder) {
        return passWordLockModule$lambda$0$2(scope, parametersHolder);
    }

    /**
     * Registered as a factory, so every lookup gets a new view model.
     */
    private static final PassWordLockViewModel passWordLockModule$lambda$0$0(Scope scope, ParametersHolder parametersHolder) {
        return new PassWordLockViewModel();
    }

    /**
     * Registered as a singleton, so one repository instance is shared by every lookup.
     */
    private static final PassWordLockRepo passWordLockModule$lambda$0$1(Scope scope, ParametersHolder parametersHolder) {
        return new PassWordLockRepoImpl();
    }

    private static final PassWordLockUseCases passWordLockModule$lambda$0$2(Scope scope, ParametersHolder parametersHolder) {
        // Each new use-case object wraps the shared repository. The repository definition must be
        // resolvable from this scope.
        return new PassWordLockUseCases((PassWordLockRepo) scope.get(Reflection.a(PassWordLockRepo.class), null, null));
    }

    public static final Module getPassWordLockModule() {
        return passWordLockModule;
    }

    private static final Unit configurePassWordLockModule(Module $this$configurePassWordLockModule) {
        DefinitionLambda definition = new DefinitionLambda(15);
        KClass primaryType = Reflection.a(PassWordLockViewModel.class);
        lc5 rootScopeQualifier = ez4.m;
        Kind factoryKind = Kind.Factory;
        // No qualifier is given, so one definition per type exists; a second registration of the
        // same type would collide.
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, primaryType, null, definition, factoryKind);
        $this$configurePassWordLockModule.a(new FactoryInstanceFactory(beanDefinition));
        DefinitionLambda definition2 = new DefinitionLambda(16);
        KClass primaryType2 = Reflection.a(PassWordLockRepo.class);
        Kind singletonKind = Kind.Singleton;
        BeanDefinition beanDefinition2 = new BeanDefinition(rootScopeQualifier, primaryType2, null, definition2, singletonKind);
        $this$configurePassWordLockModule.a(new SingleInstanceFactory(beanDefinition2));
        DefinitionLambda definition3 = new DefinitionLambda(17);
        KClass primaryType3 = Reflection.a(PassWordLockUseCases.class);
        DefinitionRegistrar.register(new BeanDefinition(rootScopeQualifier, primaryType3, null, definition3, factoryKind), $this$configurePassWordLockModule);
        return Unit.INSTANCE;
    }
}
