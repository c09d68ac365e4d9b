package com.obmefen.blocker.accountibility_partner;

import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupViewModel;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.FactoryDefinition;
import unnamed.FactoryRegistration;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersFactory;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Holds the dependency-injection module for the two accountability-partner view models. It is
 * built once, when the class loads.
 */
public final class AccountabilityPartnerModuleKt {
    private static final ModuleDefinition accountabilityPartnerModule;

    static {
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        // The module is filled before it is stored in the field, so getAccountabilityPartnerModule
        // never returns a half-configured module.
        configureAccountabilityPartnerModule(moduleDefinition);
        accountabilityPartnerModule = moduleDefinition;
    }

    public static AccountabilityPartnerViewModel accountabilityPartnerModule$lambda$2$lambda$0$instance(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createAccountabilityPartnerViewModel(creationExtras, parametersHolder);
    }

    public static AccountabilityPartnerSetupViewModel accountabilityPartnerModule$lambda$2$lambda$1$instance(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createAccountabilityPartnerSetupViewModel(creationExtras, parametersHolder);
    }

    /**
     * Both view models are registered as factories under the root-scope qualifier, so every
     * request builds a fresh instance rather than sharing one.
     */
    private static final Unit configureAccountabilityPartnerModule(ModuleDefinition moduleDefinition) {
        moduleDefinition.getClass();
        ParametersFactory viewModelParameters = new ParametersFactory(0);
        KClassRef viewModelClass = ClassReferenceProvider.kotlinClass(AccountabilityPartnerViewModel.class);
        ModuleQualifier qualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind kind = CreationKind.Factory;
        FactoryDefinition viewModelDefinition = new FactoryDefinition(qualifier, viewModelClass, null, viewModelParameters, kind);
        moduleDefinition.register(new FactoryRegistration(viewModelDefinition));

        ParametersFactory setupParameters = new ParametersFactory(1);
        KClassRef setupViewModelClass = ClassReferenceProvider.kotlinClass(AccountabilityPartnerSetupViewModel.class);
        ColorSelector.registerFactory(new FactoryDefinition(qualifier, setupViewModelClass, null, setupParameters, kind), moduleDefinition);

        return Unit.INSTANCE;
    }

    /**
     * Creation extras and parameters are not used. The getClass() calls only make a null argument
     * fail with NullPointerException.
     */
    private static final AccountabilityPartnerViewModel createAccountabilityPartnerViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        creationExtras.getClass();
        parametersHolder.getClass();
        return new AccountabilityPartnerViewModel();
    }

    private static final AccountabilityPartnerSetupViewModel createAccountabilityPartnerSetupViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        creationExtras.getClass();
        parametersHolder.getClass();
        return new AccountabilityPartnerSetupViewModel();
    }

    public static final ModuleDefinition getAccountabilityPartnerModule() {
        return accountabilityPartnerModule;
    }
}
