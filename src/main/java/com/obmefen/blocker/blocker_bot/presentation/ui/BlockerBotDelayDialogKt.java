/*
 * Renders a dialog for choosing and saving a blocker bot wait value picked from a fixed list of
 * options. BlockerBotDelayContent reads the selected value and the subscription flag from the view
 * model and keeps a local saving flag. It passes these as plain values, with remembered callbacks,
 * to BlockerBotDelayDialogBody. That body draws a dismissing backdrop and a card holding the
 * title, the highlighted wait sentence, CustomDelaySlider, a message that animates on the lock
 * state, and the save and cancel buttons. The slider converts its float position into an index
 * into WAIT_OPTIONS and draws its own track and dots from that shared position. Without a
 * subscription, any value other than 60 locks saving.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotDelayViewModel;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;
import com.obmefen.blocker.utils.BlockerTheme;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.AnimateFloatHelper;
import unnamed.AnimatedContentHelper;
import unnamed.AnnotatedText;
import unnamed.Arrangement;
import unnamed.BlurEdgeTreatment;
import unnamed.BlurModifier;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.CanvasHelper;
import unnamed.ChangedFlags;
import unnamed.ChangedRestarter;
import unnamed.Check;
import unnamed.CircularProgress;
import unnamed.ClassReferenceProvider;
import unnamed.ColorResources;
import unnamed.ColorUtils;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
import unnamed.ComposeEmptyMarker;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerEmptyMarkerType;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionLocals;
import unnamed.ContentTransformData;
import unnamed.ContentTransitionLambda;
import unnamed.CreationExtras;
import unnamed.CreationExtras2;
import unnamed.CreationExtrasProvider;
import unnamed.CustomDelaySliderUpdater;
import unnamed.DialogBodyLambda;
import unnamed.DialogBodyUpdater;
import unnamed.DrawScopeExt;
import unnamed.EmptyLambda;
import unnamed.EmptyModifier;
import unnamed.FadeTransitions;
import unnamed.FillModifier;
import unnamed.FloatRange;
import unnamed.FloatState;
import unnamed.FloatStateHolder;
import unnamed.FontFamily;
import unnamed.FontWeights;
import unnamed.Function1;
import unnamed.HapticFeedback;
import unnamed.HapticFeedbackImpl;
import unnamed.HorizontalAlignment;
import unnamed.IconHelper;
import unnamed.ImagePainter;
import unnamed.InfiniteFloatState;
import unnamed.InfiniteTransitionFactory;
import unnamed.InteractionSourceHolder;
import unnamed.LambdaDispatcher;
import unnamed.LayoutComponents;
import unnamed.LocalViewModelStoreOwnerProvider;
import unnamed.MathUtils;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.RepeatModes;
import unnamed.ResourceGroups;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.SaveLambda;
import unnamed.Scaffold;
import unnamed.ScreenContentLambda2;
import unnamed.ShapeDefaults;
import unnamed.SizeAnimation;
import unnamed.Slider;
import unnamed.SliderChangeLambda;
import unnamed.SliderColors;
import unnamed.SliderDefaults;
import unnamed.SliderSlot;
import unnamed.SliderState;
import unnamed.SliderTrackLambda;
import unnamed.SpanStyleData;
import unnamed.StringsKt;
import unnamed.SwitchingStateLambda;
import unnamed.TaskDispatcher3;
import unnamed.Text;
import unnamed.TextAlignment;
import unnamed.TextBuilder;
import unnamed.ToastHelper2;
import unnamed.TransitionScope;
import unnamed.Unit;
import unnamed.UnitUtils;
import unnamed.ValueState;
import unnamed.VerticalAlignment;
import unnamed.ViewModelStoreOwner;

/**
 * Holds only static composable functions, the lambda bodies they use, and public one-line bridges
 * near the end that forward to the private implementations.
 */
public final class BlockerBotDelayDialogKt {

    /**
     * The changed bits hold one small group per parameter: 4 in that group means the argument
     * differs from the last composition and 2 means it is the same. Bit 1 of changed forces
     * execution, and bit 1 of defaults means viewModel was omitted and must be looked up.
     */
    public static final void BlockerBotDelayContent(BlockerBotDelayViewModel viewModel, Function0 onDismiss,
            Function0 onSaved, Composer composer, int changed, int defaults) {
        BlockerBotDelayViewModel currentViewModel = viewModel;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-292753985);
        int dirty;
        // When the caller has not settled the viewModel group, it is compared here, but only if
        // viewModel is not defaulted. Otherwise the caller's bits are used as they are.
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && ((changed & 8) == 0 ? composerImpl.changed(viewModel)
                    : composerImpl.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each callback gets 32 or 16, or 256 or 128, in its own group. Example: if nothing
        // changed, dirty becomes 2|16|128 = 146.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onSaved) ? 256 : 128;
        }
        // The composable may skip only when every group reads "same". With dirty = 146, masking
        // with 0x93 still gives 146, so the body is skipped unless bit 1 forces it.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.startDefaults();
            // On a forced rerun with valid defaults, the defaults group is skipped and the
            // existing viewModel is kept. Its group bits are cleared so the callback caches below
            // compare the instance again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                // When viewModel was omitted, it is resolved from the current ViewModelStoreOwner,
                // so the same store returns the same instance across recompositions.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwnerProvider.current(composerImpl);
                // Without an owner there is no store to resolve from, so the error is reported and
                // nothing is composed.
                if (viewModelStoreOwner == null) {
                    Check.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The owner's default creation extras and the current composition extras are both
                // passed to the resolver, which looks the view model up by its class.
                CreationExtras2 creationExtras2 = ComposeResources.defaultCreationExtras(viewModelStoreOwner);
                CreationExtras creationExtras = CreationExtrasProvider.current(composerImpl);
                currentViewModel = (BlockerBotDelayViewModel) ComposableLambdaFactory.resolveViewModel(
                        ClassReferenceProvider.of(BlockerBotDelayViewModel.class),
                        viewModelStoreOwner.getViewModelStore(), creationExtras2, null, creationExtras, null);
                // A resolved default counts as unknown for change tracking, so its bits are
                // cleared here as well.
                dirty &= ~0xe;
            }
            composerImpl.endDefaults();
            // These state holders recompose this function whenever the view model publishes a new
            // selected value or subscription flag.
            MutableState selectedHours = ComposerExtensions.collectAsState(currentViewModel.getSelectedHours(),
                    composerImpl, 0);
            MutableState subscribed = ComposerExtensions.collectAsState(currentViewModel.isSubscribed(), composerImpl,
                    0);
            // The saving flag belongs to this composition alone. It starts false on first
            // composition, and later passes reuse the same remembered holder.
            Object remembered = composerImpl.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (remembered == empty) {
                remembered = ComposerExtensions.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState saving = (MutableState) remembered;
            // Values are read once here and passed down as plain arguments, so the body and the
            // slider depend only on their parameters.
            int delay = readHours(selectedHours);
            boolean isSubscribed = readSubscribed(subscribed);
            boolean isSaving = BlockerBotDelayContent$lambda$3(saving);
            // The viewModel group is combined with 6 to tell whether the caller already settled
            // it. When it did not, the instance is compared again before deciding whether the
            // cached callbacks must be rebuilt.
            int viewModelBits = dirty & 0xe ^ 6;
            boolean viewModelChanged = viewModelBits > 4 && composerImpl.changedInstance(currentViewModel)
                    || (dirty & 6) == 4;
            // The hours callback is cached and rebuilt only when the view model changes.
            // onHoursSelected below has the same shape: it forwards the chosen value to the view
            // model's onHoursChanged.
            Object hoursCallback = composerImpl.rememberedValue();
            if (viewModelChanged || hoursCallback == empty) {
                hoursCallback = new LambdaDispatcher(currentViewModel, 17);
                composerImpl.updateRememberedValue(hoursCallback);
            }
            Function1 onHoursChanged = (Function1) hoursCallback;
            // The save callback captures the view model, the saving flag and onSaved. It is
            // rebuilt when the view model changes or when the onSaved group reads 256 (changed).
            boolean saveChanged = (viewModelBits > 4 && composerImpl.changedInstance(currentViewModel)
                    || (dirty & 6) == 4) | ((dirty & 0x380) == 256);
            Object saveCallback = composerImpl.rememberedValue();
            if (saveChanged || saveCallback == empty) {
                saveCallback = new TaskDispatcher3(4, saving, currentViewModel, onSaved);
                composerImpl.updateRememberedValue(saveCallback);
            }
            // Shifting dirty left by 12 and masking with 0x70000 moves the onDismiss group into
            // onDismiss's slot in the body. All other groups are dropped, so the body compares
            // those arguments itself.
            BlockerBotDelayDialogBody(delay, isSubscribed, isSaving, onHoursChanged, (Function0) saveCallback,
                    onDismiss, composerImpl, dirty << 12 & 0x70000, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block captures the caller's original changed and defaults, not dirty, so a
        // rerun repeats the same default resolution.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentLambda2(currentViewModel, onDismiss, onSaved, changed, defaults, 6);
        }
    }

