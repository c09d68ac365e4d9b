/*
 * Builds the Koin module for the punishment feature. A repository backed by
 * SharedPreferenceUseCases feeds both the violation use case and the phone-block view model, and
 * the two overlays are built with no dependencies. The module is filled once in the static
 * initializer and handed out by getPunishmentModule. Nothing is created while the module is built:
 * each definition stores a provider that Koin calls on request, and the providers look up their
 * dependencies from the Scope they receive, so a missing registration fails at lookup time.
 */
package com.obmefen.blocker.punishment.di;

import com.obmefen.blocker.punishment.data.repository.PunishmentRepositoryImpl;
import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository;
import com.obmefen.blocker.punishment.domain.usecase.HandleViolationUseCase;
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay;
import com.obmefen.blocker.punishment.presentation.ui.ViolationWarningOverlay;
import com.obmefen.blocker.punishment.presentation.viewmodel.PhoneBlockViewModel;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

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

public final class PunishmentModuleKt {
    /**
     * Assigned once, in the static block, and never reassigned, so every caller of
     * getPunishmentModule gets the same Module instance.
     */
    private static final Module punishmentModule;

    /**
     * The bean definitions store references to these public providers, so each must keep the shape
     * (Scope, ParametersHolder) -> T that Function2 expects.
     */
    public static PhoneBlockOverlay providePhoneBlockOverlay(Scope scope, ParametersHolder parameters) {
        return createPhoneBlockOverlay(scope, parameters);
    }

    public static PhoneBlockViewModel providePhoneBlockViewModel(Scope scope, ParametersHolder parameters) {
        return createPhoneBlockViewModel(scope, parameters);
    }

    public static HandleViolationUseCase provideHandleViolationUseCase(Scope scope, ParametersHolder parameters) {
        return createHandleViolationUseCase(scope, parameters);
    }

    public static PunishmentRepository providePunishmentRepository(Scope scope, ParametersHolder parameters) {
        return createPunishmentRepository(scope, parameters);
    }

    public static ViolationWarningOverlay provideViolationWarningOverlay(Scope scope, ParametersHolder parameters) {
        return createViolationWarningOverlay(scope, parameters);
    }

    public static final Module getPunishmentModule() {
        return punishmentModule;
    }

    private static final PunishmentRepository createPunishmentRepository(Scope scope, ParametersHolder parameters) {
        // The parameters holder is ignored. The single dependency is looked up by type with a null
        // qualifier, so the unqualified SharedPreferenceUseCases definition is used.
        return new PunishmentRepositoryImpl((SharedPreferenceUseCases) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null));
    }

    static {
        // Runs when the class loads and fills the module before publishing it, so
        // getPunishmentModule never returns a half-filled module.
        Module module = new Module();
        definePunishmentModule(module);
        punishmentModule = module;
    }

    /**
     * Registers five definitions, all under the root scope qualifier with no extra qualifier and
     * an empty list of secondary types. Singleton kinds go into SingleInstanceFactory, which keeps
     * the first instance it creates. The Factory kind goes into FactoryInstanceFactory, which
     * calls the provider on every request.
     */
    private static final Unit definePunishmentModule(Module module) {
        Function2<Scope, ParametersHolder, PunishmentRepository> repositoryFactory = PunishmentModuleKt::providePunishmentRepository;
        KClass<PunishmentRepository> repositoryClass = JvmClassMappingKt.getKotlinClass(PunishmentRepository.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        // The repository is a singleton, so the use case and every view model instance share one
        // repository and the state behind it.
        BeanDefinition<PunishmentRepository> repositoryDefinition = new BeanDefinition<>(rootQualifier, repositoryClass, null, repositoryFactory, singleton, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(repositoryDefinition));
        Function2<Scope, ParametersHolder, HandleViolationUseCase> useCaseFactory = PunishmentModuleKt::provideHandleViolationUseCase;
        KClass<HandleViolationUseCase> useCaseClass = JvmClassMappingKt.getKotlinClass(HandleViolationUseCase.class);
        BeanDefinition<HandleViolationUseCase> useCaseDefinition = new BeanDefinition<>(rootQualifier, useCaseClass, null, useCaseFactory, singleton, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(useCaseDefinition));
        Function2<Scope, ParametersHolder, PhoneBlockViewModel> viewModelFactory = PunishmentModuleKt::providePhoneBlockViewModel;
        KClass<PhoneBlockViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(PhoneBlockViewModel.class);
        // Factory kind: each resolution of PhoneBlockViewModel builds a new instance, and every
        // one of them is wired to the same singleton repository.
        Kind factory = Kind.Factory;
        BeanDefinition<PhoneBlockViewModel> viewModelDefinition = new BeanDefinition<>(rootQualifier, viewModelClass, null, viewModelFactory, factory, Collections.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(viewModelDefinition));
        Function2<Scope, ParametersHolder, PhoneBlockOverlay> blockOverlayFactory = PunishmentModuleKt::providePhoneBlockOverlay;
        KClass<PhoneBlockOverlay> blockOverlayClass = JvmClassMappingKt.getKotlinClass(PhoneBlockOverlay.class);
        // The block overlay is a singleton, so all callers share one overlay object, its attached
        // view and its visibility flag.
        BeanDefinition<PhoneBlockOverlay> blockOverlayDefinition = new BeanDefinition<>(rootQualifier, blockOverlayClass, null, blockOverlayFactory, singleton, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(blockOverlayDefinition));
        Function2<Scope, ParametersHolder, ViolationWarningOverlay> warningOverlayFactory = PunishmentModuleKt::provideViolationWarningOverlay;
        KClass<ViolationWarningOverlay> warningOverlayClass = JvmClassMappingKt.getKotlinClass(ViolationWarningOverlay.class);
        // Also a singleton.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, warningOverlayClass, null, warningOverlayFactory, singleton, Collections.emptyList())));
        // The static initializer ignores this return value; only the side effects on module
        // matter.
        return Unit.INSTANCE;
    }

    private static final HandleViolationUseCase createHandleViolationUseCase(Scope scope, ParametersHolder parameters) {
        // Resolving the repository here creates it on first use, and that in turn resolves
        // SharedPreferenceUseCases, so the use case depends on both registrations.
        return new HandleViolationUseCase((PunishmentRepository) scope.get(JvmClassMappingKt.getKotlinClass(PunishmentRepository.class), null, null));
    }

    private static final PhoneBlockViewModel createPhoneBlockViewModel(Scope scope, ParametersHolder parameters) {
        return new PhoneBlockViewModel((PunishmentRepository) scope.get(JvmClassMappingKt.getKotlinClass(PunishmentRepository.class), null, null));
    }

    private static final PhoneBlockOverlay createPhoneBlockOverlay(Scope scope, ParametersHolder parameters) {
        // The overlays take no constructor arguments, so scope and parameters go unused.
        return new PhoneBlockOverlay();
    }

    private static final ViolationWarningOverlay createViolationWarningOverlay(Scope scope, ParametersHolder parameters) {
        return new ViolationWarningOverlay();
    }
}
