package com.obmefen.blocker.dashboard.vpn.di;

import com.obmefen.blocker.dashboard.vpn.ReconnectVPNHelper;
import com.obmefen.blocker.dashboard.vpn.domain.repo.VPNRepo;
import com.obmefen.blocker.dashboard.vpn.domain.repo.VPNRepoImpl;
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases;
import com.obmefen.blocker.dashboard.vpn.ui.view_model.VPNSettingViewModel;

import unnamed.BeanDefinition;
import unnamed.BeanDefinitionHolder;
import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleLambda;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.ScopeQualifiers;
import unnamed.Unit;

/**
 * Koin wiring for the VPN feature: three root-scope singletons and one view-model factory.
 */
public final class VpnmoduleKt {

    private static final ModuleDefinition VPNModule;

    static {
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        defineVPNModule$lambda$1(moduleDefinition);
        VPNModule = moduleDefinition;
    }

    private static final Unit defineVPNModule$lambda$1(ModuleDefinition moduleDefinition) {

        ModuleLambda moduleLambda = new ModuleLambda(17);
        KClassRef vpnRepoClass = ClassReferenceProvider.forClass(VPNRepo.class);
        ModuleQualifier scopeQualifier = ScopeQualifiers.ROOT;
        CreationKind creationKind = CreationKind.Singleton;
        // Singleton in the root scope, so every resolver shares one VPNRepo, including
        // VPNUseCases.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, vpnRepoClass, null, moduleLambda, creationKind);
        moduleDefinition.register(new BeanDefinitionHolder(beanDefinition));

        ModuleLambda moduleLambda2 = new ModuleLambda(18);
        KClassRef useCasesClass = ClassReferenceProvider.forClass(VPNUseCases.class);
        BeanDefinition beanDefinition2 = new BeanDefinition(scopeQualifier, useCasesClass, null, moduleLambda2, creationKind);
        moduleDefinition.register(new BeanDefinitionHolder(beanDefinition2));

        ModuleLambda moduleLambda3 = new ModuleLambda(19);
        KClassRef reconnectHelperClass = ClassReferenceProvider.forClass(ReconnectVPNHelper.class);
        BeanDefinition beanDefinition3 = new BeanDefinition(scopeQualifier, reconnectHelperClass, null, moduleLambda3, creationKind);
        moduleDefinition.register(new BeanDefinitionHolder(beanDefinition3));

        ModuleLambda moduleLambda4 = new ModuleLambda(20);
        KClassRef viewModelClass = ClassReferenceProvider.forClass(VPNSettingViewModel.class);
        // Factory kind, so each request builds a fresh VPNSettingViewModel instead of sharing one.
        ColorSelector.registerFactory(new BeanDefinition(scopeQualifier, viewModelClass, null, moduleLambda4, CreationKind.Factory), moduleDefinition);

        return Unit.INSTANCE;
    }

    private static final VPNRepo defineVPNModule$lambda$1$lambda$0(CreationExtras module, ParametersHolder it) {
        return new VPNRepoImpl();
    }

    private static final VPNUseCases defineVPNModule$lambda$1$lambda$2(CreationExtras module, ParametersHolder it) {
        // Fetches the singleton VPNRepo, so a VPNRepo definition must be loaded before VPNUseCases
        // is resolved.
        return new VPNUseCases((VPNRepo) module.get(ClassReferenceProvider.forClass(VPNRepo.class), null, null));
    }

    private static final ReconnectVPNHelper defineVPNModule$lambda$1$lambda$3(CreationExtras module, ParametersHolder it) {
        return new ReconnectVPNHelper();
    }

    private static final VPNSettingViewModel defineVPNModule$lambda$1$lambda$4(CreationExtras module, ParametersHolder it) {
        return new VPNSettingViewModel();
    }

    /**
     * Public forwarders to the private builders; each passes its arguments through unchanged.
     */
    public static ReconnectVPNHelper createReconnectVPNHelper(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return defineVPNModule$lambda$1$lambda$3(creationExtras, parametersHolder);
    }

    public static VPNRepo createVPNRepo(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return defineVPNModule$lambda$1$lambda$0(creationExtras, parametersHolder);
    }

    public static VPNUseCases createVPNUseCases(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return defineVPNModule$lambda$1$lambda$2(creationExtras, parametersHolder);
    }

    public static VPNSettingViewModel createVPNSettingViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return defineVPNModule$lambda$1$lambda$4(creationExtras, parametersHolder);
    }

    public static final ModuleDefinition getVPNModule() {
        return VPNModule;
    }
}
