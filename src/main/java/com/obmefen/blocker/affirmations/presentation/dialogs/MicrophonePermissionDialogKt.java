/*
 * Shows a dialog that asks the user to turn on microphone permission and calls onConfirm from its
 * enable button. MicrophonePermissionDialog opens the dialog through ComposeRemember.dialog with
 * onDismiss as the dismiss callback, and passes a remembered content lambda that holds onConfirm.
 * cardContent draws a full-width rounded card whose content lambda also holds onConfirm.
 * columnContent receives the card's column scope and fills it with a title, a divider, a row, and
 * a closing note. The row holds a mic icon, two texts, and a clickable enable box. Every function
 * writes to the one Composer it is given, and the start and end calls on that composer must stay
 * paired and in order.
 */
package com.obmefen.blocker.affirmations.presentation.dialogs;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AffirmationUpdateLambda;
import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BorderStrokeFactory;
import unnamed.BoxMeasure;
import unnamed.CardContentLambda;
import unnamed.ClickLambda;
import unnamed.ColorResources;
import unnamed.ColorTint;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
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
import unnamed.DialogContentLambda;
import unnamed.DialogProperties;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.Icon;
import unnamed.LazyListStateFactory;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NavGraphBuilderExt;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.RowLayoutHelper;
import unnamed.ShapeDefaults;
import unnamed.SpacerSize;
import unnamed.Surface2;
import unnamed.Text;
import unnamed.TextLayoutCallback;
import unnamed.Unit;
import unnamed.VerticalAlignment;

public final class MicrophonePermissionDialogKt {

