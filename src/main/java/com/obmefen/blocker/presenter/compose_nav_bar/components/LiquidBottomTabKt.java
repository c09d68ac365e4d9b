/*
 * Draws one tab of a bottom navigation bar as a Compose column node and holds two
 * composition-local keys. LiquidBottomTab compares its arguments with the previous composition and
 * skips when nothing changed. Otherwise it wraps the caller's modifier in a chain (element,
 * magnetic effect, clickable with onClick, fill, spacer size), adds a remembered graphics layer
 * whose scale comes from the provider read from LocalLiquidBottomTabScale, and calls content
 * inside the emitted node. The remaining static methods are bodies that the lambda classes forward
 * to: defaults for the locals, the layer scale update and the restart that reruns LiquidBottomTab
 * with the same arguments.
 */
package com.obmefen.blocker.presenter.compose_nav_bar.components;

import com.obmefen.blocker.utils.MagneticModifierKt;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.BoxScopeLayout;
import unnamed.ChangedFlags;
import unnamed.Check;
import unnamed.CollectionsHelper;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeUtils;
import unnamed.ComposerCore;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerHandle;
import unnamed.CompositionLocalKey;
import unnamed.EmptyModifier;
import unnamed.HorizontalAlignment;
import unnamed.ItemSpec;
import unnamed.LayerLambda;
import unnamed.LayerScope;
import unnamed.LazyListStateFactory;
import unnamed.LocalValueMap;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.RestartScope;
import unnamed.SemanticRole;
import unnamed.SingleArgFunction;
import unnamed.SpacerSize;
import unnamed.StateSetter;
import unnamed.TabModifierElement;
import unnamed.TabRestartLambda;
import unnamed.TabRowScope;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ValueStateFactory;

public final class LiquidBottomTabKt {
    /**
     * Key for the local that LiquidBottomTab consumes and casts to Function0; the Number it
     * returns becomes the tab's scale.
     */
    private static final CompositionLocalKey LocalLiquidBottomTabScale;
    /**
     * Key for a second local that LiquidBottomTab does not consume; its default entry point
     * returns false.
     */
    private static final CompositionLocalKey LocalIsLiquidTabActive;

    static {
        // Both keys are built once when the class loads, so every caller shares the same key
        // objects.
        LocalLiquidBottomTabScale = new ValueStateFactory(new NodeFactory(18));
        LocalIsLiquidTabActive = new ValueStateFactory(new NodeFactory(19));
    }

    public static final CompositionLocalKey getLocalLiquidBottomTabScale() {
        return LocalLiquidBottomTabScale;
    }

    public static final CompositionLocalKey getLocalIsLiquidTabActive() {
        return LocalIsLiquidTabActive;
    }

