/*
 * Supplies VPNUseCases on demand by looking it up in the root scope of the given component's Koin
 * container, passing along the stored qualifier and parameters; VpnWatchdogWorker uses it to
 * initialize its lazy use-case field.
 */
package com.obmefen.blocker.dashboard.vpn;

import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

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
        // Each invoke does a fresh lookup, so any caching comes from the caller's lazy holder or
        // from how the definition is registered.
        Scope rootScope = this.koinComponent.getKoin().getScopeRegistry().getRootScope();
        return rootScope.get(JvmClassMappingKt.getKotlinClass(VPNUseCases.class), this.qualifier, this.parameters);
    }
}
