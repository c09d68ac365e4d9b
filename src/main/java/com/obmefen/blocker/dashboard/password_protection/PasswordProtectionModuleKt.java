package com.obmefen.blocker.dashboard.password_protection;

import com.obmefen.blocker.dashboard.password_protection.domain.repo.PasswordProtectionRepo;
import com.obmefen.blocker.dashboard.password_protection.domain.repo.PasswordProtectionRepoImpl;
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.FactoryDefinition;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.SetupValueSupplier;
import unnamed.SingleInstanceFactory;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

public final class PasswordProtectionModuleKt {
    private static final ModuleDefinition passwordProtectionModule;

    static {
        // Built once during class initialisation; getPasswordProtectionModule always returns this
        // same definition.
        ModuleDefinition module = new ModuleDefinition();
        passwordProtectionModule$lambda$0(module);
        passwordProtectionModule = module;
    }

    public static final ModuleDefinition getPasswordProtectionModule() {
        return passwordProtectionModule;
    }

    /**
     * Each call builds a new object. Sharing comes only from the singleton registration in the
     * module.
     */
    public static PasswordProtectionUseCase createUseCase(CreationExtras $this$create, ParametersHolder it) {
        return passwordProtectionModule$lambda$0$1($this$create, it);
    }

    public static PasswordProtectionRepo createRepo(CreationExtras $this$create, ParametersHolder it) {
        return passwordProtectionModule$lambda$0$0($this$create, it);
    }

    /**
     * Registers the repo before the use case. Both are singletons under the default qualifier, so
     * every use-case lookup gets the same repo.
     */
    private static final Unit passwordProtectionModule$lambda$0(ModuleDefinition module) {
        SetupValueSupplier repoFactory = new SetupValueSupplier(18);
        ModuleQualifier qualifier = ViewModelQualifiers.defaultQualifier;
        CreationKind defKind = CreationKind.Singleton;
        FactoryDefinition definition = new FactoryDefinition(qualifier, ClassReferenceProvider.forClass(PasswordProtectionRepo.class), null, repoFactory, defKind);
        module.addFactory(new SingleInstanceFactory(definition));
        SetupValueSupplier useCaseFactory = new SetupValueSupplier(19);
        ColorSelector.registerFactory(new FactoryDefinition(qualifier, ClassReferenceProvider.forClass(PasswordProtectionUseCase.class), null, useCaseFactory, defKind), module);
        return Unit.INSTANCE;
    }

    private static final PasswordProtectionRepo passwordProtectionModule$lambda$0$0(CreationExtras $this$create, ParametersHolder it) {
        return new PasswordProtectionRepoImpl();
    }

    private static final PasswordProtectionUseCase passwordProtectionModule$lambda$0$1(CreationExtras $this$create, ParametersHolder it) {
        // The repo is resolved from the container rather than built here, so the use case gets the
        // registered singleton, not a second instance.
        return new PasswordProtectionUseCase((PasswordProtectionRepo) $this$create.get(ClassReferenceProvider.forClass(PasswordProtectionRepo.class), null, null));
    }
}
