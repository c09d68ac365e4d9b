/*
 * Draws a two-segment Daily/Weekly switch for the stats screens as a Compose layout: a rounded
 * track, a sliding thumb surface and a row of two clickable labels above it. DailyWeeklyToggle is
 * the public entry point. It reads premium status, the premium gate action and haptics, then
 * builds everything inside a width-aware box whose maximum width sizes both the track and the
 * thumb. The private helpers unwrap animated State values, apply label scaling and run the tap
 * actions. The update helper re-enters DailyWeeklyToggle with the force bit set, and the weekly
 * tap helper sends free users to the premium gate instead of switching.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;

import unnamed.ActionInvoker;
import unnamed.Alignment2;
import unnamed.AnimationUtils;
import unnamed.Arrangement;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.BoxWithConstraintsScope;
import unnamed.BoxWithConstraintsScopeImpl;
import unnamed.ChangedFlags;
import unnamed.ColorAnimator;
import unnamed.ColorFilterParams;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CompositionLocals;
import unnamed.CoroutineBuilders;
import unnamed.DailyWeeklyToggleUpdater;
import unnamed.Density;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.Function1;
import unnamed.GraphicsLayerModifiers;
import unnamed.GraphicsLayerScope;
import unnamed.HapticFeedback;
import unnamed.HapticFeedbackHost;
import unnamed.Icon;
import unnamed.KeyFactory;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PixelOffset;
import unnamed.RecomposeScope;
import unnamed.RememberedHolder;
import unnamed.RowLayoutHelper;
import unnamed.Scaffold;
import unnamed.ShapeDefaults;
import unnamed.SpacerSize;
import unnamed.Spacers;
import unnamed.State;
import unnamed.Text;
import unnamed.TextSizeLambda;
import unnamed.ToggleClickLambda;
import unnamed.ToggleContainer;
import unnamed.Unit;
import unnamed.VectorPainterBase;
import unnamed.VerticalAlignment;

/**
 * Static holder for the toggle composable, its shared label font and the private helpers for state
 * reads, label scaling, taps and restarts.
 */
public final class DailyWeeklyToggleKt {

    /**
     * Label font shared by both segments; it is built once when the class loads, so every
     * recomposition reuses the same FontFamily instance.
     */
    private static final FontFamily blocker_medium = CoroutineBuilders.fontFamilyOf(ComposeResources.font(R.font.blocker_medium, null, 14));

