/*
 * Builds six composable lambdas that render the keyword-and-web dialog content in three flag
 * combinations. Three of them draw a surface filled with the theme's dark background colour around
 * one of the other three. Each of those three lays out a box that fills the available size with
 * padding of 16, then calls KeywordAndWebDialogContent with a remembered callback that ignores its
 * text. The static block creates every lambda once. The surface lambdas read the box fields only
 * when they run, after class initialization has finished. Public static bridges forward to the
 * private bodies, and instance getters return the stored lambdas.
 */
package com.obmefen.blocker.presenter.dialog.keyword_web_dialog;

import com.obmefen.blocker.utils.BlockerTheme;

import unnamed.Alignments;
import unnamed.BoxLayouts;
import unnamed.ComposableFunction;
import unnamed.ComposerApi;
import unnamed.ComposerConstants;
import unnamed.ComposerImplementation;
import unnamed.CompositionLocalValues;
import unnamed.LayoutMeasurePolicy;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactories;
import unnamed.NodeProperties;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PreviewContentLambda;
import unnamed.RestartableComposableLambda;
import unnamed.SingleArgFunction;
import unnamed.SizeModifiers;
import unnamed.Surfaces;
import unnamed.TextCallbackLambda;
import unnamed.UiModifier;
import unnamed.UnitResult;

public final class ComposableSingletons$KeywordAndWebDialogKt {
    /**
     * Shared instance through which the getters are reached, because the getters are instance
     * methods while the fields they return are static.
     */
    public static final ComposableSingletons$KeywordAndWebDialogKt INSTANCE = new ComposableSingletons$KeywordAndWebDialogKt();
    /**
     * Each field is assigned once in the static block and is not reassigned anywhere in this
     * class. Outside the bodies, the getters are the only readers.
     */
    private static ComposableFunction lambda$1275939703;
    private static ComposableFunction _lambda$_449068238;
    private static ComposableFunction _lambda$_1508855861;
    private static ComposableFunction _lambda$_1936729552;
    private static ComposableFunction lambda$2011731569;
    private static ComposableFunction lambda$1632549036;

    static {
        // Each lambda wraps a PreviewContentLambda built with a distinct small integer, under a
        // key equal to the number in its field name. All six pass false as the second argument.
        PreviewContentLambda content1275939703 = new PreviewContentLambda(2);
        lambda$1275939703 = new RestartableComposableLambda(1275939703, false, content1275939703);
        PreviewContentLambda contentMinus449068238 = new PreviewContentLambda(3);
        _lambda$_449068238 = new RestartableComposableLambda(-449068238, false, contentMinus449068238);
        PreviewContentLambda contentMinus1508855861 = new PreviewContentLambda(4);
        _lambda$_1508855861 = new RestartableComposableLambda(-1508855861, false, contentMinus1508855861);
        PreviewContentLambda contentMinus1936729552 = new PreviewContentLambda(5);
        _lambda$_1936729552 = new RestartableComposableLambda(-1936729552, false, contentMinus1936729552);
        PreviewContentLambda content2011731569 = new PreviewContentLambda(6);
        lambda$2011731569 = new RestartableComposableLambda(2011731569, false, content2011731569);
        PreviewContentLambda content1632549036 = new PreviewContentLambda(7);
        lambda$1632549036 = new RestartableComposableLambda(1632549036, false, content1632549036);
    }

    /**
     * These bridges make the private bodies callable from outside this class. Each one forwards
     * its arguments unchanged and returns the body's result.
     */
    public static UnitResult stringCallback2011731569(String text) {
        return lambda_2011731569$lambda$0$0$0$0(text);
    }

    public static UnitResult stringCallback1275939703(String text) {
        return lambda_1275939703$lambda$0$0$0$0(text);
    }

    public static UnitResult content2011731569(ComposerApi composer, int changed) {
        return lambda_2011731569$lambda$0(composer, changed);
    }

    public static UnitResult contentMinus449068238(ComposerApi composer, int changed) {
        return lambda__449068238$lambda$0(composer, changed);
    }

