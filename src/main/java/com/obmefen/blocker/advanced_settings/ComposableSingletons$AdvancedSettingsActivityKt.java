/*
 * Holds two composable lambdas that are built once when the class loads and returned by getters
 * named after their composition keys. Both bodies emit no UI: they only let the composer skip the
 * group when it may, so calling either one draws nothing whether it runs or is skipped.
 */
package com.obmefen.blocker.advanced_settings;

import unnamed.ComposableBlock;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.CoroutineFunction2;
import unnamed.ComposerImpl;
import unnamed.Unit;

public final class ComposableSingletons$AdvancedSettingsActivityKt {
    public static final ComposableSingletons$AdvancedSettingsActivityKt INSTANCE = new ComposableSingletons$AdvancedSettingsActivityKt();

    /**
     * The first argument, -1592403117, is the key the lambda is composed under and the number in
     * its getter's name.
     */
    private static CoroutineFunction2 primaryContentLambda = new ComposableLambda2(-1592403117, false, new ComposableBlock(25));

    private static CoroutineFunction2 secondaryContentLambda = new ComposableLambda2(-2103415276, false, new ComposableBlock(26));

    public static final Unit secondaryContentLambda$lambda$1(Composer composer, int i) {
        return secondaryContentBody(composer, i);
    }

    public static final Unit primaryContentLambda$lambda$0(Composer composer, int i) {
        return primaryContentBody(composer, i);
    }

    /**
     * Emits nothing in either branch; the result is the same with or without the skip, and only
     * the group bookkeeping differs.
     */
    private static final Unit primaryContentBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondaryContentBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same object on every call, so the composer sees an unchanged lambda across
     * recompositions.
     */
    public final CoroutineFunction2 getLambda$_1592403117$app() {
        return primaryContentLambda;
    }

    public final CoroutineFunction2 getLambda$_2103415276$app() {
        return secondaryContentLambda;
    }
}
