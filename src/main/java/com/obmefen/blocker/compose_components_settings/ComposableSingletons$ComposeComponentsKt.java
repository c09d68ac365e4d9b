/*
 * Holds one composable lambda, created once at class load, that draws the back-arrow icon tinted
 * with the onboarding title color. The getter and the static backIcon helper both reach the same
 * drawing body: one returns the stored lambda, the other calls the body directly.
 */
package com.obmefen.blocker.compose_components_settings;

import com.blocking.sites.R;

import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ColorResources;
import unnamed.ComposableLambda2;
import unnamed.ComposeLambdas;
import unnamed.PainterResources;
import unnamed.Unit;
import unnamed.IconComposables;
import unnamed.ComposerImpl;

public final class ComposableSingletons$ComposeComponentsKt {
    public static final ComposableSingletons$ComposeComponentsKt INSTANCE = new ComposableSingletons$ComposeComponentsKt();
    /**
     * Built once with a fixed integer key, so every call to the getter returns this same instance.
     */
    private static CoroutineFunction2 lambda$634500247 = new ComposableLambda2(634500247, false, new ComposeLambdas(2));

    public static Unit backIcon(Composer composer, int i) {
        return lambda$634500247$lambda$0(composer, i);
    }

    // Draws the back arrow icon, or skips the group when recomposition is not needed.
    private static final Unit lambda$634500247$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The low two bits of i carry the caller's change flags, and the value 2 is passed as
        // false so the composer can skip the body.
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            // The painter and the tint are both resolved through the same composer, so they belong
            // to the current composition.
            IconComposables.icon(PainterResources.painterResource(R.drawable.arrow_back_icon, composerImpl, 0), "Back", null, ColorResources.colorResource(R.color.onboarding_title_text_color, composerImpl), composerImpl, 56, 4);
        }
        return Unit.INSTANCE;
    }

    public final CoroutineFunction2 getLambda$634500247$app() {
        return lambda$634500247;
    }
}
