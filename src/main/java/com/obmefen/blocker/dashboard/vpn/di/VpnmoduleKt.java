/*
 * Builds the Koin module for the VPN feature once, at class load, and exposes it through
 * getVPNModule. VPNRepo, VPNUseCases and ReconnectVPNHelper are registered as singletons and
 * VPNSettingViewModel as a factory, all under the root-scope qualifier. VPNUseCases is built from
 * the VPNRepo resolved in the same scope, so the repository definition must stay registered for
 * the use cases to resolve. Each definition's lambda points at a public create* method, which
 * forwards to a private new* builder.
 */
package com.obmefen.blocker.dashboard.vpn.di;

import com.obmefen.blocker.dashboard.vpn.ReconnectVPNHelper;
import com.obmefen.blocker.dashboard.vpn.domain.repo.VPNRepo;
import com.obmefen.blocker.dashboard.vpn.domain.repo.VPNRepoImpl;
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases;
import com.obmefen.blocker.dashboard.vpn.ui.view_model.VPNSettingViewModel;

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

public final class VpnmoduleKt {

    private static final Module VPNModule;

    static {
        Module moduleDefinition = new Module();
        configureVPNModule(moduleDefinition);
        VPNModule = moduleDefinition;
    }

    /**
     * Adds four definitions to the given module in place; each pairs the target class with its
     * creator lambda, a kind and an empty list of secondary types, then is indexed by that primary
     * type.
     */
    private static final Unit configureVPNModule(Module moduleDefinition) {

        Function2<Scope, ParametersHolder, VPNRepo> moduleLambda = VpnmoduleKt::createVPNRepo;
        KClass<?> vpnRepoClass = JvmClassMappingKt.getKotlinClass(VPNRepo.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The Singleton kind, wrapped in SingleInstanceFactory, makes Koin create each of the
        // first three objects once and return that instance on every later lookup.
        Kind creationKind = Kind.Singleton;
        BeanDefinition<VPNRepo> beanDefinition = new BeanDefinition<>(scopeQualifier, vpnRepoClass, null, moduleLambda, creationKind, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition));

        Function2<Scope, ParametersHolder, VPNUseCases> moduleLambda2 = VpnmoduleKt::createVPNUseCases;
        KClass<?> useCasesClass = JvmClassMappingKt.getKotlinClass(VPNUseCases.class);
        BeanDefinition<VPNUseCases> beanDefinition2 = new BeanDefinition<>(scopeQualifier, useCasesClass, null, moduleLambda2, creationKind, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition2));

        Function2<Scope, ParametersHolder, ReconnectVPNHelper> moduleLambda3 = VpnmoduleKt::createReconnectVPNHelper;
        KClass<?> reconnectHelperClass = JvmClassMappingKt.getKotlinClass(ReconnectVPNHelper.class);
        BeanDefinition<ReconnectVPNHelper> beanDefinition3 = new BeanDefinition<>(scopeQualifier, reconnectHelperClass, null, moduleLambda3, creationKind, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition3));

        Function2<Scope, ParametersHolder, VPNSettingViewModel> moduleLambda4 = VpnmoduleKt::createVPNSettingViewModel;
        KClass<?> viewModelClass = JvmClassMappingKt.getKotlinClass(VPNSettingViewModel.class);
        // Kind.Factory with FactoryInstanceFactory makes every lookup create a new
        // VPNSettingViewModel.
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(scopeQualifier, viewModelClass, null, moduleLambda4, Kind.Factory, Collections.emptyList())));

        return Unit.INSTANCE;
    }

    private static final VPNRepo newVPNRepo(Scope scope, ParametersHolder parameters) {
        return new VPNRepoImpl();
    }

    private static final VPNUseCases newVPNUseCases(Scope scope, ParametersHolder parameters) {
        // Resolves VPNRepo with no qualifier or parameters; under the singleton definition above,
        // this is the shared VPNRepoImpl. The other three builders ignore their scope and
        // parameters.
        return new VPNUseCases((VPNRepo) scope.get(JvmClassMappingKt.getKotlinClass(VPNRepo.class), null, null));
    }

    private static final ReconnectVPNHelper newReconnectVPNHelper(Scope scope, ParametersHolder parameters) {
        return new ReconnectVPNHelper();
    }

    private static final VPNSettingViewModel newVPNSettingViewModel(Scope scope, ParametersHolder parameters) {
        return new VPNSettingViewModel();
    }

    /**
     * The definitions reference these public create* methods, and each only forwards its arguments
     * to the matching private builder.
     */
    public static ReconnectVPNHelper createReconnectVPNHelper(Scope scope, ParametersHolder parametersHolder) {
        return newReconnectVPNHelper(scope, parametersHolder);
    }

    public static VPNRepo createVPNRepo(Scope scope, ParametersHolder parametersHolder) {
        return newVPNRepo(scope, parametersHolder);
    }

    public static VPNUseCases createVPNUseCases(Scope scope, ParametersHolder parametersHolder) {
        return newVPNUseCases(scope, parametersHolder);
    }

    public static VPNSettingViewModel createVPNSettingViewModel(Scope scope, ParametersHolder parametersHolder) {
        return newVPNSettingViewModel(scope, parametersHolder);
    }

    /**
     * Returns the same Module instance on every call.
     */
    public static final Module getVPNModule() {
        return VPNModule;
    }
}
