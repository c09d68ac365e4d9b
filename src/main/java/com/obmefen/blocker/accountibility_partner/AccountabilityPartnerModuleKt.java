/*
 * Builds one Koin module when the class loads and keeps it for getAccountabilityPartnerModule to
 * return. The module holds two factory definitions, one for AccountabilityPartnerViewModel and one
 * for AccountabilityPartnerSetupViewModel. Because the kind is Kind.Factory, each lookup of either
 * type runs its creator and gets a new view model with no constructor arguments. The public new
 * methods exist so the method references in configureAccountabilityPartnerModule have a target,
 * and they forward to the private creators.
 */
package com.obmefen.blocker.accountibility_partner;

import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupViewModel;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class AccountabilityPartnerModuleKt {
    /**
     * Set once in the static initializer after configureAccountabilityPartnerModule has added both
     * definitions, so every caller of the getter shares this same Module.
     */
    private static final Module accountabilityPartnerModule;

    static {
        Module moduleDefinition = new Module();
        configureAccountabilityPartnerModule(moduleDefinition);
        accountabilityPartnerModule = moduleDefinition;
    }

    /**
     * Target of the Function2 reference registered for AccountabilityPartnerViewModel; Koin passes
     * the resolving scope and any parameters, and both are ignored.
     */
    public static AccountabilityPartnerViewModel newAccountabilityPartnerViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createAccountabilityPartnerViewModel(scope, parametersHolder);
    }

    public static AccountabilityPartnerSetupViewModel newAccountabilityPartnerSetupViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createAccountabilityPartnerSetupViewModel(scope, parametersHolder);
    }

    /**
     * Registers both view models in the same way: a BeanDefinition under the root scope qualifier,
     * a null name qualifier and no secondary types, wrapped in a FactoryInstanceFactory and
     * indexed under its primary class. The Unit return lets it serve as a Kotlin-style
     * configuration function.
     */
    private static final Unit configureAccountabilityPartnerModule(Module moduleDefinition) {
        // Dereferences the module so a null argument fails here with NullPointerException before
        // anything is registered.
        moduleDefinition.getClass();
        Function2<Scope, ParametersHolder, AccountabilityPartnerViewModel> viewModelParameters = AccountabilityPartnerModuleKt::newAccountabilityPartnerViewModel;
        KClass<AccountabilityPartnerViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(AccountabilityPartnerViewModel.class);
        // Shared by both definitions, so both view models resolve from the root scope and not from
        // a custom scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        BeanDefinition<AccountabilityPartnerViewModel> viewModelDefinition = new BeanDefinition<>(qualifier, viewModelClass, null, viewModelParameters, kind, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(viewModelDefinition));

        Function2<Scope, ParametersHolder, AccountabilityPartnerSetupViewModel> setupParameters = AccountabilityPartnerModuleKt::newAccountabilityPartnerSetupViewModel;
        KClass<AccountabilityPartnerSetupViewModel> setupViewModelClass = JvmClassMappingKt.getKotlinClass(AccountabilityPartnerSetupViewModel.class);
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, setupViewModelClass, null, setupParameters, kind, Collections.emptyList())));

        return Unit.INSTANCE;
    }

    /**
     * Both arguments must be non-null, because getClass throws on null, yet neither is used; every
     * call returns a new instance.
     */
    private static final AccountabilityPartnerViewModel createAccountabilityPartnerViewModel(Scope scope, ParametersHolder parametersHolder) {
        scope.getClass();
        parametersHolder.getClass();
        return new AccountabilityPartnerViewModel();
    }

    private static final AccountabilityPartnerSetupViewModel createAccountabilityPartnerSetupViewModel(Scope scope, ParametersHolder parametersHolder) {
        scope.getClass();
        parametersHolder.getClass();
        return new AccountabilityPartnerSetupViewModel();
    }

    public static final Module getAccountabilityPartnerModule() {
        return accountabilityPartnerModule;
    }
}
