/*
 * Draws a full-screen warning overlay: a black backdrop at 60% alpha that takes clicks, with a
 * rounded card centred on it that holds a warning icon, a title, a divider, a message panel and a
 * button that calls onContinue. ViolationWarningContent reads the theme colours and font and
 * builds the message from the url, the violation count and three durations, each turned into text
 * by formatDuration. It then passes these values into violationBodyContent through a remembered
 * composable lambda, so the card body recomposes with the values captured in the parent's latest
 * run. The restart helpers re-run each composable with the same arguments when the runtime asks,
 * and the preview wraps fixed content in BlockerTheme.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;
import com.obmefen.blocker.utils.BlockerTheme;
import com.obmefen.blocker.utils.BlockerThemeKt;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BoxMeasure;
import unnamed.ClickHandler;
import unnamed.ColorScheme;
import unnamed.ColorUtils;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableFunction2;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.EmptyModifier;
import unnamed.FontFamilies;
import unnamed.FontFamily;
import unnamed.FontListFontFamily;
import unnamed.Images;
import unnamed.LayoutOutlines;
import unnamed.MaterialTheme;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PreviewContent;
import unnamed.RecomposeScope;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.ShapeDefaults;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SpacerOutlines;
import unnamed.Surfaces;
import unnamed.Text;
import unnamed.TextAlign;
import unnamed.TextUnits;
import unnamed.Unit;
import unnamed.VerticalAlignment;

/**
 * Holds only static composables and helpers with no fields, so every value reaches the body
 * through parameters or lambda captures.
 */
public final class ViolationWarningOverlayKt {

