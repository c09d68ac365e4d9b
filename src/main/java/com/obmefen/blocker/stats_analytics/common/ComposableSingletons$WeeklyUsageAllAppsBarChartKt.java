/*
 * Wraps one lambda, built once under key -1883705325, that draws a given label at size 10 in the
 * medium font and the theme's muted colour. content forwards label, composer and flags to
 * contentBody.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotUiUtilsKt;

import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambdaBody;
import unnamed.NavGraphBuilderExt;
import unnamed.FontFamily;
import unnamed.StateSetter;
import unnamed.Text;
import unnamed.Unit;

public final class ComposableSingletons$WeeklyUsageAllAppsBarChartKt {
    public static final ComposableSingletons$WeeklyUsageAllAppsBarChartKt INSTANCE = new ComposableSingletons$WeeklyUsageAllAppsBarChartKt();
    private static StateSetter _lambda$_1883705325;

    static {
        ContentLambdaBody body = new ContentLambdaBody(17);
        _lambda$_1883705325 = new ComposableLambda2(-1883705325, false, body);
    }

    public static Unit content(String label, Composer composer, int i) {
        return contentBody(label, composer, i);
    }

    private static final Unit contentBody(String label, Composer composer, int i) {
        label.getClass();
        // When bits 1 and 2 of i are both clear, one of them is set from impl.f(label): 4 if it
        // returns true, 2 otherwise.
        if ((i & 6) == 0) {
            i |= ((ComposerImpl) composer).f(label) ? 4 : 2;
        }
        // The mask 0x13 reads bits 0, 1 and 4. Starting from i = 16, a false impl.f gives 18 and
        // skips through impl.V, while a true one gives 20 and draws.
        boolean shouldRun = (i & 0x13) != 18;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            long labelPadding = NavGraphBuilderExt.J(10);
            FontFamily mediumFamily = BlockerBotUiUtilsKt.getBlocker_medium();
            // i & 0xe | 0x6000 keeps bits 1 to 3 of i and adds bits 13 and 14 before handing the
            // value to Text.b.
            Text.b(label, null, StatsTheme.INSTANCE.getColors(impl, 6).getMuted_0d7_KjU(), labelPadding, null, mediumFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, impl, i & 0xe | 0x6000, 0, 261994);
        } else {
            impl.V();
        }
        return Unit.a;
    }

    public final StateSetter getLambda$_1883705325$app() {
        return _lambda$_1883705325;
    }
}