    /**
     * Unboxes the collected selected value. A null value would fail here, so the view model is
     * expected to always publish a number.
     */
    private static final int readHours(ValueState valueState) {
        return ((Number) valueState.getValue()).intValue();
    }

    private static final boolean readSubscribed(ValueState valueState) {
        return (Boolean) valueState.getValue();
    }

    /**
     * Reads the local saving flag created in BlockerBotDelayContent.
     */
    private static final boolean BlockerBotDelayContent$lambda$3(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Writing this flag recomposes BlockerBotDelayContent, which passes the new value to the
     * body's button, alpha and blur.
     */
    private static final void writeSaving(MutableState mutableState, boolean saving) {
        mutableState.setValue(saving);
    }

    /**
     * Forwards a slider choice to the view model and returns Unit so it can serve as a
     * one-argument callback.
     */
    private static final Unit selectHoursInternal(BlockerBotDelayViewModel blockerBotDelayViewModel, int hours) {
        blockerBotDelayViewModel.onHoursChanged(hours);
        return Unit.INSTANCE;
    }

    /**
     * Starts a save. Both completion callbacks receive the same flag, so either outcome can clear
     * it.
     */
    private static final Unit saveConfigAndClose(BlockerBotDelayViewModel blockerBotDelayViewModel,
            MutableState mutableState, Function0 onSaved) {
        // The flag is raised before saveConfig is called, so the button turns disabled and shows
        // progress even if the save finishes at once.
        BlockerBotDelayDialogKt.writeSaving(mutableState, true);
        blockerBotDelayViewModel.saveConfig(new SaveLambda(onSaved, mutableState, 0),
                new SwitchingStateLambda(13, mutableState));
        return Unit.INSTANCE;
    }

    /**
     * Success path: the flag is cleared first, and only then is the caller's onSaved run.
     */
    private static final Unit handleSaveSuccess(Function0 onSaved, MutableState mutableState) {
        BlockerBotDelayDialogKt.writeSaving(mutableState, false);
        onSaved.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Failure path: the flag is cleared so the button works again, and the message is shown as a
     * toast.
     */
    private static final Unit handleSaveError(MutableState mutableState, String message) {
        BlockerBotDelayDialogKt.writeSaving(mutableState, false);
        ToastHelper2.show(message);
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry for BlockerBotDelayContent. Setting bit 1 of changed forces it to execute rather
     * than skip, with the other bits adjusted by updateChangedFlags.
     */
    private static final Unit delayContentWithChanged(BlockerBotDelayViewModel blockerBotDelayViewModel,
            Function0 onDismiss, Function0 onSaved, int changed, int defaults, Composer composer, int unused) {
        BlockerBotDelayDialogKt.BlockerBotDelayContent(blockerBotDelayViewModel, onDismiss, onSaved, composer,
                ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Stateless body: every input arrives as a parameter. Bit 4 of defaults means isSaving was
     * omitted and should be treated as false.
     */
    public static final void BlockerBotDelayDialogBody(int delay, boolean isSubscribed, boolean isSaving,
            Function1 onHoursChanged, Function0 onSave, Function0 onDismiss, Composer composer, int changed,
            int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-310863834);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(delay) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(isSubscribed) ? 32 : 16;
        }
        // A defaulted isSaving is marked 0x180 (static), so it is never compared. Otherwise its
        // group receives 256 or 128 like the other parameters.
        int savingDefault = defaults & 4;
        if (savingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(isSaving) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onHoursChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onSave) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 131072 : 65536;
        }
        boolean saving;
        // The body runs unless all six groups read "same": 2+16+128+1024+8192+65536 = 74898, which
        // equals 0x12493 & dirty in that case.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (savingDefault != 0) {
                isSaving = false;
            }
            // Without a subscription only the 60 minute delay may be chosen.
            boolean locked = !isSubscribed && delay != 60;
            // Example: without a subscription and with delay 30, locked is true, so alpha heads to
            // 0.5. With a subscription, or with delay 60, and no save in progress, it heads to
            // 1.0.
            float alphaTarget = !locked && !isSaving ? 1.0F : 0.5F;
            // Both the alpha and the blur move over 300 ms, so the button fades and blurs
            // gradually instead of jumping.
            ValueState buttonAlpha = AnimateFloatHelper.animateFloatAsState(alphaTarget,
                    PaddingHelper.tween(300, 0, null, 6), "buttonAlpha", composerImpl, 3120, 20);
            // Blur is 0 when the button is usable and 4 when it is locked or saving. It is used
            // together with the alpha above on the save button.
            ValueState buttonBlur = AnimateFloatHelper.animateFloatAsState(!locked && !isSaving ? 0.0F : 4.0F,
                    PaddingHelper.tween(300, 0, null, 6), "buttonBlur", composerImpl, 3120, 20);
            FillModifier fillMaxSize = ModifierCompanion.fillMaxSize;
            Object remembered = composerImpl.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            // The outer layer fills the screen and calls onDismiss when tapped, with 12 and 18 of
            // padding around the card.
            Modifier outerModifier = PaddingHelper.padding(ComposerExtensions.clickable(fillMaxSize,
                    (InteractionSourceHolder) (remembered == empty
                            ? ComposeEmptyMarker.rememberInteractionSource(composerImpl) : remembered),
                    null, false, null, onDismiss, 28), 12.0F, 18.0F);
            // Emits a box layout node. On first composition the node is created, and on later
            // passes the existing one is reused.
            MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.dialogAlignment, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, outerModifier);
            ComposeBundle.companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, locals, key hash and modifier are written to the node. The first
            // three come before finishNodeSetup, and the modifier is set after it.
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.localMap, localMap);
            Integer keyHashValue = keyHash;
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.compositeKeyHash, keyHashValue);
            ComposerExtensions.finishNodeSetup(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.modifier, materialized);
            // The card fills the width and wraps its content height.
            Modifier cardModifier = ModifierCompanion.wrapContent(
                    ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
            Object rememberedSource = composerImpl.rememberedValue();
            InteractionSourceHolder cardSource = (InteractionSourceHolder) (rememberedSource == empty
                    ? ComposeEmptyMarker.rememberInteractionSource(composerImpl) : rememberedSource);
            // A remembered click handler that does nothing (see consumeCardClick). It keeps taps
            // on the card from falling through to the backdrop.
            Object cardClick = composerImpl.rememberedValue();
            if (cardClick == empty) {
                // Swallows clicks on the card so they do not reach the dismissing background.
                cardClick = new EmptyLambda(6);
                composerImpl.updateRememberedValue(cardClick);
            }
            // saving copies isSaving after the default was applied, so the restart block below
            // sees the same value that was drawn.
            saving = isSaving;
            // The card is a surface with 24 rounded corners in the theme's card color. Its content
            // lambda receives every input plus both animated states, and renderDialogColumn draws
            // that content.
            Scaffold.surface(
                    ComposerExtensions.clickable(cardModifier, cardSource, null, false, null, (Function0) cardClick,
                            28),
                    ShapeDefaults.roundedCorner(24.0F),
                    BlockerTheme.INSTANCE.getColors(composerImpl, 6).getBlocker_card_background_color_0d7_KjU(), 0L,
                    0.0F, null,
                    ComposableLambdaFactory.composableLambda(-31245403, new DialogBodyLambda(delay, onHoursChanged,
                            isSubscribed, locked, onDismiss, saving, onSave, buttonAlpha, buttonBlur), composerImpl),
                    composerImpl, 12582912, 120);
            // Closes the backdrop box node opened above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            saving = isSaving;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block passes defaults on unchanged, so an omitted isSaving is defaulted
            // again on rerun.
            scope.block = new DialogBodyUpdater(delay, isSubscribed, saving, onHoursChanged, onSave, onDismiss,
                    changed, defaults, 0);
        }
    }

    /**
     * Reads the current animated alpha. The column reads it while drawing the button, so the
     * button follows the animation.
     */
    private static final float buttonAlphaValue(ValueState valueState) {
        return ((Number) valueState.getValue()).floatValue();
    }

    private static final float buttonBlurValue(ValueState valueState) {
        return ((Number) valueState.getValue()).floatValue();
    }

    /**
     * Returns Unit with no side effect. It serves as the card's click handler through
     * consumeCardClick.
     */
    private static final Unit noopUnit() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the card's content column: the title, a divider, the wait sentence, the slider, a
     * second divider, the lock message, the save button with its progress overlay, and the cancel
     * button.
     */
    private static final Unit renderDialogColumn(int delay, Function1 onHoursChanged, boolean isSubscribed,
            boolean locked, Function0 onDismiss, boolean isSaving, Function0 onSave, ValueState buttonAlpha,
            ValueState buttonBlur, Composer composer, int changed) {
        // The lambda's changed value has only two bits here: it is skipped when the value reads 2
        // and execution is not forced.
        boolean shouldRun = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, shouldRun)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The column pads 14 and 16, fills the width, and animates its size so that changes
            // such as the lock message swap resize smoothly.
            Modifier columnModifier = SizeAnimation.animateContentSize(
                    ModifierCompanion.fillMaxWidth(PaddingHelper.padding(base, 14.0F, 16.0F), 1.0F), null, 3);
            HorizontalAlignment horizontalAlignment = Alignment2.columnAlignment;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.columnArrangement,
                    horizontalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
            ComposeBundle.companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeConstructor = ComposeNodeFactory.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposerExtensions.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.localMap;
            ComposerExtensions.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.compositeKeyHash;
            ComposerExtensions.set(composerImpl, setKeyHash, keyHashValue);
            ComposerExtensions.finishNodeSetup(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.modifier;
            ComposerExtensions.set(composerImpl, setModifier, materialized);
            // The title string resource is parsed as HTML into styled text, then drawn at 18 sp in
            // the medium font with the theme's title color.
            AnnotatedText title = BlockerBotUiUtilsKt.parseHtml(
                    ComposeResources.stringResource(R.string.blocker_bot_delay_title, composerImpl));
            long titleSize = UnitUtils.sp(18);
            FontFamily mediumFont = BlockerBotUiUtilsKt.getBlocker_medium();
            BlockerTheme theme = BlockerTheme.INSTANCE;
            long titleColor = theme.getColors(composerImpl, 6).getBlocker_title_text_color_0d7_KjU();
            Modifier titleModifier = ModifierCompanion.fillMaxWidth(base, 1.0F);
            TextAlignment titleAlignment = new TextAlignment(5);
            Object[] labelArgs = new Object[1];
            Text.annotatedText(title, titleModifier, titleColor, titleSize, null, mediumFont, 0L, titleAlignment, 0L,
                    0, false, 0, 0, null, null, null, composerImpl, 24624, 0, 523112);
            // Divider with 14 of spacing above it, 0.5 thick, drawn in the divider color at half
            // alpha.
            LayoutComponents.divider(ComposeEmptyMarker.spacerAndFillWidth(base, 14.0F, composerImpl, base, 1.0F),
                    0.5F,
                    ColorUtils.copyAlpha(0.5F, theme.getColors(composerImpl, 6).getBlocker_divider_color_0d7_KjU()),
                    composerImpl, 54, 0);
            LayoutComponents.spacer(composerImpl, ModifierCompanion.height(base, 22.0F));
            // A replace group wraps the string building, because it reads resources through the
            // composer.
            composerImpl.startReplaceGroup(384015943);
            TextBuilder builder = new TextBuilder();
            // The wait text is built from delay and inserted into the "later" sentence as its
            // argument, so the sentence contains the wait text somewhere.
            String waitLabel = formatWaitLabel(delay, composerImpl, 0);
            labelArgs[0] = waitLabel;
            String laterLabel = ComposeResources.stringResourceWithArgs(R.string.blocker_bot_later_label, labelArgs,
                    composerImpl);
            // Finds where the wait text landed in the sentence. Example: if the wait text has 7
            // characters and starts at index 5, characters 0 to 4 stay plain, 5 to 11 are
            // highlighted, and the rest starts at 12.
            int labelStart = StringsKt.indexOf(laterLabel, waitLabel, 0, false, 6);
            if (labelStart != -1) {
                // Highlight the wait duration inside the sentence.
                builder.append(laterLabel.substring(0, labelStart));
                // The highlight is 32 sp in the bold font. pushStyle returns an index that pop
                // needs in order to close this style.
                int styleIndex = builder.pushStyle(new SpanStyleData(0L, UnitUtils.sp(32), FontWeights.labelWeight,
                        null, null, BlockerBotUiUtilsKt.getBlocker_bold(), null, 0L, null, null, null, 0L, null, null,
                        65497));
                // The finally block pops the style even if the append fails, so the builder's
                // style stack stays balanced.
                try {
                    builder.append(waitLabel);
                } finally {
                    builder.pop(styleIndex);
                }
                builder.append(laterLabel.substring(waitLabel.length() + labelStart));
            } else {
                // If the wait text cannot be found in the sentence, the whole sentence is shown
                // with no highlight.
                builder.append(laterLabel);
            }
            AnnotatedText laterText = builder.toAnnotatedString();
            // Closes the replace group opened before the builder.
            composerImpl.end(false);
            Text.annotatedText(laterText, null, theme.getColors(composerImpl, 6).getBlocker_title_text_color_0d7_KjU(),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 524282);
            LayoutComponents.spacer(composerImpl, ModifierCompanion.height(base, 16.0F));
            // enabled is always true here. The flag 384 (0x180) marks that argument static, so the
            // slider does not compare it.
            CustomDelaySlider(delay, onHoursChanged, true, isSubscribed, composerImpl, 384);
            LayoutComponents.divider(ComposeEmptyMarker.spacerAndFillWidth(base, 16.0F, composerImpl, base, 1.0F),
                    0.5F,
                    ColorUtils.copyAlpha(0.5F, theme.getColors(composerImpl, 6).getBlocker_divider_color_0d7_KjU()),
                    composerImpl, 54, 0);
            LayoutComponents.spacer(composerImpl, ModifierCompanion.height(base, 20.0F));
            // The message below animates whenever locked flips. Its transition is remembered once,
            // because it captures nothing.
            Boolean lockedValue = locked;
            Object transition = composerImpl.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (transition == empty) {
                transition = new ContentTransitionLambda(19);
                composerImpl.updateRememberedValue(transition);
            }
            // The animated content is keyed on the boxed locked value and labelled
            // "messageContent". Its transition is the 300 ms cross-fade in
            // messageContentTransform.
            AnimatedContentHelper.animatedContent(lockedValue, null, (Function1) transition, null, "messageContent",
                    null, ComposableSingletons$BlockerBotDelayDialogKt.INSTANCE.getLambda$_1903283298$app(),
                    composerImpl, 1597824, 42);
            // The button and the progress indicator share one box, so the indicator is drawn on
            // top of the button.
            BoxAlignment buttonAlignment = Alignment2.buttonAlignment;
            Modifier buttonBoxModifier = ModifierCompanion.fillMaxWidth(base, 1.0F);
            MeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(buttonAlignment, false);
            int buttonKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext buttonLocalMap = composerImpl.currentLocalMap();
            Modifier buttonMaterialized = ComposeUtils.materializeModifier(composerImpl, buttonBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerExtensions.set(composerImpl, setLocalMap, buttonLocalMap);
            ComposeEmptyMarker.setCompositeKeyHash(buttonKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, buttonMaterialized);
            // The button's alpha and blur come from the animated states, so it dims and blurs
            // while locked or saving.
            Modifier buttonModifier = BlurModifier.blur(MathUtils.alpha(base, buttonAlphaValue(buttonAlpha)),
                    buttonBlurValue(buttonBlur), BlurEdgeTreatment.edgeTreatment);
            String saveText;
            // While saving, the label is an empty string and the progress indicator stands in for
            // it. The empty group keeps the group structure matching the other branch.
            if (isSaving) {
                composerImpl.startReplaceGroup(691692541);
                composerImpl.end(false);
                saveText = "";
            } else {
                saveText = ResourceGroups.groupedString(composerImpl, 437954960, R.string.blocker_bot_delay_save,
                        composerImpl, false);
            }
            // The button is disabled while locked or saving. The click handler below checks the
            // same condition again.
            boolean buttonEnabled = !locked && !isSaving;
            long buttonColor = theme.getColors(composerImpl, 6).getBlocker_button_color_0d7_KjU();
            // The click lambda is rebuilt when locked, isSaving or onSave changes, so it never
            // acts on stale captured values.
            boolean clickChanged = composerImpl.changedBoolean(locked) | composerImpl.changedBoolean(isSaving)
                    | composerImpl.changed(onSave);
            Object saveClick = composerImpl.rememberedValue();
            if (clickChanged || saveClick == empty) {
                // The handler repeats the enabled test, so a click can only trigger onSave when
                // the dialog is unlocked and not saving.
                saveClick = (Function0) () -> BlockerBotDelayDialogBody$lambda$3$2$0$2$0$0(locked, isSaving, onSave);
                composerImpl.updateRememberedValue(saveClick);
            }
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(buttonModifier, saveText, buttonColor, 0L, 0L, 0L, 0.0F,
                    0.0F, (Function0) saveClick, buttonEnabled, 0.0F, null, null, composerImpl, 0, 0, 7416);
            // A 24-size spinner shows while saving. The else branch opens an empty group so both
            // branches keep a matching group count.
            if (isSaving) {
                composerImpl.startReplaceGroup(692044672);
                CircularProgress.indicator(ModifierCompanion.size(base, 24.0F), ColorUtils.indicatorColor, 2.0F, 0L,
                        0, 0.0F, composerImpl, 438, 56);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(692291649);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            // The cancel button calls onDismiss, just like a tap on the backdrop.
            ComposeComponentsKt.BlockerBorderButton_pQkHb1U(null,
                    ComposeResources.stringResource(R.string.blocker_bot_delay_cancel, composerImpl), 0L, 0L, 0L, 0L,
                    0L, 0.0F, 0.0F, onDismiss, 0.0F, null, null, composerImpl, 0, 0, 7677);
            // Closes the column node opened at the top of this lambda.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The lock message cross-fades: the new content fades in while the old one fades out, each
     * over 300 ms.
     */
    private static final ContentTransformData BlockerBotDelayDialogBody$lambda$3$2$0$1$0(TransitionScope scope) {
        return AnimatedContentHelper.togetherWith(FadeTransitions.fadeIn(PaddingHelper.tween(300, 0, null, 6), 2),
                FadeTransitions.fadeOut(PaddingHelper.tween(300, 0, null, 6), 2));
    }

    /**
     * Click guard for the save button. Nothing happens while locked or while a save is running.
     */
    private static final Unit BlockerBotDelayDialogBody$lambda$3$2$0$2$0$0(boolean locked, boolean isSaving,
            Function0 onSave) {
        if (!locked && !isSaving) {
            onSave.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit BlockerBotDelayDialogBody$lambda$4(int delay, boolean isSubscribed, boolean isSaving,
            Function1 onHoursChanged, Function0 onSave, Function0 onDismiss, int changed, int defaults,
            Composer composer, int unused) {
        BlockerBotDelayDialogBody(delay, isSubscribed, isSaving, onHoursChanged, onSave, onDismiss, composer,
                ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Preview that draws one of this file's singleton lambdas inside BlockerTheme. It skips when
     * changed is 0 and execution is not forced.
     */
    public static final void BlockerBotDelayPreview_Premium(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-711391540);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            BlockerThemeKt.BlockerTheme(null,
                    ComposableSingletons$BlockerBotDelayDialogKt.INSTANCE.getLambda$_147079377$app(), composerImpl,
                    48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangedRestarter(changed, 11);
        }
    }

    /**
     * Rerun entry for the preview, which forces execution by setting bit 1.
     */
    private static final Unit BlockerBotDelayPreview_Premium$lambda$0(int changed, Composer composer, int unused) {
        BlockerBotDelayPreview_Premium(composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A discrete slider over WAIT_OPTIONS with a custom track and tick dots. The thumb's float
     * position is shared by the slider, the track drawing and the dots.
     */
    public static final void CustomDelaySlider(int delay, Function1 onHoursChanged, boolean enabled,
            boolean isSubscribed, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1662385653);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(delay) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onHoursChanged) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(isSubscribed) ? 2048 : 1024;
        }
        // It runs unless all four groups read "same": 2+16+128+1024 = 1170, which equals dirty &
        // 0x493 in that case.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Haptics come from the composition local, so taps are felt on each change of option.
            HapticFeedback haptics = (HapticFeedback) composerImpl.consume(CompositionLocals.localHapticFeedback);
            List waitOptions = BlockerBotDelayViewModel.Companion.getWAIT_OPTIONS();
            // Maps delay to its slot in the option list. A value not in the list falls back to
            // slot 0 as the starting thumb position.
            int index = waitOptions.indexOf(delay);
            if (index < 0) {
                index = 0;
            }
            // The position is created once from that index. After that, only the slider callback
            // writes it, so a delay changed from outside does not move the thumb.
            Object remembered = composerImpl.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (remembered == empty) {
                remembered = new FloatState(index);
                composerImpl.updateRememberedValue(remembered);
            }
            FloatStateHolder position = (FloatStateHolder) remembered;
            // Uses the same lock rule as the dialog body. Here it only picks the colors for the
            // track and the dots.
            boolean locked = !isSubscribed && delay != 60;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier columnModifier = ModifierCompanion.fillMaxWidth(base, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.columnArrangement,
                    Alignment2.sliderColumnAlignment, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
            ComposeBundle.companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeConstructor = ComposeNodeFactory.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposerExtensions.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.localMap;
            ComposerExtensions.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.compositeKeyHash;
            ComposerExtensions.set(composerImpl, setKeyHash, keyHashValue);
            ComposerExtensions.finishNodeSetup(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.modifier;
            ComposerExtensions.set(composerImpl, setModifier, materialized);
            BlockerTheme theme = BlockerTheme.INSTANCE;
            long buttonColor = theme.getColors(composerImpl, 6).getBlocker_button_color_0d7_KjU();
            long dividerColor = theme.getColors(composerImpl, 6).getBlocker_divider_color_0d7_KjU();
            MeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignment2.sliderAlignment, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext boxLocalMap = composerImpl.currentLocalMap();
            Modifier boxMaterialized = ComposeUtils.materializeModifier(composerImpl, base);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerExtensions.set(composerImpl, setLocalMap, boxLocalMap);
            ComposeEmptyMarker.setCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, boxMaterialized);
            // The slider value is the raw float position, so the thumb follows the finger between
            // stops.
            float sliderValue = CustomDelaySlider$lambda$1(position);
            // The range runs from 0 to size minus 1, with size minus 2 intermediate steps.
            // Example: with 5 options the stops are 0, 1, 2, 3 and 4.
            float maxValue = waitOptions.size() - 1;
            FloatRange range = new FloatRange(0.0F, maxValue);
            int steps = waitOptions.size() - 2;
            SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
            long thumbColor = ColorUtils.indicatorColor;
            long trackColor = ColorUtils.clearColor;
            // The thumb uses the indicator color and every track color is clear, because the track
            // is drawn by the custom slot below.
            SliderColors colors = SliderDefaults.colors(thumbColor, trackColor, trackColor, trackColor, trackColor,
                    composerImpl, 992);
            // The change callback is rebuilt when the options list, delay, haptics or
            // onHoursChanged change, because it captures all four.
            boolean changeChanged = composerImpl.changedInstance(waitOptions) | (dirty & 0xe) == 4
                    | composerImpl.changedInstance(haptics) | (dirty & 0x70) == 32;
            Object changeCallback = composerImpl.rememberedValue();
            if (changeChanged || changeCallback == empty) {
                changeCallback = new SliderChangeLambda(waitOptions, delay, haptics, onHoursChanged, position, 0);
                composerImpl.updateRememberedValue(changeCallback);
            }
            Function1 onValueChange = (Function1) changeCallback;
            // The thumb comes from a shared singleton lambda, while the track is a per-call lambda
            // that captures the lock state, color, options, enabled flag and position.
            SliderSlot thumb = ComposableSingletons$BlockerBotDelayDialogKt.INSTANCE.getLambda$_344520877$app();
            SliderSlot track = (state, trackComposer, trackChanged) -> sliderTrackContent(locked, buttonColor,
                    waitOptions, enabled, position, (SliderState) state, (Composer) trackComposer,
                    (Integer) trackChanged);
            ComposableLambda trackContent = ComposableLambdaFactory.composableLambda(-911432910, track, composerImpl);
            // Shifting dirty left by 3 and masking with 0x1c00 moves the enabled group into the
            // slider's enabled slot.
            Slider.slider(sliderValue, onValueChange, null, enabled, colors, null, steps, thumb, trackContent, range,
                    composerImpl, dirty << 3 & 0x1c00 | 0x36000000, 0, 84);
            composerImpl.end(true);
            // The dot row sits under the slider: full width, 14 of horizontal padding, 20 tall.
            Modifier ticksModifier = ModifierCompanion.height(
                    PaddingHelper.paddingWithDefaults(ModifierCompanion.fillMaxWidth(base, 1.0F), 14.0F, 0.0F, 2),
                    20.0F);
            // The dot painter is rebuilt when locked, either color, or the list changes. It reads
            // position on each draw, so slider moves redraw it without a rebuild.
            boolean ticksChanged = composerImpl.changedBoolean(locked) | composerImpl.changedLong(buttonColor)
                    | composerImpl.changedLong(dividerColor) | composerImpl.changedInstance(waitOptions);
            Object ticks = composerImpl.rememberedValue();
            if (ticksChanged || ticks == empty) {
                Function1 drawTicks = canvas -> drawSliderTicks(locked, buttonColor, dividerColor, waitOptions,
                        position, (DrawScopeExt) canvas);
                composerImpl.updateRememberedValue(drawTicks);
                ticks = drawTicks;
            }
            // Closes the slider box, then, at 668, the column.
            CanvasHelper.canvas(ticksModifier, (Function1) ticks, composerImpl, 6);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CustomDelaySliderUpdater(delay, onHoursChanged, enabled, isSubscribed, changed, 0);
        }
    }

    /**
     * Reads the shared thumb position. Reading it inside a draw lambda makes the canvas redraw
     * whenever it changes.
     */
    private static final float CustomDelaySlider$lambda$1(FloatStateHolder position) {
        return ((FloatState) position).getFloatValue();
    }

    private static final void CustomDelaySlider$lambda$2(FloatStateHolder position, float value) {
        ((FloatState) position).setFloatValue(value);
    }

    /**
     * Slider callback: it stores the raw position, then rounds it to the nearest option. Example:
     * 2.4 rounds to index 2, and if that option equals delay nothing else happens.
     */
    private static final Unit CustomDelaySlider$lambda$3$0$0$0(List waitOptions, int delay, HapticFeedback haptics,
            Function1 onHoursChanged, FloatStateHolder position, float value) {
        // The raw value is stored before rounding, so the thumb moves smoothly even when the
        // chosen option stays the same.
        CustomDelaySlider$lambda$2(position, value);
        // The value stays between 0 and size minus 1, so the rounded index is always a valid list
        // position.
        int index = ComposeUtils.roundToInt(value);
        // Haptics and the callback fire only when the chosen option differs from the delay
        // captured when this lambda was built.
        if (((Number) waitOptions.get(index)).intValue() != delay) {
            ((HapticFeedbackImpl) haptics).perform(9);
            onHoursChanged.invoke(waitOptions.get(index));
        }
        return Unit.INSTANCE;
    }

    /**
     * Track slot for the slider. It picks the disabled color when locked, draws on a 12-tall
     * full-width canvas, and rebuilds its painter when options, enabled or color change.
     */
    private static final Unit CustomDelaySlider$lambda$3$0$1(boolean locked, long activeColor, List waitOptions,
            boolean enabled, FloatStateHolder position, SliderState state, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, shouldRun)) {
            // The track color decides both the rebuild key and the fill color below.
            long trackColor = locked ? ColorUtils.disabledColor : activeColor;
            Modifier trackModifier = ModifierCompanion.height(
                    ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 12.0F);
            boolean trackChanged = composerImpl.changedInstance(waitOptions) | composerImpl.changedBoolean(enabled)
                    | composerImpl.changedLong(trackColor);
            Object draw = composerImpl.rememberedValue();
            if (trackChanged || draw == ComposerEmptyMarker.EMPTY) {
                SliderTrackLambda trackLambda = new SliderTrackLambda(waitOptions, enabled, trackColor, position, 0);
                composerImpl.updateRememberedValue(trackLambda);
                draw = trackLambda;
            }
            CanvasHelper.canvas(trackModifier, (Function1) draw, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Paints the track: a full-width background pill, then a filled pill from the left edge up to
     * the thumb position.
     */
    private static final Unit CustomDelaySlider$lambda$3$0$1$0$0(List waitOptions, boolean enabled, long activeColor,
            FloatStateHolder position, DrawScopeExt scope) {
        // The track is 15 dp thick, converted to pixels for the current density.
        float trackHeight = scope.toPx(15.0F);
        // The canvas size packs the width as float bits in the high 32 bits and the height in the
        // low 32 bits. The low half is the height, which is halved for the vertical center.
        float centerY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
        long backgroundColor = UnitUtils.color(4292927712L);
        // The background size packs the full canvas width with the track height, in the same
        // high/low layout.
        long backgroundSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32
                | Float.floatToRawIntBits(trackHeight) & 0xffffffffL;
        // A radius of half the thickness gives the pill its round ends. top places the pill
        // centered on centerY.
        float radius = trackHeight / 2.0F;
        float top = centerY - radius;
        // Offsets, sizes and corner radii are all packed as x in the high bits and y in the low
        // bits. The background starts at x 0.
        DrawScopeExt.drawRoundRect(scope, backgroundColor,
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                backgroundSize,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 240);
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        // Example: with 5 options, a position of 2 and a 400 px width, the fill is 2 / 4 * 400 =
        // 200 px wide.
        float filledWidth = CustomDelaySlider$lambda$1(position) / (waitOptions.size() - 1) * width;
        // When the slider is disabled, the fill uses the disabled color instead of the active one.
        long fillColor = enabled ? activeColor : ColorUtils.disabledColor;
        long fillSize = (long) Float.floatToRawIntBits(filledWidth) << 32
                | Float.floatToRawIntBits(trackHeight) & 0xffffffffL;
        DrawScopeExt.drawRoundRect(scope, fillColor,
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, fillSize,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 240);
        return Unit.INSTANCE;
    }

    /**
     * Paints one dot per option, spaced evenly across the width. Dots close to the thumb are
     * larger and more opaque.
     */
    private static final Unit CustomDelaySlider$lambda$3$1$0(boolean locked, long activeColor, long inactiveColor,
            List waitOptions, FloatStateHolder position, DrawScopeExt scope) {
        long dotColor = locked ? ColorUtils.disabledColor : activeColor;
        int size = waitOptions.size();
        // Example: a 400 px width with 5 options gives 100 px spacing, so the dots sit at x 0,
        // 100, 200, 300 and 400.
        float spacing = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / (size - 1);
        for (int index = 0; index < size; index++) {
            float step = index;
            float x = step * spacing;
            // Dots near the current slider position are drawn larger and more opaque.
            float distance = Math.abs(CustomDelaySlider$lambda$1(position) - step);
            // Scale is 2/(0.5d+1)+1, clamped to 1..2.5. Example: d 0 gives 3, clamped to 2.5; d 1
            // gives about 2.33; d 2 gives 2.
            float scale = MathUtils.coerceIn(2.0F / (0.5F * distance + 1.0F) + 1.0F, 1.0F, 2.5F);
            // Alpha is 0.7/(d+1)+0.3: d 0 gives 1.0 and d 1 gives 0.65. Dots at or behind the
            // thumb take the active (or locked) color, and the rest take the inactive one.
            long color = ColorUtils.copyAlpha(MathUtils.coerceIn(0.7F / (distance + 1.0F) + 0.3F, 0.3F, 1.0F),
                    CustomDelaySlider$lambda$1(position) >= step ? dotColor : inactiveColor);
            // The base dot radius is 2 dp, multiplied by the scale, so the largest dot is 5 dp.
            float radius = scope.toPx(2.0F) * scale;
            float centerY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
            DrawScopeExt.drawCircle(scope, color, radius,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null, 0,
                    120);
        }
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry for CustomDelaySlider, which forces execution by setting bit 1.
     */
    private static final Unit CustomDelaySlider$lambda$4(int delay, Function1 onHoursChanged, boolean enabled,
            boolean isSubscribed, int changed, Composer composer, int unused) {
        CustomDelaySlider(delay, onHoursChanged, enabled, isSubscribed, composer,
                ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A promotion row whose background pulses in alpha. It is drawn as an icon followed by
     * medium-weight text.
     */
    public static final void PremiumPromoBox(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1133010087);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // The alpha runs from 1.0 to 0.6 over 800 ms, then reverses, and repeats for as long
            // as this is composed.
            InfiniteFloatState pulse = InfiniteTransitionFactory.animateFloat(
                    InfiniteTransitionFactory.rememberInfiniteTransition("blink", composerImpl, 0), 1.0F, 0.6F,
                    PaddingHelper.infiniteRepeatable(PaddingHelper.tween(800, 0, null, 6), RepeatModes.Reverse, 4),
                    "alphaPulse", composerImpl, 29112, 0);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The pulsing alpha is applied before the background, so the whole box fades. The
            // background uses a color resource with 20 rounded corners and 20/12 padding.
            Modifier boxModifier = PaddingHelper.padding(ComposeUtils.background(
                    MathUtils.alpha(ModifierCompanion.fillMaxWidth(base, 1.0F), PremiumPromoBox$lambda$0(pulse)),
                    ColorResources.colorResource(R.color.edit_text_back_color, composerImpl),
                    ShapeDefaults.roundedCorner(20.0F)), 20.0F, 12.0F);
            MeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignment2.promoAlignment, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, boxModifier);
            ComposeBundle.companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeConstructor = ComposeNodeFactory.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposerExtensions.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.localMap;
            ComposerExtensions.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.compositeKeyHash;
            ComposerExtensions.set(composerImpl, setKeyHash, keyHashValue);
            ComposerExtensions.finishNodeSetup(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.modifier;
            ComposerExtensions.set(composerImpl, setModifier, materialized);
            VerticalAlignment rowAlignment = Alignment2.rowAlignment;
            Modifier rowModifier = ModifierCompanion.fillMaxWidth(base, 1.0F);
            // The row's items are placed with the shared row arrangement and vertical alignment.
            RowMeasurePolicy rowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.rowArrangement, rowAlignment,
                    composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rowLocalMap = composerImpl.currentLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerExtensions.set(composerImpl, setLocalMap, rowLocalMap);
            ComposeEmptyMarker.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, rowMaterialized);
            // The icon is tinted with the theme's title text color.
            ImagePainter icon = PainterResources.painterResource(R.drawable.premium_icon, composerImpl, 0);
            BlockerTheme theme = BlockerTheme.INSTANCE;
            IconHelper.icon(icon, null, null, theme.getColors(composerImpl, 6).getBlocker_title_text_color_0d7_KjU(),
                    composerImpl, 56, 4);
            // A 10 spacer is placed before the promo string resource is read, so the text sits
            // apart from the icon.
            String promoText = ResourceGroups.spacerThenString(base, 10.0F, composerImpl,
                    R.string.blocker_bot_delay_premium_promo, composerImpl);
            long textSize = UnitUtils.sp(16);
            FontFamily mediumFont = BlockerBotUiUtilsKt.getBlocker_medium();
            Text.text(promoText, null, theme.getColors(composerImpl, 6).getBlocker_title_text_color_0d7_KjU(),
                    textSize, null, mediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0,
                    261994);
            // Closes the row node, then, at 839, the box node, in the reverse order they were
            // opened.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangedRestarter(changed, 10);
        }
    }

    /**
     * Reads the current pulse alpha.
     */
    private static final float PremiumPromoBox$lambda$0(ValueState valueState) {
        return ((Number) valueState.getValue()).floatValue();
    }

    /**
     * Rerun entry for PremiumPromoBox, which forces execution by setting bit 1.
     */
    private static final Unit PremiumPromoBox$lambda$2(int changed, Composer composer, int unused) {
        PremiumPromoBox(composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridge to saveConfigAndClose: raises the saving flag and starts the view model's
     * save.
     */
    public static Unit startSave(BlockerBotDelayViewModel viewModel, MutableState saving, Function0 onSaved) {
        return saveConfigAndClose(viewModel, saving, onSaved);
    }

    /**
     * Public bridge to the promo box rerun entry.
     */
    public static Unit premiumPromoBoxRestart(int changed, Composer composer, int unused) {
        return PremiumPromoBox$lambda$2(changed, composer, unused);
    }

    /**
     * Public bridge to the slider's track slot content.
     */
    public static Unit sliderTrackContent(boolean locked, long activeColor, List waitOptions, boolean enabled,
            FloatStateHolder position, SliderState state, Composer composer, int changed) {
        return CustomDelaySlider$lambda$3$0$1(locked, activeColor, waitOptions, enabled, position, state, composer,
                changed);
    }

    /**
     * Public bridge to the 300 ms cross-fade used for the lock message.
     */
    public static ContentTransformData messageContentTransform(TransitionScope scope) {
        return BlockerBotDelayDialogBody$lambda$3$2$0$1$0(scope);
    }

    /**
     * Public bridge to the track painter.
     */
    public static Unit drawSliderTrack(List waitOptions, boolean enabled, long activeColor, FloatStateHolder position,
            DrawScopeExt scope) {
        return CustomDelaySlider$lambda$3$0$1$0$0(waitOptions, enabled, activeColor, position, scope);
    }

    /**
     * Formats a wait value as minutes below 60 and as whole hours otherwise. Example: 45 gives
     * "45" plus the minute unit.
     */
    private static final String formatWaitLabel(int minutes, Composer composer, int changed) {
        // The minutes branch and the hours branch use different group keys, so switching between
        // them replaces the group instead of mismatching it.
        if (minutes < 60) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-450537341);
            String label = minutes + " " + ComposeResources.stringResource(R.string.blocker_bot_unit_min,
                    composerImpl);
            composerImpl.end(false);
            return label;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-450534824);
        // Integer division drops leftover minutes. Example: 90 gives 1 with the singular unit, and
        // 120 gives 2 with the plural unit.
        int hoursCount = minutes / 60;
        int groupKey;
        int unitRes;
        if (hoursCount > 1) {
            groupKey = -450533513;
            unitRes = R.string.blocker_bot_unit_hours;
        } else {
            groupKey = -450531818;
            unitRes = R.string.blocker_bot_unit_hour;
        }
        // The number and the unit are joined with a space, and the unit is read inside its own
        // group.
        String label = hoursCount + " " + ResourceGroups.groupedString(composerImpl, groupKey, unitRes, composerImpl,
                false);
        composerImpl.end(false);
        return label;
    }

    /**
     * Public bridge to the failure path: clears the saving flag and shows the message.
     */
    public static Unit onSaveFailed(MutableState saving, String message) {
        return handleSaveError(saving, message);
    }

    /**
     * Public bridge that passes a chosen value to the view model.
     */
    public static Unit onHoursSelected(BlockerBotDelayViewModel viewModel, int hours) {
        return selectHoursInternal(viewModel, hours);
    }

    /**
     * Public bridge to the success path: clears the saving flag, then runs onSaved.
     */
    public static Unit onSaveSucceeded(Function0 onSaved, MutableState saving) {
        return handleSaveSuccess(onSaved, saving);
    }

    /**
     * Public bridge to the body's rerun entry.
     */
    public static Unit dialogBodyRestart(int delay, boolean isSubscribed, boolean isSaving, Function1 onHoursChanged,
            Function0 onSave, Function0 onDismiss, int changed, int defaults, Composer composer, int unused) {
        return BlockerBotDelayDialogBody$lambda$4(delay, isSubscribed, isSaving, onHoursChanged, onSave, onDismiss,
                changed, defaults, composer, unused);
    }

    /**
     * Public bridge to the dot painter.
     */
    public static Unit drawSliderTicks(boolean locked, long activeColor, long inactiveColor, List waitOptions,
            FloatStateHolder position, DrawScopeExt scope) {
        return CustomDelaySlider$lambda$3$1$0(locked, activeColor, inactiveColor, waitOptions, position, scope);
    }

    /**
     * Public bridge for the card's click, which does nothing.
     */
    public static Unit consumeCardClick() {
        return noopUnit();
    }

    /**
     * Public bridge to the slider's value-change handler.
     */
    public static Unit onSliderValueChange(List waitOptions, int delay, HapticFeedback haptics,
            Function1 onHoursChanged, FloatStateHolder position, float value) {
        return CustomDelaySlider$lambda$3$0$0$0(waitOptions, delay, haptics, onHoursChanged, position, value);
    }

    /**
     * Public bridge to the preview's rerun entry.
     */
    public static Unit previewRestart(int changed, Composer composer, int unused) {
        return BlockerBotDelayPreview_Premium$lambda$0(changed, composer, unused);
    }

    /**
     * Public bridge to BlockerBotDelayContent's rerun entry.
     */
    public static Unit delayContentRestart(BlockerBotDelayViewModel viewModel, Function0 onDismiss, Function0 onSaved,
            int changed, int defaults, Composer composer, int unused) {
        return delayContentWithChanged(viewModel, onDismiss, onSaved, changed, defaults, composer, unused);
    }

    /**
     * Public bridge to the card column content.
     */
    public static Unit dialogBodyContent(int delay, Function1 onHoursChanged, boolean isSubscribed, boolean locked,
            Function0 onDismiss, boolean isSaving, Function0 onSave, ValueState buttonAlpha, ValueState buttonBlur,
            Composer composer, int changed) {
        return renderDialogColumn(delay, onHoursChanged, isSubscribed, locked, onDismiss, isSaving, onSave,
                buttonAlpha, buttonBlur, composer, changed);
    }

    /**
     * Public bridge to CustomDelaySlider's rerun entry.
     */
    public static Unit customDelaySliderRestart(int delay, Function1 onHoursChanged, boolean enabled,
            boolean isSubscribed, int changed, Composer composer, int unused) {
        return CustomDelaySlider$lambda$4(delay, onHoursChanged, enabled, isSubscribed, changed, composer, unused);
    }
}
