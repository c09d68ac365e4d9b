/*
 * Holds one preview lambda for HeardFromOthersDialog, built when the class loads and returned by
 * getLambda$100762339$app. When the composer allows drawing, the lambda remembers a no-op dismiss
 * callback and a text callback that only null-checks its input, then shows the dialog with both.
 * The public preview methods give outside code access to these bodies.
 */
package com.obmefen.blocker.launcher_screen;

import kotlin.jvm.functions.Function0;

import unnamed.ComposableFunction2;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeEmptyMarkerType;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.DismissFunction;
import unnamed.Function1;
import unnamed.OthersTextFunction;
import unnamed.PreviewContentFunction;
import unnamed.Unit;

public final class ComposableSingletons$HeardFromScreenKt {
    public static final ComposableSingletons$HeardFromScreenKt INSTANCE = new ComposableSingletons$HeardFromScreenKt();
    private static ComposableFunction2 lambda$100762339;

    static {
        PreviewContentFunction content = new PreviewContentFunction(27);
        // Built in the static initializer, so every caller of the getter shares this one instance.
        lambda$100762339 = new ComposableLambdaImpl(100762339, false, content);
    }

    // Entry points used by the generated lambda classes.
    public static Unit previewDialogContent(Composer composer, int i) {
        return lambda_100762339$lambda$0(composer, i);
    }

    public static Unit previewOthersText(String it) {
        return lambda_100762339$lambda$0$1$0(it);
    }

    public static Unit previewDismiss() {
        return lambda_100762339$lambda$0$0$0();
    }

    private static final Unit lambda_100762339$lambda$0(Composer composer, int i) {
        // (i & 3) != 2 is false only when the low two bits are exactly 2. For example, i = 2 lets
        // shouldExecute skip, while i = 0 or i = 3 reports a change.
        boolean changed = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl $composer2 = (ComposerImpl) composer;
        if ($composer2.shouldExecute(flags, changed)) {
            Object it = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            // Both callbacks are stored on the first composition and reused afterwards, so the
            // dialog receives the same instances on every recomposition.
            if (it == empty) {
                it = new DismissFunction(28);
                $composer2.updateRememberedValue(it);
            }
            Function0 onDismiss = (Function0) it;
            Object it$iv = $composer2.rememberedValue();
            if (it$iv == empty) {
                it$iv = new OthersTextFunction(15);
                $composer2.updateRememberedValue(it$iv);
            }
            HeardFromScreenKt.HeardFromOthersDialog(onDismiss, (Function1) it$iv, $composer2, 54);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_100762339$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit lambda_100762339$lambda$0$1$0(String it) {
        // Rejects a null string with NullPointerException; otherwise the entered text is
        // discarded.
        it.getClass();
        return Unit.INSTANCE;
    }

    public final ComposableFunction2 getLambda$100762339$app() {
        return lambda$100762339;
    }
}
