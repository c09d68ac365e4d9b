/*
 * Holds one composable lambda, built once at class load from LambdaBody(13) under key 574431640
 * and handed out by getLambda$574431640$app. content is the public entry and forwards straight to
 * contentBody.
 */
package com.obmefen.blocker.stats_analytics.common;

import unnamed.ComposableLambda2;
import unnamed.ComposerImpl;
import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.LambdaBody;
import unnamed.Unit;

public final class ComposableSingletons$DailyWeeklyToggleKt {
    public static final ComposableSingletons$DailyWeeklyToggleKt INSTANCE = new ComposableSingletons$DailyWeeklyToggleKt();
    private static CoroutineFunction2 contentLambda;

    static {
        LambdaBody body = new LambdaBody(13);
        contentLambda = new ComposableLambda2(574431640, false, body);
    }

    public static Unit content(Composer composer, int i) {
        return contentBody(composer, i);
    }

    // Emits nothing; only skips the group when recomposition is not needed.
    private static final Unit contentBody(Composer composer, int i) {
        // Only the two low bits of i matter: i = 2 or 6 gives shouldRun false, while 0, 1 and 3
        // give true. The low bit is passed to impl.S on its own as flags.
        boolean shouldRun = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (!impl.S(flags, shouldRun)) {
            impl.V();
        }
        return Unit.a;
    }

    public final CoroutineFunction2 getLambda$574431640$app() {
        return contentLambda;
    }
}
