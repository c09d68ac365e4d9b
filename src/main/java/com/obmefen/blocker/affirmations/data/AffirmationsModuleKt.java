/*
 * Builds one Koin module when the class loads, describing how to create the affirmation
 * repository, three use cases and two view models. The static initializer passes an empty Module
 * to defineAffirmationsModule, which registers each type in the root scope with a private create
 * function as its factory. getAffirmationsModule then hands out that finished module. Resolution
 * chains through the scope: the repository pulls a Context, each use case pulls the shared
 * AffirmationRepository, and the lock view model pulls an Application. The public provide methods
 * call the same create functions directly, outside Koin's instance caching.
 */
package com.obmefen.blocker.affirmations.data;

import android.content.Context;

import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepository;
import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepositoryImpl;
import com.obmefen.blocker.affirmations.domain.usecase.GetAffirmationsDataUseCase;
import com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase;
import com.obmefen.blocker.affirmations.domain.usecase.UpdateAffirmationSettingsUseCase;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationLockViewModel;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class AffirmationsModuleKt {

    /**
     * Assigned once in the static block and never reassigned, so every caller of
     * getAffirmationsModule gets the same Module instance.
     */
    private static final Module affirmationsModule;

    static {
        Module moduleDefinition = new Module();
        // All definitions are added before the field is assigned, so the module is already
        // complete when any getter can read it.
        defineAffirmationsModule(moduleDefinition);
        affirmationsModule = moduleDefinition;
    }

    // Registers the repository and use cases as singletons and the view models as factories
    private static final Unit defineAffirmationsModule(Module module) {
        // The repository is registered under the interface type. The empty secondary-type list
        // binds it only to AffirmationRepository, so a Koin lookup by AffirmationRepositoryImpl
        // would not match this definition.
        Function2<Scope, ParametersHolder, AffirmationRepository> parametersFactory = AffirmationsModuleKt::createAffirmationRepository;
        kotlin.reflect.KClass<AffirmationRepository> kClassRef = JvmClassMappingKt.getKotlinClass(AffirmationRepository.class);
        // One root-scope qualifier is reused for every definition, so all six live in the root
        // scope rather than in a custom scope.
        Qualifier moduleQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Singleton kind paired with SingleInstanceFactory makes Koin run the create function on
        // the first request and return that same object afterwards. The three use cases below
        // reuse this kind.
        Kind creationKind = Kind.Singleton;
        BeanDefinition<?> factoryDefinition2 = new BeanDefinition<>(moduleQualifier, kClassRef, null, parametersFactory, creationKind, java.util.Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDefinition2));

        Function2<Scope, ParametersHolder, ScheduleAffirmationUseCase> parametersFactory2 = AffirmationsModuleKt::createScheduleAffirmationUseCase;
        kotlin.reflect.KClass<ScheduleAffirmationUseCase> kClassRef2 = JvmClassMappingKt.getKotlinClass(ScheduleAffirmationUseCase.class);
        BeanDefinition<?> factoryDefinition3 = new BeanDefinition<>(moduleQualifier, kClassRef2, null, parametersFactory2, creationKind, java.util.Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDefinition3));

        Function2<Scope, ParametersHolder, GetAffirmationsDataUseCase> parametersFactory4 = AffirmationsModuleKt::createGetAffirmationsDataUseCase;
        kotlin.reflect.KClass<GetAffirmationsDataUseCase> kClassRef4 = JvmClassMappingKt.getKotlinClass(GetAffirmationsDataUseCase.class);
        BeanDefinition<?> factoryDefinition4 = new BeanDefinition<>(moduleQualifier, kClassRef4, null, parametersFactory4, creationKind, java.util.Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDefinition4));

        Function2<Scope, ParametersHolder, UpdateAffirmationSettingsUseCase> parametersFactory5 = AffirmationsModuleKt::createUpdateAffirmationSettingsUseCase;
        kotlin.reflect.KClass<UpdateAffirmationSettingsUseCase> kClassRef5 = JvmClassMappingKt.getKotlinClass(UpdateAffirmationSettingsUseCase.class);
        BeanDefinition<?> factoryDefinition5 = new BeanDefinition<>(moduleQualifier, kClassRef5, null, parametersFactory5, creationKind, java.util.Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDefinition5));

        Function2<Scope, ParametersHolder, AffirmationLockViewModel> parametersFactory6 = AffirmationsModuleKt::createAffirmationLockViewModel;
        kotlin.reflect.KClass<AffirmationLockViewModel> kClassRef6 = JvmClassMappingKt.getKotlinClass(AffirmationLockViewModel.class);
        // Factory kind paired with FactoryInstanceFactory makes Koin run the create function on
        // every request. Each consumer therefore gets a fresh view model instead of a shared one.
        Kind creationKind2 = Kind.Factory;
        BeanDefinition<?> factoryDefinition6 = new BeanDefinition<>(moduleQualifier, kClassRef6, null, parametersFactory6, creationKind2, java.util.Collections.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(factoryDefinition6));


        Function2<Scope, ParametersHolder, AffirmationsViewModel> parametersFactory8 = AffirmationsModuleKt::createAffirmationsViewModel;
        kotlin.reflect.KClass<AffirmationsViewModel> kClassRef8 = JvmClassMappingKt.getKotlinClass(AffirmationsViewModel.class);
        BeanDefinition<?> factoryDefinition8 = new BeanDefinition<>(moduleQualifier, kClassRef8, null, parametersFactory8, creationKind2, java.util.Collections.emptyList());
        // The screen's view model is a factory definition like the lock view model.
        module.indexPrimaryType(new FactoryInstanceFactory<>(factoryDefinition8));
        return Unit.INSTANCE;
    }

    private static final AffirmationLockViewModel createAffirmationLockViewModel(Scope defineFactory,
                                                                                       ParametersHolder it) {
        // Needs an Application definition in the resolving scope. Koin's get throws if none is
        // registered, so this module cannot resolve the lock view model on its own.
        return new AffirmationLockViewModel((Application) defineFactory.get(JvmClassMappingKt.getKotlinClass(Application.class), null, null));
    }

    private static final AffirmationsViewModel createAffirmationsViewModel(Scope scope, ParametersHolder parameters) {
        // Takes nothing from the scope, so this view model can be built even when no Android
        // objects are registered.
        return new AffirmationsViewModel();
    }

    private static final AffirmationRepository createAffirmationRepository(Scope defineFactory,
                                                                                    ParametersHolder it) {
        // Resolves a plain Context rather than Application, so a Context definition must exist in
        // the scope. Because this definition is a singleton, the one repository it returns backs
        // all three use cases.
        return new AffirmationRepositoryImpl((Context) defineFactory.get(JvmClassMappingKt.getKotlinClass(Context.class),
                null, null));
    }

    private static final ScheduleAffirmationUseCase createScheduleAffirmationUseCase(Scope scope, ParametersHolder parameters) {
        // Each use case looks up the repository by its interface. Through Koin they all receive
        // the same singleton instance, so state held by the repository is shared between them.
        return new ScheduleAffirmationUseCase((AffirmationRepository) scope.get
                (JvmClassMappingKt.getKotlinClass(AffirmationRepository.class), null, null));
    }

    private static final GetAffirmationsDataUseCase createGetAffirmationsDataUseCase(Scope scope, ParametersHolder parameters) {
        return new GetAffirmationsDataUseCase((AffirmationRepository) scope.get(JvmClassMappingKt.getKotlinClass(AffirmationRepository.class),
                null, null));
    }

    private static final UpdateAffirmationSettingsUseCase createUpdateAffirmationSettingsUseCase(Scope defineFactory,
                                                                                               ParametersHolder it) {
        return new UpdateAffirmationSettingsUseCase((AffirmationRepository) defineFactory.get(JvmClassMappingKt.getKotlinClass(AffirmationRepository.class),
                null, null));
    }

    /**
     * Calls the create function directly instead of going through scope.get, so every call builds
     * a new view model. Only its Application dependency still comes from the scope.
     */
    public static AffirmationLockViewModel provideAffirmationLockViewModel(Scope scope, ParametersHolder parameters) {
        return createAffirmationLockViewModel(scope, parameters);
    }

    public static AffirmationsViewModel provideAffirmationsViewModel(Scope scope, ParametersHolder parameters) {
        return createAffirmationsViewModel(scope, parameters);
    }

    /**
     * Unlike a Koin lookup, each call here constructs a new AffirmationRepositoryImpl. Two calls
     * return two separate repositories rather than the module's singleton.
     */
    public static AffirmationRepository provideAffirmationRepository(Scope scope, ParametersHolder parameters) {
        return createAffirmationRepository(scope, parameters);
    }


    /**
     * Builds a new use case on each call. The repository inside it is still resolved from the
     * scope, so it is the shared singleton.
     */
    public static ScheduleAffirmationUseCase provideScheduleAffirmationUseCase(Scope scope, ParametersHolder parameters) {
        return createScheduleAffirmationUseCase(scope, parameters);
    }


    public static GetAffirmationsDataUseCase provideGetAffirmationsDataUseCase(Scope scope, ParametersHolder parameters) {
        return createGetAffirmationsDataUseCase(scope, parameters);
    }

    public static UpdateAffirmationSettingsUseCase provideUpdateAffirmationSettingsUseCase(Scope scope, ParametersHolder parameters) {
        return createUpdateAffirmationSettingsUseCase(scope, parameters);
    }

    /**
     * Returns the prebuilt module for loading into a Koin application, and the same object comes
     * back on every call.
     */
    public static final Module getAffirmationsModule() {
        return affirmationsModule;
    }
}
