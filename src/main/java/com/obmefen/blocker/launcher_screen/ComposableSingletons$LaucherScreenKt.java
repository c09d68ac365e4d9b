/*
 * Defines two dialog body lambdas for the launcher screen, each a ColumnScope content that draws a
 * full-width, centered row of small images. Both are created once in the static initializer and
 * handed out by the two getters, while firstLogoRow and secondLogoRow give outside code access to
 * the bodies. The first row shows two 30-unit images 20 units apart; the second shows a single
 * 30-unit image. Each body emits its row node by the same steps: build the measure policy, start
 * or reuse the node, set its properties, emit the images, then end the node.
 */
package com.obmefen.blocker.launcher_screen;

import com.blocking.sites.R;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.ColumnScope;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.DialogContentFunction;
import unnamed.EmptyModifier;
import unnamed.FoundationComposables;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.PainterResources;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.Unit;
import unnamed.VerticalAlignment;

public final class ComposableSingletons$LaucherScreenKt {
    public static final ComposableSingletons$LaucherScreenKt INSTANCE = new ComposableSingletons$LaucherScreenKt();
    private static ComposableFunction3 lambda$2055294984;
    private static ComposableFunction3 lambda$350664137;

    static {
        DialogContentFunction content = new DialogContentFunction(28);
        // Built once at class load, so every caller of a getter shares the same lambda instance.
        lambda$2055294984 = new ComposableLambdaImpl(2055294984, false, content);
        DialogContentFunction content1 = new DialogContentFunction(29);
        lambda$350664137 = new ComposableLambdaImpl(350664137, false, content1);
    }

    // Entry points used by the generated lambda classes.
    public static Unit firstLogoRow(ColumnScope $this$CustomDialog, Composer composer, int i) {
        return lambda_2055294984$lambda$0($this$CustomDialog, composer, i);
    }

    public static Unit secondLogoRow(ColumnScope $this$CustomDialog, Composer composer, int i) {
        return lambda_350664137$lambda$0($this$CustomDialog, composer, i);
    }

    private static final Unit lambda_2055294984$lambda$0(ColumnScope $this$CustomDialog, Composer composer, int i) {
        // Calling getClass on the scope throws NullPointerException before anything is drawn if
        // the scope is null.
        $this$CustomDialog.getClass();
        // Only the bits under mask 17 matter here. For example, i = 16 gives changed = false and
        // flags = 0, which lets shouldExecute skip, while i = 0 or i = 17 gives changed = true.
        boolean changed = (i & 17) != 16;
        int flags = i & 1;
        ComposerImpl $composer2 = (ComposerImpl) composer;
        if ($composer2.shouldExecute(flags, changed)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // A fill fraction of 1.0 spans the dialog's full width, so Arrangement.Center places
            // the images in the middle of it, and CenterVertically lines them up on one axis.
            Modifier fillMaxWidth = ModifierCompanion.fillMaxWidth(modifier, 1.0f);
            VerticalAlignment vertical = Alignment2.CenterVertically;
            RowMeasurePolicy rowMeasurePolicy = RowLayoutHelper.measurePolicy(Arrangement.Center, vertical, $composer2, 54);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionContext $this$ReusableComposeNode$iv$iv = $composer2.getCompositionContext();
            Modifier materialized$iv = ComposeUtils.materialize($composer2, fillMaxWidth);
            ComposeBundle.Companion.getClass();
            $composer2.startNode();
            // A new row node is made only while inserting; recomposition reuses the existing node
            // and just reapplies its properties.
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.Constructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetMeasurePolicy, rowMeasurePolicy);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetCompositionLocalMap, $this$ReusableComposeNode$iv$iv);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetCompositeKeyHash, Integer.valueOf(compositeKeyHash));
            ComposerExtensions.end($composer2);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetModifier, materialized$iv);
            // The second Image argument is the content description read by accessibility services,
            // and the size modifier fixes each image at 30 units.
            FoundationComposables.Image(PainterResources.painterResource(R.drawable.usa_today_icon, $composer2, 0), "USA Today", ModifierCompanion.size(modifier, 30.0f), null, null, 0.0f, null, $composer2, 440, 120);
            // This 20-unit spacer is the only gap between the two images, since Arrangement.Center
            // adds no spacing of its own.
            FoundationComposables.Spacer($composer2, ModifierCompanion.width(modifier, 20.0f));
            FoundationComposables.Image(PainterResources.painterResource(R.drawable.business_standard_icon, $composer2, 0), "Business Standard", ModifierCompanion.size(modifier, 30.0f), null, null, 0.0f, null, $composer2, 440, 120);
            $composer2.endNode(true);
        } else {
            // When skipped, the previously emitted row and its images stay in place unchanged.
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_350664137$lambda$0(ColumnScope $this$CustomDialog, Composer composer, int i) {
        // Same null check and skip rule as the first body; only the row contents differ.
        $this$CustomDialog.getClass();
        boolean changed = (i & 17) != 16;
        int flags = i & 1;
        ComposerImpl $composer2 = (ComposerImpl) composer;
        if ($composer2.shouldExecute(flags, changed)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier fillMaxWidth = ModifierCompanion.fillMaxWidth(modifier, 1.0f);
            VerticalAlignment vertical = Alignment2.CenterVertically;
            RowMeasurePolicy rowMeasurePolicy = RowLayoutHelper.measurePolicy(Arrangement.Center, vertical, $composer2, 54);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionContext $this$ReusableComposeNode$iv$iv = $composer2.getCompositionContext();
            Modifier materialized$iv = ComposeUtils.materialize($composer2, fillMaxWidth);
            ComposeBundle.Companion.getClass();
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.Constructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetMeasurePolicy, rowMeasurePolicy);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetCompositionLocalMap, $this$ReusableComposeNode$iv$iv);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetCompositeKeyHash, Integer.valueOf(compositeKeyHash));
            ComposerExtensions.end($composer2);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetModifier, materialized$iv);
            // With a single image, the centered arrangement places it alone in the middle of the
            // full-width row.
            FoundationComposables.Image(PainterResources.painterResource(R.drawable.times_of_india_icon, $composer2, 0), "Times of India", ModifierCompanion.size(modifier, 30.0f), null, null, 0.0f, null, $composer2, 440, 120);
            $composer2.endNode(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the two-image body. The field is assigned only in the static initializer, so it is
     * set before any caller can reach this getter.
     */
    public final ComposableFunction3 getLambda$2055294984$app() {
        return lambda$2055294984;
    }

    public final ComposableFunction3 getLambda$350664137$app() {
        return lambda$350664137;
    }
}
