package com.obmefen.blocker.punishment.di;

import com.obmefen.blocker.punishment.data.repository.PunishmentRepositoryImpl;
import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository;
import com.obmefen.blocker.punishment.domain.usecase.HandleViolationUseCase;
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay;
import com.obmefen.blocker.punishment.presentation.ui.ViolationWarningOverlay;
import com.obmefen.blocker.punishment.presentation.viewmodel.PhoneBlockViewModel;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import unnamed.BeanDefinition;
import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.FactoryInstanceFactory;
import unnamed.KClassRef;
import unnamed.Kind;
import unnamed.Module;
import unnamed.ModuleDefinitionDispatcher;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Scope;
import unnamed.SingleInstanceFactory;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Dependency definitions for the punishment feature. The public provide methods forward to the
 * private lambdas, and each lambda builds a new object. Whether an instance is reused depends on
 * the Kind it is registered with.
 */
public final class PunishmentModuleKt {
    /**
     * Built once in the static initializer and returned unchanged by getPunishmentModule, so every
     * caller shares the same definitions.
     */
    private static final Module punishmentModule;

    public static PhoneBlockOverlay providePhoneBlockOverlay(Scope scope, ParametersHolder parameters) {
        return punishmentModule$lambda$0$3(scope, parameters);
    }

    public static PhoneBlockViewModel providePhoneBlockViewModel(Scope scope, ParametersHolder parameters) {
        return punishmentModule$lambda$0$2(scope, parameters);
    }

    public static HandleViolationUseCase provideHandleViolationUseCase(Scope scope, ParametersHolder parameters) {
        return punishmentModule$lambda$0$1(scope, parameters);
    }

    public static PunishmentRepository providePunishmentRepository(Scope scope, ParametersHolder parameters) {
        return punishmentModule$lambda$0$0(scope, parameters);
    }

    public static ViolationWarningOverlay provideViolationWarningOverlay(Scope scope, ParametersHolder parameters) {
        return punishmentModule$lambda$0$4(scope, parameters);
    }

    public static final Module getPunishmentModule() {
        return punishmentModule;
    }

    private static final PunishmentRepository punishmentModule$lambda$0$0(Scope scope, ParametersHolder parameters) {
        // SharedPreferenceUseCases is not registered here. It must be resolvable from the
        // requesting scope, or this lookup fails.
        return new PunishmentRepositoryImpl((SharedPreferenceUseCases) scope.get(ClassReferenceProvider.classReference(SharedPreferenceUseCases.class), null, null));
    }

    static {
        Module module = new Module();
        punishmentModule$lambda$0(module);
        punishmentModule = module;
    }

    /**
     * Registers the repository, the use case, the view model and the two overlays, in that order.
     * Each one is bound to the root scope with no qualifier.
     */
    private static final Unit punishmentModule$lambda$0(Module module) {
        ModuleDefinitionDispatcher repositoryFactory = new ModuleDefinitionDispatcher(19);
        KClassRef repositoryClass = ClassReferenceProvider.classReference(PunishmentRepository.class);
        ModuleQualifier rootQualifier = ViewModelQualifiers.rootScopeQualifier;
        Kind singleton = Kind.Singleton;
        // Singleton, so the use case and the view model below resolve this one repository
        // instance.
        BeanDefinition repositoryDefinition = new BeanDefinition(rootQualifier, repositoryClass, null, repositoryFactory, singleton);
        module.indexPrimaryType(new SingleInstanceFactory(repositoryDefinition));
        ModuleDefinitionDispatcher useCaseFactory = new ModuleDefinitionDispatcher(20);
        KClassRef useCaseClass = ClassReferenceProvider.classReference(HandleViolationUseCase.class);
        BeanDefinition useCaseDefinition = new BeanDefinition(rootQualifier, useCaseClass, null, useCaseFactory, singleton);
        module.indexPrimaryType(new SingleInstanceFactory(useCaseDefinition));
        ModuleDefinitionDispatcher viewModelFactory = new ModuleDefinitionDispatcher(21);
        KClassRef viewModelClass = ClassReferenceProvider.classReference(PhoneBlockViewModel.class);
        Kind factory = Kind.Factory;
        // Factory kind: every injection builds a new PhoneBlockViewModel, so countdown state is
        // not shared between consumers.
        BeanDefinition viewModelDefinition = new BeanDefinition(rootQualifier, viewModelClass, null, viewModelFactory, factory);
        module.indexPrimaryType(new FactoryInstanceFactory(viewModelDefinition));
        ModuleDefinitionDispatcher blockOverlayFactory = new ModuleDefinitionDispatcher(22);
        KClassRef blockOverlayClass = ClassReferenceProvider.classReference(PhoneBlockOverlay.class);
        // Must stay a singleton. show and hide keep the attached view and the visibility flag in
        // instance fields, so a second instance could not hide a view added by the first.
        BeanDefinition blockOverlayDefinition = new BeanDefinition(rootQualifier, blockOverlayClass, null, blockOverlayFactory, singleton);
        module.indexPrimaryType(new SingleInstanceFactory(blockOverlayDefinition));
        ModuleDefinitionDispatcher warningOverlayFactory = new ModuleDefinitionDispatcher(23);
        KClassRef warningOverlayClass = ClassReferenceProvider.classReference(ViolationWarningOverlay.class);
        // Also a singleton, but registered through ColorSelector.registerSingle rather than
        // indexPrimaryType.
        ColorSelector.registerSingle(new BeanDefinition(rootQualifier, warningOverlayClass, null, warningOverlayFactory, singleton), module);
        return Unit.INSTANCE;
    }

    private static final HandleViolationUseCase punishmentModule$lambda$0$1(Scope scope, ParametersHolder parameters) {
        // Gets the singleton repository from the calling scope.
        return new HandleViolationUseCase((PunishmentRepository) scope.get(ClassReferenceProvider.classReference(PunishmentRepository.class), null, null));
    }

    private static final PhoneBlockViewModel punishmentModule$lambda$0$2(Scope scope, ParametersHolder parameters) {
        // Shares the same singleton repository as HandleViolationUseCase.
        return new PhoneBlockViewModel((PunishmentRepository) scope.get(ClassReferenceProvider.classReference(PunishmentRepository.class), null, null));
    }

    private static final PhoneBlockOverlay punishmentModule$lambda$0$3(Scope scope, ParametersHolder parameters) {
        return new PhoneBlockOverlay();
    }

    private static final ViolationWarningOverlay punishmentModule$lambda$0$4(Scope scope, ParametersHolder parameters) {
        return new ViolationWarningOverlay();
    }
}
