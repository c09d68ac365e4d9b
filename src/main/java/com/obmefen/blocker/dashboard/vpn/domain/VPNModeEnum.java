/*
 * Lists VPN states and strictness modes in one enum; getEntries returns the list of all constants,
 * built once from values() in declaration order.
 */
package com.obmefen.blocker.dashboard.vpn.domain;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum VPNModeEnum {
    VPN_OFF,
    VPN_ON,
    VPN_CONNECTING,
    VPN_DISCONNECTING,
    VPN_ERROR,
    VPN_MODE_NORMAL,
    VPN_MODE_ADVANCED,
    VPN_MODE_STRICT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