    /**
     * Renders the toggle. isWeekly picks the highlighted segment, and onTabClick receives the new
     * choice as a Boolean. changed carries two bits per parameter from the caller, and bit 0
     * forces a rerun. In defaults, value 4 marks modifier as omitted, and EmptyModifier is then
     * used. The body sits in a restart group so the runtime can rerun just this call.
     */
    public static final void DailyWeeklyToggle(final boolean isWeekly, final Function1 onTabClick,
                                               Modifier modifier, Composer composer, final int changed, final int defaults) {
        int flags;
        Modifier modifier2;
        int changedBit;
        // Throws NullPointerException at once when onTabClick is null, before any group is opened.
        onTabClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(340810415);
        // Bits 1–2 describe isWeekly. When the caller left them zero, the value is compared with
        // the stored one: 4 is recorded if it changed, 2 if it did not.
        if ((changed & 6) == 0) {
            if (composerImpl.changedBoolean(isWeekly)) changedBit = 4;
            else changedBit = 2;
            flags = changed | changedBit;
        }
        else {
            flags = changed;
        }
        // Same scheme for onTabClick at bits 4–5: 32 means a different instance and 16 the same
        // one.
        if ((changed & 0x30) == 0) {
            if (composerImpl.changedInstance(onTabClick)) changedBit = 32;
            else changedBit = 16;
            flags |= changedBit;
        }

        // An omitted modifier gets both of its bits set (0x180), marking it static because the
        // default never varies. Otherwise bits 7–8 get 256 or 128 from a comparison.
        if ((defaults & 4) != 0) {
            flags |= 0x180;
            modifier2 = modifier;
        }
        else {
            if ((changed & 0x180) == 0) {
                if (composerImpl.changed(modifier)) changedBit = 256;
                else changedBit = 128;
                flags |= changedBit;
            }
            modifier2 = modifier;
        }
        // The body runs unless every parameter is known unchanged and the force bit is clear. 0x93
        // keeps bit 0 plus the unchanged bit of each slot, and 146 is 2 | 16 | 128. Example: a
        // flipped isWeekly gives 4 | 16 | 128 = 148, which masks to 144, so the toggle recomposes.
        if (composerImpl.shouldExecute((flags & 1), (flags & 0x93) != 146)) {
            if ((defaults & 4) != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }

            // Inverted premium flag. It decides whether the lock icon is shown and is captured by
            // the weekly tap action.
            final boolean isFreeUser = StatsPremiumGateKt.isPremiumUser() ^ true;

            // The premium gate action and haptics come from composition locals. Both are captured
            // by the tap actions below, so their identities act as keys for rebuilding those
            // actions.
            final Function0 onPremiumClick = (Function0) composerImpl.consume(StatsPremiumGateKt.getLocalStatsPremiumGate());
            final HapticFeedbackHost haptic = (HapticFeedbackHost) composerImpl.consume(CompositionLocals.LocalHapticFeedback);

            // The outer box spans the full width at a fixed 44 height and centres the track. Its
            // content lambda receives the measured constraints, so the track size follows the
            // available width.
            ToggleContainer.boxWithConstraints(ModifierCompanion.height(ModifierCompanion.fillMaxWidth(modifier2, 1.0F),
                    44.0F),
                    Alignment2.Center,
                    ComposableLambdaFactory.composableLambda(44437913,
                    (ComposableFunction3) (scopeObj, innerComposer, changedArg) -> {
                        int scopeFlags = (Integer) changedArg;
                        BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope) scopeObj;
                        ComposerImpl boxComposer = (ComposerImpl) innerComposer;

                        scopeImpl.getClass();
                        // Slot one of the content's flags describes the scope: 4 when it differs
                        // from last time, 2 when it is equal. The content body runs unless the
                        // flags masked with 0x13 equal 18.
                        if ((scopeFlags & 6) == 0) {
                            if (boxComposer.changed(scopeImpl)) scopeFlags |= 4;
                            else scopeFlags |= 2;
                        }

                        if (boxComposer.shouldExecute(scopeFlags & 1,
                                (scopeFlags & 0x13) != 18)) {

                            // The track takes 60% of the box width.
                            float trackWidth = ((BoxWithConstraintsScopeImpl) scopeImpl).getMaxWidth() * 0.6f;
                            // Thumb travel is half of the width left after 1 of padding on each
                            // side, and the thumb is also this wide. Example: maxWidth 360 gives
                            // trackWidth 216 and maxThumbOffset (216 - 2) / 2 = 107.
                            float maxThumbOffset = (trackWidth - 2.0f) / 2.0f;
                            // The thumb rests on the weekly half while weekly is selected
                            State offsetSprung = AnimationUtils.animateDpAsState(isWeekly ? maxThumbOffset : 0.0f,
                                    PaddingHelper.spring(0.8f, 300.0f, null, 4), "smoothMagneticGlide",
                                    boxComposer, 432, 8);
                            Modifier trackSize = ModifierCompanion.height(ModifierCompanion.width(EmptyModifier.INSTANCE, trackWidth), 44.0f);
                            StatsTheme theme = StatsTheme.INSTANCE;
                            // The track is trackWidth by 44, with the segment-track colour and 24
                            // corners, padded by 1 on all sides. That padding is the 2 subtracted
                            // when the thumb travel is computed.
                            Modifier track = PaddingHelper.padding(ComposeUtils.background(trackSize,
                                        theme.getColors(boxComposer, 6).getSegmentTrack_0d7_KjU(),
                                        ShapeDefaults.sizeCorners(24.0f)),
                                    1.0f);
                            // TopStart box policy: the thumb sits at the left edge and is moved
                            // only by its offset. The label row is added later, so it draws on top
                            // of the thumb.
                            MeasurePolicy trackPolicy = BoxMeasure.boxMeasurePolicy(Alignment2.TopStart, false);
                            int trackHash = Long.hashCode(boxComposer.compoundKeyHash);
                            CompositionLocalMap trackLocals = boxComposer.currentCompositionLocalMap();
                            Modifier trackModifier = ComposeUtils.materializeModifier(boxComposer, track);
                            // Each layout node opens with startReusableNode, then creates a node
                            // on the first composition (inserting) or reuses the existing one. It
                            // is then given its measure policy, locals, key hash and modifier, and
                            // it needs a matching end(true).
                            boxComposer.startReusableNode();
                            boolean trackInserting = boxComposer.inserting;
                            KeyFactory factoryKey = ComposeNodeFactory.nodeConstructor;
                            if (trackInserting) {
                                boxComposer.createNode(factoryKey);
                            }
                            else {
                                boxComposer.useNode();
                            }

                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetMeasurePolicy, trackPolicy);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetCompositionLocalMap, trackLocals);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetCompositeKeyHash, (Integer) trackHash);
                            ComposerExtensions.applyCompositeKeyHash(boxComposer);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetModifier, trackModifier);
                            // The thumb fills the track height and is exactly maxThumbOffset wide.
                            // At offset 0 it covers the Daily half; at maxThumbOffset it covers
                            // the Weekly half.
                            Modifier thumbSize = ModifierCompanion.width(ModifierCompanion.fillMaxHeight(EmptyModifier.INSTANCE, 1.0f),
                                    maxThumbOffset);
                            // The offset block is remembered and rebuilt only when the animated
                            // State object itself changes. It holds the State rather than a read
                            // value.
                            boolean thumbInVar = boxComposer.changed(offsetSprung);
                            Object thumbKeyObj = boxComposer.rememberedValue();
                            if (thumbInVar || thumbKeyObj == ComposerEmptyMarker.Empty) {
                                thumbKeyObj = new TextSizeLambda(offsetSprung, 18);
                                boxComposer.updateRememberedValue(thumbKeyObj);
                            }

                            // The thumb surface is added before the label row so the labels draw
                            // over it. It uses the selected-segment colour and 24 corners.
                            Scaffold.surface(ToggleContainer.offset(thumbSize, (Function1) thumbKeyObj),
                                    ShapeDefaults.sizeCorners(24.0f),
                                    theme.getColors(boxComposer, 6).getSegmentSelected_0d7_KjU(),
                                    0L,
                                    2.0f,
                                    null,
                                    ComposableSingletons$DailyWeeklyToggleKt.INSTANCE.getLambda$574431640$app(),
                                    boxComposer, 12779520, 88);
                            // The label row fills the whole track, centres its children vertically
                            // and lays the two segments out from the start.
                            ModifierBuilder rowSize = ModifierCompanion.fillMaxSizeElement;
                            VerticalAlignment centerVertically = Alignment2.CenterVertically;
                            ColumnMeasurePolicyNew rowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.Start, centerVertically,
                                    boxComposer, 54);
                            int rowHash = Long.hashCode(boxComposer.compoundKeyHash);
                            CompositionLocalMap rowLocals = boxComposer.currentCompositionLocalMap();
                            Modifier rowModifier = ComposeUtils.materializeModifier(boxComposer, rowSize);
                            boxComposer.startReusableNode();
                            if (boxComposer.inserting) {
                                boxComposer.createNode(factoryKey);
                            }
                            else {
                                boxComposer.useNode();
                            }
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetMeasurePolicy, rowPolicy);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetCompositionLocalMap, rowLocals);
                            ComposerDeferredUpdater.setCompositeKeyHash(rowHash, boxComposer, ComposeNodeKeys.SetCompositeKeyHash,
                                    boxComposer);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetModifier, rowModifier);
                            // Both segments start from the same SpacerSize(1.0F, true) base at
                            // full height, so the two boxes are built alike and differ only in tap
                            // action and content.
                            Modifier dailyWeight = ModifierCompanion.fillMaxHeight(new SpacerSize(1.0F, true), 1.0F);
                            // Remembered slots are read in call order, so these rememberedValue
                            // calls must keep the same sequence on every pass. The interaction
                            // source is created only while its slot still holds Empty, on the
                            // first pass.
                            Object dailyClickHandlerObj = boxComposer.rememberedValue();
                            RememberedHolder dailyInteraction = (RememberedHolder) (dailyClickHandlerObj
                                    == ComposerEmptyMarker.Empty ? ComposerDeferredUpdater.rememberInteractionSource(boxComposer)
                                    : dailyClickHandlerObj);
                            // The non-short-circuit | makes both changed calls run every time.
                            // With ||, a true first result would skip the second comparison and
                            // leave its slot unvisited.
                            boolean hapticsChanged1 = boxComposer.changedInstance(haptic) | boxComposer.changed(onTabClick);
                            Object dailyClick = boxComposer.rememberedValue();
                            if (hapticsChanged1 || dailyClick == ComposerEmptyMarker.Empty) {
                                dailyClick = new ActionInvoker(26, haptic, onTabClick);
                                boxComposer.updateRememberedValue(dailyClick);
                            }

                            Modifier dailyClickable = ComposerExtensions.clickable(dailyWeight, dailyInteraction, null, false, null,
                                    (Function0) dailyClick, 28);
                            BoxAlignment centerAlign = Alignment2.Center;
                            MeasurePolicy dailyPolicy = BoxMeasure.boxMeasurePolicy(centerAlign, false);
                            int dailyHash = Long.hashCode(boxComposer.compoundKeyHash);
                            CompositionLocalMap dailyLocals = boxComposer.currentCompositionLocalMap();
                            Modifier dailyModifier = ComposeUtils.materializeModifier(boxComposer, dailyClickable);
                            boxComposer.startReusableNode();
                            if (boxComposer.inserting) {
                                boxComposer.createNode(factoryKey);
                            }
                            else {
                                boxComposer.useNode();
                            }
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetMeasurePolicy, dailyPolicy);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetCompositionLocalMap, dailyLocals);
                            ComposerDeferredUpdater.setCompositeKeyHash(dailyHash, boxComposer, ComposeNodeKeys.SetCompositeKeyHash,
                                    boxComposer);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetModifier, dailyModifier);

                            long dailyColor;
                            // The colour choice sits in a replaceable group with a distinct key
                            // per branch, so flipping isWeekly swaps the groups instead of reading
                            // the other branch's slots. Daily gets the on-selected colour only
                            // while weekly is off; otherwise it gets the title colour.
                            if (!isWeekly) {
                                boxComposer.startReplaceGroup(1723129786);
                                dailyColor = theme.getColors(boxComposer, 6).getOnSegmentSelected_0d7_KjU();
                            }
                            else {
                                boxComposer.startReplaceGroup(1723131086);
                                dailyColor = theme.getColors(boxComposer, 6).getTitle_0d7_KjU();
                            }
                            boxComposer.end(false);

                            // The label colour fades toward the chosen target with tween(200, ...)
                            // instead of jumping.
                            State dailyTextColor = ColorAnimator.animateColorAsState(dailyColor,
                                    PaddingHelper.tween(200, 0, null, 6), "dailyTextColor", boxComposer,
                                    432, 8);
                            // The selected label scales to 1.05 and the other to 1.0, using the
                            // same spring settings as the thumb, so the active text grows by 5%.
                            State dailyAnim = AnimationUtils.animateFloatAsState(!isWeekly ? 1.05f : 1.0f,
                                    PaddingHelper.spring(0.8f, 300.0f, null, 4), "dailyTextScale",
                                    boxComposer, 3120, 20);
                            String str = ComposeResources.stringResource(R.string.stats_toggle_daily, boxComposer);
                            long dailyFontSize = NavGraphBuilderExt.sp(16);
                            FontFamily fontFamily = blocker_medium;
                            // Unwrapped to the packed colour long that Text expects.
                            long textColor = DailyWeeklyToggleContent_dailyColor(dailyTextColor);
                            // The scale block holds the State and is applied through a graphics
                            // layer, so scale changes alter drawing, not the measured text layout.
                            boolean dailyAnimChanged = boxComposer.changed(dailyAnim);
                            Object dailyScaleBlock = boxComposer.rememberedValue();
                            if (dailyAnimChanged || dailyScaleBlock == ComposerEmptyMarker.Empty) {
                                dailyScaleBlock = new TextSizeLambda(dailyAnim, 19);
                                boxComposer.updateRememberedValue(dailyScaleBlock);
                            }

                            // Daily scaling is applied to the Text alone.
                            Text.text(str,
                                    GraphicsLayerModifiers.graphicsLayer(EmptyModifier.INSTANCE, (Function1) dailyScaleBlock),
                                    textColor, dailyFontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0,
                                    0, null, boxComposer, 12607488, 0, 261992);
                            // Closes the daily box node.
                            boxComposer.end(true);
                            Modifier weeklyWeight = ModifierCompanion.fillMaxHeight(new SpacerSize(1.0F, true), 1.0F);
                            Object weeklyClickHandlerObj = boxComposer.rememberedValue();
                            RememberedHolder weeklyInteraction = (RememberedHolder) (weeklyClickHandlerObj
                                    == ComposerEmptyMarker.Empty ? ComposerDeferredUpdater.rememberInteractionSource(boxComposer)
                                    : weeklyClickHandlerObj);
                            // The weekly action captures four inputs, and any of them changing
                            // rebuilds it. Again | keeps every changed call running, so each slot
                            // is visited.
                            boolean hapticsChanged2 = boxComposer.changedInstance(haptic) | boxComposer.changedBoolean(isFreeUser)
                                    | boxComposer.changed(onPremiumClick) | boxComposer.changed(onTabClick);
                            Object weeklyClick = boxComposer.rememberedValue();
                            if (hapticsChanged2 || weeklyClick == ComposerEmptyMarker.Empty) {
                                weeklyClick = new ToggleClickLambda(1, haptic, onPremiumClick, onTabClick, isFreeUser);
                                boxComposer.updateRememberedValue(weeklyClick);
                            }

                            Modifier weeklyClickable = ComposerExtensions.clickable(weeklyWeight, weeklyInteraction, null, false, null,
                                    (Function0) weeklyClick, 28);
                            MeasurePolicy weeklyPolicy = BoxMeasure.boxMeasurePolicy(centerAlign, false);
                            int weeklyHash = Long.hashCode(boxComposer.compoundKeyHash);
                            CompositionLocalMap weeklyLocals = boxComposer.currentCompositionLocalMap();
                            Modifier weeklyModifier = ComposeUtils.materializeModifier(boxComposer, weeklyClickable);
                            boxComposer.startReusableNode();
                            if (boxComposer.inserting) {
                                boxComposer.createNode(factoryKey);
                            }
                            else {
                                boxComposer.useNode();
                            }
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetMeasurePolicy, weeklyPolicy);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetCompositionLocalMap, weeklyLocals);
                            ComposerDeferredUpdater.setCompositeKeyHash(weeklyHash, boxComposer, ComposeNodeKeys.SetCompositeKeyHash,
                                    boxComposer);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetModifier, weeklyModifier);
                            // Mirror of the daily colour choice: the weekly label gets the
                            // on-selected colour only while isWeekly is true.
                            long weeklyColor;
                            if (isWeekly) {
                                boxComposer.startReplaceGroup(661887171);
                                weeklyColor = theme.getColors(boxComposer, 6).getOnSegmentSelected_0d7_KjU();
                            }
                            else {
                                boxComposer.startReplaceGroup(661888471);
                                weeklyColor = theme.getColors(boxComposer, 6).getTitle_0d7_KjU();
                            }
                            boxComposer.end(false);
                            State weeklyTextColor = ColorAnimator.animateColorAsState(weeklyColor,
                                    PaddingHelper.tween(200, 0, null, 6), "weeklyTextColor",
                                    boxComposer, 432, 8);
                            State weeklyAnim = AnimationUtils.animateFloatAsState(isWeekly ? 1.05f : 1.0f,
                                    PaddingHelper.spring(0.8f, 300.0f, null, 4), "weeklyTextScale", boxComposer,
                                    3120, 20);
                            boolean weeklyAnimChanged = boxComposer.changed(weeklyAnim);
                            Object weeklyScaleBlock = boxComposer.rememberedValue();
                            if (weeklyAnimChanged || weeklyScaleBlock == ComposerEmptyMarker.Empty) {
                                weeklyScaleBlock = new TextSizeLambda(weeklyAnim, 20);
                                boxComposer.updateRememberedValue(weeklyScaleBlock);
                            }

                            // Weekly scaling goes on the inner row rather than on the Text, so the
                            // label and the lock icon scale together.
                            Modifier weeklyScaled = GraphicsLayerModifiers.graphicsLayer(EmptyModifier.INSTANCE,
                                    (Function1) weeklyScaleBlock);
                            // The inner row centres the label and the optional lock, both
                            // horizontally and vertically, inside the weekly half.
                            ColumnMeasurePolicyNew weeklyRowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.Center,
                                    centerVertically, boxComposer, 54);
                            int weeklyRowHash = Long.hashCode(boxComposer.compoundKeyHash);
                            CompositionLocalMap weeklyRowLocals = boxComposer.currentCompositionLocalMap();
                            Modifier weeklyRowModifier = ComposeUtils.materializeModifier(boxComposer, weeklyScaled);
                            boxComposer.startReusableNode();
                            if (boxComposer.inserting) {
                                boxComposer.createNode(factoryKey);
                            }
                            else {
                                boxComposer.useNode();
                            }
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetMeasurePolicy, weeklyRowPolicy);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetCompositionLocalMap, weeklyRowLocals);
                            ComposerDeferredUpdater.setCompositeKeyHash(weeklyRowHash, boxComposer,
                                    ComposeNodeKeys.SetCompositeKeyHash, boxComposer);
                            ComposerExtensions.set(boxComposer, ComposeNodeKeys.SetModifier, weeklyRowModifier);
                            String str2 = ComposeResources.stringResource(R.string.stats_toggle_weekly, boxComposer);
                            long weeklyFontSize = NavGraphBuilderExt.sp(16);
                            long textColor2 = DailyWeeklyToggleContent_weeklyColor(weeklyTextColor);
                            // The Text has no modifier of its own; its colour comes from the
                            // animated weekly colour.
                            Text.text(str2, null, textColor2, weeklyFontSize, null, fontFamily, 0L, null, null, 0L, 0, false,
                                    0, 0, null, boxComposer, 12607488, 0, 261994);
                            // Free users see a lock next to the weekly label
                            if (isFreeUser) {
                                // Lock branch: a 4 spacer, then a 14 lock icon tinted with the
                                // same animated colour as the label, so the two fade together.
                                boxComposer.startReplaceGroup(1211193865);
                                Spacers.spacer(boxComposer, ModifierCompanion.width(EmptyModifier.INSTANCE, 4.0F));
                                VectorPainterBase lock = PainterResources.painterResource(R.drawable.blocker_stats_lock_icon,
                                        boxComposer, 0);
                                long lockColor = DailyWeeklyToggleContent_weeklyColor(weeklyTextColor);
                                Icon.icon(lock, null, ModifierCompanion.size(EmptyModifier.INSTANCE, 14.0F), lockColor,
                                        boxComposer, 440, 0);
                                boxComposer.end(false);
                            }
                            else {
                                // An empty group with its own key keeps the group sequence
                                // balanced when premium status flips between passes.
                                boxComposer.startReplaceGroup(1211604212);
                                boxComposer.end(false);
                            }

                            // These four end(true) calls close the weekly inner row, the weekly
                            // box, the label row and the track, in reverse order of opening.
                            boxComposer.end(true);
                            boxComposer.end(true);
                            boxComposer.end(true);
                            boxComposer.end(true);
                        }
                        else {
                            // The box content's inputs are unchanged, so the previous content is
                            // kept.
                            boxComposer.skipToGroupEnd();
                        }

                        return Unit.INSTANCE;
                    }, composerImpl),
                    composerImpl, 3120, 4);
        }
        else {
            // The toggle's own inputs are unchanged and not forced, so the stored UI stays.
            composerImpl.skipToGroupEnd();
        }

        // A null scope means no restart is registered. Otherwise its block re-invokes the toggle
        // with the original changed and defaults and the resolved modifier2.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new DailyWeeklyToggleUpdater(isWeekly, onTabClick,
                    modifier2, changed, defaults, 1);
        }
    }

    /**
     * Unwraps the animated Dp state into its float dp value.
     */
    private static final float DailyWeeklyToggle_getThumbOffset(State thumbOffset) {
        return ((ColorFilterParams) thumbOffset.getValue()).value;
    }

    /**
     * Turns the animated thumb offset into a pixel offset along x. roundToPx rounds the dp value
     * to pixels, and shifting left by 32 puts x in the high word, leaving y as 0 in the low word.
     * Example: 107 dp at density 2 gives 214 px, stored as 214 << 32. A null density throws first.
     */
    private static final PixelOffset DailyWeeklyToggle_dpToOffset(State thumbOffset, Density density) {
        density.getClass();

        float offsetDp = DailyWeeklyToggle_getThumbOffset(thumbOffset);
        long offsetPx = (long) density.roundToPx(offsetDp);
        return new PixelOffset(offsetPx << 32);
    }

    /**
     * Daily tap: haptic feedback type 9, then onTabClick(false). There is no premium check on this
     * path.
     */
    private static final Unit DailyWeeklyToggle_onDailyTabClick(HapticFeedbackHost haptic, Function1 onTabClick) {
        ((HapticFeedback) haptic).performHapticFeedback(9);
        onTabClick.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Reads the animated daily colour as its packed long.
     */
    private static final long DailyWeeklyToggleContent_dailyColor(State dailyTextColor) {
        return ((ColorUtils) dailyTextColor.getValue()).value;
    }

    /**
     * Current animated daily scale as a float.
     */
    private static final float DailyWeeklyToggle_getTextSize(State dailyAnim) {
        return ((Number) dailyAnim.getValue()).floatValue();
    }

    /**
     * Sets the same scale on both axes from the current State value, so the daily label grows
     * uniformly. Example: 1.05 makes it 5% larger in width and height.
     */
    private static final Unit DailyWeeklyToggle_applyDailyTextSizeBlock(State dailyAnim, GraphicsLayerScope graphicsScope) {
        graphicsScope.getClass();

        graphicsScope.setScaleX(DailyWeeklyToggle_getTextSize(dailyAnim));
        graphicsScope.setScaleY(DailyWeeklyToggle_getTextSize(dailyAnim));
        return Unit.INSTANCE;
    }

    /**
     * Weekly tap: haptic feedback type 9 is given first in both cases, then either the premium
     * gate opens or true is passed to onTabClick.
     */
    private static final Unit DailyWeeklyToggle_onWeeklyTabClick(HapticFeedbackHost haptic,
                                                                 boolean isFreeUser, Function0 onPremiumClick, Function1 onTabClick) {

        ((HapticFeedback) haptic).performHapticFeedback(9);
        // The weekly view is premium; free users are sent to the premium gate instead
        if (isFreeUser) {
            onPremiumClick.invoke();
        }
        else {
            onTabClick.invoke(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    /**
     * Reads the animated weekly colour as its packed long; the label and the lock icon share it.
     */
    private static final long DailyWeeklyToggleContent_weeklyColor(State weeklyTextColor) {
        return ((ColorUtils) weeklyTextColor.getValue()).value;
    }

    private static final float DailyWeeklyToggle_getWeeklyTextSize(State weeklyAnim) {
        return ((Number) weeklyAnim.getValue()).floatValue();
    }

    /**
     * Same uniform scaling as the daily block, driven by the weekly scale state.
     */
    private static final Unit DailyWeeklyToggle_applyWeeklyTextSizeBlock(State weeklyAnim, GraphicsLayerScope graphicsScope) {
        graphicsScope.getClass();

        graphicsScope.setScaleX(DailyWeeklyToggle_getWeeklyTextSize(weeklyAnim));
        graphicsScope.setScaleY(DailyWeeklyToggle_getWeeklyTextSize(weeklyAnim));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: ORing 1 into changed sets the force bit, so the rerun never takes the skip
     * path. It passes the stored isWeekly, onTabClick, modifier and defaults back unchanged.
     */
    private static final Unit DailyWeeklyToggle_updateDailyWeeklyToggle(final boolean isWeekly, final Function1 onTabClick, final Modifier modifier, final int changed, final int defaults, Composer composer, final int recomposeFlags) {
        DailyWeeklyToggle(isWeekly, onTabClick, modifier, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
