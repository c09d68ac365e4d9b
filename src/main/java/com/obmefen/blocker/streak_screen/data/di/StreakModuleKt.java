/*
 * Builds the streak screen's Koin module once, in the static initializer, and exposes it through a
 * getter. The module registers eight definitions. StreakViewModel and StreakBadgeViewModel are
 * factories; the repositories and use cases are singletons. The private create methods are the
 * definition bodies. Each resolves its dependencies from the Koin scope only when the type is
 * requested, forming the chains ApiResponse to StreakApiRepoImpl to StreakApiUseCase, ApiResponse
 * to StreakBadgeRepoImpl to StreakBadgeApiUseCase, and StreakRepoImpl to StreakUseCases.
 */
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

public final class StreakModuleKt {
    /**
     * Holds the one module instance shared by every caller of getStreakModule.
     */
    private static final Module streakModule;

    static {
        // Filling the module before assigning the field means getStreakModule never returns a
        // half-built module.
        Module module = new Module();
        defineStreakModule(module);
        streakModule = module;
    }

    public static final Module getStreakModule() {
        return streakModule;
    }

    // View models are registered as factories, repositories and use cases as singletons.
    private static final Unit defineStreakModule(Module module) {
        // Every definition here uses the root qualifier.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Each definition pairs a Function2 taking the scope and call parameters with the Kotlin
        // class it is indexed under. Lookups by that class, with no qualifier, reach it.
        Function2<Scope, ParametersHolder, StreakViewModel> streakViewModelFactory = StreakModuleKt::createStreakViewModel;
        // A factory definition: every request builds a new StreakViewModel, so no view model state
        // is shared between callers.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakViewModel.class), null, streakViewModelFactory, Kind.Factory, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakRepo> streakRepoFactory = StreakModuleKt::createStreakRepo;
        // Singleton definitions keep the first instance built and hand it to every later request.
        // StreakUseCases and StreakApiUseCase therefore each wrap exactly one repository.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakRepo.class), null, streakRepoFactory, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakUseCases> streakUseCasesFactory = StreakModuleKt::createStreakUseCases;
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakUseCases.class), null, streakUseCasesFactory, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakApiUseCase> streakApiUseCaseFactory = StreakModuleKt::createStreakApiUseCase;
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakApiUseCase.class), null, streakApiUseCaseFactory, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakAPIRepo> streakAPIRepoFactory = StreakModuleKt::createStreakAPIRepo;
        // Lookups happen inside the create methods at request time, not here, so these
        // registrations need not follow dependency order. StreakAPIRepo may be indexed after
        // StreakApiUseCase, which needs it.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakAPIRepo.class), null, streakAPIRepoFactory, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakBadgeRepo> streakBadgeRepoFactory = StreakModuleKt::createStreakBadgeRepo;
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakBadgeRepo.class), null, streakBadgeRepoFactory, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakBadgeApiUseCase> streakBadgeApiUseCaseFactory = StreakModuleKt::createStreakBadgeApiUseCase;
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakBadgeApiUseCase.class), null, streakBadgeApiUseCaseFactory, Kind.Singleton, Collections.emptyList())));
        Function2<Scope, ParametersHolder, StreakBadgeViewModel> streakBadgeViewModelFactory = StreakModuleKt::createStreakBadgeViewModel;
        // Like StreakViewModel, the badge view model is a factory, so each screen request gets a
        // fresh instance.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StreakBadgeViewModel.class), null, streakBadgeViewModelFactory, Kind.Factory, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final StreakViewModel createStreakViewModel(Scope scope, ParametersHolder parameters) {
        // Takes nothing from the scope or parameters; the view model is built with no arguments.
        return new StreakViewModel();
    }

    private static final StreakRepo createStreakRepo(Scope scope, ParametersHolder parameters) {
        return new StreakRepoImpl();
    }

    private static final StreakUseCases createStreakUseCases(Scope scope, ParametersHolder parameters) {
        // Resolves the StreakRepo singleton from the same scope. The first StreakUseCases request
        // therefore also triggers creation of StreakRepoImpl.
        return new StreakUseCases((StreakRepo) scope.get(JvmClassMappingKt.getKotlinClass(StreakRepo.class), null, null));
    }

    private static final StreakApiUseCase createStreakApiUseCase(Scope scope, ParametersHolder parameters) {
        return new StreakApiUseCase((StreakAPIRepo) scope.get(JvmClassMappingKt.getKotlinClass(StreakAPIRepo.class), null, null));
    }

    private static final StreakAPIRepo createStreakAPIRepo(Scope scope, ParametersHolder parameters) {
        // ApiResponse has no definition in this module. It is resolved from the scope, so some
        // other loaded module must define it, or this lookup fails when StreakAPIRepo is first
        // requested.
        return new StreakApiRepoImpl((ApiResponse) scope.get(JvmClassMappingKt.getKotlinClass(ApiResponse.class), null, null));
    }

    private static final StreakBadgeRepo createStreakBadgeRepo(Scope scope, ParametersHolder parameters) {
        // Uses the same ApiResponse lookup as StreakApiRepoImpl, so both repositories share
        // whatever instance that definition provides.
        return new StreakBadgeRepoImpl((ApiResponse) scope.get(JvmClassMappingKt.getKotlinClass(ApiResponse.class), null, null));
    }

    private static final StreakBadgeApiUseCase createStreakBadgeApiUseCase(Scope scope, ParametersHolder parameters) {
        // Requesting this use case first builds or reuses the StreakBadgeRepo singleton, which in
        // turn resolves ApiResponse.
        return new StreakBadgeApiUseCase((StreakBadgeRepo) scope.get(JvmClassMappingKt.getKotlinClass(StreakBadgeRepo.class), null, null));
    }

    private static final StreakBadgeViewModel createStreakBadgeViewModel(Scope scope, ParametersHolder parameters) {
        // Like the streak view model, it takes no dependencies from the scope.
        return new StreakBadgeViewModel();
    }
}
