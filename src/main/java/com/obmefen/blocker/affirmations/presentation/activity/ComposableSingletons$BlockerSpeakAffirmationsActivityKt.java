/*
 * Holds a single composable lambda, created once in a static field, that draws a Close icon tinted
 * with the blocker title text colour. closeIconContent runs the same drawing body directly.
 * getLambda$1871256185$app returns the stored lambda, so every caller gets the same object instead
 * of allocating a new one.
 */
package com.obmefen.blocker.affirmations.presentation.activity;

import com.blocking.sites.R;

import unnamed.CoroutineFunction2;
import unnamed.ModifierFactory;
import unnamed.Composer;
import unnamed.ComposableLambdaBody;
import unnamed.ComposableLambda2;
import unnamed.ColorResources;
import unnamed.Unit;
import unnamed.ButtonKt;
import unnamed.ComposerImpl;

public final class ComposableSingletons$BlockerSpeakAffirmationsActivityKt {
    public static final ComposableSingletons$BlockerSpeakAffirmationsActivityKt INSTANCE = new ComposableSingletons$BlockerSpeakAffirmationsActivityKt();

    private static CoroutineFunction2 lambda$1871256185 = new ComposableLambda2(1871256185, false, new ComposableLambdaBody(29));

    public static Unit closeIconContent(Composer $composer, int $changed) {
        return lambda_1871256185$lambda$1($composer, $changed);
    }

    private static final Unit lambda_1871256185$lambda$1(Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // When $changed & 3 equals 2 and the composer reports no work, the group is skipped and
        // the icon is not redrawn.
        if (composerImpl.shouldExecute($changed & 1, shouldRun)) {
            ButtonKt.drawIcon(ModifierFactory.create(), "Close", null,
                    ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final CoroutineFunction2 getLambda$1871256185$app() {
        return lambda$1871256185;
    }
}
