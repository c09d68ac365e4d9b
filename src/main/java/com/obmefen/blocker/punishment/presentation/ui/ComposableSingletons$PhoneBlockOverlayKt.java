/*
 * Holds a composable lambda, created once when the class loads, that draws PhoneBlockContent with
 * fixed sample values.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import unnamed.ComposableLambda;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeNodeKey;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

public final class ComposableSingletons$PhoneBlockOverlayKt {
    public static final ComposableSingletons$PhoneBlockOverlayKt INSTANCE = new ComposableSingletons$PhoneBlockOverlayKt();
    private static ComposableLambda _lambda$_1828984272;

    static {
        ComposeNodeKey previewContent = new ComposeNodeKey(3);
        _lambda$_1828984272 = new ComposableLambdaImpl(-1828984272, false, previewContent);
    }

    public static Unit renderPreview(Composer composer, int changed) {
        return lambda__1828984272$lambda$0(composer, changed);
    }

    private static final Unit lambda__1828984272$lambda$0(Composer composer, int changed) {
        // shouldRender is false only when bits 0 and 1 of changed equal exactly 2. For example,
        // changed = 2 gives false and changed = 3 gives true. When S returns false, the group is
        // skipped instead of drawn.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags, shouldRender)) {
            // Sample inputs have the same types the live overlay passes: a remaining-time string
            // and a float progress value.
            PhoneBlockOverlayKt.PhoneBlockContent("09:45", 0.85F, composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposableLambda getLambda$_1828984272$app() {
        return _lambda$_1828984272;
    }
}
