/*
 * Renders a floating guidance message whose visibility and text come from two flows held on
 * TutorialGuidanceOverlay. guidanceOverlayContent collects both flows as state, loads a bold font,
 * and wraps an animated-visibility block whose content lambda captures the font and the message
 * state. guidanceOverlayBody forwards to renderGuidanceCard, which emits a padded box holding a
 * translucent rounded row with an image, a spacer and the message text. Each emitted node is
 * opened, created or reused, configured and then closed in strict nesting order.
 */
package com.obmefen.blocker.tutorial;

import com.blocking.sites.R;

import unnamed.CoroutineFunction2;
import unnamed.TextLayoutCallback;
import unnamed.TransitionSpecs;
import unnamed.CompositionContext;
import unnamed.Composer;
import unnamed.ComposeNodeFactory;
import unnamed.FontFamily;
import unnamed.State;
import unnamed.TextOverflow;
import unnamed.ComposeUtils;
import unnamed.ComposableLambda;
import unnamed.ComposerDeferredUpdater;
import unnamed.Easings;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.FontListFamily;
import unnamed.PaddingHelper;
import unnamed.NavGraphBuilderExt;
import unnamed.Alignment2;
import unnamed.Text;
import unnamed.VisibilityAnimations;
import unnamed.ComposerExtensions;
import unnamed.MeasurePolicy;
import unnamed.AnimatedVisibilityScope;
import unnamed.ComposeResources;
import unnamed.Arrangement;
import unnamed.EmptyModifier;
import unnamed.BoxMeasure;
import unnamed.PainterResources;
import unnamed.ComposableLambda2;
import unnamed.Modifier;
import unnamed.ComposeNodeKeys;
import unnamed.ShapeDefaults;
import unnamed.ComposeRemember;
import unnamed.ComposeNodeKey;
import unnamed.RowLayoutHelper;
import unnamed.Unit;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.CoroutineBuilders;
import unnamed.ComposerImpl;
import unnamed.ColorUtils;
import unnamed.ComposableLambdaFactory;

public final class ComposableSingletons$TutorialGuidanceOverlayKt {

    public static final ComposableSingletons$TutorialGuidanceOverlayKt INSTANCE = new ComposableSingletons$TutorialGuidanceOverlayKt();

    /**
     * Built once when the class loads and handed out unchanged by getLambda$749825156$app.
     */
    private static CoroutineFunction2 guidanceOverlayLambda = new ComposableLambda2(
            749825156, false, new ComposeNodeKey(23));

    public static Unit guidanceOverlayBody(FontListFamily fontFamily, State messageState, AnimatedVisibilityScope scope, Composer composer, int i) {
        return renderGuidanceCard(fontFamily, messageState, scope, composer, i);
    }

    private static final Unit guidanceOverlayContentBody(Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The second argument is true unless (i & 3) equals 2, so the body runs unless the
        // composer reports it can skip.
        if (composer2.shouldExecute(i & 1, (i & 3) != 2)) {
            // The visibility value is read in this body, while the message state is passed on
            // unread so that only the card that reads it depends on it.
            MutableState visibleState = ComposerExtensions.collectAsState(TutorialGuidanceOverlay.isVisibleInternal, composer2, 0);
            MutableState messageState = ComposerExtensions.collectAsState(TutorialGuidanceOverlay.messageInternal, composer2, 0);
            // Loaded on each execution of this body and captured by the content lambda, so the
            // card text uses this bold font.
            FontListFamily fontFamily = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));

            // Entering fades in and scales in, and leaving fades out and scales out; each uses a
            // 400 ms tween, and the scale tweens use the default easing.
            VisibilityAnimations.animatedVisibility(
                    readBoolean(visibleState),
                    null,
                    TransitionSpecs.fadeIn(PaddingHelper.tween(400, 0, null, 6), 2).plus(TransitionSpecs.scaleIn(PaddingHelper.tween(400, 0, Easings.defaultEasing, 2), 0.0F, 6)),
                    TransitionSpecs.fadeOut(PaddingHelper.tween(400, 0, null, 6), 2).plus(TransitionSpecs.scaleOut(PaddingHelper.tween(400, 0, Easings.defaultEasing, 2), 0.0F, 0L, 6)),
                    null,
                    ComposableLambdaFactory.rememberComposableLambda(1288622252, new ComposableLambda(9, fontFamily, messageState), composer2), composer2, 196608, 18);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit guidanceOverlayContent(Composer composer, int i) {
        return guidanceOverlayContentBody(composer, i);
    }

