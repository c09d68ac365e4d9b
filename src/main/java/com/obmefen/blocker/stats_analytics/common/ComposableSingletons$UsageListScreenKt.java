/*
 * Provides a lazy-list item lambda, built once at class load under key 932391154, whose body
 * places PromoBanner between two calls to ComposeRemember.i. content forwards to contentBody, and
 * the getter returns the shared lambda.
 */
package com.obmefen.blocker.stats_analytics.common;

import unnamed.ComposableLambda2;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.ComposeRemember;
import unnamed.ContentLambdaBody;
import unnamed.EmptyModifier;
import unnamed.LazyItemContext;
import unnamed.ModifierCompanion;
import unnamed.StateSetter;
import unnamed.Unit;

public final class ComposableSingletons$UsageListScreenKt {
    public static final ComposableSingletons$UsageListScreenKt INSTANCE = new ComposableSingletons$UsageListScreenKt();
    private static StateSetter contentLambda;

    static {
        ContentLambdaBody body = new ContentLambdaBody(16);
        contentLambda = new ComposableLambda2(932391154, false, body);
    }

    public static Unit content(LazyItemContext item, Composer composer, int i) {
        return contentBody(item, composer, i);
    }

    private static final Unit contentBody(LazyItemContext item, Composer composer, int i) {
        // getClass() makes a null item throw NullPointerException at once, and the item is not
        // read afterwards.
        item.getClass();
        boolean shouldRun = (i & 0x11) != 16;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            EmptyModifier empty = EmptyModifier.a;
            // The banner is framed by ModifierCompanion.g values of 20.0F before it and 132.0F
            // after it. Swapping the two calls would swap their positions around the banner.
            ComposeRemember.i(impl, ModifierCompanion.g(empty, 20.0F));
            PromoBannerKt.PromoBanner(null, impl, 0, 1);
            ComposeRemember.i(impl, ModifierCompanion.g(empty, 132.0F));
        } else {
            impl.V();
        }
        return Unit.a;
    }

    public final StateSetter getLambda$932391154$app() {
        return contentLambda;
    }
}
