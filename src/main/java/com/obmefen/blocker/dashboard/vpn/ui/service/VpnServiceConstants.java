/*
 * Holds the extra keys, command values and notification channel details that the VPN code passes
 * between components, along with DNS server addresses grouped as two IPv4 and two IPv6 entries per
 * group. The companion's ipv6ServersFor turns a group's primary IPv4 address into that group's
 * IPv6 pair, so a caller that holds only the IPv4 choice can add the matching IPv6 servers.
 */
package com.obmefen.blocker.dashboard.vpn.ui.service;

import java.util.List;

import unnamed.CollectionsHelper;
import unnamed.DefaultConstructorMarker;
import unnamed.EmptyList;

public final class VpnServiceConstants {
    public static final int $stable = 0;
    public static final int CHANNEL_ID_INT = 100;
    /**
     * Intent extra key whose value is START or STOP; the restart receiver sends START under this
     * key.
     */
    public static final String COMMAND = "COMMAND";
    public static final String CONNECTIVITY_CHANGE_ACTION = "vpn_tried_to_disable_from_notification";
    public static final String RECONNECT_KEY = "RECONNECT_KEY";
    public static final boolean RECONNECT_VALUE = false;
    public static final String START = "START";
    public static final String STOP = "STOP";
    public static final String VPN_CHANNEL_ID = "com.blocking.sites.vpn.channel";
    public static final String VPN_CHANNEL_NAME = "VPN Service";
    /**
     * Each group names its entries ...1 and ...2, and adds a V6 suffix for the IPv6 addresses.
     */
    public static final String cleanBrowsingDNS1 = "185.228.168.168";
    public static final String cleanBrowsingDNS1V6 = "2a0d:2a00:1::";
    public static final String cleanBrowsingDNS2 = "185.228.168.169";
    public static final String cleanBrowsingDNS2V6 = "2a0d:2a00:2::";
    public static final String cloudFlareDNS1 = "1.1.1.3";
    public static final String cloudFlareDNS1V6 = "2606:4700:4700::1113";
    public static final String cloudFlareDNS2 = "1.0.0.3";
    public static final String cloudFlareDNS2V6 = "2606:4700:4700::1003";
    public static final String openDNS1 = "208.67.222.123";
    public static final String openDNS1V6 = "2620:119:35::123";
    public static final String openDNS2 = "208.67.220.123";
    public static final String openDNS2V6 = "2620:119:53::123";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final List<String> ipv6ServersFor(String ip) {
            if (ip == null) {
                return EmptyList.INSTANCE;
            }
            String it = ip;
            // The switch picks a branch by String.hashCode, and equals then confirms the match. A
            // different string that shares a hash falls through to the empty list.
            switch (it.hashCode()) {
                case -6370627:
                    if (it.equals("208.67.222.123")) {
                        return CollectionsHelper.listOf(new String[]{VpnServiceConstants.openDNS1V6, VpnServiceConstants.openDNS2V6});
                    }
                    break;
                case 1901619836:
                    if (it.equals("1.1.1.3")) {
                        return CollectionsHelper.listOf(new String[]{VpnServiceConstants.cloudFlareDNS1V6, VpnServiceConstants.cloudFlareDNS2V6});
                    }
                    break;
                case -1033719806:
                    if (it.equals("185.228.168.168")) {
                        return CollectionsHelper.listOf(new String[]{VpnServiceConstants.cleanBrowsingDNS1V6, VpnServiceConstants.cleanBrowsingDNS2V6});
                    }
                    break;
            }
            return EmptyList.INSTANCE;
        }
    }
}
