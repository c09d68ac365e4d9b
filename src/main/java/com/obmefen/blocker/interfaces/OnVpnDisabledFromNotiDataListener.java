package com.obmefen.blocker.interfaces;

/**
 * Told when the VPN switch is changed from the notification (OnVpnDisabledFromNoti).
 */
public interface OnVpnDisabledFromNotiDataListener {
    void onVpnChangedFromNoti(boolean value);
}
