package com.obmefen.blocker.affirmations.data;

import android.content.Context;

import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepository;
import com.obmefen.blocker.affirmations.domain.repo.AffirmationRepositoryImpl;
import com.obmefen.blocker.affirmations.domain.usecase.GetAffirmationsDataUseCase;
import com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase;
import com.obmefen.blocker.affirmations.domain.usecase.UpdateAffirmationSettingsUseCase;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationLockViewModel;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel;

import unnamed.ViewModelQualifiers;
import unnamed.ClassReferenceProvider;
import unnamed.ColorTint;
import unnamed.ModuleDefinition;
import unnamed.Unit;

public final class AffirmationsModuleKt {

    /**
     * Filled once during class initialization, so every caller of getAffirmationsModule sees all
     * six definitions already registered.
     */
    private static final ModuleDefinition affirmationsModule;

    static {
        unnamed.ModuleDefinition moduleDefinition = new unnamed.ModuleDefinition();
        affirmationsModule$lambda$8(moduleDefinition);
        affirmationsModule = moduleDefinition;
    }

    // Registers the repository and use cases as singletons and the view models as factories
    private static final Unit affirmationsModule$lambda$8(unnamed.ModuleDefinition module) {
        unnamed.ParametersFactory parametersFactory = new unnamed.ParametersFactory(3);
        unnamed.KClassRef kClassRef = ClassReferenceProvider.of(AffirmationRepository.class);
        // Every definition uses this same root qualifier, so each type is told apart only by its
        // class.
        unnamed.ModuleQualifier moduleQualifier = ViewModelQualifiers.rootQualifier;
        unnamed.CreationKind creationKind = unnamed.CreationKind.Singleton;
        unnamed.FactoryDefinition factoryDefinition2 = new unnamed.FactoryDefinition(moduleQualifier, kClassRef, null, parametersFactory, creationKind);
        unnamed.SingletonRegistration singletonRegistration2 = new unnamed.SingletonRegistration(factoryDefinition2);
        module.register(singletonRegistration2);

        unnamed.ParametersFactory parametersFactory2 = new unnamed.ParametersFactory(4);
        unnamed.KClassRef kClassRef2 = ClassReferenceProvider.of(ScheduleAffirmationUseCase.class);
        unnamed.FactoryDefinition factoryDefinition3 = new unnamed.FactoryDefinition(moduleQualifier, kClassRef2, null, parametersFactory2, creationKind);
        unnamed.SingletonRegistration singletonRegistration3 = new unnamed.SingletonRegistration(factoryDefinition3);
        module.register(singletonRegistration3);

        unnamed.ParametersFactory parametersFactory4 = new unnamed.ParametersFactory(5);
        unnamed.KClassRef kClassRef4 = ClassReferenceProvider.of(GetAffirmationsDataUseCase.class);
        unnamed.FactoryDefinition factoryDefinition4 = new unnamed.FactoryDefinition(moduleQualifier, kClassRef4, null, parametersFactory4, creationKind);
        unnamed.SingletonRegistration singletonRegistration4 = new unnamed.SingletonRegistration(factoryDefinition4);
        module.register(singletonRegistration4);

        unnamed.ParametersFactory parametersFactory5 = new unnamed.ParametersFactory(6);
        unnamed.KClassRef kClassRef5 = ClassReferenceProvider.of(UpdateAffirmationSettingsUseCase.class);
        unnamed.FactoryDefinition factoryDefinition5 = new unnamed.FactoryDefinition(moduleQualifier, kClassRef5, null, parametersFactory5, creationKind);
        unnamed.SingletonRegistration singletonRegistration5 = new unnamed.SingletonRegistration(factoryDefinition5);
        module.register(singletonRegistration5);

        unnamed.ParametersFactory parametersFactory6 = new unnamed.ParametersFactory(7);
        unnamed.KClassRef kClassRef6 = ClassReferenceProvider.of(AffirmationLockViewModel.class);
        // The two view models use the factory creation kind, unlike the repository and use cases
        // above.
        unnamed.CreationKind creationKind2 = unnamed.CreationKind.Factory;
        unnamed.FactoryDefinition factoryDefinition6 = new unnamed.FactoryDefinition(moduleQualifier, kClassRef6, null, parametersFactory6, creationKind2);
        unnamed.FactoryRegistration factoryRegistration6 = new unnamed.FactoryRegistration(factoryDefinition6);
        module.register(factoryRegistration6);


        unnamed.ParametersFactory parametersFactory8 = new unnamed.ParametersFactory(8);
        unnamed.KClassRef kClassRef8 = ClassReferenceProvider.of(AffirmationsViewModel.class);
        unnamed.FactoryDefinition factoryDefinition8 = new unnamed.FactoryDefinition(moduleQualifier, kClassRef8, null, parametersFactory8, creationKind2);
        // Unlike the other definitions, this one is handed to ColorSelector.registerFactory along
        // with the module rather than passed to module.register.
        unnamed.ColorSelector.registerFactory(factoryDefinition8, module);
        return Unit.INSTANCE;
    }

