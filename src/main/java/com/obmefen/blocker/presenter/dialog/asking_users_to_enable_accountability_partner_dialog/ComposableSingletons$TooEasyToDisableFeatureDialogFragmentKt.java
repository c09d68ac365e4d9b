/*
 * Holds two composable lambdas whose bodies draw nothing. The static block creates them once and
 * the getters return them. Each public $lambda$ entry forwards to a private body, which casts the
 * composer to ComposerImpl and tests the low bits of $changed. The only call it can make is V(),
 * when that test fails. The two bodies are identical; only their integer keys and ComposeNodeKey
 * indices, 19 and 20, differ.
 */
package com.obmefen.blocker.presenter.dialog.asking_users_to_enable_accountability_partner_dialog;

import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposeNodeKey;
import unnamed.CoroutineFunction2;
import unnamed.Unit;

public final class ComposableSingletons$TooEasyToDisableFeatureDialogFragmentKt {
    public static final ComposableSingletons$TooEasyToDisableFeatureDialogFragmentKt INSTANCE = new ComposableSingletons$TooEasyToDisableFeatureDialogFragmentKt();
    private static CoroutineFunction2 renderNothingFirstLambda;
    private static CoroutineFunction2 renderNothingSecondLambda;

    static {
        ComposeNodeKey firstBody = new ComposeNodeKey(19);
        // Each wrapper is paired with its own ComposeNodeKey; the boolean flag is false for both.
        renderNothingFirstLambda = new ComposableLambda2(1523032363, false, firstBody);
        ComposeNodeKey secondBody = new ComposeNodeKey(20);
        renderNothingSecondLambda = new ComposableLambda2(699221548, false, secondBody);
    }

    public static Unit renderNothingSecond$lambda$1(Composer $composer, int $changed) {
        return renderNothingSecondBody($composer, $changed);
    }

    public static Unit renderNothingFirst$lambda$0(Composer $composer, int $changed) {
        return renderNothingFirstBody($composer, $changed);
    }

    private static final Unit renderNothingFirstBody(Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Negated form of the check used in the icon bodies. With $changed = 2 the second argument
        // is false, with 3 it is true. Because the passing branch is empty, a passing check
        // returns straight away.
        if (!composer2.S($changed & 1, ($changed & 3) != 2)) {
            composer2.V();
        }
        return Unit.a;
    }

    private static final Unit renderNothingSecondBody(Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Same negated check as the first body, with the same empty passing branch.
        if (!composer2.S($changed & 1, ($changed & 3) != 2)) {
            composer2.V();
        }
        return Unit.a;
    }

    public final CoroutineFunction2 getRenderNothingFirstLambda$app() {
        return renderNothingFirstLambda;
    }

    public final CoroutineFunction2 getRenderNothingSecondLambda$app() {
        return renderNothingSecondLambda;
    }
}
