/*
 * A Function0 that runs one of two static AccountabilityPartnerActivity actions, chosen by
 * selector. Selector 0 passes payload to invokeCallback as a Function0, and any other value casts
 * it to IosSwitch for updateSwitch. A payload of the wrong type throws ClassCastException only
 * when invoke runs.
 */
package com.obmefen.blocker.accountibility_partner;

import com.obmefen.blocker.utils.IosSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0<Unit> {
    /**
     * Only 0 is matched, so 1, 2 or any other value, negatives included, all take the updateSwitch
     * branch.
     */
    public final int selector;
    public final Object payload;

    public DispatchFunction0(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    // Runs the action chosen by selector with the stored payload.
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int selector = this.selector;
        Object payload = this.payload;
        switch (selector) {
            case 0:
                AccountabilityPartnerActivity.invokeCallback((Function0<Unit>) payload);
                return Unit.INSTANCE;
            default:
                AccountabilityPartnerActivity.updateSwitch((IosSwitch) payload);
                return Unit.INSTANCE;
        }
    }
}
