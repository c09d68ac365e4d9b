/*
 * Renders a support dialog as composable functions written directly against the composer, with a
 * stateful wrapper, a stateless content layout and a preview. SupportIssueDialog keeps a
 * remembered "don't show again" flag and shows a dialog through ComposeRemember.dialog. Inside the
 * dialog it feeds SupportIssueDialogContent with that flag, a setter for it, an action built from
 * the context and onDismiss, and a close action built from both callbacks and the flag.
 * SupportIssueDialogContent lays out a rounded white card and reports user input only through its
 * callbacks. Each composable encodes its arguments' change state in flag bits and registers a
 * restart block so it can be recomposed on its own.
 */
package com.obmefen.blocker.support_dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blocking.sites.R;
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionScreenKt;

import kotlin.jvm.functions.Function0;

import unnamed.ThemeIntLambda;
import unnamed.ActionLambda;
import unnamed.TextLayoutCallback;
import unnamed.ComposerEmptyMarker;
import unnamed.ToggleLambda;
import unnamed.CompositionContext;
import unnamed.TintColorFilter;
import unnamed.Composer;
import unnamed.ComposeNodeFactory;
import unnamed.FontFamily;
import unnamed.TextOverflow;
import unnamed.ComposeUtils;
import unnamed.ComposerDeferredUpdater;
import unnamed.LocalConfiguration;
import unnamed.ScreenContentDispatcher;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.ComposerUtils;
import unnamed.PaddingHelper;
import unnamed.FloatingButton;
import unnamed.NavGraphBuilderExt;
import unnamed.Alignment2;
import unnamed.Text;
import unnamed.HorizontalAlignment;
import unnamed.ComposerExtensions;
import unnamed.VerticalAlignment;
import unnamed.MeasurePolicy;
import unnamed.DialogOptionLambda;
import unnamed.ButtonContentPadding;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeResources;
import unnamed.Arrangement;
import unnamed.Function1;
import unnamed.ComposeLambda;
import unnamed.EmptyModifier;
import unnamed.StateSetterLambda;
import unnamed.BoxMeasure;
import unnamed.PainterResources;
import unnamed.NodeFactory;
import unnamed.ColorResources;
import unnamed.ModifierExtensions;
import unnamed.ButtonStyleDefaults;
import unnamed.Modifier;
import unnamed.RecomposeLambda;
import unnamed.CornerShape;
import unnamed.ComposeNodeKeys;
import unnamed.ToastHelper2;
import unnamed.ShapeDefaults;
import unnamed.VectorPainterBase;
import unnamed.ComposeRemember;
import unnamed.ComposeNodeKey;
import unnamed.LazyListStateFactory;
import unnamed.RecomposeScope;
import unnamed.ColumnMeasurePolicy;
import unnamed.RowLayoutHelper;
import unnamed.Unit;
import unnamed.DialogContentLambda;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.CoroutineBuilders;
import unnamed.ComposerImpl;
import unnamed.ContextActionLambda;
import unnamed.ColorUtils;
import unnamed.ArrangementHolder;
import unnamed.ComposableLambdaFactory;
import unnamed.BitUtils;
import unnamed.ScreenActionFunction;

public final class SupportIssueDialogKt {
    /**
     * Font families are built once, when the class is initialised, and shared by every
     * composition; the medium one is package-visible, the bold one is private.
     */
    static final FontFamily blocker_medium = CoroutineBuilders.fontFamilyOf(ComposeResources.font(R.font.blocker_medium, null, 14));
    private static final FontFamily blocker_bold = CoroutineBuilders.fontFamilyOf(ComposeResources.font(R.font.blocker_bold, null, 14));

