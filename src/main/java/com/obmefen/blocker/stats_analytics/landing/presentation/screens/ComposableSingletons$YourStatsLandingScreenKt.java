/*
 * Holds one composable lambda for the stats landing screen. The static initializer builds it once
 * with key 291828525 around ColumnLambda(18), and getLambda$291828525$app returns it.
 * noAppUsageContent runs a body that, after a skip test, emits one box node. Inside that box it
 * writes the stats_no_app_usage_this_day string at 14 sp in the muted colour and the
 * blocker_medium font.
 */
package com.obmefen.blocker.stats_analytics.landing.presentation.screens;

import com.blocking.sites.R;
import com.obmefen.blocker.stats_analytics.common.StatsTheme;

import unnamed.Alignment2;
import unnamed.BoxMeasure;
import unnamed.ColumnLambda;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambda2;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalValues;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.StateSetter;
import unnamed.TextComponents;
import unnamed.TextFont;
import unnamed.Unit;

public final class ComposableSingletons$YourStatsLandingScreenKt {
    /**
     * Single shared instance; the lambda itself sits in a static field, so every instance returns
     * the same object.
     */
    public static final ComposableSingletons$YourStatsLandingScreenKt INSTANCE = new ComposableSingletons$YourStatsLandingScreenKt();
    private static StateSetter lambda$291828525;

    static {
        // The lambda is created once when the class loads, so each call to the getter returns this
        // same object.
        ColumnLambda content = new ColumnLambda(18);
        lambda$291828525 = new ComposableLambda2(291828525, false, content);
    }

    public static Unit noAppUsageContent(ColumnScopeLayout columnScopeLayout, Composer composer, int changed) {
        return lambda_291828525$lambda$0(columnScopeLayout, composer, changed);
    }

    private static final Unit lambda_291828525$lambda$0(ColumnScopeLayout columnScopeLayout, Composer composer, int changed) {
        columnScopeLayout.getClass();
        // Mask 0x11 keeps bits 0 and 4, so shouldRun is false only when bit 4 is set and bit 0 is
        // clear, for example changed 0x10.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(forceFlag, shouldRun)) {
            // Box layout node holding the "no app usage" message
            ModifierBuilder modifierBuilder = ModifierCompanion.boxModifier;
            MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.contentAlignment, false);
            // Long.hashCode folds the 64-bit T into an int (upper half XOR lower half), which is
            // boxed below and stored under setCompositeKeyHash.
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalValues locals = composerImpl.l();
            Modifier modifier = ComposeUtils.materializeModifier(composerImpl, modifierBuilder);
            ComposeBundle.nodeCompanion.getClass();
            composerImpl.e0();
            // The S field picks the call that starts the node: k with nodeConstructor, or n0. The
            // setters below run in both cases.
            if (composerImpl.S) {
                composerImpl.k(ComposeNodeFactory.nodeConstructor);
            } else {
                composerImpl.n0();
            }
            // The measure policy, locals and key hash are set first, then updateNode runs, and the
            // modifier is set after that.
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositionLocals, locals);
            Integer keyHash = hashCode;
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            ComposerExtensions.updateNode(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setModifier, modifier);
            String text = ComposeResources.stringResource(R.string.stats_no_app_usage_this_day, composerImpl);
            long fontSize = NavGraphBuilderExt.sp(14);
            TextFont font = YourStatsLandingScreenKt.blocker_medium;
            // Only the text, muted colour, 14 sp size, font and composer are real values. The
            // other arguments are null, zero or false, and 12607488 and 261994 are passed as they
            // stand.
            TextComponents.text(text, null, StatsTheme.INSTANCE.getColors(composerImpl, 6).getMuted_0d7_KjU(), fontSize, null, font, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 261994);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the lambda built in the static initializer, not a fresh one.
     */
    public final StateSetter getLambda$291828525$app() {
        return lambda$291828525;
    }
}
