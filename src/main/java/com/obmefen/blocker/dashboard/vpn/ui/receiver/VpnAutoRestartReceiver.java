/*
 * Restarts the VPN service from a broadcast, but only when the dashboard preference says the VPN
 * was on and VPN consent is already in place. In every other case the method returns without
 * starting anything. The start request carries the START command and a reconnect flag set to true.
 */
package com.obmefen.blocker.dashboard.vpn.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService;
import com.obmefen.blocker.dashboard.vpn.ui.service.VpnServiceConstants;

public final class VpnAutoRestartReceiver extends BroadcastReceiver {
    public static final int $stable = 8;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
        Object result;
        try {
            result = AppPreferenceUseCase.Companion.isVPNEnabledFromDashboard();
        } catch (Throwable th) {
            result = th;
        }
        // A failed preference read counts as "VPN disabled"
        boolean dashboardSavedVpnEnabled = (Boolean) (result instanceof Throwable ? Boolean.FALSE : result);
        if (!dashboardSavedVpnEnabled) {
            return;
        }
        // VpnService.prepare returns a non-null consent intent when the user has not yet approved
        // this app as a VPN. A receiver cannot show that dialog, so the start is skipped.
        if (VpnService.prepare(context) != null) {
            return;
        }
        Intent serviceIntent = new Intent(context, MyVpnService.class);
        serviceIntent.putExtra(VpnServiceConstants.COMMAND, VpnServiceConstants.START);
        serviceIntent.putExtra(VpnServiceConstants.RECONNECT_KEY, true);
        try {
            context.startForegroundService(serviceIntent);
        } catch (Throwable th2) {
            // Starting the service may be refused; nothing else to do here
        }
    }
}
