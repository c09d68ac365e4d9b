/*
 * Passes a boolean VPN state change to at most one listener. The listener sits in a static field
 * shared by every instance, so any instance can set or fire it, and changes reported while it is
 * null are dropped.
 */
package com.obmefen.blocker;

import com.obmefen.blocker.interfaces.OnVpnDisabledFromNotiDataListener;

public class OnVpnDisabledFromNoti {
    static OnVpnDisabledFromNoti onVpnDisabledFromNoti;
    private static OnVpnDisabledFromNotiDataListener onVpnDisabledFromNotiDataListener;

    public static OnVpnDisabledFromNoti getInstance() {
        // Creates a new object whenever the static field is null.
        return onVpnDisabledFromNoti != null ? onVpnDisabledFromNoti : new OnVpnDisabledFromNoti();
    }

    public void setOnVpnDisabledFromNotiDataListener(OnVpnDisabledFromNotiDataListener onVpnDisabledFromNotiDataListener) {
        OnVpnDisabledFromNoti.onVpnDisabledFromNotiDataListener = onVpnDisabledFromNotiDataListener;
    }

    public void setonVpnValChanged(boolean value) {
        if (onVpnDisabledFromNotiDataListener != null) {
            onVpnDisabledFromNotiDataListener.onVpnChangedFromNoti(value);
        }
    }
}