    /**
     * Casts and unboxes, so a null value in the state would throw NullPointerException.
     */
    private static final boolean readBoolean(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Casts the state value; a value that is not a String would throw ClassCastException.
     */
    private static final String readMessage(State state) {
        return (String) state.getValue();
    }

    /**
     * Emits two nested layout nodes by hand: an outer box padded by 14, and inside it a row with a
     * 24-radius rounded background at 0.7 alpha, padded by 16 and 10.
     */
    private static final Unit renderGuidanceCard(final FontFamily fontFamily, State messageState, AnimatedVisibilityScope scope, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // This body uses mask 17 rather than 3, so it runs unless (i & 17) equals 16; for example,
        // i = 16 can skip and i = 17 cannot.
        if (composer2.shouldExecute(i & 1, (i & 17) != 16)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            MeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignment2.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext boxLocals = composer2.currentCompositionLocalMap();
            Modifier boxModifier = ComposeUtils.materializeModifier(composer2, PaddingHelper.paddingWithDefaults(emptyModifier, 14.0f, 0.0f, 2));
            // When the composer is inserting, a fresh node is built from nodeConstructor;
            // otherwise the existing node is reused, and the set calls below apply to whichever
            // node is current.
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, ComposeNodeKeys.setMeasurePolicy, boxPolicy);
            ComposerExtensions.set(composer2, ComposeNodeKeys.setCompositionLocalMap, boxLocals);
            ComposerExtensions.set(composer2, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(boxKeyHash));
            // The key hash is set and then committed before the modifier is applied to the box.
            ComposerExtensions.commitCompositeKeyHash(composer2);
            ComposerExtensions.set(composer2, ComposeNodeKeys.setModifier, boxModifier);
            // The row is laid out from the start, with the row alignment, and its policy is built
            // before its node is opened.
            ColumnMeasurePolicyNew rowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.start, Alignment2.rowAlignment, composer2, 48);
            int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext rowLocals = composer2.currentCompositionLocalMap();
            Modifier rowModifier = ComposeUtils.materializeModifier(composer2, PaddingHelper.padding(ComposeUtils.background(emptyModifier, ColorUtils.withAlpha(0.7f, NavGraphBuilderExt.colorOf(4281479730L)), ShapeDefaults.roundedCorner(24.0f)), 16.0f, 10.0f));
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.set(composer2, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ComposerExtensions.set(composer2, ComposeNodeKeys.setCompositionLocalMap, rowLocals);
            // Unlike the box, the row applies its key hash through the deferred updater instead of
            // a direct set followed by a commit.
            ComposerDeferredUpdater.setCompositeKeyHash(rowKeyHash, composer2, ComposeNodeKeys.setCompositeKeyHash, composer2);
            ComposerExtensions.set(composer2, ComposeNodeKeys.setModifier, rowModifier);
            // A 28-sized logo image, then a 10-wide spacer, sits before the text in the row.
            ComposeRemember.image(PainterResources.painterResource(R.drawable.blocker_dog_with_logo, composer2, 0), null, ModifierCompanion.size(emptyModifier, 28.0f), null, null, 0.0f, null, composer2, 440, 120);
            ComposeRemember.spacer(composer2, ModifierCompanion.width(emptyModifier, 10.0f));
            // The message text is re-read from the state each time this card executes, and it is
            // drawn in the captured bold font at 16 sp.
            Text.text(readMessage(messageState), null, ColorUtils.labelColor, NavGraphBuilderExt.sp(16), TextOverflow.labelStyle, fontFamily, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 1, 0, null, composer2, 1597824, 24576, 244522);
            // Each end(true) matches one of the two startReusableNode calls, closing the row first
            // and then the box; dropping either would leave the node tree unbalanced.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final CoroutineFunction2 getLambda$749825156$app() {
        return guidanceOverlayLambda;
    }
}