    /**
     * Bits 6, 48, 384 and 3072 of $changed describe the receiver, onClick, modifier and content.
     * For each group left at zero, the composer compares the argument and ORs the higher bit (4,
     * 32, 256, 2048) if it changed or the lower one (2, 16, 128, 1024) if it did not.
     */
    public static final void LiquidBottomTab(TabRowScope $this$LiquidBottomTab, Function0 onClick, UiModifier modifier, StateSetter content, ComposerHandle $composer, int $changed, int $default) {
        ComposerCore $composer2 = (ComposerCore) $composer;
        $composer2.startRestartGroup(-1721399407);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed($this$LiquidBottomTab) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        // Bit 2 of $default means no modifier was passed: 384 marks it without any comparison, and
        // the body below substitutes EmptyModifier.
        if (($default & 2) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the four unchanged bits, and 1171 adds bit 1. So the second
        // argument is false only when all four parameters compared equal and bit 1 is clear:
        // $dirty = 1170 gives false, while 1171 or any changed bit gives true.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            if (($default & 2) != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            Function0 tabScaleProvider = (Function0) $composer2.consume(getLocalLiquidBottomTabScale());
            // Each call wraps the previous result: the element around the caller's modifier, then
            // the magnetic effect (0.45f, 15.0f), the click handler with SemanticRole(4) and
            // onClick, fillFraction(1.0f), and SpacerSize(1.0f, true) appended with then.
            UiModifier tabModifier = ModifierCompanion.fillFraction(ComposerExtensions.clickable(MagneticModifierKt.magnetic(ModifierExtensions.withElement(modifier, new TabModifierElement()), 0.45f, 15.0f), null, null, false, new SemanticRole(4), onClick, 12), 1.0f).then(new SpacerSize(1.0f, true));
            // The scale layer is remembered and rebuilt only when the provider changes
            boolean invalid = $composer2.changed(tabScaleProvider);
            Object remembered = $composer2.rememberedValue();
            if (invalid || remembered == ComposerEmptyMarker.EMPTY) {
                remembered = new LayerLambda(4, tabScaleProvider);
                $composer2.updateRememberedValue(remembered);
            }
            UiModifier tabModifier2 = CollectionsHelper.applyLayer(tabModifier, (SingleArgFunction) remembered);
            // Column arrangement and horizontal centring that the measure policy lays the content
            // out with.
            ItemSpec itemSpec = new ItemSpec(1.0f, false, new Check(16));
            HorizontalAlignment horizontalAlignment = Alignment2.centerHorizontally;
            // 7168 is 1024+2048+4096, so only content's bits survive, plus 432; the result is used
            // only to derive contentChanged.
            int columnChanged = ($dirty & 7168) | 432;
            ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(itemSpec, horizontalAlignment, $composer2, 54);
            // Hash, local map and materialized modifier are gathered before startReusableNode and
            // written into the node below.
            int currentCompositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            LocalValueMap compositionLocalMap = $composer2.currentLocalMap();
            UiModifier materialized = ComposeUtils.materializeModifier($composer2, tabModifier2);
            // Emits the column layout node that hosts the tab content
            $composer2.startReusableNode();
            // On first insertion a new node is built from nodeConstructor; on recomposition the
            // existing node is reused and the setters below update it.
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.setNodeValue($composer2, ComposeNodeKeys.measurePolicySetter, measurePolicy);
            ComposerExtensions.setNodeValue($composer2, ComposeNodeKeys.localMapSetter, compositionLocalMap);
            Integer valueOf = currentCompositeKeyHash;
            ComposerExtensions.setNodeValue($composer2, ComposeNodeKeys.keyHashSetter, valueOf);
            ComposerExtensions.reconcileNode($composer2);
            ComposerExtensions.setNodeValue($composer2, ComposeNodeKeys.modifierSetter, materialized);
            // Moves content's bits down to 16/32 and sets 6. Unchanged content: 1024|432 = 1456,
            // >>6 = 22, &112 = 16, |6 = 22. Changed content: 2048|432 = 2480, >>6 = 38, &112 = 32,
            // |6 = 38.
            Integer contentChanged = ((columnChanged >> 6) & 112) | 6;
            // Content runs between startReusableNode and endNode, inside this node.
            content.invoke(BoxScopeLayout.INSTANCE, $composer2, contentChanged);
            $composer2.endNode(true);
        } else {
            // Nothing changed, so the previous output for this group is kept.
            $composer2.skipToGroupEnd();
        }
        RestartScope scope = $composer2.endRestartGroup();
        // The restart block reruns LiquidBottomTab with the same arguments. Modifier is already
        // EmptyModifier here if it was defaulted, and $default is passed unchanged.
        if (scope != null) {
            scope.updateBlock = new TabRestartLambda($this$LiquidBottomTab, onClick, modifier, content, $changed, $default, 5);
        }
    }

    /**
     * Sets both axes from one read of the provider, so the tab scales uniformly; a provider
     * returning 1.0f leaves the size as is.
     */
    private static final UnitValue LiquidBottomTab$lambda$0$0(Function0 provider, LayerScope it) {
        float floatValue = ((Number) provider.invoke()).floatValue();
        it.setScaleX(floatValue);
        it.setScaleY(floatValue);
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body: ORs 1 into the saved $changed before updateChangedFlags and passes $default
     * through; the trailing int is not used.
     */
    private static final UnitValue LiquidBottomTab$lambda$1(TabRowScope tabRowScope, Function0 function0, UiModifier modifier, StateSetter stateSetter, int i, int i2, ComposerHandle composer, int i3) {
        LiquidBottomTab(tabRowScope, function0, modifier, stateSetter, composer, ChangedFlags.updateChangedFlags(i | 1), i2);
        return UnitValue.INSTANCE;
    }

    private static final boolean LocalIsLiquidTabActive$lambda$0() {
        return false;
    }

    private static final Function0 LocalLiquidBottomTabScale$lambda$0() {
        return new NodeFactory(20);
    }

    /**
     * Default scale of 1.0f, which as a scale leaves the tab's size unchanged.
     */
    private static final float LocalLiquidBottomTabScale$lambda$0$0() {
        return 1.0f;
    }

    // Entry points used by the shared lambda classes
    public static float defaultLiquidBottomTabScale() {
        return LocalLiquidBottomTabScale$lambda$0$0();
    }

    public static Function0 liquidBottomTabScaleFactory() {
        return LocalLiquidBottomTabScale$lambda$0();
    }

    public static boolean defaultIsLiquidTabActive() {
        return LocalIsLiquidTabActive$lambda$0();
    }

    public static UnitValue restartLiquidBottomTab(TabRowScope tabRowScope, Function0 function0, UiModifier modifier, StateSetter stateSetter, int i, int i2, ComposerHandle composer, int i3) {
        return LiquidBottomTab$lambda$1(tabRowScope, function0, modifier, stateSetter, i, i2, composer, i3);
    }

    public static UnitValue updateLiquidTabScale(Function0 provider, LayerScope it) {
        return LiquidBottomTab$lambda$0$0(provider, it);
    }
}
