/*
 * Keeps one composable lambda in a static field, so it is built once at class load and shared
 * rather than rebuilt on each composition. The private method shows the retry label from string
 * resources, or skips its group when the composer reports no work.
 */
package com.obmefen.blocker.streak_screen.badge.ui;

import com.blocking.sites.R;

import unnamed.ColumnScope;
import unnamed.ComposableLambda2;
import unnamed.ComposableLambdaBody;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposeResources;
import unnamed.StateSetter;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$BadgeScreenKt {
    private static StateSetter _lambda$_1012311463 = new ComposableLambda2(-1012311463, false, new ComposableLambdaBody(11));
    public static final ComposableSingletons$BadgeScreenKt INSTANCE = new ComposableSingletons$BadgeScreenKt();

    public final StateSetter getLambda$_1012311463$app() {
        return _lambda$_1012311463;
    }

    private static final Unit lambda__1012311463$lambda$0(ColumnScope columnScope, Composer composer, int i) {
        ComposerImpl $composer = (ComposerImpl) composer;
        // (i & 17) != 16 is false only when bit 4 is set and bit 0 is clear. For example, i = 16
        // gives false, while i = 17 or i = 0 gives true.
        if ($composer.shouldExecute(i & 1, (i & 17) != 16)) {
            TextKt.Text(ComposeResources.stringResource(R.string.badge_screen_retry_text, $composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