    private static final AffirmationLockViewModel affirmationsModule$lambda$8$lambda$3(unnamed.CreationExtras defineFactory,
                                                                                       unnamed.ParametersHolder it) {
        return new AffirmationLockViewModel(ColorTint.fromScope(defineFactory));
    }

    private static final AffirmationsViewModel affirmationsModule$lambda$8$lambda$4(unnamed.CreationExtras defineViewModel, unnamed.ParametersHolder it) {
        // Takes no dependencies from the container.
        return new AffirmationsViewModel();
    }

    private static final AffirmationRepository affirmationsModule$lambda$8$lambda$5(unnamed.CreationExtras defineFactory,
                                                                                    unnamed.ParametersHolder it) {
        // Context is not defined in this module, so it has to be provided by other setup wherever
        // this module is loaded.
        return new AffirmationRepositoryImpl((Context) defineFactory.get(ClassReferenceProvider.of(Context.class),
                null, null));
    }

    private static final ScheduleAffirmationUseCase affirmationsModule$lambda$8$lambda$6(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        // Resolves the repository registered above as a singleton, so all three use cases share
        // one repository instance.
        return new ScheduleAffirmationUseCase((AffirmationRepository) defineFactory.get
                (ClassReferenceProvider.of(AffirmationRepository.class), null, null));
    }

    private static final GetAffirmationsDataUseCase affirmationsModule$lambda$8$lambda$7(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        return new GetAffirmationsDataUseCase((AffirmationRepository) defineFactory.get(ClassReferenceProvider.of(AffirmationRepository.class),
                null, null));
    }

    private static final UpdateAffirmationSettingsUseCase affirmationsModule$lambda$8$lambda$8(unnamed.CreationExtras defineFactory,
                                                                                               unnamed.ParametersHolder it) {
        return new UpdateAffirmationSettingsUseCase((AffirmationRepository) defineFactory.get(ClassReferenceProvider.of(AffirmationRepository.class),
                null, null));
    }

    /**
     * These public providers only delegate to the private factory bodies. None of them reads the
     * parameters holder.
     */
    public static AffirmationLockViewModel provideAffirmationLockViewModel(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        return affirmationsModule$lambda$8$lambda$3(defineFactory, it);
    }

    public static AffirmationsViewModel provideAffirmationsViewModel(unnamed.CreationExtras defineViewModel, unnamed.ParametersHolder it) {
        return affirmationsModule$lambda$8$lambda$4(defineViewModel, it);
    }

    public static AffirmationRepository provideAffirmationRepository(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        return affirmationsModule$lambda$8$lambda$5(defineFactory, it);
    }


    public static ScheduleAffirmationUseCase provideScheduleAffirmationUseCase(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        return affirmationsModule$lambda$8$lambda$6(defineFactory, it);
    }


    public static GetAffirmationsDataUseCase provideGetAffirmationsDataUseCase(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        return affirmationsModule$lambda$8$lambda$7(defineFactory, it);
    }

    public static UpdateAffirmationSettingsUseCase provideUpdateAffirmationSettingsUseCase(unnamed.CreationExtras defineFactory, unnamed.ParametersHolder it) {
        return affirmationsModule$lambda$8$lambda$8(defineFactory, it);
    }

    /**
     * Returns the same module instance on every call.
     */
    public static final ModuleDefinition getAffirmationsModule() {
        return affirmationsModule;
    }
}
