/*
 * Holds four composable lambdas that are built once when the class loads and returned by getters
 * named after their composition keys. socialMediaSectionLambda draws CustomizeSocialMediaSection
 * with its default arguments, and themedContentLambda draws that same shared lambda inside
 * BlockerTheme. fallbackContentLambda and placeholderContentLambda emit no UI. Each body first
 * asks the composer whether it must run and otherwise skips to the end of its group.
 */
package com.obmefen.blocker.advanced_settings;

import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaSectionKt;
import com.obmefen.blocker.utils.BlockerThemeKt;

import unnamed.ComposableBlock;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.CoroutineFunction2;
import unnamed.ComposerImpl;
import unnamed.NoOpComposableBlock;
import unnamed.Unit;

public final class ComposableSingletons$AdvancedSettingsFragmentKt {
    public static final ComposableSingletons$AdvancedSettingsFragmentKt INSTANCE = new ComposableSingletons$AdvancedSettingsFragmentKt();

    /**
     * Declared first so it is set before any body reads it; themedContentBody reads this field
     * during composition, not at class load.
     */
    private static CoroutineFunction2 socialMediaSectionLambda = new ComposableLambda2(-1285030832, false, new ComposableBlock(27));

    private static CoroutineFunction2 themedContentLambda = new ComposableLambda2(-948610387, false, new ComposableBlock(28));

    private static CoroutineFunction2 fallbackContentLambda = new ComposableLambda2(1229650769, false, new ComposableBlock(29));

    /**
     * Unlike the other three, this lambda's block is a NoOpComposableBlock, yet its body, like the
     * fallback, still emits nothing.
     */
    private static CoroutineFunction2 placeholderContentLambda = new ComposableLambda2(718638610, false, new NoOpComposableBlock(0));

    public static final Unit fallbackContentLambda$lambda$3(Composer composer, int i) {
        return fallbackContentBody(composer, i);
    }

    public static final Unit placeholderContentLambda$lambda$2(Composer composer, int i) {
        return placeholderContentBody(composer, i);
    }

    public static final Unit socialMediaSectionLambda$lambda$0(Composer composer, int i) {
        return socialMediaSectionBody(composer, i);
    }

    public static final Unit themedContentLambda$lambda$1(Composer composer, int i) {
        return themedContentBody(composer, i);
    }

    /**
     * Emits nothing in either branch; only the group bookkeeping differs between running and
     * skipping.
     */
    private static final Unit fallbackContentBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit placeholderContentBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit socialMediaSectionBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            // The trailing 3 sets the low two default bits, so both leading parameters, passed
            // here as null, take their default values; the 0 passes no changed flags.
            CustomizeSocialMediaSectionKt.CustomizeSocialMediaSection(null, null, composerImpl, 0, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit themedContentBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            // The default mask 1 leaves the first parameter at its default; the content is the
            // shared socialMediaSectionLambda, so the themed and unthemed versions draw the same
            // section.
            BlockerThemeKt.BlockerTheme(null, socialMediaSectionLambda, composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same object on every call, so recompositions see an unchanged
     * lambda.
     */
    public final CoroutineFunction2 getLambda$_1285030832$app() {
        return socialMediaSectionLambda;
    }

    public final CoroutineFunction2 getLambda$_948610387$app() {
        return themedContentLambda;
    }

    public final CoroutineFunction2 getLambda$1229650769$app() {
        return fallbackContentLambda;
    }

    public final CoroutineFunction2 getLambda$718638610$app() {
        return placeholderContentLambda;
    }
}
