/*
 * Builds a full-screen introduction to daily affirmations, with a continue button and a try-it-out
 * button. AffirmationIntroScreen opens a background box and, inside it, a padded, centred column.
 * In the column, equal weighted spacers surround an icon, a title, a description, a card, and the
 * two buttons, which receive the caller's callbacks. AffirmationIntroScreenP drives the screen
 * with remembered no-op lambdas. The render functions rerun their targets with bit 0 of the change
 * flags set. All drawing writes to one composer, and every node start has a matching endNode.
 */
package com.obmefen.blocker.affirmations.presentation.screens;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AffirmationUpdateLambda;
import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BorderStrokeFactory;
import unnamed.BoxMeasure;
import unnamed.BoxScopeLayout;
import unnamed.ColorResources;
import unnamed.ColorTint;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScopeLayout;
import unnamed.ComposeBundle;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.Composer2;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.CompositionContext;
import unnamed.CoroutineBuilders;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.HorizontalAlignment;
import unnamed.LazyListStateFactory;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.NoOpLambda;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PreviewUpdateLambda;
import unnamed.RecomposeScope;
import unnamed.ShapeDefaults;
import unnamed.Surface2;
import unnamed.Text;
import unnamed.TextLayoutCallback;
import unnamed.TextWeight;
import unnamed.Unit;

public final class AffirmationIntroScreenKt {

