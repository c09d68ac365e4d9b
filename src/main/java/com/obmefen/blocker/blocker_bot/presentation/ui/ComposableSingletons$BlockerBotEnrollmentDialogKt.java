/*
 * Holds shared instances of the content blocks used by the enrollment dialog: a header with a
 * divider, a title row, a premium or info row, and a small bordered box. It also holds four
 * previews that call BlockerBotEnrollmentDialogBody with different sample arguments. The static
 * initializer builds each block once as a ComposableLambda2, and the getters return those same
 * objects. The access$ methods let code outside this class call the private bodies. Every body
 * checks its changed bits, then either emits content or skips its group. Each preview remembers
 * six do-nothing callbacks in a fixed slot order before rendering.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.BlockerTheme;

import kotlin.jvm.functions.Function0;

import unnamed.ScopedContentLambda;
import unnamed.CoroutineFunction2;
import unnamed.TextAlign;
import unnamed.ComposerEmptyMarker;
import unnamed.CompositionContext;
import unnamed.Composer;
import unnamed.ComposeNodeFactory;
import unnamed.FontFamily;
import unnamed.StateSetter;
import unnamed.TextStyleSpec;
import unnamed.FourArgFunction;
import unnamed.ContentScope;
import unnamed.ComposeUtils;
import unnamed.PreviewContentLambda;
import unnamed.ResultUtils;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.Alignment2;
import unnamed.Text;
import unnamed.StateContentLambda;
import unnamed.HorizontalArrangement;
import unnamed.HorizontalAlignment;
import unnamed.ComposerExtensions;
import unnamed.PreviewValueCallback;
import unnamed.ExtraPreviewActions;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeResources;
import unnamed.Arrangement;
import unnamed.Function1;
import unnamed.EmptyModifier;
import unnamed.BoxMeasure;
import unnamed.ComposableLambda2;
import unnamed.NodeFactory;
import unnamed.Modifier;
import unnamed.ShapeSpec;
import unnamed.ComposeNodeKeys;
import unnamed.ShapeDefaults;
import unnamed.ComposeRemember;
import unnamed.LazyItemScope;
import unnamed.ComposeNodeKey;
import unnamed.ColorTint;
import unnamed.LazyListStateFactory;
import unnamed.ColumnMeasurePolicy;
import unnamed.Unit;
import unnamed.ComposerImpl;
import unnamed.ColorUtils;
import unnamed.PreviewActions;

public final class ComposableSingletons$BlockerBotEnrollmentDialogKt {
    public static final ComposableSingletons$BlockerBotEnrollmentDialogKt INSTANCE = new ComposableSingletons$BlockerBotEnrollmentDialogKt();

    /**
     * Three-argument block whose shape matches access$headerBody (content lambda, composer,
     * changed); assigned only in the static initializer.
     */
    private static StateSetter headerLambda;

    /**
     * Four-argument block shaped like access$wavyTextBody (item scope, string resource id,
     * composer, changed).
     */
    private static FourArgFunction wavyTextLambda;

    /**
     * Four-argument block shaped like access$premiumBody (item scope, boolean flag, composer,
     * changed).
     */
    private static FourArgFunction premiumPromoLambda;

    /**
     * Three-argument block shaped like access$spacerBody.
     */
    private static StateSetter spacerLambda;

    /**
     * The four preview blocks below share the (composer, changed) shape of the preview bodies.
     */
    private static CoroutineFunction2 buddyLambda;

    private static CoroutineFunction2 emptyLambda;

    private static CoroutineFunction2 dialogLambda;

    private static CoroutineFunction2 buddy2Lambda;

    static {
        // Every block is created exactly once, when the class is initialized, with its own fixed
        // integer key, a false flag and a content object. No code in this class reassigns the
        // fields.
        ScopedContentLambda content = new ScopedContentLambda(16);
        headerLambda = new ComposableLambda2(153733169, false, content);
        StateContentLambda composed = new StateContentLambda(2);
        wavyTextLambda = new ComposableLambda2(1722353380, false, composed);
        StateContentLambda composed2 = new StateContentLambda(3);
        premiumPromoLambda = new ComposableLambda2(-1461912513, false, composed2);
        ScopedContentLambda composed3 = new ScopedContentLambda(17);
        spacerLambda = new ComposableLambda2(-1439233888, false, composed3);
        PreviewContentLambda countGroup = new PreviewContentLambda(19);
        buddyLambda = new ComposableLambda2(-449120328, false, countGroup);
        PreviewContentLambda countGroup2 = new PreviewContentLambda(20);
        emptyLambda = new ComposableLambda2(-1647855593, false, countGroup2);
        PreviewContentLambda countGroup3 = new PreviewContentLambda(21);
        dialogLambda = new ComposableLambda2(249641173, false, countGroup3);
        PreviewContentLambda countGroup4 = new PreviewContentLambda(22);
        buddy2Lambda = new ComposableLambda2(-949094092, false, countGroup4);
    }

    /**
     * Each getter returns the shared field itself, never a copy, so every caller sees the same
     * instance.
     */
    public final FourArgFunction getPremiumPromoLambda() {
        return premiumPromoLambda;
    }

    public final StateSetter getSpacerLambda() {
        return spacerLambda;
    }

    public final CoroutineFunction2 getEmptyLambda() {
        return emptyLambda;
    }

    public final CoroutineFunction2 getBuddyLambda() {
        return buddyLambda;
    }

    public final CoroutineFunction2 getBuddy2Lambda() {
        return buddy2Lambda;
    }

    public final StateSetter getHeaderLambda() {
        return headerLambda;
    }

    public final FourArgFunction getWavyTextLambda() {
        return wavyTextLambda;
    }

    public final CoroutineFunction2 getDialogLambda() {
        return dialogLambda;
    }

    /**
     * Public pass-throughs to the private no-op callbacks of the previews; each one simply returns
     * Unit.INSTANCE.
     */
    public static Unit access$dialogBody$lambda$0$2$0() {
        return dialogBody$lambda$0$2$0();
    }

    public static Unit access$dialogBody$lambda$0$5$0() {
        return dialogBody$lambda$0$5$0();
    }

    /**
     * Forwards to headerBody. Bits 1 and 2 of changed describe the content lambda, as headerBody
     * expects.
     */
    public static Unit access$headerBody(CoroutineFunction2 coroutineFunction2, Composer composer, int changed) {
        return headerBody(coroutineFunction2, composer, changed);
    }

    public static Unit access$buddy2Body$lambda$0$4$0() {
        return buddy2Body$lambda$0$4$0();
    }

    public static Unit access$emptyBody$lambda$0$2$0() {
        return emptyBody$lambda$0$2$0();
    }

    public static Unit access$buddyBody$lambda$0$3$0() {
        return buddyBody$lambda$0$3$0();
    }

    public static Unit access$buddy2Body$lambda$0$3$0() {
        return buddy2Body$lambda$0$3$0();
    }

    /**
     * Pass-throughs that take a String or an int ignore it, like the private methods they call.
     */
    public static Unit access$buddyBody$lambda$0$0$0(String value) {
        return buddyBody$lambda$0$0$0(value);
    }

    public static Unit access$dialogBody$lambda$0$1$0(int value) {
        return dialogBody$lambda$0$1$0(value);
    }

    public static Unit access$buddyBody$lambda$0$5$0() {
        return buddyBody$lambda$0$5$0();
    }

    public static Unit access$dialogBody$lambda$0$0$0(String value) {
        return dialogBody$lambda$0$0$0(value);
    }

    public static Unit access$buddy2Body$lambda$0$1$0(int value) {
        return buddy2Body$lambda$0$1$0(value);
    }

    public static Unit access$emptyBody$lambda$0$5$0() {
        return emptyBody$lambda$0$5$0();
    }

    public static Unit access$buddy2Body$lambda$0$2$0() {
        return buddy2Body$lambda$0$2$0();
    }

    /**
     * Forwards to wavyTextBody. A titleRes of 0 produces no visible text.
     */
    public static Unit access$wavyTextBody(LazyItemScope lazyItemScope, int titleRes, Composer composer, int changed) {
        return wavyTextBody(lazyItemScope, titleRes, composer, changed);
    }

    public static Unit access$dialogBody$lambda$0$3$0() {
        return dialogBody$lambda$0$3$0();
    }

    public static Unit access$buddy2Body$lambda$0$5$0() {
        return buddy2Body$lambda$0$5$0();
    }

    public static Unit access$dialogBody$lambda$0$4$0() {
        return dialogBody$lambda$0$4$0();
    }

    /**
     * Forwards to premiumBody. Bits 4 and 5 of changed describe showPremiumPromo.
     */
    public static Unit access$premiumBody(LazyItemScope lazyItemScope, boolean showPremiumPromo, Composer composer,
            int changed) {
        return premiumBody(lazyItemScope, showPremiumPromo, composer, changed);
    }

    public static Unit access$buddyBody$lambda$0$1$0(int value) {
        return buddyBody$lambda$0$1$0(value);
    }

    public static Unit access$emptyBody$lambda$0$3$0() {
        return emptyBody$lambda$0$3$0();
    }

    /**
     * Forwards to the preview body emptyBody, which uses an empty name.
     */
    public static Unit access$emptyBody(Composer composer, int changed) {
        return emptyBody(composer, changed);
    }

    public static Unit access$buddyBody(Composer composer, int changed) {
        return buddyBody(composer, changed);
    }

    public static Unit access$buddy2Body(Composer composer, int changed) {
        return buddy2Body(composer, changed);
    }

    public static Unit access$dialogBody(Composer composer, int changed) {
        return dialogBody(composer, changed);
    }

    public static Unit access$buddy2Body$lambda$0$0$0(String value) {
        return buddy2Body$lambda$0$0$0(value);
    }

    public static Unit access$emptyBody$lambda$0$0$0(String value) {
        return emptyBody$lambda$0$0$0(value);
    }

    public static Unit access$emptyBody$lambda$0$4$0() {
        return emptyBody$lambda$0$4$0();
    }

    /**
     * Forwards to spacerBody with its scope, composer and changed bits unchanged.
     */
    public static Unit access$spacerBody(ContentScope scope, Composer composer, int changed) {
        return spacerBody(scope, composer, changed);
    }

    public static Unit access$buddyBody$lambda$0$4$0() {
        return buddyBody$lambda$0$4$0();
    }

    public static Unit access$emptyBody$lambda$0$1$0(int value) {
        return emptyBody$lambda$0$1$0(value);
    }

    public static Unit access$buddyBody$lambda$0$2$0() {
        return buddyBody$lambda$0$2$0();
    }

    /**
     * Preview that renders BlockerBotEnrollmentDialogBody with 3 and the name "Buddy", plus fixed
     * sample values. Six callbacks are remembered first: two one-argument and four no-argument.
     */
    private static final Unit dialogBody(Composer composer, int changed) {
        // Only the low two bits matter, since there are no parameters. A value of 2 allows a skip;
        // 0, 1 or 3 make the body run.
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // Preview callbacks are remembered once and do nothing
            Object count2 = composerImpl.rememberedValue();
            // The EMPTY marker is read once and reused for all six checks below.
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            // The six remember blocks read consecutive slots, so their order must not change.
            // Reordering them would hand a stored callback to the wrong parameter on the next
            // pass.
            if (count2 == localCompanion) {
                count2 = new PreviewValueCallback(8);
                composerImpl.updateRememberedValue(count2);
            }
            Function1 callback2 = (Function1) count2;
            Object count3 = composerImpl.rememberedValue();
            if (count3 == localCompanion) {
                count3 = new PreviewValueCallback(9);
                composerImpl.updateRememberedValue(count3);
            }
            Function1 callback3 = (Function1) count3;
            Object count4 = composerImpl.rememberedValue();
            if (count4 == localCompanion) {
                count4 = new PreviewActions(29);
                composerImpl.updateRememberedValue(count4);
            }
            Function0 callback4 = (Function0) count4;
            Object count5 = composerImpl.rememberedValue();
            if (count5 == localCompanion) {
                count5 = new ExtraPreviewActions(0);
                composerImpl.updateRememberedValue(count5);
            }
            Function0 callback5 = (Function0) count5;
            Object count6 = composerImpl.rememberedValue();
            if (count6 == localCompanion) {
                count6 = new PreviewActions(15);
                composerImpl.updateRememberedValue(count6);
            }
            Function0 callback6 = (Function0) count6;
            Object count7 = composerImpl.rememberedValue();
            if (count7 == localCompanion) {
                count7 = new PreviewActions(16);
                composerImpl.updateRememberedValue(count7);
            }
            // The last three ints are flag words for the callee and must match its parameter list.
            // The null fills one parameter between the boolean flags and the callbacks.
            BlockerBotEnrollmentDialogKt.BlockerBotEnrollmentDialogBody(3, "Buddy", 60, false, false, null, callback2,
                    callback3, callback4, callback5, callback6, (Function0) count7, composerImpl, 920325558, 54, 16);
        } else {
            // Skipped: the previously emitted dialog is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the preview; their argument is ignored and they return Unit.INSTANCE.
     */
    private static final Unit dialogBody$lambda$0$0$0(String value) {
        return Unit.INSTANCE;
    }

    private static final Unit dialogBody$lambda$0$1$0(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit dialogBody$lambda$0$2$0() {
        return Unit.INSTANCE;
    }

    private static final Unit dialogBody$lambda$0$3$0() {
        return Unit.INSTANCE;
    }

    private static final Unit dialogBody$lambda$0$4$0() {
        return Unit.INSTANCE;
    }

    private static final Unit dialogBody$lambda$0$5$0() {
        return Unit.INSTANCE;
    }

    /**
     * Emits a centred column holding the caller's content, then a 4-high spacer and a full-width
     * divider in the theme divider colour.
     */
    private static final Unit headerBody(CoroutineFunction2 coroutineFunction2, Composer composer, int changed) {
        // Bits 1 and 2 describe the content lambda. If they are unset, the lambda is compared by
        // instance with the last pass: 4 means changed and 2 means the same.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changedInstance(coroutineFunction2) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4, and only 18 (0x12) allows skipping. For example, changed =
        // 0x12 (same lambda, bit 4 set, no force) gives 18 and shouldRender is false. changed =
        // 0x14 gives 0x10 and the body runs.
        boolean shouldRender = (changed & 0x13) != 18;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            HorizontalAlignment horizontalAlignment = Alignment2.CENTER_HORIZONTALLY;
            // The literal 48 is a flag word for columnMeasurePolicy, passed alongside TOP
            // arrangement and centred alignment.
            ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangement.TOP,
                    horizontalAlignment, composerImpl, 48);
            int i3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext abi = composerImpl.currentCompositionLocalMap();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier applier = ComposeUtils.materializeModifier(composerImpl, modifier);
            composerImpl.startReusableNode();
            // A node is created while inserting, otherwise the existing one is reused. Its policy,
            // locals, key hash and modifier are then set in that order.
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_RESOLVED_LOCALS, abi);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, Integer.valueOf(i3));
            ComposerExtensions.updateCompositeKeyHash(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, applier);
            // Only the parameter bits (mask 0xe) are passed on, so the inner content sees whether
            // its own lambda changed but not this body's other bits.
            coroutineFunction2.invoke(composerImpl, changed & 0xe);
            ComposeRemember.spacer(composerImpl, ModifierCompanion.height(modifier, 4.0F));
            // One pixel high divider under the header content
            BoxMeasure.box(ComposeUtils.background(
                    ModifierCompanion.height(ModifierCompanion.fillMaxWidth(modifier, 1.0F), 1.0F),
                    BlockerTheme.INSTANCE.getColors(composerImpl, 6).getBlocker_divider_color_0d7_KjU(),
                    ColorTint.RECTANGLE), composerImpl, 0);
            // Closes the column node opened by startReusableNode; the spacer and divider stay
            // inside it.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the string for titleRes through WavyText in 28sp bold with the title colour. When
     * titleRes is 0, it shows nothing.
     */
    private static final Unit wavyTextBody(LazyItemScope lazyItemScope, int titleRes, Composer composer, int changed) {
        // Bits 4 and 5 track titleRes. If unset, it is compared with the last value: 32 means
        // changed and 16 means the same.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changedInt(titleRes) ? 32 : 16;
        }
        // Skipping needs exactly 144 after masking with 0x91. For example, changed = 0x90 skips,
        // while 0x91 forces a run.
        boolean shouldRender = (changed & 0x91) != 144;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // Zero is treated as "no title", so stringResource is never called with 0.
            if (titleRes != 0) {
                composerImpl.startReplaceGroup(-1344672693);
                String text = ComposeResources.stringResource(titleRes, composerImpl);
                long titleLarge = NavGraphBuilderExt.sp(28);
                FontFamily fontFamily = BlockerBotUiUtilsKt.getBlocker_bold();
                long titleColor = BlockerTheme.INSTANCE.getColors(composerImpl, 6)
                        .getBlocker_title_text_color_0d7_KjU();
                // The style carries colour, size and font family. The other arguments are fixed
                // flags for WavyText.
                BlockerBotEnrollmentDialogKt.WavyText(text,
                        new TextStyleSpec(titleColor, titleLarge, null, fontFamily, 0L, 3, 0L, 16744412), null, false,
                        composerImpl, 0, 12);
                composerImpl.end(false);
            } else {
                // An empty replace group with its own key keeps the group structure the same when
                // the title appears or disappears.
                composerImpl.startReplaceGroup(-1344285410);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same layout as the delay info row: when showPremiumPromo is true it shows
     * EnrollmentPremiumPromoBox, otherwise the delay info text at 16sp. Either branch ends with a
     * 24-high spacer.
     */
    private static final Unit premiumBody(LazyItemScope lazyItemScope, boolean showPremiumPromo, Composer composer,
            int changed) {
        ComposeNodeKey composeNodeKey = ComposeNodeKeys.SET_MODIFIER;
        ComposeNodeKey composeNodeKey2 = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
        ComposeNodeKey composeNodeKey3 = ComposeNodeKeys.SET_RESOLVED_LOCALS;
        ComposeNodeKey composeNodeKey4 = ComposeNodeKeys.SET_MEASURE_POLICY;
        HorizontalAlignment horizontalAlignment = Alignment2.START;
        // Bits 4 and 5 describe showPremiumPromo. If unset, the flag is compared with the last
        // pass: 32 means changed and 16 means the same.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changedBoolean(showPremiumPromo) ? 32 : 16;
        }
        // Only 144 (0x90) after masking with 0x91 allows a skip. For example, changed = 0xA0 gives
        // 0x80 and the body runs.
        boolean shouldRender = (changed & 0x91) != 144;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            NodeFactory constructor2 = ComposeNodeFactory.CONSTRUCTOR;
            HorizontalArrangement horizontalArrangement = Arrangement.TOP;
            // Each branch has its own replace group key, so toggling the flag replaces the column
            // rather than reusing its nodes.
            if (showPremiumPromo) {
                composerImpl.startReplaceGroup(-867230597);
                ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(horizontalArrangement,
                        horizontalAlignment, composerImpl, 0);
                int i3 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext abi = composerImpl.currentCompositionLocalMap();
                Modifier applier = ComposeUtils.materializeModifier(composerImpl, modifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor2);
                } else {
                    composerImpl.useNode();
                }
                ComposerExtensions.set(composerImpl, composeNodeKey4, measurePolicy);
                ComposerExtensions.set(composerImpl, composeNodeKey3, abi);
                ComposerExtensions.set(composerImpl, composeNodeKey2, Integer.valueOf(i3));
                ComposerExtensions.updateCompositeKeyHash(composerImpl);
                ComposerExtensions.set(composerImpl, composeNodeKey, applier);
                BlockerBotEnrollmentDialogKt.EnrollmentPremiumPromoBox(composerImpl, 0);
                ComposeRemember.spacer(composerImpl, ModifierCompanion.height(modifier, 24.0F));
                // end(true) closes the column node, then end(false) closes the replace group. This
                // order must mirror startReusableNode and startReplaceGroup.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-867046643);
                ColumnMeasurePolicy measurePolicy2 = LazyListStateFactory.columnMeasurePolicy(horizontalArrangement,
                        horizontalAlignment, composerImpl, 0);
                int i4 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext abi2 = composerImpl.currentCompositionLocalMap();
                Modifier applier2 = ComposeUtils.materializeModifier(composerImpl, modifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor2);
                } else {
                    composerImpl.useNode();
                }
                ComposerExtensions.set(composerImpl, composeNodeKey4, measurePolicy2);
                ComposerExtensions.set(composerImpl, composeNodeKey3, abi2);
                ComposerExtensions.set(composerImpl, composeNodeKey2, Integer.valueOf(i4));
                ComposerExtensions.updateCompositeKeyHash(composerImpl);
                ComposerExtensions.set(composerImpl, composeNodeKey, applier2);
                // Non-premium branch: the delay info string at full width in medium font with the
                // title colour.
                String text = ComposeResources.stringResource(R.string.blocker_bot_delay_info, composerImpl);
                long fontSize = NavGraphBuilderExt.sp(16);
                FontFamily fontFamily = BlockerBotUiUtilsKt.getBlocker_medium();
                long titleColor = BlockerTheme.INSTANCE.getColors(composerImpl, 6)
                        .getBlocker_title_text_color_0d7_KjU();
                Text.render(text, ModifierCompanion.fillMaxWidth(modifier, 1.0F), titleColor, fontSize, null,
                        fontFamily, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, null, composerImpl, 24624, 0,
                        260968);
                ComposeRemember.spacer(composerImpl, ModifierCompanion.height(modifier, 24.0F));
                composerImpl.end(true);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a 16-size box filled with the shared fill colour and outlined by a 1-wide border in
     * the same default shape.
     */
    private static final Unit spacerBody(ContentScope scope, Composer composer, int changed) {
        // Only bits 0 and 4 matter here. For example, changed = 0x10 lets the body be skipped, and
        // 0x11 forces it to run.
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            Modifier modifier = ModifierCompanion.size(EmptyModifier.INSTANCE, 16.0F);
            long fillColor = ColorUtils.FILL_COLOR;
            ShapeSpec shape = ShapeDefaults.DEFAULT;
            BoxMeasure.box(ResultUtils.border(ComposeUtils.background(modifier, fillColor, shape), 1.0F,
                    ColorUtils.BORDER_COLOR, shape), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview with 1 as the first argument and an empty name, otherwise the same as the other
     * previews. It shows how the dialog looks without a name.
     */
    private static final Unit emptyBody(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // Six remember slots are read in a fixed order. Each new callback is stored only on
            // the first pass, when the slot returns EMPTY.
            Object count2 = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            if (count2 == localCompanion) {
                count2 = new PreviewValueCallback(2);
                composerImpl.updateRememberedValue(count2);
            }
            Function1 callback2 = (Function1) count2;
            Object count3 = composerImpl.rememberedValue();
            if (count3 == localCompanion) {
                count3 = new PreviewValueCallback(7);
                composerImpl.updateRememberedValue(count3);
            }
            Function1 callback3 = (Function1) count3;
            Object count4 = composerImpl.rememberedValue();
            if (count4 == localCompanion) {
                count4 = new PreviewActions(25);
                composerImpl.updateRememberedValue(count4);
            }
            Function0 callback4 = (Function0) count4;
            Object count5 = composerImpl.rememberedValue();
            if (count5 == localCompanion) {
                count5 = new PreviewActions(26);
                composerImpl.updateRememberedValue(count5);
            }
            Function0 callback5 = (Function0) count5;
            Object count6 = composerImpl.rememberedValue();
            if (count6 == localCompanion) {
                count6 = new PreviewActions(27);
                composerImpl.updateRememberedValue(count6);
            }
            Function0 callback6 = (Function0) count6;
            Object count7 = composerImpl.rememberedValue();
            if (count7 == localCompanion) {
                count7 = new PreviewActions(28);
                composerImpl.updateRememberedValue(count7);
            }
            // The trailing flag words are the same as in the other previews, since only the first
            // two arguments differ.
            BlockerBotEnrollmentDialogKt.BlockerBotEnrollmentDialogBody(1, "", 60, false, false, null, callback2,
                    callback3, callback4, callback5, callback6, (Function0) count7, composerImpl, 920325558, 54, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the empty-name preview.
     */
    private static final Unit emptyBody$lambda$0$0$0(String value) {
        return Unit.INSTANCE;
    }

    private static final Unit emptyBody$lambda$0$1$0(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit emptyBody$lambda$0$2$0() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyBody$lambda$0$3$0() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyBody$lambda$0$4$0() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyBody$lambda$0$5$0() {
        return Unit.INSTANCE;
    }

    /**
     * Preview with 0 as the first argument and the name "Shield Helper"; the remaining arguments
     * match the other previews.
     */
    private static final Unit buddyBody(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // The callbacks are created once and reused on later passes, in the same six-slot
            // order as the other previews.
            Object count2 = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            if (count2 == localCompanion) {
                count2 = new PreviewValueCallback(5);
                composerImpl.updateRememberedValue(count2);
            }
            Function1 callback2 = (Function1) count2;
            Object count3 = composerImpl.rememberedValue();
            if (count3 == localCompanion) {
                count3 = new PreviewValueCallback(6);
                composerImpl.updateRememberedValue(count3);
            }
            Function1 callback3 = (Function1) count3;
            Object count4 = composerImpl.rememberedValue();
            if (count4 == localCompanion) {
                count4 = new PreviewActions(21);
                composerImpl.updateRememberedValue(count4);
            }
            Function0 callback4 = (Function0) count4;
            Object count5 = composerImpl.rememberedValue();
            if (count5 == localCompanion) {
                count5 = new PreviewActions(22);
                composerImpl.updateRememberedValue(count5);
            }
            Function0 callback5 = (Function0) count5;
            Object count6 = composerImpl.rememberedValue();
            if (count6 == localCompanion) {
                count6 = new PreviewActions(23);
                composerImpl.updateRememberedValue(count6);
            }
            Function0 callback6 = (Function0) count6;
            Object count7 = composerImpl.rememberedValue();
            if (count7 == localCompanion) {
                count7 = new PreviewActions(24);
                composerImpl.updateRememberedValue(count7);
            }
            // Only the first two arguments differ from the sibling previews, so the flag words
            // stay the same.
            BlockerBotEnrollmentDialogKt.BlockerBotEnrollmentDialogBody(0, "Shield Helper", 60, false, false, null,
                    callback2, callback3, callback4, callback5, callback6, (Function0) count7, composerImpl, 920325558,
                    54, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for this preview.
     */
    private static final Unit buddyBody$lambda$0$0$0(String value) {
        return Unit.INSTANCE;
    }

    private static final Unit buddyBody$lambda$0$1$0(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit buddyBody$lambda$0$2$0() {
        return Unit.INSTANCE;
    }

    private static final Unit buddyBody$lambda$0$3$0() {
        return Unit.INSTANCE;
    }

    private static final Unit buddyBody$lambda$0$4$0() {
        return Unit.INSTANCE;
    }

    private static final Unit buddyBody$lambda$0$5$0() {
        return Unit.INSTANCE;
    }

    /**
     * Preview with 4 as the first argument and the name "Buddy", for comparison with dialogBody,
     * which uses 3.
     */
    private static final Unit buddy2Body(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // The same six-slot remember sequence as the other previews; the slot order must stay
            // fixed.
            Object count2 = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            if (count2 == localCompanion) {
                count2 = new PreviewValueCallback(3);
                composerImpl.updateRememberedValue(count2);
            }
            Function1 callback2 = (Function1) count2;
            Object count3 = composerImpl.rememberedValue();
            if (count3 == localCompanion) {
                count3 = new PreviewValueCallback(4);
                composerImpl.updateRememberedValue(count3);
            }
            Function1 callback3 = (Function1) count3;
            Object count4 = composerImpl.rememberedValue();
            if (count4 == localCompanion) {
                count4 = new PreviewActions(17);
                composerImpl.updateRememberedValue(count4);
            }
            Function0 callback4 = (Function0) count4;
            Object count5 = composerImpl.rememberedValue();
            if (count5 == localCompanion) {
                count5 = new PreviewActions(18);
                composerImpl.updateRememberedValue(count5);
            }
            Function0 callback5 = (Function0) count5;
            Object count6 = composerImpl.rememberedValue();
            if (count6 == localCompanion) {
                count6 = new PreviewActions(19);
                composerImpl.updateRememberedValue(count6);
            }
            Function0 callback6 = (Function0) count6;
            Object count7 = composerImpl.rememberedValue();
            if (count7 == localCompanion) {
                count7 = new PreviewActions(20);
                composerImpl.updateRememberedValue(count7);
            }
            // Same fixed sample values and flag words as the other previews; only the leading int
            // differs from dialogBody.
            BlockerBotEnrollmentDialogKt.BlockerBotEnrollmentDialogBody(4, "Buddy", 60, false, false, null, callback2,
                    callback3, callback4, callback5, callback6, (Function0) count7, composerImpl, 920325558, 54, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for this preview.
     */
    private static final Unit buddy2Body$lambda$0$0$0(String value) {
        return Unit.INSTANCE;
    }

    private static final Unit buddy2Body$lambda$0$1$0(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit buddy2Body$lambda$0$2$0() {
        return Unit.INSTANCE;
    }

    private static final Unit buddy2Body$lambda$0$3$0() {
        return Unit.INSTANCE;
    }

    private static final Unit buddy2Body$lambda$0$4$0() {
        return Unit.INSTANCE;
    }

    private static final Unit buddy2Body$lambda$0$5$0() {
        return Unit.INSTANCE;
    }
}
