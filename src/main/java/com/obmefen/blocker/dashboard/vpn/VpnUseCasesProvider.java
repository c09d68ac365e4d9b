package com.obmefen.blocker.dashboard.vpn;

import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases;

import kotlin.jvm.functions.Function0;

import unnamed.ClassReferenceProvider;
import unnamed.CreationExtras;
import unnamed.KoinComponent;
import unnamed.Qualifier;

/**
 * Lazy initializer that looks up VPNUseCases in Koin's root scope using the given qualifier and
 * parameters.
 */
public final class VpnUseCasesProvider implements Function0 {

    final KoinComponent koinComponent;

    final Qualifier qualifier;

    final Function0 parameters;

    public VpnUseCasesProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras = (CreationExtras) this.koinComponent.getKoin().scopeRegistry.rootScope;
        // The worker passes null for both, asking for the plain unqualified binding.
        return creationExtras.resolve(ClassReferenceProvider.forClass(VPNUseCases.class), this.qualifier, this.parameters);
    }
}