    /**
     * Built once when the class loads and used for every text that columnContent renders.
     */
    private static final FontFamily blocker_medium;
    static {
        blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));
    }

    /**
     * Draws the dialog inside a restart group so it can be redrawn by itself; $changed carries the
     * caller's change flags for the two callbacks.
     */
    public static final void MicrophonePermissionDialog(
            final Function0<Unit> onDismiss,
            final Function0<Unit> onConfirm,
            Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");

        Composer2 $composer = (Composer2) composer;
        $composer.startRestartGroup(803851094);
        int $dirty = $changed;
        // A zero two-bit slot means the caller did not report onDismiss, so the composer is asked
        // directly: 4 means changed and 2 means unchanged; onConfirm uses the next slot, giving 32
        // or 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(onDismiss) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(onConfirm) ? 32 : 16;
        }
        // Worked case: if both callbacks come back unchanged, the flags are 2|16 = 18, so ($dirty
        // & 19) != 18 is false and, with bit 0 clear, the body can be skipped; a changed callback
        // adds 4 or 32 and makes the test true.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // The last argument copies onDismiss's flag slot ($dirty & 14) and ORs in fixed flags
            // for the other arguments; the content lambda is remembered under a fixed key, so
            // onConfirm reaches the dialog body without rebuilding it on each pass.
            ComposeRemember.dialog(
                    onDismiss,
                    new DialogProperties(false, false, false, false, 231),
                    ComposableLambdaFactory.rememberComposableLambda(1774137375,
                            new DialogContentLambda(7, onConfirm),
                            $composer),
                    $composer, (($dirty & 14) | 432));
        } else {
            $composer.skipToGroupEnd();
        }

        // When a scope comes back, its updateBlock is given the same two callbacks and the
        // original $changed, so a later invalidation can rerun this function on its own.
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock =
                    new AffirmationUpdateLambda(onDismiss, onConfirm, $changed, 8);
        }
    }

    /**
     * Runs the given action and returns Unit.INSTANCE, which lets a plain action stand where a
     * Unit-returning function is expected.
     */
    public static Unit invokeFunction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Worked case: $changed = 2 makes ($changed & 3) != 2 false, so with bit 0 clear the card may
     * be skipped; any other low bits force a redraw.
     */
    public static Unit cardContent(Function0 onConfirm, Composer composer, int $changed) {
        boolean shouldRender = ($changed & 3) != 2;
        int firstFlag = $changed & 1;
        Composer2 $composer = (Composer2) composer;
        if ($composer.shouldExecute(firstFlag, shouldRender)) {
            EmptyModifier empty2 = EmptyModifier.EMPTY;
            // The card fills the width, has 16 of horizontal padding, a 25 corner radius, and the
            // card background colour; its content lambda is remembered under a fixed key and
            // carries onConfirm.
            Modifier paddingModifier = PaddingHelper.paddingSymmetricDefault(
                    ModifierCompanion.fillMaxWidth(empty2, 1.0f),
                    16.0f, 0.0f, 2);
            Surface2.card(
                    paddingModifier,
                    ShapeDefaults.roundedCorner(25.0f),
                    BorderStrokeFactory.cardColors(
                            ColorResources.colorResource(
                                    R.color.blocker_card_background_color,
                                    $composer),
                            $composer, 24576),
                    null,
                    ComposableLambdaFactory.rememberComposableLambda(-1157073683,
                            new CardContentLambda(5, onConfirm),
                            $composer),
                    $composer, 196614, 24);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Lays out the card's column; a null card scope fails the check below before anything is
     * drawn.
     */
    public static Unit columnContent(Function0 onConfirm, ColumnScopeLayout columnScopeLayout,
                                     Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(columnScopeLayout, "$this$Card");

        // Only the bits masked by 0x11 decide; exactly 16 with bit 0 clear lets the column be
        // skipped.
        boolean shouldRender = ($changed & 0x11) != 16;
        int i2 = $changed & 1;
        Composer2 c2 = (Composer2) $composer;
        if (c2.shouldExecute(i2, shouldRender)) {
            EmptyModifier empty2 = EmptyModifier.EMPTY;
            Modifier columnModifier = PaddingHelper.paddingAll(ModifierCompanion.fillMaxWidth(empty2, 1.0f), 20.0f);
            HorizontalAlignment horizontalAlignment = Alignment2.START;
            HorizontalArrangement horizontalArrangement = Arrangement.TOP;
            // The outer column places children from the top and aligns them at the start, and it
            // fills the width inside 20 of padding on all sides.
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(horizontalArrangement,
                    horizontalAlignment, c2, 48);
            // The key hash, context, and materialized modifier are taken before the node starts
            // because they are written onto it right after.
            int key2 = Long.hashCode(c2.compositeKeyHash);
            CompositionContext dumpTracking = c2.getCompositionContext();
            Modifier rememberCompositionContext2 = ComposeUtils.materializeModifier(c2, columnModifier);
            ComposeBundle.COMPANION.getClass();
            c2.startReusableNode();
            boolean inserting = c2.inserting;
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused. The set calls that follow apply to this node, so they must come after
            // createNode or useNode.
            if (inserting) {
                c2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                c2.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.set(c2, setMeasurePolicy, columnMeasurePolicy);
            ComposeNodeKey setContext = ComposeNodeKeys.SET_COMPOSITION_CONTEXT;
            ComposerExtensions.set(c2, setContext, dumpTracking);
            Integer valueOf = key2;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.set(c2, setKeyHash, valueOf);
            ComposerExtensions.applyKeyHash(c2);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.set(c2, setModifier, rememberCompositionContext2);
            // The title uses 20sp text in the title colour and the shared medium font.
            String title = ComposeResources.stringResource(R.string.affirmation_screen_please_enable_permissions_text,
                    c2);
            long titleSize = NavGraphBuilderExt.sp(20);
            long txtColor = ColorResources.colorResource(R.color.blocker_title_text_color, c2);
            FontFamily variable = MicrophonePermissionDialogKt.blocker_medium;
            Text.render(title, null, txtColor, titleSize, null, variable, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    c2, 12607488, 0, 261994);
            // A 15-high spacer separates the title from a 0.5-thick divider in the divider colour.
            ComposeRemember.spacer(c2, ModifierCompanion.height(empty2, 15.0f));
            ComposeRemember.divider(null, 0.5f, ColorResources.colorResource(R.color.blocker_divider_color, c2),
                    c2, 48, 1);
            // The returned modifier is given to the row node opened below.
            Modifier modifier = ComposerDeferredUpdater.spacerThenFillWidth(empty2, 15.0f, c2, empty2, 1.0f);
            VerticalAlignment verticalAlignment = Alignment2.CENTER_VERTICALLY;
            // The row is vertically centred and starts at the start edge. It holds the icon, a
            // 6-wide spacer, the text column, a 12-wide spacer, and the enable box.
            ColumnMeasurePolicyNew rowMeasurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.START,
                    verticalAlignment, c2, 48);
            int key3 = Long.hashCode(c2.compositeKeyHash);
            CompositionContext dumpTracking2 = c2.getCompositionContext();
            Modifier rememberCompositionContext3 = ComposeUtils.materializeModifier(c2, modifier);
            c2.startReusableNode();
            if (c2.inserting) {
                c2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                c2.useNode();
            }
            ComposerExtensions.set(c2, setMeasurePolicy, rowMeasurePolicy);
            ComposerExtensions.set(c2, setContext, dumpTracking2);
            ComposerDeferredUpdater.setCompositeKeyHash(key3, c2, setKeyHash, c2);
            ComposerExtensions.set(c2, setModifier, rememberCompositionContext3);
            Icon.render(PainterResources.painterResource(R.drawable.blocker_mic_icons, c2, 0),
                    null, null, ColorResources.colorResource(R.color.blocker_title_text_color, c2),
                    c2, 56, 4);
            ComposeRemember.spacer(c2, ModifierCompanion.width(empty2, 6.0f));
            // Passed as the modifier of the inner column that holds the two usage texts.
            SpacerSize weightSize = new SpacerSize(1.0f, true);
            ColumnMeasurePolicy columnMeasurePolicy2 = LazyListStateFactory.columnMeasurePolicy(horizontalArrangement,
                    horizontalAlignment, c2, 0);
            int key4 = Long.hashCode(c2.compositeKeyHash);
            CompositionContext dumpTracking3 = c2.getCompositionContext();
            Modifier rememberCompositionContext4 = ComposeUtils.materializeModifier(c2, weightSize);
            c2.startReusableNode();
            if (c2.inserting) {
                c2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                c2.useNode();
            }
            ComposerExtensions.set(c2, setMeasurePolicy, columnMeasurePolicy2);
            ComposerExtensions.set(c2, setContext, dumpTracking3);
            ComposerDeferredUpdater.setCompositeKeyHash(key4, c2, setKeyHash, c2);
            ComposerExtensions.set(c2, setModifier, rememberCompositionContext4);
            // The inner column stacks an 18sp heading and a 14sp description; the description has
            // its line height set to 20sp.
            String title2 = ComposeResources.stringResource(R.string.affirmation_screen_microphone_usage_text, c2);
            long titleSize2 = NavGraphBuilderExt.sp(18);
            Text.render(title2, null, ColorResources.colorResource(R.color.blocker_title_text_color, c2), titleSize2,
                    null, variable, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    c2, 12607488, 0, 261994);
            String description = ComposeResources.stringResource(R.string.affirmation_screen_microphone_usage_desc,
                    c2);
            long descriptionSize = NavGraphBuilderExt.sp(14);
            Text.render(description, null, ColorResources.colorResource(R.color.blocker_title_text_color, c2),
                    descriptionSize, null, variable, 0L,
                    null, null, NavGraphBuilderExt.sp(20), 0, false, 0, 0, null,
                    c2, 12607488, 48, 259946);
            // Closes the inner text column, so the spacer and enable box that follow are placed in
            // the row.
            c2.endNode(true);
            ComposeRemember.spacer(c2, ModifierCompanion.width(empty2, 12.0f));
            Modifier shapeModifier = ComposeUtils.background(
                    ModifierExtensions.clip(empty2, ShapeDefaults.roundedCorner(50.0f)),
                    ColorResources.colorResource(R.color.blocker_button_color, c2),
                    ColorTint.RECTANGLE);

            // The click handler is remembered and only recreated when the callback changes.
            boolean changed2 = c2.changedInstance(onConfirm);
            // rememberedValue reads slots in call order, so this read must stay at the same
            // position on every pass. The EMPTY marker means nothing is stored yet, as on the
            // first composition.
            Object onClick = c2.rememberedValue();
            if (changed2 || onClick == ComposerEmptyMarker.EMPTY) {
                onClick = new ClickLambda(8, onConfirm);
                c2.updateRememberedValue(onClick);
            }
            // Modifier order: the shape is clipped first, then filled with the button colour, then
            // made clickable, then given 12 horizontal and 6 vertical padding. The padding
            // therefore sits inside the coloured, clickable area.
            Modifier paddingModifier = PaddingHelper.paddingSymmetric(
                    ComposerExtensions.clickable(shapeModifier, false, null, (Function0) onClick, 15),
                    12.0f, 6.0f);
            // A box aligned to the top start holds the single enable label in white at 14sp.
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(Alignment2.TOP_START, false);
            int compositeKeyHash = Long.hashCode(c2.compositeKeyHash);
            CompositionContext sourceLocation = c2.getCompositionContext();
            Modifier rememberCompositionContext5 = ComposeUtils.materializeModifier(c2, paddingModifier);
            c2.startReusableNode();
            if (c2.inserting) {
                c2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                c2.useNode();
            }
            ComposerExtensions.set(c2, setMeasurePolicy, boxMeasurePolicy);
            ComposerExtensions.set(c2, setContext, sourceLocation);
            ComposerDeferredUpdater.setCompositeKeyHash(compositeKeyHash, c2, setKeyHash, c2);
            ComposerExtensions.set(c2, setModifier, rememberCompositionContext5);
            Text.render(
                    ComposeResources.stringResource(R.string.affirmation_screen_enable_text, c2),
                    null, ColorResources.colorResource(R.color.white_default_both_theme, c2),
                    NavGraphBuilderExt.sp(14), null, variable, 0L, null,
                    null, 0L, 0, false, 0, 0, null, c2, 12607488, 0, 261994);
            // The first endNode closes the enable box and the second closes the row; the matching
            // starts are the box and row startReusableNode calls above.
            c2.endNode(true);
            c2.endNode(true);
            String usageText = ComposeResources.stringResource(R.string.affirmation_screen_microphone_usage_desc_two,
                    c2);
            long usageColor = ColorResources.colorResource(R.color.blocker_title_text_color, c2);
            long usageSize = NavGraphBuilderExt.sp(14);
            // The closing note is 14sp with a 16-unit padding and is added to the outer column
            // after the row.
            Text.render(usageText, PaddingHelper.paddingDefault(empty2, 0.0f, 16.0f,
                    0.0f, 0.0f, 13), usageColor, usageSize, null, variable, 0L, null,
                    new TextLayoutCallback(3), 0L, 0, false, 0, 0, null,
                    c2, 12607536, 0, 260968);
            // Closes the outer column opened for the card's content; without it the start and end
            // calls would no longer pair up.
            c2.endNode(true);
        } else {
            c2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Re-runs the dialog when its recompose scope is invalidated.
    public static Unit renderMicrophonePermissionDialog(Function0 onDismiss, Function0 onConfirm, int $changed,
            Composer composer, int ignored) {
        // ORing in 1 sets bit 0, which is the first value shouldExecute receives, before the flags
        // pass through updateChangedFlags; the trailing int is not read.
        MicrophonePermissionDialog(onDismiss, onConfirm, composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

}
