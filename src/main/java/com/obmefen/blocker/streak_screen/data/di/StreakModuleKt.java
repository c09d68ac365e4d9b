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

import java.util.Collections;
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

/**
 * Holds the streak feature's dependency definitions, built once in the static initializer.
 */
public final class StreakModuleKt {
    private static final Module streakModule;

    static {
        // The module is fully filled before it is assigned, so getStreakModule never returns a
        // partly registered one.
        Module module = new Module();
        streakModule$lambda$0(module);
        streakModule = module;
    }

    public static final Module getStreakModule() {
        return streakModule;
    }

    // View models are registered as factories, repositories and use cases as singletons.
    private static final Unit streakModule$lambda$0(Module $this$module) {
        // Every definition here uses the root qualifier.
        Qualifier qualifier$iv = ScopeRegistry.Companion.getRootScopeQualifier();
        Function2<Scope, ParametersHolder, StreakViewModel> d1 = StreakModuleKt::streakModule$lambda$0$0;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakViewModel.class), null, d1, Kind.Factory, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakRepo> d2 = StreakModuleKt::streakModule$lambda$0$1;
        $this$module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakRepo.class), null, d2, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakUseCases> d3 = StreakModuleKt::streakModule$lambda$0$2;
        $this$module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakUseCases.class), null, d3, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakApiUseCase> d4 = StreakModuleKt::streakModule$lambda$0$3;
        $this$module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakApiUseCase.class), null, d4, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakAPIRepo> d5 = StreakModuleKt::streakModule$lambda$0$4;
        $this$module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakAPIRepo.class), null, d5, Kind.Singleton, Collections.emptyList())));
        // StreakBadgeRepo and StreakAPIRepo are separate singletons, each built around an
        // ApiResponse fetched from the container.
        Function2<Scope, ParametersHolder, StreakBadgeRepo> d6 = StreakModuleKt::streakModule$lambda$0$5;
        $this$module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakBadgeRepo.class), null, d6, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakBadgeApiUseCase> d7 = StreakModuleKt::streakModule$lambda$0$6;
        $this$module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakBadgeApiUseCase.class), null, d7, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakBadgeViewModel> d8 = StreakModuleKt::streakModule$lambda$0$7;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier$iv, JvmClassMappingKt.getKotlinClass(StreakBadgeViewModel.class), null, d8, Kind.Factory, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    /**
     * Both view models take no constructor arguments; the receiver and parameters are unused.
     */
    private static final StreakViewModel streakModule$lambda$0$0(Scope $this$viewModel, ParametersHolder it) {
        return new StreakViewModel();
    }

    /**
     * StreakRepoImpl has no dependencies, so this singleton needs nothing else registered.
     */
    private static final StreakRepo streakModule$lambda$0$1(Scope $this$single, ParametersHolder it) {
        return new StreakRepoImpl();
    }

    private static final StreakUseCases streakModule$lambda$0$2(Scope $this$single, ParametersHolder it) {
        // Fetches StreakRepo from the container. Every get in this file passes null for its last
        // two arguments.
        return new StreakUseCases((StreakRepo) $this$single.get(JvmClassMappingKt.getKotlinClass(StreakRepo.class), null, null));
    }

    private static final StreakApiUseCase streakModule$lambda$0$3(Scope $this$single, ParametersHolder it) {
        // Fetches StreakAPIRepo, whose definition follows. The lookup happens when this function
        // runs, not when it is registered.
        return new StreakApiUseCase((StreakAPIRepo) $this$single.get(JvmClassMappingKt.getKotlinClass(StreakAPIRepo.class), null, null));
    }

    private static final StreakAPIRepo streakModule$lambda$0$4(Scope $this$single, ParametersHolder it) {
        // ApiResponse is not registered in this module, so this get and the one for
        // StreakBadgeRepo succeed only if another loaded module provides it.
        return new StreakApiRepoImpl((ApiResponse) $this$single.get(JvmClassMappingKt.getKotlinClass(ApiResponse.class), null, null));
    }

    private static final StreakBadgeRepo streakModule$lambda$0$5(Scope $this$single, ParametersHolder it) {
        return new StreakBadgeRepoImpl((ApiResponse) $this$single.get(JvmClassMappingKt.getKotlinClass(ApiResponse.class), null, null));
    }

    private static final StreakBadgeApiUseCase streakModule$lambda$0$6(Scope $this$single, ParametersHolder it) {
        // Depends on StreakBadgeRepo; without that registration this singleton cannot be built.
        return new StreakBadgeApiUseCase((StreakBadgeRepo) $this$single.get(JvmClassMappingKt.getKotlinClass(StreakBadgeRepo.class), null, null));
    }

    private static final StreakBadgeViewModel streakModule$lambda$0$7(Scope $this$viewModel, ParametersHolder it) {
        return new StreakBadgeViewModel();
    }
}
