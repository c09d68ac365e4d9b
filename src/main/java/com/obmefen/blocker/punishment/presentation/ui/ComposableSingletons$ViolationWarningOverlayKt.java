/*
 * Holds a composable lambda, created once at class load, that draws ViolationWarningContent with
 * fixed sample arguments. The dismiss callback is kept in the composer's remembered slot, so each
 * recomposition reuses the object built on the first pass instead of allocating a new one.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import kotlin.jvm.functions.Function0;

import unnamed.ClickAction;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeNodeKey;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.Unit;

public final class ComposableSingletons$ViolationWarningOverlayKt {
    public static final ComposableSingletons$ViolationWarningOverlayKt INSTANCE = new ComposableSingletons$ViolationWarningOverlayKt();
    private static ComposableLambda _lambda$_690442128;

    static {
        ComposeNodeKey previewContent = new ComposeNodeKey(24);
        _lambda$_690442128 = new ComposableLambdaImpl(-690442128, false, previewContent);
    }

    public static Unit renderPreview(Composer composer, int changed) {
        return lambda__690442128$lambda$0(composer, changed);
    }

    /**
     * Returns Unit and does nothing else, serving as a no-op callback.
     */
    public static Unit emptyAction() {
        return lambda__690442128$lambda$0$0$0();
    }

    private static final Unit lambda__690442128$lambda$0(Composer composer, int changed) {
        // Same skip test as the block preview: a changed value whose low two bits are exactly 2
        // gives false, and any other pattern gives true.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags, shouldRender)) {
            // rememberedValue returns the EMPTY marker only until something is stored in this
            // slot. The first pass stores the new ClickAction, and later passes find it and hand
            // the same instance to the content, so the argument stays identical across
            // recompositions.
            Object onDismiss = composerImpl.rememberedValue();
            if (onDismiss == ComposerEmptyMarker.EMPTY) {
                onDismiss = new ClickAction(13);
                composerImpl.updateRememberedValue(onDismiss);
            }
            // Sample arguments only: a label, an int and three long values, passed unchanged to
            // the content function.
            ViolationWarningOverlayKt.ViolationWarningContent("Our AI blocker", 4, 90000L, 10000L, 300000L,
                    (Function0) onDismiss, composerImpl, 224694);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__690442128$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    public final ComposableLambda getLambda$_690442128$app() {
        return _lambda$_690442128;
    }
}
