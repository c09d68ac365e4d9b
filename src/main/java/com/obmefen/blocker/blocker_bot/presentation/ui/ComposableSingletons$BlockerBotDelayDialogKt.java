/*
 * Holds one shared instance of each content block used by the delay dialog, and a preview that
 * renders BlockerBotDelayDialogBody with fixed sample arguments. The static initializer builds
 * every block once as a ComposableLambda2. The getters return those same objects, so all callers
 * share them. The access$ methods let code outside this class call the private bodies. Each body
 * follows the same pattern: it reads the changed bits to decide whether to run, emits its content
 * or skips to the end of its group, and returns Unit.INSTANCE.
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
import unnamed.LazyListStateFactory;
import unnamed.ColumnMeasurePolicy;
import unnamed.Unit;
import unnamed.ComposerImpl;
import unnamed.ColorUtils;
import unnamed.PreviewActions;

public final class ComposableSingletons$BlockerBotDelayDialogKt {
    public static final ComposableSingletons$BlockerBotDelayDialogKt INSTANCE = new ComposableSingletons$BlockerBotDelayDialogKt();

    /**
     * Four-argument content block, built once in the static initializer and never reassigned in
     * this class; its shape matches access$delayInfoBody (item scope, boolean flag, composer,
     * changed bits).
     */
    private static FourArgFunction delayInfoLambda;

    /**
     * Two-argument block with the same (composer, changed) shape as access$delayDialogBody;
     * assigned only in the static initializer.
     */
    private static CoroutineFunction2 delayDialogLambda;

    /**
     * Three-argument block with the (scope, composer, changed) shape of access$spacerContentBody;
     * assigned only in the static initializer.
     */
    private static StateSetter spacerLambda;

    static {
        // Each block is created with a fixed integer key, a false flag and its own content object,
        // in this order, when the class is first initialized, so every getter returns a non-null
        // value afterwards.
        StateContentLambda composed = new StateContentLambda(1);
        delayInfoLambda = new ComposableLambda2(-1903283298, false, composed);
        PreviewContentLambda countGroup = new PreviewContentLambda(18);
        delayDialogLambda = new ComposableLambda2(-147079377, false, countGroup);
        ScopedContentLambda composed2 = new ScopedContentLambda(15);
        spacerLambda = new ComposableLambda2(-344520877, false, composed2);
    }

    /**
     * Returns the shared field itself, so repeated calls hand back the same instance.
     */
    public final FourArgFunction getDelayInfoLambda() {
        return delayInfoLambda;
    }

    public final CoroutineFunction2 getDelayDialogLambda() {
        return delayDialogLambda;
    }

    public final StateSetter getSpacerLambda() {
        return spacerLambda;
    }

    /**
     * Public pass-through so code outside this class can run the private spacer body; the
     * arguments are forwarded unchanged.
     */
    public static Unit access$spacerContentBody(ContentScope scope, Composer composer, int changed) {
        return spacerContentBody(scope, composer, changed);
    }

    /**
     * Pass-through to delayInfoBody; the changed bits must describe showPremiumPromo in bits 4 and
     * 5, as that method expects.
     */
    public static Unit access$delayInfoBody(LazyItemScope lazyItemScope, boolean showPremiumPromo, Composer composer,
            int changed) {
        return delayInfoBody(lazyItemScope, showPremiumPromo, composer, changed);
    }

    /**
     * Pass-through to the preview body delayDialogBody.
     */
    public static Unit access$delayDialogBody(Composer composer, int changed) {
        return delayDialogBody(composer, changed);
    }

    /**
     * Pass-throughs to the no-op preview callbacks; each one only returns Unit.INSTANCE.
     */
    public static Unit access$delayDialogBody$lambda$0$2$0() {
        return delayDialogBody$lambda$0$2$0();
    }

    public static Unit access$delayDialogBody$lambda$0$1$0() {
        return delayDialogBody$lambda$0$1$0();
    }

    public static Unit access$delayDialogBody$lambda$0$0$0(int value) {
        return delayDialogBody$lambda$0$0$0(value);
    }

    /**
     * Renders the delay dialog preview: three callbacks are remembered and
     * BlockerBotDelayDialogBody is called with 60, true and false as sample values. This body has
     * no parameters of its own, so only the low two bits of changed matter.
     */
    private static final Unit delayDialogBody(Composer composer, int changed) {
        // The body may be skipped only when the low two bits equal 2. For example, changed = 2
        // gives 2 & 3 = 2 and shouldRender is false, while changed = 0 or 3 gives true.
        boolean shouldRender = (changed & 3) != 2;
        // Bit 0 is passed to shouldExecute separately as the force flag.
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // Preview callbacks are remembered once and do nothing
            Object countGroup = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            // rememberedValue returns the EMPTY marker only while the slot holds nothing, so the
            // callback is built and stored on the first pass and reused afterwards. Each call
            // reads the next slot in turn, so the three remember blocks must keep this order.
            if (countGroup == localCompanion) {
                countGroup = new PreviewValueCallback(1);
                composerImpl.updateRememberedValue(countGroup);
            }
            Function1 callback2 = (Function1) countGroup;
            Object countGroup2 = composerImpl.rememberedValue();
            if (countGroup2 == localCompanion) {
                countGroup2 = new PreviewActions(13);
                composerImpl.updateRememberedValue(countGroup2);
            }
            Function0 callback3 = (Function0) countGroup2;
            Object countGroup3 = composerImpl.rememberedValue();
            if (countGroup3 == localCompanion) {
                countGroup3 = new PreviewActions(14);
                composerImpl.updateRememberedValue(countGroup3);
            }
            // The two trailing ints are flag words for the callee and must match its parameter
            // list; the fourth, fifth and sixth arguments are the remembered callbacks in slot
            // order.
            BlockerBotDelayDialogKt.BlockerBotDelayDialogBody(60, true, false, callback2, callback3,
                    (Function0) countGroup3, composerImpl, 224310, 4);
        } else {
            // The run is skipped, so the composer jumps past this group and its earlier output
            // stays as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callback bodies for the preview; the argument is ignored.
     */
    private static final Unit delayDialogBody$lambda$0$0$0(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit delayDialogBody$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit delayDialogBody$lambda$0$2$0() {
        return Unit.INSTANCE;
    }

    /**
     * Emits one column whose content depends on showPremiumPromo. When true, it shows the premium
     * promo box. When false, it shows the delay info text. Both variants end with a 24-high
     * spacer.
     */
    private static final Unit delayInfoBody(LazyItemScope lazyItemScope, boolean showPremiumPromo, Composer composer,
            int changed) {
        // The four node keys and START alignment are read once up front because both branches
        // write the same node properties.
        ComposeNodeKey composeNodeKey = ComposeNodeKeys.SET_MODIFIER;
        ComposeNodeKey composeNodeKey2 = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
        ComposeNodeKey composeNodeKey3 = ComposeNodeKeys.SET_RESOLVED_LOCALS;
        ComposeNodeKey composeNodeKey4 = ComposeNodeKeys.SET_MEASURE_POLICY;
        HorizontalAlignment horizontalAlignment = Alignment2.START;
        // Bits 4 and 5 carry the state of showPremiumPromo. If the caller left them at zero, the
        // value is compared with the last composition: 32 marks it as changed and 16 as unchanged.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changedBoolean(showPremiumPromo) ? 32 : 16;
        }
        // 0x91 keeps bits 0, 4 and 7, and only 144 (0x90) allows skipping. For example, changed =
        // 0x90 (flag unchanged, bit 7 set, no force) gives 144 and shouldRender is false. changed
        // = 0xA0 gives 0x80 and the body runs.
        boolean shouldRender = (changed & 0x91) != 144;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            NodeFactory constructor2 = ComposeNodeFactory.CONSTRUCTOR;
            HorizontalArrangement horizontalArrangement = Arrangement.TOP;
            // The two branches open replace groups with different keys, so flipping the flag drops
            // the other branch's column instead of reusing its nodes.
            if (showPremiumPromo) {
                composerImpl.startReplaceGroup(1445582686);
                ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(horizontalArrangement,
                        horizontalAlignment, composerImpl, 0);
                int i3 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext abi = composerImpl.currentCompositionLocalMap();
                Modifier applier = ComposeUtils.materializeModifier(composerImpl, modifier);
                // A fresh node is created while inserting; otherwise the existing node is reused.
                // Then the measure policy, locals, key hash and modifier are written to it.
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
                // Premium branch: the promo box, then the 24-high spacer.
                BlockerBotDelayDialogKt.PremiumPromoBox(composerImpl, 0);
                ComposeRemember.spacer(composerImpl, ModifierCompanion.height(modifier, 24.0F));
                // end(true) closes the column node and end(false) closes the replace group.
                // Swapping or dropping either call would leave the groups unbalanced.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1445798446);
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
                // Non-premium branch: the delay info string at full width, in 16sp medium font
                // with the theme title colour.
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
            // Skipped: the column already emitted stays as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a 16-size box with the shared fill colour as its background and a 1-wide border in the
     * border colour.
     */
    private static final Unit spacerContentBody(ContentScope scope, Composer composer, int changed) {
        // Only 0x10 or 0x11 in bits 0 and 4 matter here. For example, changed = 0x10 gives
        // shouldRender false; changed = 0x11 sets force and the body runs.
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            Modifier modifier = ModifierCompanion.size(EmptyModifier.INSTANCE, 16.0F);
            long fillColor = ColorUtils.FILL_COLOR;
            ShapeSpec shape = ShapeDefaults.DEFAULT;
            // The background is added to the chain before the border. Both use the same default
            // shape, so the border's outline matches the filled area.
            BoxMeasure.box(ResultUtils.border(ComposeUtils.background(modifier, fillColor, shape), 1.0F,
                    ColorUtils.BORDER_COLOR, shape), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