    public static UnitResult contentMinus1936729552(ComposerApi composer, int changed) {
        return lambda__1936729552$lambda$0(composer, changed);
    }

    public static UnitResult contentMinus1508855861(ComposerApi composer, int changed) {
        return lambda__1508855861$lambda$0(composer, changed);
    }

    public static UnitResult content1275939703(ComposerApi composer, int changed) {
        return lambda_1275939703$lambda$0(composer, changed);
    }

    public static UnitResult stringCallbackMinus1508855861(String text) {
        return lambda__1508855861$lambda$0$0$0$0(text);
    }

    public static UnitResult content1632549036(ComposerApi composer, int changed) {
        return lambda_1632549036$lambda$0(composer, changed);
    }

    // Padded box holding the dialog content with all three flags set
    private static final UnitResult lambda_1275939703$lambda$0(ComposerApi composer, int changed) {
        // shouldRun is false only when the low two bits of changed are exactly 2. For example,
        // changed 6 (binary 110) gives 2 and so false, while 7 gives 3 and so true. Bit 0 is
        // passed to shouldExecute separately as forceFlag.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        // When shouldExecute returns false, skipToGroupEnd skips the whole group and nothing below
        // is rebuilt.
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            // Padding is applied to the fill-max-size modifier with a value of 16, so the box
            // content is inset from the full available area.
            UiModifier modifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, 16.0F);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.CONTENT_ALIGNMENT, false);
            // The composer's long compound key hash is folded to an int by Long.hashCode (high 32
            // bits XOR low 32 bits). The result is later stored on the node.
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalValues locals = impl.currentCompositionLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            // startReusableNode opens the node. During insertion a new node is made from the
            // factory, otherwise the existing node is reused, and the updates below apply to
            // whichever node is current.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactories.NODE_CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            // Measure policy, composition locals and key hash are set before applyPendingUpdates,
            // and the materialized modifier is set after it. Keep this order when adding node
            // properties.
            NodeUpdater.set(impl, NodeProperties.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(impl, NodeProperties.SET_COMPOSITION_LOCALS, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(impl, NodeProperties.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.applyPendingUpdates(impl);
            NodeUpdater.set(impl, NodeProperties.SET_MODIFIER, materialized);
            // The remembered slot reads EMPTY on first composition, and only then is the callback
            // created and stored. Later recompositions pass the same instance instead of
            // allocating a new one.
            Object callback = impl.rememberedValue();
            if (callback == ComposerConstants.EMPTY) {
                callback = new TextCallbackLambda(17);
                impl.updateRememberedValue(callback);
            }
            KeywordAndWebDialogKt.KeywordAndWebDialogContent(true, true, true, (SingleArgFunction) callback, impl, 3510);
            // end(true) closes the node opened by startReusableNode. The two calls must pair on
            // every executed path.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The callback discards the text it receives and returns Unit, so input passed to the rendered
     * content changes no state here.
     */
    private static final UnitResult lambda_1275939703$lambda$0$0$0$0(String text) {
        return UnitResult.INSTANCE;
    }

    /**
     * Wraps lambda$2011731569, the box with only the third flag, in a surface coloured with the
     * theme's dark background. The other surface arguments are null or zero.
     */
    private static final UnitResult lambda_1632549036$lambda$0(ComposerApi composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            // The colour comes from BlockerTheme through the current composer, so it follows
            // whatever theme values are in scope when this runs.
            Surfaces.surface(null, null, BlockerTheme.INSTANCE.getColors(impl, 6).getBackground_color_dark_0d7_KjU(), 0L, 0.0F, null,
                    lambda$2011731569, impl, 12582912, 123);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    // Padded box holding the dialog content with only the third flag set
    private static final UnitResult lambda_2011731569$lambda$0(ComposerApi composer, int changed) {
        // Uses the same skip test and node setup as the other box bodies. Only the flags and the
        // TextCallbackLambda index differ.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            UiModifier modifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, 16.0F);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.CONTENT_ALIGNMENT, false);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalValues locals = impl.currentCompositionLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactories.NODE_CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, NodeProperties.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(impl, NodeProperties.SET_COMPOSITION_LOCALS, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(impl, NodeProperties.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.applyPendingUpdates(impl);
            NodeUpdater.set(impl, NodeProperties.SET_MODIFIER, materialized);
            Object callback = impl.rememberedValue();
            if (callback == ComposerConstants.EMPTY) {
                // The index differs from the other two boxes, and each box remembers its own
                // callback instance in its own slot.
                callback = new TextCallbackLambda(16);
                impl.updateRememberedValue(callback);
            }
            KeywordAndWebDialogKt.KeywordAndWebDialogContent(false, false, true, (SingleArgFunction) callback, impl, 3510);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The text is ignored and Unit is returned, so the rendered content's callback has no effect.
     */
    private static final UnitResult lambda_2011731569$lambda$0$0$0$0(String text) {
        return UnitResult.INSTANCE;
    }

    // Padded box holding the dialog content with the second and third flags set
    private static final UnitResult lambda__1508855861$lambda$0(ComposerApi composer, int changed) {
        // The skip test and node construction match the other boxes. Only the flag values passed
        // to the content differ.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            UiModifier modifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, 16.0F);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.CONTENT_ALIGNMENT, false);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalValues locals = impl.currentCompositionLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactories.NODE_CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, NodeProperties.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(impl, NodeProperties.SET_COMPOSITION_LOCALS, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(impl, NodeProperties.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.applyPendingUpdates(impl);
            NodeUpdater.set(impl, NodeProperties.SET_MODIFIER, materialized);
            Object callback = impl.rememberedValue();
            if (callback == ComposerConstants.EMPTY) {
                // Created only when the remembered slot is empty, so this allocation happens once
                // per insertion of this box.
                callback = new TextCallbackLambda(18);
                impl.updateRememberedValue(callback);
            }
            KeywordAndWebDialogKt.KeywordAndWebDialogContent(false, true, true, (SingleArgFunction) callback, impl, 3510);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Ignores its argument and returns Unit, like the other two string callbacks.
     */
    private static final UnitResult lambda__1508855861$lambda$0$0$0$0(String text) {
        return UnitResult.INSTANCE;
    }

    /**
     * Wraps _lambda$_1508855861, the box with the second and third flags, in the same
     * dark-background surface.
     */
    private static final UnitResult lambda__1936729552$lambda$0(ComposerApi composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            // Apart from the content lambda, the arguments match the other two surface bodies, so
            // the three renderings differ only in their flags.
            Surfaces.surface(null, null, BlockerTheme.INSTANCE.getColors(impl, 6).getBackground_color_dark_0d7_KjU(), 0L, 0.0F, null,
                    _lambda$_1508855861, impl, 12582912, 123);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Wraps lambda$1275939703, the box with all three flags, in the dark-background surface.
     */
    private static final UnitResult lambda__449068238$lambda$0(ComposerApi composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            // The content field is read here at run time rather than captured at class
            // initialization, so it is already assigned when this executes.
            Surfaces.surface(null, null, BlockerTheme.INSTANCE.getColors(impl, 6).getBackground_color_dark_0d7_KjU(), 0L, 0.0F, null,
                    lambda$1275939703, impl, 12582912, 123);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Each getter returns the same instance on every call, because the fields are set once in the
     * static block.
     */
    public final ComposableFunction getLambda$_1508855861$app() {
        return _lambda$_1508855861;
    }

    public final ComposableFunction getLambda$_1936729552$app() {
        return _lambda$_1936729552;
    }

    public final ComposableFunction getLambda$_449068238$app() {
        return _lambda$_449068238;
    }

    public final ComposableFunction getLambda$1275939703$app() {
        return lambda$1275939703;
    }

    public final ComposableFunction getLambda$1632549036$app() {
        return lambda$1632549036;
    }

    /**
     * Returns the box with only the third flag. lambda_1632549036$lambda$0 also uses this lambda
     * as its surface content.
     */
    public final ComposableFunction getLambda$2011731569$app() {
        return lambda$2011731569;
    }
}
