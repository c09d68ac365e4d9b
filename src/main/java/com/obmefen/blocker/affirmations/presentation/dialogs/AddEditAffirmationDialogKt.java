/*
 * Builds a Compose dialog for entering one affirmation: a full-screen backdrop that calls
 * onDismiss when tapped, a rounded card with an icon and title row, a divider, a description, a
 * rounded text field and a save button wired to onSave. AddAffirmationsDialog reads the current
 * view and opens the dialog, handing its body to AddAffirmationsDialogContent through a lambda
 * built by rememberLambda. That body remembers a callback that blurs the window behind the dialog,
 * then nests its layout nodes by hand. AffirmationInputContentBody decorates the text field and
 * draws a hint while the text is empty. The two composable entry points set restart blocks that
 * can call them again with the same arguments, and the public run* methods forward to the private
 * bodies.
 */
package com.obmefen.blocker.affirmations.presentation.dialogs;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;

import kotlin.jvm.functions.Function0;

import unnamed.AddAffirmationsDialogUpdate;
import unnamed.AffirmationTextLambda;
import unnamed.Alignment2;
import unnamed.AndroidLocals;
import unnamed.Arrangements;
import unnamed.BasicShapes;
import unnamed.BorderModifiers;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.ChangedFlags;
import unnamed.ColorResources;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ColumnPolicy;
import unnamed.CommonComposables;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeLambda;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeState;
import unnamed.ComposeUtils;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerEmptyMarkerType;
import unnamed.ComposerEngine;
import unnamed.ComposerExtensions;
import unnamed.ComposerHandle;
import unnamed.ContentInvoker;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineFunction2;
import unnamed.DialogContentLambda;
import unnamed.DialogOptions;
import unnamed.DialogWindowLayout;
import unnamed.EmptyModifier;
import unnamed.FillModifier;
import unnamed.FontSet;
import unnamed.HorizontalAlignment;
import unnamed.IntRestartLambda;
import unnamed.LayoutPolicy;
import unnamed.LocalValueMap;
import unnamed.ModifierCompanion;
import unnamed.ModifierFactory;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeFactory;
import unnamed.OutlineShape;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RestartScope;
import unnamed.ResultUtils;
import unnamed.RoundedShapes;
import unnamed.RowLayoutHelper;
import unnamed.RowPolicy;
import unnamed.SearchBarComposable;
import unnamed.ShadowHelper;
import unnamed.SideEffects;
import unnamed.TextChangeLambda;
import unnamed.TextColorWrapper;
import unnamed.TextComposables;
import unnamed.TextStyleParams;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ValueCallback;
import unnamed.VerticalAlignment;
import unnamed.ViewBlurCallback;

