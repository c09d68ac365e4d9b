/*
 * Keeps one prebuilt composable lambda, created once in the static initializer and returned by the
 * instance getter, that renders PremiumPaymentCancelledScreen with its six leading arguments all
 * null.
 */
package com.obmefen.blocker.premium_screen;

import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ComposableLambda2;
import unnamed.ComposeNodeKey;
import unnamed.Unit;
import unnamed.ComposerImpl;

public final class ComposableSingletons$PremiumPaymentCancelledDialogKt {
    public static final ComposableSingletons$PremiumPaymentCancelledDialogKt INSTANCE = new ComposableSingletons$PremiumPaymentCancelledDialogKt();
    private static CoroutineFunction2 _lambda$_1751707109;

    static {
        // The body object is a ComposeNodeKey built with 4, wrapped under key -1751707109 to match
        // the field name.
        ComposeNodeKey paymentCancelledContentBody = new ComposeNodeKey(4);
        _lambda$_1751707109 = new ComposableLambda2(-1751707109, false, paymentCancelledContentBody);
    }

    public static Unit paymentCancelledContent(Composer composable, int i) {
        return lambda__1751707109$lambda$0(composable, i);
    }

    private static final Unit lambda__1751707109$lambda$0(Composer composable, int i) {
        // Only i & 3 equal to 2 lets shouldExecute skip this body; i = 0 or i = 3 counts as
        // changed.
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            PremiumPaymentCancelledDialogKt.PremiumPaymentCancelledScreen(null, null, null, null, null, null, composer, 0, 63);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final CoroutineFunction2 getLambda$_1751707109$app() {
        return _lambda$_1751707109;
    }
}