    /**
     * The last int holds change flags from the caller, three bits per parameter, starting at bit
     * 1; bit 0 forces the body to run. reductionSeconds, reductionMinutes and reductionHours all
     * go through formatDuration, which divides by 1000 first.
     */
    public static final void ViolationWarningContent(final String url, final int violationCount, final long reductionSeconds, final long reductionMinutes, final long reductionHours, final Function0 onContinue, Composer composer, final int i) {
        int i2;
        ComposerImpl composerComposer = (ComposerImpl) composer;
        composerComposer.startRestartGroup(1659106356);
        // When the caller left a parameter's slot empty, the composer compares the value with the
        // last composition: 4 means changed and 2 means unchanged, shifted to that parameter's
        // slot (url 4/2, violationCount 32/16, and so on).
        if ((i & 6) == 0) {
            i2 = (composerComposer.changed(url) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerComposer.changedInt(violationCount) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerComposer.changedLong(reductionSeconds) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerComposer.changedLong(reductionMinutes) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerComposer.changedLong(reductionHours) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composerComposer.changedInstance(onContinue) ? 131072 : 65536;
        }
        // 74898 is the sum of the six "unchanged" bits (2+16+128+1024+8192+65536), and the mask
        // adds bit 0, so the body is skipped only when all six arguments are unchanged and no
        // forced run was asked for.
        if (composerComposer.shouldExecute(i2 & 1, (i2 & 74899) != 74898)) {
            FontFamilies.fontFamilyOf(ComposeResources.font(R.font.blocker_bold, null, 14));
            final FontListFontFamily blockerFontMedium = FontFamilies.fontFamilyOf(ComposeResources.font(R.font.blocker_medium, null, 14));
            BlockerTheme blockerTheme = BlockerTheme.INSTANCE;
            // Each colour is read from the theme here in the parent and captured by the body
            // lambda as a plain long.
            final long blocker_title_text_color_0d7_KjU = blockerTheme.getColors(composerComposer, 6).getBlocker_title_text_color_0d7_KjU();
            final long blocker_red_color_0d7_KjU = blockerTheme.getColors(composerComposer, 6).getBlocker_red_color_0d7_KjU();
            // The red at 10% alpha becomes the background of the message panel.
            final long faintRedColor = ColorUtils.withAlpha(0.1f, blocker_red_color_0d7_KjU);
            final long blocker_divider_color_0d7_KjU = blockerTheme.getColors(composerComposer, 6).getBlocker_divider_color_0d7_KjU();
            // Shifting by 6 moves the reductionSeconds slot (bits 7 to 9) down to bits 1 to 3, the
            // slot of formatDuration's first parameter; minutes and hours use shifts of 9 and 12
            // for their own slots.
            String formattedDuration = formatDuration(reductionSeconds, composerComposer, (i2 >> 6) & 14);
            String formattedDuration2 = formatDuration(reductionMinutes, composerComposer, (i2 >> 9) & 14);
            String formattedDuration3 = formatDuration(reductionHours, composerComposer, (i2 >> 12) & 14);
            // The format arguments come in the order url, count, the seconds value, the minutes
            // value, then the hours value, so the string resource must use placeholders in that
            // order.
            final String strH = ComposeResources.formattedStringResource(R.string.violation_dialog_alert_message, new Object[]{url, Integer.valueOf(violationCount), formattedDuration, formattedDuration2, formattedDuration3}, composerComposer);
            final long j = ColorUtils.BLACK;
            Modifier modifier = SizeModifiers.FILL_MAX_SIZE;
            // The backdrop fills the whole space in black at 60% alpha with no rounding.
            Modifier modifierH = ComposeUtils.background(modifier, ColorUtils.withAlpha(0.6f, j), Shapes.RECTANGLE);
            // rememberedValue returns the EMPTY marker on the first composition only, so the
            // handler is made once and the same instance is reused on later runs.
            Object objP = composerComposer.rememberedValue();
            ComposeEmptyMarkerType obj = ComposerEmptyMarker.EMPTY;
            if (objP == obj) {
                // Swallows clicks on the dimmed backdrop
                objP = new ClickHandler(10);
                composerComposer.updateRememberedValue(objP);
            }
            // Both the backdrop and the card get a clickable modifier, so a tap on the card is
            // handled by the card's own handler.
            Modifier modifierL = ComposerExtensions.clickable(modifierH, false, null, (Function0) objP, 14);
            // The backdrop box centres its child, which puts the card in the middle of the screen.
            MeasurePolicy measurePolicyD = BoxMeasure.boxMeasurePolicy(Alignment2.CENTER, false);
            int hashCode = Long.hashCode(composerComposer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = composerComposer.currentCompositionLocalMap();
            Modifier modifierQ = ComposeUtils.materializeModifier(composerComposer, modifierL);
            ComposeUiNode.COMPANION.getClass();
            // A layout node is emitted in a fixed order: start it, create a node when inserting or
            // reuse the existing one, then set the measure policy, the composition locals, the key
            // hash and, last, the modifier.
            composerComposer.startReusableNode();
            if (composerComposer.inserting) {
                composerComposer.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerComposer.useNode();
            }
            ComposerExtensions.set(composerComposer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicyD);
            ComposerExtensions.set(composerComposer, ComposeNodeKeys.SET_COMPOSITION_LOCALS, compositionLocalMap);
            Integer numValueOf = Integer.valueOf(hashCode);
            ComposerExtensions.set(composerComposer, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, numValueOf);
            ComposerExtensions.applyNodeUpdates(composerComposer);
            ComposerExtensions.set(composerComposer, ComposeNodeKeys.SET_MODIFIER, modifierQ);
            // The card is 90% of the available width and only as tall as its content.
            Modifier modifierE = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 0.9f));
            Object objP2 = composerComposer.rememberedValue();
            if (objP2 == obj) {
                // Keeps clicks on the card from reaching the backdrop
                objP2 = new ClickHandler(11);
                composerComposer.updateRememberedValue(objP2);
            }
            // The card is a surface with rounded corners of 28 in the colour scheme's surface
            // colour. Its content lambda is remembered under its own key and calls
            // violationBodyWithArgs with the captured divider colour, panel colour, onContinue,
            // title colour, font and message.
            Surfaces.surface(ComposerExtensions.clickable(modifierE, false, null, (Function0) objP2, 14), ShapeDefaults.sizeCorners(28.0f), ((ColorScheme) composerComposer.consume(MaterialTheme.LOCAL_COLOR_SCHEME)).surface, 0L, 0.0f, null, ComposableLambdaFactory.rememberComposableLambda(843883157, (ComposableFunction2) (bodyComposer, changed) -> violationBodyWithArgs(blocker_divider_color_0d7_KjU, faintRedColor, onContinue, blocker_title_text_color_0d7_KjU, blockerFontMedium, strH, (Composer) bodyComposer, (Integer) changed), composerComposer), composerComposer, 12582912, 120);
            // Closes the backdrop box node opened above.
            composerComposer.end(true);
        } else {
            composerComposer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this run read state that may change; the
        // stored block re-invokes the composable with the original arguments.
        RecomposeScope scope = composerComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (restartComposer, changed) -> restartViolationWarningContent(url, violationCount, reductionSeconds, reductionMinutes, reductionHours, onContinue, i, (Composer) restartComposer, (Integer) changed);
        }
    }