    /**
     * Stateful entry point. The last argument carries per-parameter change bits: bit 0 forces
     * execution, then three bits per parameter, so onDismiss uses bits 1 to 3 and onDontShowChange
     * uses bits 4 to 6.
     */
    public static final void SupportIssueDialog(final Function0 onDismiss, final Function1 onDontShowChange, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1791884813);
        int changedFlags;
        // When the caller left a parameter's bits at zero (uncertain), the composer compares the
        // value with the last pass. It stores 4 for a changed value and 2 for the same value in
        // onDismiss's slot, and 32 or 16 in onDontShowChange's slot.
        if ((i & 6) == 0) {
            changedFlags = (composerImpl.changed(onDismiss) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 0x30) == 0) {
            changedFlags |= composerImpl.changed(onDontShowChange) ? 32 : 16;
        }
        // The body is skipped only when both parameters are known to be the same and no force bit
        // is set. Example: flags 2 | 16 = 18 and 18 & 0x13 = 18, so the composer jumps to the
        // group end; a changed onDismiss gives 4 | 16 = 20, which runs the body.
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            Context context = (Context) composerImpl.consume(LocalConfiguration.LOCAL_CONTEXT);
            // The flag starts false on first composition and is then kept across recompositions,
            // so toggling the switch survives redraws while this dialog stays in the composition.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerEmptyMarker.EMPTY) {
                remembered = ComposerExtensions.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            // Only onDismiss's change bits are passed on (changedFlags & 0xe); 0x1b0 marks the
            // second and third dialog arguments as static, because the option lambda and the
            // remembered content lambda keep their identity between passes.
            ComposeRemember.dialog(onDismiss, new DialogOptionLambda(3), ComposableLambdaFactory.rememberComposableLambda(-798747190, new DialogContentLambda(context, onDismiss, onDontShowChange, mutableState, 7), composerImpl), composerImpl, changedFlags & 0xe | 0x1b0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group can trigger a restart; otherwise
        // the restart block re-invokes the composable with the same callbacks and original flags.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new RecomposeLambda(onDismiss, onDontShowChange, i, 2);
        }
    }

    /**
     * Reads the remembered flag; a recomposition is scheduled for readers when setDontShowAgain
     * changes it.
     */
    private static final boolean SupportIssueDialog$lambda$1(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void SupportIssueDialog$lambda$2(MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Dialog body. Bit 0 of i forces execution and (i & 3) != 2 lets it run unless the caller
     * reports no change, so the value 2 alone skips the body.
     */
    private static final Unit SupportIssueDialog$lambda$3(Context context, Function0 onDismiss, Function1 onDontShowChange, MutableState mutableState, Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // A plain | is used instead of || so both change checks always run. This keeps the
            // sequence of composer calls the same on every pass, and the action is rebuilt when
            // either the context or onDismiss changes.
            boolean openChannelChanged = composerImpl.changed(context) | composerImpl.changedInstance(onDismiss);
            Object remembered = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (openChannelChanged || remembered == empty) {
                remembered = new ContextActionLambda(context, onDismiss, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 openChannel = (Function0) remembered;
            // The setter only captures mutableState, which itself never changes identity, so it is
            // created once and never rebuilt.
            Object rememberedSetter = composerImpl.rememberedValue();
            if (rememberedSetter == empty) {
                rememberedSetter = new StateSetterLambda(7, mutableState);
                composerImpl.updateRememberedValue(rememberedSetter);
            }
            Function1 onCheckedChange = (Function1) rememberedSetter;
            boolean dontShowAgain = SupportIssueDialog$lambda$1(mutableState);
            // The close action is rebuilt whenever either callback changes, so it never invokes a
            // stale callback; its arguments match those of onCloseClick.
            boolean closeChanged = composerImpl.changedInstance(onDontShowChange) | composerImpl.changedInstance(onDismiss);
            Object rememberedClose = composerImpl.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new ScreenActionFunction(onDontShowChange, onDismiss, 3, mutableState);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            // In this call the first content argument (drawn as the full-width button) gets the
            // context-based action, and the fourth (the corner icon button) gets the close action.
            // The value 48 marks only the setter as static, so the other three arguments are
            // compared on each pass.
            SupportIssueDialogContent(openChannel, onCheckedChange, dontShowAgain, (Function0) rememberedClose, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts a VIEW intent for the support URI. Any exception thrown while starting it, such as no
     * installed app handling the link, is caught and shown as a toast instead of crashing;
     * onDismiss then runs in both cases, so the dialog closes either way.
     */
    private static final Unit SupportIssueDialog$lambda$3$0$0(Context context, Function0 onDismiss) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://whatsapp.com/channel/SUPPORT_CHANNEL_ID")));
        } catch (Exception unused) {
            ToastHelper2.show("App not found");
        }
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit SupportIssueDialog$lambda$3$1$0(MutableState mutableState, boolean value) {
        SupportIssueDialog$lambda$2(mutableState, value);
        return Unit.INSTANCE;
    }

    /**
     * Close handling depends on the current flag. When it is true, the choice is reported as
     * onDontShowChange(true) and onDismiss is not called here. When it is false, only onDismiss
     * runs.
     */
    private static final Unit SupportIssueDialog$lambda$3$2$0(Function1 onDontShowChange, Function0 onDismiss, MutableState mutableState) {
        if (SupportIssueDialog$lambda$1(mutableState)) {
            onDontShowChange.invoke(Boolean.TRUE);
        } else {
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target: i | 1 sets the force bit, so the re-invoked composable runs its body even if
     * every argument looks unchanged.
     */
    private static final Unit SupportIssueDialog$lambda$4(Function0 onDismiss, Function1 onDontShowChange, int i, Composer composer, int force) {
        SupportIssueDialog(onDismiss, onDontShowChange, composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stateless layout. Its change bits cover four parameters in slots of three bits starting at
     * bit 1; an unchanged value reads 2, 16, 128 and 1024, and a changed one reads 4, 32, 256 and
     * 2048.
     */
    public static final void SupportIssueDialogContent(final Function0 onDismiss, final Function1 onDontShowChange, final boolean dontShowAgain, final Function0 onWhatsAppClick, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1289378322);
        int changedFlags;
        if ((i & 6) == 0) {
            changedFlags = (composerImpl.changed(onDismiss) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 0x30) == 0) {
            changedFlags |= composerImpl.changed(onDontShowChange) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changedFlags |= composerImpl.changedBoolean(dontShowAgain) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changedFlags |= composerImpl.changed(onWhatsAppClick) ? 2048 : 1024;
        }
        // Mask 0x493 picks the force bit and the low bit of each of the four slots. All four
        // unchanged and no force gives 2 + 16 + 128 + 1024 = 1170, which skips the body; any
        // changed slot or the force bit runs it.
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 0x493) != 1170)) {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // Outer box: rounded card holding the close button and the content column
            Modifier boxModifier = PaddingHelper.padding(ComposeUtils.background(PaddingHelper.paddingSymmetric(companion, 24.0F, 0.0F, 2), ColorUtils.WHITE, ShapeDefaults.roundedCorner(25.0F)), 16.0F);
            // The box uses top-start alignment by default, so children without their own alignment
            // stack in the top-left corner; the corner button overrides this with top-end.
            MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.TOP_START, false);
            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeUtils.materializeModifier(composerImpl, boxModifier);
            // On first composition (inserting) a new layout node is created; on later passes the
            // existing node is reused and only its properties are set again. This node stays open
            // until endNodes at the end of the body.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.setNodeProperty(composerImpl, setMeasurePolicy, boxMeasurePolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
            ComposerExtensions.setNodeProperty(composerImpl, setLocalMap, localMap);
            Integer keyHash = compoundKeyHash;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.setNodeProperty(composerImpl, setKeyHash, keyHash);
            ComposerExtensions.finishNodeSetup(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.setNodeProperty(composerImpl, setModifier, boxMaterialized);
            // 32 by 32 circular button pinned to the top-right of the card, drawn over the column
            // because the box places later children above earlier ones.
            Modifier closeModifier = ComposeUtils.background(ModifierCompanion.size(ArrangementHolder.INSTANCE.align(companion, Alignment2.TOP_END), 32.0F), NavGraphBuilderExt.color(4294309365L), ShapeDefaults.CIRCLE);
            ComposableSingletons$SupportIssueDialogKt singletons = ComposableSingletons$SupportIssueDialogKt.INSTANCE;
            // Bits 10 to 12 of changedFlags hold onWhatsAppClick's change state, and shifting
            // right by 9 moves them into the first slot of the button call. Example: 2048 >> 9 = 4
            // and 4 & 0xe = 4, which reports changed.
            FloatingButton.iconButton(onWhatsAppClick, closeModifier, false, null, null, singletons.getLambda$_1905342226$app(), composerImpl, changedFlags >> 9 & 0xe | 0x180000, 60);
            // Column with the icon, the texts and the support button
            Modifier columnModifier = ModifierCompanion.fillMaxWidth(PaddingHelper.paddingEach(companion, 0.0F, 24.0F, 0.0F, 8.0F, 5), 1.0F);
            HorizontalAlignment centerHorizontally = Alignment2.CENTER_HORIZONTALLY;
            // Children are stacked from the top and centred horizontally; the column node is
            // nested inside the box node opened above.
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangement.TOP, centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeProperty(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.setNodeProperty(composerImpl, setLocalMap, columnLocalMap);
            ComposerDeferredUpdater.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeProperty(composerImpl, setModifier, columnMaterialized);
            // 64 by 64 icon drawn with a fixed tint colour filter; it has no content description.
            VectorPainterBase painter = PainterResources.painterResource(R.drawable.whatsapp_support_icon, composerImpl, 0);
            Modifier iconModifier = ModifierCompanion.size(companion, 64.0F);
            long iconTint = NavGraphBuilderExt.color(4280669030L);
            ComposeRemember.image(painter, null, iconModifier, null, null, 0.0F, new TintColorFilter(iconTint, 5), composerImpl, 1573304, 56);
            // The helper is given a 16 spacing and the title string resource; the returned string
            // is then drawn at 20 sp in the bold font.
            String title = ComposerDeferredUpdater.spaceThenStringResource(companion, 16.0F, composerImpl, R.string.support_dialog_title, composerImpl);
            long titleSize = NavGraphBuilderExt.sp(20);
            FontFamily blocker_bold = SupportIssueDialogKt.blocker_bold;
            TextOverflow bold = TextOverflow.BOLD;
            Text.text(title, null, ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl), titleSize, bold, blocker_bold, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, 14180352, 0, 260906);
            String description = ComposerDeferredUpdater.spaceThenStringResource(companion, 8.0F, composerImpl, R.string.support_dialog_desc, composerImpl);
            long descriptionSize = NavGraphBuilderExt.sp(16);
            long textColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            FontFamily blocker_medium = SupportIssueDialogKt.blocker_medium;
            Text.text(description, PaddingHelper.paddingSymmetric(companion, 16.0F, 0.0F, 2), textColor, descriptionSize, null, blocker_medium, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, 12607536, 0, 260968);
            // Full-width button below a 24 spacing, inset 16 on each side, with 25 corner radius
            // and the button colour resource as container colour.
            Modifier buttonModifier = PaddingHelper.paddingSymmetric(ComposerDeferredUpdater.spaceThenFillWidth(companion, 24.0F, composerImpl, companion, 1.0F), 16.0F, 0.0F, 2);
            CornerShape buttonShape = ShapeDefaults.roundedCorner(25.0F);
            ButtonContentPadding contentPadding = ButtonStyleDefaults.CONTENT_PADDING;
            // changedFlags & 0xe passes onDismiss's own change bits straight through, because it
            // is also the first argument of the button call.
            FloatingButton.button(onDismiss, buttonModifier, false, buttonShape, ButtonStyleDefaults.buttonColors(ColorResources.colorResource(R.color.blocker_button_color, composerImpl), 0L, composerImpl, 14), null, null, null, singletons.getLambda$1761635494$app(), composerImpl, changedFlags & 0xe | 0x30000030, 484);
            // Clickable "don't show again" row with the switch
            Modifier rowBase = ModifierExtensions.clip(PaddingHelper.paddingSymmetric(ComposerDeferredUpdater.spaceThenFillWidth(companion, 16.0F, composerImpl, companion, 1.0F), 16.0F, 0.0F, 2), ShapeDefaults.roundedCorner(8.0F));
            // dontShowChangeFlags keeps onDontShowChange in the second slot, so it can be handed
            // to the switch below without shifting.
            int dontShowChangeFlags = changedFlags & 0x70;
            // The toggle action captures both the callback and the current value, so it is rebuilt
            // when the value's slot reads 256 or the callback's slot reads 32. Otherwise a click
            // would keep reporting the value from an older pass.
            int toggleChanged = ((changedFlags & 0x380) == 256 ? 1 : 0) | (dontShowChangeFlags == 32 ? 1 : 0);
            Object remembered = composerImpl.rememberedValue();
            if (toggleChanged != 0 || remembered == ComposerEmptyMarker.EMPTY) {
                remembered = new ToggleLambda(onDontShowChange, dontShowAgain, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            // The whole row is clickable after clipping to an 8-radius shape, so the press
            // feedback is rounded. A click reports the inverse of the current value, just like the
            // switch does.
            Modifier rowModifier = PaddingHelper.paddingSymmetric(ComposerExtensions.clickable(rowBase, false, null, (Function0) remembered, 15), 0.0F, 8.0F, 1);
            VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
            ColumnMeasurePolicyNew rowMeasurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.SPACE_BETWEEN, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeProperty(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            ComposerExtensions.setNodeProperty(composerImpl, setLocalMap, rowLocalMap);
            ComposerDeferredUpdater.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeProperty(composerImpl, setModifier, rowMaterialized);
            Text.text(ComposeResources.stringResource(R.string.support_dialog_dont_show_again, composerImpl), null, ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.sp(14), null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 261994);
            // Shifting by 6 moves dontShowAgain's bits (7 to 9) into the switch's first slot.
            // Example: 256 >> 6 = 4, which reports changed; onDontShowChange stays in the second
            // slot unchanged.
            BlockerPermissionScreenKt.ComposeIosSwitch__jt2gSs(dontShowAgain, onDontShowChange, null, 0.0F, composerImpl, changedFlags >> 6 & 0xe | dontShowChangeFlags, 12);
            // Closes the three nodes opened above, in the order row, then column, then box.
            ComposerUtils.endNodes(composerImpl, true, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ComposeLambda(onDismiss, onDontShowChange, dontShowAgain, onWhatsAppClick, i, 5);
        }
    }

    /**
     * Inverts the value captured when the lambda was built; this is correct only because the
     * lambda is rebuilt whenever that value changes.
     */
    private static final Unit SupportIssueDialogContent$lambda$0$0$0$0(Function1 onDontShowChange, boolean dontShowAgain) {
        onDontShowChange.invoke(!dontShowAgain);
        return Unit.INSTANCE;
    }

    private static final Unit SupportIssueDialogContent$lambda$1(Function0 onDismiss, Function1 onDontShowChange, boolean dontShowAgain, Function0 onWhatsAppClick, int i, Composer composer, int force) {
        SupportIssueDialogContent(onDismiss, onDontShowChange, dontShowAgain, onWhatsAppClick, composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview that renders the content with do-nothing callbacks and the flag fixed at true. It
     * has no parameters, so the body runs unless i is zero with no force bit set.
     */
    public static final void SupportIssueDialogPreview(Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1016532496);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            Object remembered = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (remembered == empty) {
                remembered = new ActionLambda(13);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onDismiss = (Function0) remembered;
            Object rememberedChange = composerImpl.rememberedValue();
            if (rememberedChange == empty) {
                rememberedChange = new ThemeIntLambda(10);
                composerImpl.updateRememberedValue(rememberedChange);
            }
            Function1 onDontShowChange = (Function1) rememberedChange;
            Object rememberedClick = composerImpl.rememberedValue();
            if (rememberedClick == empty) {
                rememberedClick = new ActionLambda(14);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            // 3510 equals 6 + 48 + 384 + 3072, which puts the value 0b011 (static) in each of the
            // four argument slots, since all three callbacks are remembered once and the boolean
            // is a constant.
            SupportIssueDialogContent(onDismiss, onDontShowChange, true, (Function0) rememberedClick, composerImpl, 3510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ScreenContentDispatcher(i, 22);
        }
    }

    /**
     * The preview lambdas that follow ignore their input and return Unit, so clicks in the preview
     * have no effect.
     */
    private static final Unit SupportIssueDialogPreview$lambda$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SupportIssueDialogPreview$lambda$1$0(boolean value) {
        return Unit.INSTANCE;
    }

    private static final Unit SupportIssueDialogPreview$lambda$2$0() {
        return Unit.INSTANCE;
    }

    /**
     * Restart target for the preview; the force bit makes it redraw even with no arguments.
     */
    private static final Unit SupportIssueDialogPreview$lambda$3(int i, Composer composer, int force) {
        SupportIssueDialogPreview(composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The public static methods from here on give other classes access to the private lambda
     * bodies, passing their arguments unchanged and returning what the target returns.
     */
    public static Unit previewCloseClick() {
        return SupportIssueDialogPreview$lambda$2$0();
    }

    /**
     * Runs the close decision against the current flag value, so calling it after the switch was
     * turned on reports true instead of dismissing.
     */
    public static Unit onCloseClick(Function1 onDontShowChange, Function0 onDismiss, MutableState mutableState) {
        return SupportIssueDialog$lambda$3$2$0(onDontShowChange, onDismiss, mutableState);
    }

    public static Unit previewDontShowChange(boolean value) {
        return SupportIssueDialogPreview$lambda$1$0(value);
    }

    public static Unit previewRecompose(int i, Composer composer, int force) {
        return SupportIssueDialogPreview$lambda$3(i, composer, force);
    }

    public static Unit contentRecompose(Function0 onDismiss, Function1 onDontShowChange, boolean dontShowAgain, Function0 onWhatsAppClick, int i, Composer composer, int force) {
        return SupportIssueDialogContent$lambda$1(onDismiss, onDontShowChange, dontShowAgain, onWhatsAppClick, i, composer, force);
    }

    public static Unit previewSupportClick() {
        return SupportIssueDialogPreview$lambda$0$0();
    }

    public static Unit dialogRecompose(Function0 onDismiss, Function1 onDontShowChange, int i, Composer composer, int force) {
        return SupportIssueDialog$lambda$4(onDismiss, onDontShowChange, i, composer, force);
    }

    /**
     * Has the side effects of the target: it starts an activity or shows a toast, and then always
     * calls onDismiss.
     */
    public static Unit openSupportChannel(Context context, Function0 onDismiss) {
        return SupportIssueDialog$lambda$3$0$0(context, onDismiss);
    }

    public static Unit toggleDontShowAgain(Function1 onDontShowChange, boolean dontShowAgain) {
        return SupportIssueDialogContent$lambda$0$0$0$0(onDontShowChange, dontShowAgain);
    }

    public static Unit dialogContent(Context context, Function0 onDismiss, Function1 onDontShowChange, MutableState mutableState, Composer composer, int i) {
        return SupportIssueDialog$lambda$3(context, onDismiss, onDontShowChange, mutableState, composer, i);
    }

    public static Unit setDontShowAgain(MutableState mutableState, boolean value) {
        return SupportIssueDialog$lambda$3$1$0(mutableState, value);
    }
}
