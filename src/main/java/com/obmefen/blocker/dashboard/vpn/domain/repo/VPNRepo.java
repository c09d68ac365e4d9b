/*
 * Defines VPN control and its stored settings. Start, stop, restart and prepare are direct calls.
 * Reads of mode, server type, notification text, app lists and the dashboard flag suspend and
 * deliver their results through a continuation, while the matching setters are plain synchronous
 * calls.
 */
package com.obmefen.blocker.dashboard.vpn.domain.repo;

import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum;
import com.obmefen.blocker.model.DnsServer;

import java.util.List;

import unnamed.Continuation2;

public interface VPNRepo {
    void setCustomVPNNotification(String notification);

    /**
     * The server type is written as an int but read back as a DnsServer.
     */
    void setServerType(int serverType);

    Object getAllowedApps(Continuation2<? super List<String>> continuation);

    Object getServerType(Continuation2<? super DnsServer> continuation);

    Object getCustomVPNNotification(Continuation2<? super String> continuation);

    Object getVPNDisAllowedApps(Continuation2<? super List<String>> continuation);

    Object getVPNMode(Continuation2<? super VPNModeEnum> continuation);

    boolean isVPNRunning();

    Object isVPNEnabledFromDashboard(Continuation2<? super Boolean> continuation);

    boolean isVpnPrepared();

    void prepareVPN();

    void restartVPN();

    void setAllowedApps(List<String> list);

    void setVPNDisAllowedApps(List<String> list);

    void setVPNEnabledFromDashboard(boolean enabled);

    void setVPNMode(VPNModeEnum mode);

    void startVPN();

    void stopVPN();
}