    private static final Unit emptyClickAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyBoxClickAction() {
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for the restart scope: it sets bit 0 of the stored flags, which shouldExecute
     * receives as its first argument, so the re-run executes instead of skipping.
     */
    private static final Unit violationContentDelegate(final String url, final int violationCount, final long reductionSeconds, final long reductionMinutes, final long reductionHours, final Function0 onContinue, final int i, Composer composer, int i2) {
        ViolationWarningContent(url, violationCount, reductionSeconds, reductionMinutes, reductionHours, onContinue, composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Adapter between the card's content lambda and violationBodyContent, widening the
     * FontListFontFamily to FontFamily.
     */
    public static Unit violationBodyWithArgs(final long dividerColor, final long messageBackgroundColor, final Function0 onContinue, final long titleColor, final FontListFontFamily fontFamily, final String message, Composer composer, final int i) {
        return violationBodyContent(dividerColor, messageBackgroundColor, onContinue, titleColor, fontFamily, message, composer, i);
    }

    /**
     * Lays out the card: a centred column holding a row with the icon and title, a thin divider,
     * the message panel and a full-width button.
     */
    private static final Unit violationBodyContent(final long dividerColor, final long messageBackgroundColor, final Function0 onContinue, final long titleColor, final FontFamily fontFamily, final String message, Composer composer, int i) {
        // Only the lambda's own two change bits are checked; the value 2 means unchanged, so the
        // body is skipped unless something changed or bit 0 forces a run.
        boolean z = (i & 3) != 2;
        int i3 = i & 1;
        ComposerImpl composerComposer = (ComposerImpl) composer;
        if (composerComposer.shouldExecute(i3, z)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier modifierD = PaddingHelper.padding(emptyModifier, 16.0f, 20.0f);
            // Top arrangement with horizontal centring stacks the children downward, each centred
            // across the card.
            ColumnMeasurePolicy columnMeasurePolicyA = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, Alignment2.CENTER_HORIZONTALLY, composerComposer, 0);
            int hashCode = Long.hashCode(composerComposer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = composerComposer.currentCompositionLocalMap();
            Modifier modifierQ = ComposeUtils.materializeModifier(composerComposer, modifierD);
            ComposeUiNode.COMPANION.getClass();
            composerComposer.startReusableNode();
            boolean inserting = composerComposer.inserting;
            // The node factory and setters are kept in locals because the column, the row and the
            // message box all use them.
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerComposer.createNode(nodeFactory);
            } else {
                composerComposer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.set(composerComposer, setMeasurePolicy, columnMeasurePolicyA);
            NodeSetter setCompositionLocals = ComposeNodeKeys.SET_COMPOSITION_LOCALS;
            ComposerExtensions.set(composerComposer, setCompositionLocals, compositionLocalMap);
            Integer numValueOf = Integer.valueOf(hashCode);
            NodeSetter setCompositeKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.set(composerComposer, setCompositeKeyHash, numValueOf);
            ComposerExtensions.applyNodeUpdates(composerComposer);
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.set(composerComposer, setModifier, modifierQ);
            VerticalAlignment verticalAlignment = Alignment2.CENTER_VERTICALLY;
            // The header row aligns the icon and the title on their vertical centres.
            RowMeasurePolicy rowMeasurePolicyA = RowLayoutHelper.rowMeasurePolicy(Arrangement.START, verticalAlignment, composerComposer, 48);
            int hashCode2 = Long.hashCode(composerComposer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap2 = composerComposer.currentCompositionLocalMap();
            Modifier modifierQ2 = ComposeUtils.materializeModifier(composerComposer, emptyModifier);
            composerComposer.startReusableNode();
            if (composerComposer.inserting) {
                composerComposer.createNode(nodeFactory);
            } else {
                composerComposer.useNode();
            }
            ComposerExtensions.set(composerComposer, setMeasurePolicy, rowMeasurePolicyA);
            ComposerExtensions.set(composerComposer, setCompositionLocals, compositionLocalMap2);
            LayoutOutlines.setCompositeKeyHash(hashCode2, composerComposer, setCompositeKeyHash, composerComposer);
            ComposerExtensions.set(composerComposer, setModifier, modifierQ2);
            // The warning icon is drawn at size 30 with no content description.
            Images.image(PainterResources.painterResource(R.drawable.ic_diamond_warning, composerComposer, 0), null, SizeModifiers.size(emptyModifier, 30.0f), null, null, 0.0f, null, composerComposer, 440, 120);
            // The title comes from violation_dialog_alert_title after a spacer of 12, set at 20 sp
            // in the title colour and the medium font.
            Text.text(SpacerOutlines.spacerThenStringResource(emptyModifier, 12.0f, composerComposer, R.string.violation_dialog_alert_title, composerComposer), null, titleColor, TextUnits.sp(20), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composerComposer, 24576, 0, 261994);
            LayoutOutlines.endNodeWithSpacer(composerComposer, true, emptyModifier, 16.0f, composerComposer);
            // A box 1 high across the full width, filled with the divider colour at 40% alpha,
            // acts as the divider line.
            BoxMeasure.box(ComposeUtils.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 1.0f), ColorUtils.withAlpha(0.4f, dividerColor), Shapes.RECTANGLE), composerComposer, 0);
            // The message panel spans the full width after a spacer of 20 and has the faint red
            // background with corners of 18. Padding is applied after the background, so the text
            // sits inside the coloured area.
            Modifier modifierH = ComposeUtils.background(LayoutOutlines.spacerThenFillMaxWidth(emptyModifier, 20.0f, composerComposer, emptyModifier, 1.0f), messageBackgroundColor, ShapeDefaults.sizeCorners(18.0f));
            Modifier modifierD2 = PaddingHelper.padding(modifierH, 16.0f, 20.0f);
            MeasurePolicy measurePolicyD = BoxMeasure.boxMeasurePolicy(Alignment2.TOP_START, false);
            int hashCode3 = Long.hashCode(composerComposer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap3 = composerComposer.currentCompositionLocalMap();
            Modifier modifierQ3 = ComposeUtils.materializeModifier(composerComposer, modifierD2);
            composerComposer.startReusableNode();
            if (composerComposer.inserting) {
                composerComposer.createNode(nodeFactory);
            } else {
                composerComposer.useNode();
            }
            ComposerExtensions.set(composerComposer, setMeasurePolicy, measurePolicyD);
            ComposerExtensions.set(composerComposer, setCompositionLocals, compositionLocalMap3);
            LayoutOutlines.setCompositeKeyHash(hashCode3, composerComposer, setCompositeKeyHash, composerComposer);
            ComposerExtensions.set(composerComposer, setModifier, modifierQ3);
            long jJ = TextUnits.sp(16);
            // The message is shown at 16 sp in the title colour and font, across the full panel
            // width.
            Text.text(message, SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), titleColor, jJ, null, fontFamily, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, composerComposer, 24624, 0, 260968);
            LayoutOutlines.endNodeWithSpacer(composerComposer, true, emptyModifier, 24.0f, composerComposer);
            final String string = ComposeResources.stringResource(R.string.violation_dialog_got_it_text, composerComposer);
            // The button spans the full width, takes its label from violation_dialog_got_it_text
            // and receives onContinue, which is the only caller-supplied action in the overlay.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), string, 0L, 0L, 0L, 0L, 0.0f, 0.0f, onContinue, false, 0.8f, null, null, composerComposer, 6, 6, 6908);
            // Closes the outer column node, the one explicit end call in this method.
            composerComposer.end(true);
        } else {
            composerComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Formats a duration in milliseconds as minutes and/or seconds; negative values count as zero
    private static final String formatDuration(long j, Composer composer, int i) {
        // Integer division drops the sub-second part, for example 125999 becomes 125.
        long j3 = j / 1000;
        // Negative input is clamped to zero, so a negative value is shown as zero seconds.
        if (j3 < 0) {
            j3 = 0;
        }
        // For example, 125 seconds gives 2 minutes and 5 seconds and picks the combined string,
        // while 120 seconds gives 2 and 0 and falls to the minutes-only branch.
        long j4 = j3 / 60;
        long j5 = j3 % 60;
        if (j4 > 0 && j5 > 0) {
            ComposerImpl composerComposer = (ComposerImpl) composer;
            // Each branch opens a replace group with its own key, so switching branches between
            // compositions replaces the string-resource group instead of reusing it.
            composerComposer.startReplaceGroup(-2144916007);
            String strH = ComposeResources.formattedStringResource(R.string.duration_minutes_seconds, new Object[]{Integer.valueOf((int) j4), Integer.valueOf((int) j5)}, composerComposer);
            composerComposer.end(false);
            return strH;
        }
        // Whole minutes with no leftover seconds, such as 180000 giving 3, use the minutes-only
        // string.
        if (j4 > 0) {
            ComposerImpl composerComposer2 = (ComposerImpl) composer;
            composerComposer2.startReplaceGroup(-2144912608);
            String strH2 = ComposeResources.formattedStringResource(R.string.duration_minutes, new Object[]{Integer.valueOf((int) j4)}, composerComposer2);
            composerComposer2.end(false);
            return strH2;
        }
        // Reached when the whole-minute count is zero, so values under 60000 show seconds only;
        // 500 gives 0 seconds.
        ComposerImpl composerComposer3 = (ComposerImpl) composer;
        composerComposer3.startReplaceGroup(-2144910208);
        String strH3 = ComposeResources.formattedStringResource(R.string.duration_seconds, new Object[]{Integer.valueOf((int) j5)}, composerComposer3);
        composerComposer3.end(false);
        return strH3;
    }

    /**
     * Preview entry point with no parameters, so only bit 0 and the nonzero check on the flags
     * decide whether the themed content runs.
     */
    public static final void ViolationWarningOverlayPreview(Composer composer, int i) {
        ComposerImpl composerComposer = (ComposerImpl) composer;
        composerComposer.startRestartGroup(-1004249997);
        // The body is skipped only when the flags are zero; any nonzero value, including the
        // forced bit 0, runs it.
        if (composerComposer.shouldExecute(i & 1, i != 0)) {
            BlockerThemeKt.BlockerTheme(null, ComposableSingletons$ViolationWarningOverlayKt.INSTANCE.getLambda$_690442128$app(), composerComposer, 48, 1);
        } else {
            composerComposer.skipToGroupEnd();
        }
        RecomposeScope scope = composerComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewContent(i, 0);
        }
    }

    /**
     * Restart body for the preview; it sets bit 0 so the re-run is not skipped.
     */
    private static final Unit ViolationWarningOverlayPreview$lambda$0(int i, Composer composer, int i1) {
        ViolationWarningOverlayPreview(composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Has no effect beyond returning Unit, giving a callback that ignores the click.
     */
    public static Unit backdropClicked() {
        return emptyClickAction();
    }

    /**
     * Restart entry used by the scope block; it only forwards to violationContentDelegate with the
     * same arguments.
     */
    public static Unit restartViolationWarningContent(String url, int violationCount, long reductionSeconds, long reductionMinutes, long reductionHours, Function0 onContinue, int i, Composer composer, int i2) {
        return violationContentDelegate(url, violationCount, reductionSeconds, reductionMinutes, reductionHours, onContinue, i, composer, i2);
    }

    /**
     * Forwards to the preview's restart body.
     */
    public static Unit restartViolationWarningOverlayPreview(int i, Composer composer, int i1) {
        return ViolationWarningOverlayPreview$lambda$0(i, composer, i1);
    }

    /**
     * Like backdropClicked, returns Unit with no other effect.
     */
    public static Unit cardClicked() {
        return emptyBoxClickAction();
    }
}