public final class AddEditAffirmationDialogKt {
    /**
     * Each font family is resolved once, when the class loads, and the same instance is then
     * reused on every recomposition instead of being rebuilt on each call.
     */
    private static final FontSet blocker_bold = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));
    private static final FontSet blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));

    /**
     * Preview entry that opens the dialog with fixed arguments. Its three callbacks are kept in
     * remembered slots that are read in a fixed order. Each one is created only while its slot
     * still holds EMPTY, and the same instance is reused after that. If the three reads were put
     * in a different order, a slot's stored value would be cast to the wrong callback.
     */
    public static final void AddAffirmationsDialogP(ComposerHandle composerHandle, int changed) {
        ComposerEngine composer = (ComposerEngine) composerHandle;
        composer.startRestartGroup(-1923466863);
        // The preview has no parameters to compare, so the run hint is simply whether any flag was
        // passed at all. Bit 0 goes in separately as the force argument.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Object textCallback = composer.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (textCallback == empty) {
                textCallback = new TextChangeLambda(7);
                composer.updateRememberedValue(textCallback);
            }

            ValueCallback onTextChange = (ValueCallback) textCallback;
            Object dismissCallback = composer.rememberedValue();
            if (dismissCallback == empty) {
                dismissCallback = new ComposeLambda(4);
                composer.updateRememberedValue(dismissCallback);
            }

            Function0 onDismiss = (Function0) dismissCallback;
            Object saveCallback = composer.rememberedValue();
            if (saveCallback == empty) {
                saveCallback = new ComposeLambda(5);
                composer.updateRememberedValue(saveCallback);
            }

            // Because the text is empty, AffirmationInputContentBody draws its placeholder hint in
            // the preview.
            AddAffirmationsDialog("Affirmations", "", onTextChange, onDismiss, (Function0) saveCallback, composer, 28086);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original flags, so a rerun enters the preview from the
            // top exactly as it was first called.
            scope.updateBlock = new IntRestartLambda(changed, 5);
        }
    }

    /**
     * Public dialog composable. The changed argument gives each parameter a field starting at bit
     * 1: title uses bits 1-2, text bits 4-5, onTextChange bits 7-8, onDismiss bits 10-11 and
     * onSave bits 13-14. Any field the caller left at 0 is filled in here. It gets 4 when the
     * composer sees a new value and 2 when the value is the same.
     */
    public static final void AddAffirmationsDialog(String title, String text, ValueCallback onTextChange, Function0 onDismiss, Function0 onSave, ComposerHandle composerHandle, int changed) {
        ComposerEngine composer = (ComposerEngine) composerHandle;
        composer.startRestartGroup(338780674);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTextChange) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }

        int flags = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onSave) ? 16384 : 8192) : dirty;
        // Mask 0x2493 keeps bit 0 and the "same" bit of all five fields. If all five are
        // unchanged, the flags hold 2|16|128|1024|8192 = 9362, which equals the masked value, so
        // the hint is false. If any field is changed (4, 32 and so on), its "same" bit is clear.
        // That breaks the equality, and so does a set bit 0; in either case the hint is true.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            // The host view is read here so that the content can later reach the dialog window
            // through the view's parent.
            View view = (View) composer.consume(AndroidLocals.localView);
            // flags >> 9 & 0xe moves onDismiss's field down from bits 10-11 to bits 1-2, which is
            // dialog's first parameter slot. This way its changed state goes along with it. The
            // content lambda captures all six values it needs under a fixed key.
            CommonComposables.dialog(onDismiss, new DialogOptions(false, true, false, false, 229),
                    ComposableLambdaFactory.rememberLambda(1910179929, new DialogContentLambda(view, onDismiss, text, onTextChange, title, onSave), composer),
                    composer, flags >> 9 & 0xe | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block captures every argument, so a rerun sees the same values.
            // AddAffirmationsDialog$lambda$1 shows such a rerun: it ORs bit 0 into changed before
            // it calls back in.
            scope.updateBlock = new AddAffirmationsDialogUpdate(changed, 0, title, text, onTextChange, onDismiss, onSave);
        }
    }

    /**
     * This and the two bodies below do nothing and return Unit; the argument here is ignored.
     */
    private static final UnitValue AddAffirmationsDialogPTextContent(String text) {
        return UnitValue.INSTANCE;
    }

    private static final UnitValue AddAffirmationsDialogPFirstContent() {
        return UnitValue.INSTANCE;
    }

    private static final UnitValue AddAffirmationsDialogPSecondContent() {
        return UnitValue.INSTANCE;
    }

    /**
     * Restart path for the preview. changed | 1 sets bit 0 before updateChangedFlags, and the
     * preview passes that bit to shouldExecute as its first argument.
     */
    private static final UnitValue AddAffirmationsDialogP$lambda$3(int changed, ComposerHandle composerHandle, int unusedChanged) {
        AddAffirmationsDialogP(composerHandle, ChangedFlags.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Dialog body. Only bits 0-1 of changed matter, and the hint is false only when they equal 2.
     * Each layout node (outer box, card box, column, row, button box) is built in the same steps.
     * First it captures the policy, the compound key hash, the local map and the materialized
     * modifier. Then it starts a reusable node, creates it or reuses it, and sets those four
     * values on it.
     */
    private static final UnitValue AddAffirmationsDialogContent(View view, Function0 onDismiss, String text, ValueCallback onTextChange, String title, Function0 onSave, ComposerHandle composerHandle, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerEngine composer = (ComposerEngine) composerHandle;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // The blur callback is keyed on the view instance. A different view, or an EMPTY slot
            // on the first pass, rebuilds it; otherwise the remembered one is used.
            boolean viewChanged = composer.changedInstance(view);
            Object blurEffect = composer.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (viewChanged || blurEffect == empty) {
                blurEffect = new ViewBlurCallback(view, 0);
                composer.updateRememberedValue(blurEffect);
            }

            // sideEffect defers the blur until composition has been applied, by which point the
            // view's parent can be inspected.
            SideEffects.sideEffect((Function0) blurEffect, composer);
            // Tapping anywhere outside the card dismisses the dialog
            FillModifier fillMaxSize = ModifierCompanion.fillMaxSize;
            Object outerSource = composer.rememberedValue();
            // The clickable uses the interaction source from the remembered slot when one is
            // stored, or a new one while the slot is EMPTY. The insets modifiers wrap the
            // full-size clickable area.
            UiModifier outerModifier = ModifierFactory.applyOuterInsets(ModifierFactory.applyInsets(ComposerExtensions.clickable(fillMaxSize,
                    (ComposeState) (outerSource == empty ? ComposerDeferredUpdater.newInteractionSource(composer) : outerSource),
                    null, false, null, onDismiss, 28)));
            BoxAlignment center = Alignment2.center;
            LayoutPolicy outerPolicy = BoxMeasure.boxPolicy(center, false);
            // The long compound key is folded to an int with Long.hashCode before it is stored on
            // the node.
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap outerLocals = composer.currentLocalMap();
            UiModifier outerMaterialized = ComposeUtils.materializeModifier(composer, outerModifier);
            composer.startReusableNode();
            // inserting is true the first time this spot is composed, so a node is created then.
            // On later passes the existing node is reused, and only the setters below refresh it.
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = ComposeNodeFactory.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            ComposeNodeKey setPolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerExtensions.set(composer, setPolicy, outerPolicy);
            ComposeNodeKey setLocals = ComposeNodeKeys.setLocalMap;
            ComposerExtensions.set(composer, setLocals, outerLocals);
            Integer outerHash = outerKeyHash;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposerExtensions.set(composer, setKeyHash, outerHash);
            ComposerExtensions.finishCompositeKeyHash(composer);
            ComposeNodeKey setModifier = ComposeNodeKeys.setModifier;
            ComposerExtensions.set(composer, setModifier, outerMaterialized);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Card: full width, 16 of horizontal padding, and corners clipped to a 25 radius. The
            // background comes after the clip, so the card color fills only the rounded shape.
            UiModifier cardShape = ResultUtils.clip(PaddingHelper.paddingSymmetricDefault(ModifierCompanion.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2), RoundedShapes.rounded(25.0F));
            long cardColor = ColorResources.colorResource(R.color.blocker_card_background_color, composer);
            OutlineShape rectangle = BasicShapes.rectangle;
            UiModifier cardBackground = ComposeUtils.background(cardShape, cardColor, rectangle);
            Object cardSource = composer.rememberedValue();
            ComposeState cardInteraction = (ComposeState) (cardSource == empty ? ComposerDeferredUpdater.newInteractionSource(composer) : cardSource);
            // Taps on the card itself are swallowed so they do not dismiss the dialog
            Object cardClick = composer.rememberedValue();
            if (cardClick == empty) {
                cardClick = new ComposeLambda(3);
                composer.updateRememberedValue(cardClick);
            }

            // The card gets its own interaction source and click handler, separate from the
            // backdrop's.
            UiModifier cardModifier = ComposerExtensions.clickable(cardBackground, cardInteraction, null, false, null, (Function0) cardClick, 28);
            LayoutPolicy cardPolicy = BoxMeasure.boxPolicy(Alignment2.topStart, false);
            int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap cardLocals = composer.currentLocalMap();
            UiModifier cardMaterialized = ComposeUtils.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            ComposerExtensions.set(composer, setPolicy, cardPolicy);
            ComposerExtensions.set(composer, setLocals, cardLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(cardKeyHash, composer, setKeyHash, composer);
            ComposerExtensions.set(composer, setModifier, cardMaterialized);
            // Column inside the card, with the same background color, 20 of padding on all sides,
            // and children centered horizontally and stacked from the top.
            UiModifier columnModifier = PaddingHelper.paddingAll(ComposeUtils.background(ModifierCompanion.fillMaxWidth(modifier, 1.0F), ColorResources.colorResource(R.color.blocker_card_background_color, composer), rectangle), 20.0F);
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnMeasurePolicyNew.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = ComposeUtils.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            ComposerExtensions.set(composer, setPolicy, columnPolicy);
            ComposerExtensions.set(composer, setLocals, columnLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposerExtensions.set(composer, setModifier, columnMaterialized);
            VerticalAlignment centerVertically = Alignment2.centerVertically;
            RowPolicy rowPolicy = RowLayoutHelper.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentLocalMap();
            // The row uses the bare modifier, so it wraps its content: a 24-sized icon, an 8
            // spacer, then the title.
            UiModifier rowMaterialized = ComposeUtils.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            ComposerExtensions.set(composer, setPolicy, rowPolicy);
            ComposerExtensions.set(composer, setLocals, rowLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposerExtensions.set(composer, setModifier, rowMaterialized);
            CommonComposables.image(PainterResources.painterResource(R.drawable.daily_affirmations_icon, composer, 0), "icon", ModifierCompanion.size(modifier, 24.0F), null, null, 0.0F, null, composer,
                    440, 120);
            CommonComposables.spacer(composer, ModifierCompanion.width(modifier, 8.0F));
            long titleSize = NavGraphBuilderExt.sp(20);
            long titleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
            FontSet blocker_medium = AddEditAffirmationDialogKt.blocker_medium;
            // The title is drawn in the medium font at 20 sp using the title color.
            TextComposables.text(title, null, titleColor, titleSize, null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 12607488, 0,
                    261994);
            ComposerDeferredUpdater.endAndSpace(composer, true, modifier, 15.0F, composer);
            CommonComposables.divider(null, 0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer), composer, 48, 1);
            // A 15 spacer comes first, and then the description string is loaded. The text call
            // below sets it at 16 sp and passes a second sp value of 20.
            String description = ComposerDeferredUpdater.spaceAndString(modifier, 15.0F, composer, R.string.affirmation_edit_dialog_desc, composer);
            long descriptionSize = NavGraphBuilderExt.sp(16);
            TextComposables.text(description, null, ColorResources.colorResource(R.color.blocker_title_text_color, composer), descriptionSize, null, blocker_medium, 0L, null, null,
                    NavGraphBuilderExt.sp(20), 0, false, 0, 0, null, composer, 12607488, 48, 259946);
            CommonComposables.spacer(composer, ModifierCompanion.height(modifier, 20.0F));
            // Shadow, clip, background and border all use the same 50-radius shape, so all four
            // line up as one pill. The border is 0.35 wide and uses the title color.
            UiModifier fieldModifier = BorderModifiers.border(ComposeUtils.background(ResultUtils.clip(ShadowHelper.shadow(ModifierCompanion.wrapContentHeight(ModifierCompanion.fillMaxWidth(modifier, 1.0F)), 4.0F, RoundedShapes.rounded(50.0F), true, 0L, 0L, 24),
                    RoundedShapes.rounded(50.0F)), ColorResources.colorResource(R.color.blocker_search_view_color, composer), RoundedShapes.rounded(50.0F)), 0.35F,
                    ColorResources.colorResource(R.color.blocker_title_text_color, composer), RoundedShapes.rounded(50.0F));
            long fieldTextColor = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
            long fieldTextSize = NavGraphBuilderExt.sp(15);
            // The field shows the text argument and reports edits only through onTextChange. For
            // typing to appear, the caller has to feed the new string back in. The decoration
            // lambda captures text so that the hint follows whether the field is empty.
            SearchBarComposable.basicTextField(text, onTextChange, fieldModifier, false, new TextStyleParams(fieldTextColor, fieldTextSize, null, blocker_medium, 0L, 0, 0L, 16777180), null, null, false, 2, 0,
                    null, null, null, new TextColorWrapper(ColorResources.colorResource(R.color.blocker_text_desc_color, composer)),
                    ComposableLambdaFactory.rememberLambda(-177719528, new AffirmationTextLambda(text, 0), composer), composer, 805306368, 196608, 15832);
            // A 24 gap, then a full-width box that centers the save button.
            UiModifier buttonBoxModifier = ComposerDeferredUpdater.spaceAndFillWidth(modifier, 24.0F, composer, modifier, 1.0F);
            LayoutPolicy buttonBoxPolicy = BoxMeasure.boxPolicy(center, false);
            int buttonBoxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap buttonBoxLocals = composer.currentLocalMap();
            UiModifier buttonBoxMaterialized = ComposeUtils.materializeModifier(composer, buttonBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            ComposerExtensions.set(composer, setPolicy, buttonBoxPolicy);
            ComposerExtensions.set(composer, setLocals, buttonBoxLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(buttonBoxKeyHash, composer, setKeyHash, composer);
            ComposerExtensions.set(composer, setModifier, buttonBoxMaterialized);
            // onSave takes no arguments, so it gets none of the typed text. Whatever it saves must
            // come from where onTextChange stored the text.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null, ComposeResources.stringResource(R.string.affirmation_screen_save_text, composer), 0L, 0L,
                    0L, 0L, 0.0F, 0.0F, onSave, false, 0.0F, null, null, composer, 0, 0, 7933);
            // These four end(true) calls close the button box, column, card and outer box,
            // innermost first. Adding or dropping one would unbalance the node tree opened above.
            composer.end(true);
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * The window is reached through the view's parent. If the parent is not a DialogWindowLayout,
     * the window stays null and the method does nothing.
     */
    private static final UnitValue applyBlurBehindContent(View view) {
        ViewParent parent = view.getParent();
        boolean isDialogLayout = parent instanceof DialogWindowLayout;
        Window window = null;
        DialogWindowLayout dialogLayout;
        if (isDialogLayout) {
            dialogLayout = (DialogWindowLayout) parent;
        } else {
            dialogLayout = null;
        }

        if (dialogLayout != null) {
            window = dialogLayout.window;
        }

        // Blur what lies behind the dialog window on Android 12 and newer
        if (Build.VERSION.SDK_INT >= 31 && window != null) {
            // setBlurBehindRadius exists only from API 31, so the SDK check also stops older
            // devices from calling it. Both changes are made to this window's own attributes.
            window.addFlags(4);
            window.getAttributes().setBlurBehindRadius(60);
        }

        return UnitValue.INSTANCE;
    }

    private static final UnitValue noOpPlaceholderActionContent() {
        return UnitValue.INSTANCE;
    }

    /**
     * Decoration for the text field. It draws a padded box with the hint when the text is empty,
     * then draws the inner field given by the text field.
     */
    private static final UnitValue AffirmationInputContentBody(String text, CoroutineFunction2 innerTextField, ComposerHandle composerHandle, int changed) {
        // If the caller left innerTextField's field (bits 1-2) at 0, it is set here to 4 for a new
        // instance or 2 for the same one.
        if ((changed & 6) == 0) {
            changed |= ((ComposerEngine) composerHandle).changedInstance(innerTextField) ? 4 : 2;
        }

        // The mask 0x13 keeps bits 0, 1 and 4. For example, changed = 2|16 = 18 gives 18 & 0x13 =
        // 18, so the hint is false. A changed field (4) or a set bit 0 makes the hint true.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposerEngine composer = (ComposerEngine) composerHandle;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // Padding is 16 horizontal and 12 vertical, and the box places its content at the
            // vertical center of the start edge.
            UiModifier padded = PaddingHelper.paddingSymmetric(EmptyModifier.INSTANCE, 16.0F, 12.0F);
            LayoutPolicy policy = BoxMeasure.boxPolicy(Alignment2.centerStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materializeModifier(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composer.useNode();
            }

            ComposerExtensions.set(composer, ComposeNodeKeys.setMeasurePolicy, policy);
            ComposerExtensions.set(composer, ComposeNodeKeys.setLocalMap, locals);
            Integer hash = keyHash;
            ComposerExtensions.set(composer, ComposeNodeKeys.setCompositeKeyHash, hash);
            ComposerExtensions.finishCompositeKeyHash(composer);
            ComposerExtensions.set(composer, ComposeNodeKeys.setModifier, materialized);
            // The hint is only shown while the field is empty
            if (text.length() == 0) {
                // Each branch opens a replace group with its own key. When the text switches
                // between empty and non-empty, the groups are swapped rather than having their
                // slots mismatch. The else branch keeps an empty group in its place.
                composer.startReplaceGroup(580212709);
                String placeholder = ComposeResources.stringResource(R.string.affirmation_edit_dialog_type_affirmation_here_text, composer);
                FontSet blocker_medium = AddEditAffirmationDialogKt.blocker_medium;
                TextComposables.text(placeholder, null, ColorResources.colorResource(R.color.blocker_title_text_color, composer), NavGraphBuilderExt.sp(14), null, blocker_medium, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 12607488, 0, 261994);
                composer.end(false);
            } else {
                composer.startReplaceGroup(580614500);
                composer.end(false);
            }

            // changed & 0xe forwards only innerTextField's bits. The inner field is composed after
            // the hint, so inside the box it is drawn on top of it.
            ContentInvoker.invokeAndEnd(changed & 0xe, innerTextField, composer, true);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Restart path for the dialog. It calls AddAffirmationsDialog again with the captured
     * arguments and sets bit 0 through changed | 1.
     */
    private static final UnitValue AddAffirmationsDialog$lambda$1(String title, String text, ValueCallback onTextChange, Function0 onDismiss,
            Function0 onSave, int changed, ComposerHandle composerHandle, int unusedChanged) {
        AddAffirmationsDialog(title, text, onTextChange, onDismiss, onSave, composerHandle, ChangedFlags.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * The public run* methods let outside callers reach the private bodies. Each one returns
     * exactly what its private method returns.
     */
    public static UnitValue runPreviewSecondContent() {
        return AddAffirmationsDialogPSecondContent();
    }

    public static UnitValue runPreviewFirstContent() {
        return AddAffirmationsDialogPFirstContent();
    }

    /**
     * Entry point for the blur step, which needs a view that is already attached to its parent.
     */
    public static UnitValue runApplyBlurBehind(View view) {
        return applyBlurBehindContent(view);
    }

    /**
     * Entry point for the dialog body; the arguments go through in the same order the content
     * lambda captured them.
     */
    public static UnitValue runDialogContent(View view, Function0 onDismiss, String text, ValueCallback onTextChange, String title, Function0 onSave, ComposerHandle composerHandle, int changed) {
        return AddAffirmationsDialogContent(view, onDismiss, text, onTextChange, title, onSave, composerHandle, changed);
    }

    public static UnitValue runPreviewTextContent(String text) {
        return AddAffirmationsDialogPTextContent(text);
    }

    public static UnitValue runInputContentBody(String text, CoroutineFunction2 innerTextField, ComposerHandle composerHandle, int changed) {
        return AffirmationInputContentBody(text, innerTextField, composerHandle, changed);
    }

    public static UnitValue runPlaceholderAction() {
        return noOpPlaceholderActionContent();
    }

    public static UnitValue runDialogRecompose(String title, String text, ValueCallback onTextChange, Function0 onDismiss, Function0 onSave, int changed, ComposerHandle composerHandle, int unusedChanged) {
        return AddAffirmationsDialog$lambda$1(title, text, onTextChange, onDismiss, onSave, changed, composerHandle, unusedChanged);
    }

    public static UnitValue runPreviewRecompose(int changed, ComposerHandle composerHandle, int unusedChanged) {
        return AddAffirmationsDialogP$lambda$3(changed, composerHandle, unusedChanged);
    }
}
