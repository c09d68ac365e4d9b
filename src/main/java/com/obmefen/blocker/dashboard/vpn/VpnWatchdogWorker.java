/*
 * Runs as a periodic check that starts the VPN when the dashboard setting says it should be on but
 * it is not running. Its VPNUseCases is resolved from Koin lazily on first access, and doWork
 * completes without suspending.
 */
package com.obmefen.blocker.dashboard.vpn;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases;

import unnamed.Continuation2;
import unnamed.KoinComponent;
import unnamed.KoinContext;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.LazyThreadSafetyMode;
import unnamed.LogHelper;
import unnamed.SuccessResult;
import unnamed.WorkerResult;

public final class VpnWatchdogWorker extends CoroutineWorker implements KoinComponent {

    public static final int $stable = 8;

    private final Lazy vpnUseCases$delegate;

    public VpnWatchdogWorker(Context context, WorkerParameters params) {
        super(context, params);
        // SYNCHRONIZED makes concurrent first accesses call the provider once and share the
        // result; the null qualifier and parameters select the default definition.
        this.vpnUseCases$delegate = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, new VpnUseCasesProvider(this, null, null));
    }

    private final VPNUseCases getVpnUseCases() {
        return (VPNUseCases) this.vpnUseCases$delegate.getValue();
    }

    @Override
    public KoinContext getKoin() {
        return KoinComponent.super.getKoin();
    }

    @Override
    public Object doWork(Continuation2<? super WorkerResult> continuation) {
        boolean shouldBeRunning = AppPreferenceUseCase.Companion.isVPNEnabledFromDashboard();
        boolean isRunning = getVpnUseCases().isVPNEnabled();
        // Only shouldBeRunning=true with isRunning=false starts the VPN; false/false, false/true
        // and true/true just log both flags. A SuccessResult is returned on every path.
        if (!shouldBeRunning || isRunning) {
            LogHelper.discard(Log.d("VpnWatchdogWorker", "VPN status: shouldBeRunning=" + shouldBeRunning + ", isRunning=" + isRunning));
        } else {
            getVpnUseCases().startVPN();
        }
        return new SuccessResult();
    }
}
