package com.obmefen.blocker.streak_screen.data.di;

import com.obmefen.blocker.rest_api.data.server.ApiResponse;
import com.obmefen.blocker.rest_api.domain.use_cases.StreakBadgeApiUseCase;
import com.obmefen.blocker.streak_screen.badge.StreakBadgeViewModel;
import com.obmefen.blocker.streak_screen.badge.domain.StreakBadgeRepo;
import com.obmefen.blocker.streak_screen.badge.domain.StreakBadgeRepoImpl;
import com.obmefen.blocker.streak_screen.domain.repo.StreakAPIRepo;
import com.obmefen.blocker.streak_screen.domain.repo.StreakApiRepoImpl;
import com.obmefen.blocker.streak_screen.domain.repo.StreakRepo;
import com.obmefen.blocker.streak_screen.domain.repo.StreakRepoImpl;
import com.obmefen.blocker.streak_screen.domain.usecases.StreakApiUseCase;
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases;
import com.obmefen.blocker.streak_screen.ui.StreakViewModel;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionLambda;
import unnamed.FactoryDefinition;
import unnamed.FactoryRegistration;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.SingletonRegistration;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Holds the streak feature's dependency definitions, built once in the static initializer.
 */
public final class StreakModuleKt {
    private static final ModuleDefinition streakModule;

    static {
        // The module is fully filled before it is assigned, so getStreakModule never returns a
        // partly registered one.
        ModuleDefinition module = new ModuleDefinition();
        streakModule$lambda$0(module);
        streakModule = module;
    }

    public static final ModuleDefinition getStreakModule() {
        return streakModule;
    }

    // View models are registered as factories, repositories and use cases as singletons.
    private static final Unit streakModule$lambda$0(ModuleDefinition $this$module) {
        DefinitionLambda d = new DefinitionLambda(0);
        // Every definition here uses this ROOT qualifier; the later qualifier$ivN variables are
        // copies of it.
        ModuleQualifier qualifier$iv = ViewModelQualifiers.ROOT;
        KClassRef orCreateKotlinClass$iv = ClassReferenceProvider.getClassReference(StreakViewModel.class);
        FactoryDefinition x$iv = new FactoryDefinition(qualifier$iv, orCreateKotlinClass$iv, null, d, CreationKind.Factory);
        $this$module.register(new FactoryRegistration(x$iv));
        DefinitionLambda d2 = new DefinitionLambda(1);
        ModuleQualifier qualifier$iv2 = qualifier$iv;
        KClassRef orCreateKotlinClass$iv2 = ClassReferenceProvider.getClassReference(StreakRepo.class);
        FactoryDefinition x$iv2 = new FactoryDefinition(qualifier$iv2, orCreateKotlinClass$iv2, null, d2, CreationKind.Singleton);
        $this$module.register(new SingletonRegistration(x$iv2));
        DefinitionLambda d3 = new DefinitionLambda(2);
        ModuleQualifier qualifier$iv3 = qualifier$iv2;
        KClassRef orCreateKotlinClass$iv3 = ClassReferenceProvider.getClassReference(StreakUseCases.class);
        FactoryDefinition x$iv3 = new FactoryDefinition(qualifier$iv3, orCreateKotlinClass$iv3, null, d3, CreationKind.Singleton);
        $this$module.register(new SingletonRegistration(x$iv3));
        DefinitionLambda d4 = new DefinitionLambda(3);
        ModuleQualifier qualifier$iv4 = qualifier$iv3;
        KClassRef orCreateKotlinClass$iv4 = ClassReferenceProvider.getClassReference(StreakApiUseCase.class);
        FactoryDefinition x$iv4 = new FactoryDefinition(qualifier$iv4, orCreateKotlinClass$iv4, null, d4, CreationKind.Singleton);
        $this$module.register(new SingletonRegistration(x$iv4));
        DefinitionLambda d5 = new DefinitionLambda(4);
        ModuleQualifier qualifier$iv5 = qualifier$iv4;
        KClassRef orCreateKotlinClass$iv5 = ClassReferenceProvider.getClassReference(StreakAPIRepo.class);
        FactoryDefinition x$iv5 = new FactoryDefinition(qualifier$iv5, orCreateKotlinClass$iv5, null, d5, CreationKind.Singleton);
        $this$module.register(new SingletonRegistration(x$iv5));
        DefinitionLambda d6 = new DefinitionLambda(5);
        ModuleQualifier qualifier$iv6 = qualifier$iv5;
        KClassRef orCreateKotlinClass$iv6 = ClassReferenceProvider.getClassReference(StreakBadgeRepo.class);
        // StreakBadgeRepo and StreakAPIRepo are separate singletons, each built around an
        // ApiResponse fetched from the container.
        FactoryDefinition x$iv6 = new FactoryDefinition(qualifier$iv6, orCreateKotlinClass$iv6, null, d6, CreationKind.Singleton);
        $this$module.register(new SingletonRegistration(x$iv6));
        DefinitionLambda d7 = new DefinitionLambda(6);
        ModuleQualifier qualifier$iv7 = qualifier$iv6;
        KClassRef orCreateKotlinClass$iv7 = ClassReferenceProvider.getClassReference(StreakBadgeApiUseCase.class);
        FactoryDefinition x$iv7 = new FactoryDefinition(qualifier$iv7, orCreateKotlinClass$iv7, null, d7, CreationKind.Singleton);
        $this$module.register(new SingletonRegistration(x$iv7));
        DefinitionLambda d8 = new DefinitionLambda(7);
        // Unlike StreakViewModel, this factory is handed to ColorSelector.registerFactory instead
        // of being wrapped in a FactoryRegistration.
        FactoryDefinition x$iv8 = new FactoryDefinition(qualifier$iv7, ClassReferenceProvider.getClassReference(StreakBadgeViewModel.class), null, d8, CreationKind.Factory);
        ColorSelector.registerFactory(x$iv8, $this$module);
        return Unit.INSTANCE;
    }