    /**
     * Shared medium font used by the title and description texts below.
     */
    static final FontFamily blocker_medium;
    private static final FontFamily blocker_bold;
    static {
        blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));
        blocker_bold = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));
    }

    public static final void AffirmationIntroScreen(final Function0<Unit> onContinue,
                                                    final Function0<Unit> onTryItOut, Composer $composer, final int $changed) {
        int $dirty;

        Intrinsics.checkNotNullParameter(onContinue, "onContinue");
        Intrinsics.checkNotNullParameter(onTryItOut, "onTryItOut");
        Composer2 $composer2 = (Composer2) $composer;
        $composer2.startRestartGroup(-820501414);
        // Same probing as in the dialog: 4 or 2 for onContinue, 32 or 16 for onTryItOut, and only
        // when the caller left that slot at zero.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(onContinue) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(onTryItOut) ? 32 : 16;
        }
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // The same fill-max-size builder backs both the background box and the column, so both
            // span the whole screen; the column adds 20 of padding.
            ModifierBuilder modifierBuilder = ModifierCompanion.FILL_MAX_SIZE;
            Modifier backgroundColor = ComposeUtils.background(modifierBuilder, ColorResources.colorResource(R.color.background_color_dark, $composer2), ColorTint.RECTANGLE);
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(Alignment2.TOP_START, false);
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext sourceLocation = $composer2.getCompositionContext();
            Modifier composed = ComposeUtils.materializeModifier($composer2, backgroundColor);
            ComposeBundle.COMPANION.getClass();
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                $composer2.useNode();
            }
            ComposeNodeKey constructor = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.set($composer2, constructor, boxMeasurePolicy);
            ComposeNodeKey setCompositionContext = ComposeNodeKeys.SET_COMPOSITION_CONTEXT;
            ComposerExtensions.set($composer2, setCompositionContext, sourceLocation);
            Integer hashKey = compositeKeyHash;
            ComposeNodeKey value = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.set($composer2, value, hashKey);
            ComposerExtensions.applyKeyHash($composer2);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.set($composer2, setModifier, composed);
            Modifier modifier2 = PaddingHelper.paddingAll(modifierBuilder, 20.0f);
            HorizontalAlignment horizontalAlignment = Alignment2.CENTER_HORIZONTALLY;
            // The column centres its children both vertically and horizontally.
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangement.CENTER, horizontalAlignment, $composer2, 54);
            int key2 = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext dumpTracking = $composer2.getCompositionContext();
            Modifier rememberCompositionContext2 = ComposeUtils.materializeModifier($composer2, modifier2);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, constructor, columnMeasurePolicy);
            ComposerExtensions.set($composer2, setCompositionContext, dumpTracking);
            ComposerDeferredUpdater.setCompositeKeyHash(key2, $composer2, value, $composer2);
            ComposerExtensions.set($composer2, setModifier, rememberCompositionContext2);
            BoxScopeLayout columnScope = BoxScopeLayout.INSTANCE;
            EmptyModifier modifier = EmptyModifier.EMPTY;
            // This weight-1 spacer and the matching one before the buttons share the free height
            // equally, which keeps the block between them centred.
            ComposeRemember.spacer($composer2, ColumnScopeLayout.weight(columnScope, modifier, 1.0f));
            // The icon is drawn at 100 by 100.
            ComposeRemember.image(PainterResources.painterResource(R.drawable.daily_affirmations_icon, $composer2, 0), null, ModifierCompanion.size(modifier, 100.0f), null, null, 0.0f, null, $composer2, 440, 120);
            // The helper is called with a 32 gap and the title resource, and its string is shown
            // at 26sp with the title weight.
            String title = ComposerDeferredUpdater.spacerThenStringResource(modifier, 32.0f, $composer2, R.string.affirmation_into_screen_your_daily_affirmations_text, $composer2);
            FontFamily font = blocker_medium;
            long titleSize = NavGraphBuilderExt.sp(26);
            TextWeight titleWeight = TextWeight.TITLE;
            Text.render(title, null, ColorResources.colorResource(R.color.blocker_title_text_color, $composer2), titleSize, titleWeight, font, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, $composer2, 14180352, 0, 260906);
            // The description follows a 40 gap and has 16 of horizontal padding, 16sp text, and a
            // 24sp line height.
            String description = ComposerDeferredUpdater.spacerThenStringResource(modifier, 40.0f, $composer2, R.string.affirmation_into_screen_desc, $composer2);
            long descriptionSize = NavGraphBuilderExt.sp(16);
            TextWeight bodyWeight = TextWeight.BODY;
            long h2 = ColorResources.colorResource(R.color.blocker_title_text_color, $composer2);
            long lineHeight = NavGraphBuilderExt.sp(24);
            Text.render(description, PaddingHelper.paddingSymmetricDefault(modifier, 16.0f, 0.0f, 2), h2, descriptionSize, bodyWeight, font, 0L, null, new TextLayoutCallback(3), lineHeight, 0, false, 0, 0, null, $composer2, 14180400, 48, 258856);
            ComposeRemember.spacer($composer2, ModifierCompanion.height(modifier, 30.0f));
            // The card fills the width with wrap-content height and a 25 corner radius. Its
            // content comes from a shared singleton lambda rather than a remembered one.
            Surface2.card(ModifierCompanion.wrapContentHeight(ModifierCompanion.fillMaxWidth(modifier, 1.0f)), ShapeDefaults.roundedCorner(25.0f), BorderStrokeFactory.cardColors(ColorResources.colorResource(R.color.blocker_card_background_color, $composer2), $composer2, 24576), null, ComposableSingletons$AffirmationIntroScreenKt.INSTANCE
                    .getLambda$_49736404$app(), $composer2, 196614, 24);
            ComposeRemember.spacer($composer2, ColumnScopeLayout.weight(columnScope, modifier, 1.0f));
            String continueText = ComposeResources.stringResource(R.string.affirmation_into_screen_continue_text, $composer2);
            // Moves the callbacks' changed flags to the parameter slots expected by the buttons.
            int shiftedDirty = $dirty << 24;
            // Worked mask: onContinue's slot is $dirty & 14, and 14 << 24 = 0xe000000.
            // onTryItOut's slot is $dirty & 112, and 112 << 24 = 0x70000000. For example, a
            // changed onContinue (4) becomes 0x4000000 here.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null, continueText, 0L, 0L, 0L, 0L, 0.0f, 0.0f, onContinue, false, 0.0f, null, null, $composer2, shiftedDirty & 0xe000000, 0, 7933);
            ComposeComponentsKt.BlockerBorderButton_pQkHb1U(null, ComposeResources.stringResource(R.string.affirmation_into_screen_try_it_out_text, $composer2), 0L, 0L, 0L, 0L, 0L, 0.0f, 0.0f, onTryItOut, 0.0f, null, null, $composer2, shiftedDirty & 0x70000000, 0, 7677);
            ComposeRemember.spacer($composer2, ModifierCompanion.height(modifier, 30.0f));
            // Closes the column first and then the background box, in the reverse order they were
            // opened.
            $composer2.endNode(true);
            $composer2.endNode(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The stored updateBlock reruns the screen with the same callbacks and the original
        // $changed.
        RecomposeScope activeRecomposeScope = $composer2.endRestartGroup();
        if (activeRecomposeScope != null) {
            activeRecomposeScope.updateBlock = new AffirmationUpdateLambda(onContinue, onTryItOut, $changed, 0);
        }
    }

    /**
     * Sets bit 0 of the flags, runs them through updateChangedFlags, and reruns the screen; the
     * trailing int is not read.
     */
    public static Unit renderAffirmationIntroScreen(Function0<Unit> onContinue, Function0<Unit> onTryItOut, int $changed, Composer composer, int ignored) { AffirmationIntroScreen(onContinue, onTryItOut, composer, BitUtils.updateChangedFlags($changed | 1)); return Unit.INSTANCE; }

    /**
     * Returns Unit.INSTANCE and does nothing else.
     */
    public static Unit noOpAction() {
        return Unit.INSTANCE;
    }

    public static Unit noOpSecondAction() {
        return Unit.INSTANCE;
    }

    /**
     * Preview entry point; the body can be skipped only when $changed is zero and bit 0 is clear.
     */
    public static final void AffirmationIntroScreenP(Composer composer, int $changed) {
        Composer2 $composer = (Composer2) composer;
        $composer.startRestartGroup(-1841539946);
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            // Each rememberedValue call reads the next slot. On the first pass it finds EMPTY and
            // stores a NoOpLambda, and later passes get the same instance back, so the callbacks
            // keep their identity.
            Object emptyMarker = $composer.rememberedValue();
            ComposeEmptyMarkerType companion = ComposerEmptyMarker.EMPTY;
            if (emptyMarker == companion) {
                emptyMarker = new NoOpLambda(6);
                $composer.updateRememberedValue(emptyMarker);
            }
            Function0 onContinue = (Function0) emptyMarker;
            Object emptyMarker2 = $composer.rememberedValue();
            if (emptyMarker2 == companion) {
                emptyMarker2 = new NoOpLambda(7);
                $composer.updateRememberedValue(emptyMarker2);
            }
            Function0 onTryItOut = (Function0) emptyMarker2;
            // Worked flags: 6|48 = 54 fills both callback slots, so the screen skips its changed()
            // queries, and 54 & 19 = 18 makes the second shouldExecute argument false.
            AffirmationIntroScreen(onContinue, onTryItOut, $composer, 6 | 48);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope activeRecomposeScope = $composer.endRestartGroup();
        if (activeRecomposeScope != null) {
            // The stored block reruns the preview with the original $changed.
            activeRecomposeScope.updateBlock = new PreviewUpdateLambda($changed, 6);
        }
    }


    /**
     * Sets bit 0 and reruns the preview through updateChangedFlags; the trailing int is not read.
     */
    public static Unit renderAffirmationIntroScreenPreview(int $changed, Composer composer, int ignored) { AffirmationIntroScreenP(composer, BitUtils.updateChangedFlags($changed | 1)); return Unit.INSTANCE; }
}
