/*
 * Wraps one of two activity callbacks as a no-argument function, choosing between them by an
 * integer tag fixed at construction.
 */
package com.obmefen.blocker.dashboard.vpn.ui.activity;

import kotlin.jvm.functions.Function0;

public final class VPNSettingActivityInvoker implements Function0 {

    /**
     * 0 selects the onCreate$3$1 handler, and any other value, negatives included, selects
     * onCreate$4$1.
     */
    public final int which;

    public final VPNSettingActivity activity;

    public VPNSettingActivityInvoker(VPNSettingActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    // Dispatches to one of the activity's onCreate callbacks
    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return VPNSettingActivity$onCreate$3$1.handle(this.activity);
            default:
                return VPNSettingActivity$onCreate$4$1.handle(this.activity);
        }
    }
}
