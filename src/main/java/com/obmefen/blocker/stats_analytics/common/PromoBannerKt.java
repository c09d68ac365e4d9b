/*
 * Shows a full-width, clickable promotional banner to non-premium users and draws nothing for
 * premium users. PromoBanner reads the premium gate action and haptics from composition locals. It
 * remembers a tap action built from them and wraps fixed banner content in a rounded surface with
 * a transparent border. Both restart helpers re-enter PromoBanner with the force bit set, and the
 * tap helper gives haptic feedback before opening the premium gate.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;

import unnamed.BorderStroke;
import unnamed.BorderStrokeFactory;
import unnamed.ChangedFlags;
import unnamed.ColorUtils;
import unnamed.ComposeResources;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.CoroutineBuilders;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.HapticFeedback;
import unnamed.HapticFeedbackHost;
import unnamed.LoadingIndicatorLambda;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.PromoClickLambda;
import unnamed.RecomposeScope;
import unnamed.RememberedHolder;
import unnamed.Shape;
import unnamed.ShapeDefaults;
import unnamed.Surface2;
import unnamed.Unit;

public final class PromoBannerKt {

    /**
     * Bold font built once at class load and exposed through getBlocker_bold.
     */
    private static final FontFamily blocker_bold = CoroutineBuilders.fontFamilyOf(ComposeResources.font(R.font.blocker_bold, null, 14));

    /**
     * Renders the banner. In defaults, bit value 1 marks modifier as omitted, and EmptyModifier is
     * then used. Bits 1–2 of changed describe modifier: 4 if it changed, 2 if not, or 6 when it
     * was omitted.
     */
    public static final void PromoBanner(Modifier modifier, Composer composer, final int changed, final int defaults) {
        final int flags;
        ComposerImpl composerImpl;
        RecomposeScope rScope;

        Modifier modifier2;
        int changedBit;

        composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-444033378);
        if ((defaults & 1) != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        }
        else if ((changed & 6) == 0) {
            modifier2 = modifier;
            if (composerImpl.changed(modifier)) changedBit = 4;
            else changedBit = 2;
            flags = changed | changedBit;
        }
        else {
            modifier2 = modifier;
            flags = changed;
        }
        // Runs unless modifier is known unchanged (masked value 2) and the force bit is clear.
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            if ((defaults & 1) != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }

            // Premium users never see the banner
            if (StatsPremiumGateKt.isPremiumUser()) {
                // The early return still ends the restart group and registers its rerun block, so
                // the group opened above is always closed on this path too.
                rScope = composerImpl.endRestartGroup();
                if (rScope != null) {
                    rScope.block = new LoadingIndicatorLambda(modifier2, changed, defaults, 14);
                }
                return;
            }

            Function0 onPremiumClick = (Function0) composerImpl.consume(StatsPremiumGateKt.getLocalStatsPremiumGate());
            HapticFeedbackHost haptic = (HapticFeedbackHost) composerImpl.consume(CompositionLocals.LocalHapticFeedback);

            Shape shape = ShapeDefaults.sizeCorners(25.0f);
            BorderStroke sdStroke = BorderStrokeFactory.fromColor(ColorUtils.Transparent, composerImpl, 24582);

            Modifier fullWidth = ModifierCompanion.fillMaxWidth(modifier2, 1.0F);
            // The interaction source is created on the first pass and then reused from its
            // remembered slot.
            Object interactionObj = composerImpl.rememberedValue();
            RememberedHolder interaction = (RememberedHolder) (interactionObj == ComposerEmptyMarker.Empty
                    ? ComposerDeferredUpdater.rememberInteractionSource(composerImpl) : interactionObj);
            // The | makes both comparisons run. The tap action is rebuilt when either the haptics
            // or the gate action changes.
            boolean clickChanged = composerImpl.changedInstance(haptic) | composerImpl.changed(onPremiumClick);
            Object onClick = composerImpl.rememberedValue();
            if (clickChanged || onClick == ComposerEmptyMarker.Empty) {
                onClick = new PromoClickLambda(haptic, onPremiumClick, 4);
                composerImpl.updateRememberedValue(onClick);
            }

            Surface2.surface(ComposerExtensions.clickable(fullWidth, interaction, null, false, null, (Function0) onClick, 28),
                    shape, sdStroke, null,
                    ComposableSingletons$PromoBannerKt.INSTANCE.getLambda$_1573458836$app(),
                    composerImpl, 196608, 24);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        rScope = composerImpl.endRestartGroup();
        if (rScope == null) {
            return;
        }

        rScope.block = new LoadingIndicatorLambda(modifier2, changed, defaults, 15);
    }

    /**
     * Restart entry: changed | 1 forces the rerun past the skip check.
     */
    private static final Unit PromoBanner_updatePromoBanner(final Modifier modifier, final int changed, final int defaults, Composer composer, final int recomposeFlags) {
        PromoBanner(modifier, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Tap action: haptic feedback type 9, then the premium gate callback.
     */
    private static final Unit PromoBanner_onPromoClick(HapticFeedbackHost haptic, Function0 onPremiumClick) {
        ((HapticFeedback) haptic).performHapticFeedback(9);
        onPremiumClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Second restart entry with the same forced rerun of PromoBanner.
     */
    private static final Unit PromoBanner_rebuildPromoBanner(final Modifier modifier, final int changed, final int defaults, Composer composer, final int recomposeFlags) {
        PromoBanner(modifier, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final FontFamily getBlocker_bold() {
        return blocker_bold;
    }
}