    /**
     * Both view models take no constructor arguments; the receiver and parameters are unused.
     */
    private static final StreakViewModel streakModule$lambda$0$0(CreationExtras $this$viewModel, ParametersHolder it) {
        return new StreakViewModel();
    }

    /**
     * StreakRepoImpl has no dependencies, so this singleton needs nothing else registered.
     */
    private static final StreakRepo streakModule$lambda$0$1(CreationExtras $this$single, ParametersHolder it) {
        return new StreakRepoImpl();
    }

    private static final StreakUseCases streakModule$lambda$0$2(CreationExtras $this$single, ParametersHolder it) {
        // Fetches StreakRepo from the container. Every get in this file passes null for its last
        // two arguments.
        return new StreakUseCases((StreakRepo) $this$single.get(ClassReferenceProvider.getClassReference(StreakRepo.class), null, null));
    }

    private static final StreakApiUseCase streakModule$lambda$0$3(CreationExtras $this$single, ParametersHolder it) {
        // Fetches StreakAPIRepo, whose definition follows. The lookup happens when this function
        // runs, not when it is registered.
        return new StreakApiUseCase((StreakAPIRepo) $this$single.get(ClassReferenceProvider.getClassReference(StreakAPIRepo.class), null, null));
    }

    private static final StreakAPIRepo streakModule$lambda$0$4(CreationExtras $this$single, ParametersHolder it) {
        // ApiResponse is not registered in this module, so this get and the one for
        // StreakBadgeRepo succeed only if another loaded module provides it.
        return new StreakApiRepoImpl((ApiResponse) $this$single.get(ClassReferenceProvider.getClassReference(ApiResponse.class), null, null));
    }

    private static final StreakBadgeRepo streakModule$lambda$0$5(CreationExtras $this$single, ParametersHolder it) {
        return new StreakBadgeRepoImpl((ApiResponse) $this$single.get(ClassReferenceProvider.getClassReference(ApiResponse.class), null, null));
    }

    private static final StreakBadgeApiUseCase streakModule$lambda$0$6(CreationExtras $this$single, ParametersHolder it) {
        // Depends on StreakBadgeRepo; without that registration this singleton cannot be built.
        return new StreakBadgeApiUseCase((StreakBadgeRepo) $this$single.get(ClassReferenceProvider.getClassReference(StreakBadgeRepo.class), null, null));
    }

    private static final StreakBadgeViewModel streakModule$lambda$0$7(CreationExtras $this$viewModel, ParametersHolder it) {
        return new StreakBadgeViewModel();
    }
}
