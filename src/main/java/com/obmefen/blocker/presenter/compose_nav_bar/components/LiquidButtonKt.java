/*
 * Builds two composable UI pieces on a slot-based composer: a five-tab bottom bar over a glass
 * backdrop, and a reusable glass-styled button. BottomBarScreen2 builds the tab list and passes
 * it, with a selection supplier and the callback, to LiquidBottomTabs_ak6c_40. That bar's row
 * content comes back through bottomTabsContent and renderTabs to tabItemContent for each tab.
 * BottomBarScreen2 then stacks an overlay row that redraws only the selected tab, in white.
 * LiquidButton_nBX6wN0 remembers a task scope, an InteractiveHighlight and several draw blocks,
 * chains them into backdrop, click and highlight modifiers, and runs the caller's row content.
 * Each composable compares its parameters through change bits, skips when nothing changed and
 * stores an update block in its restart scope; the public static methods at the end forward to
 * private helpers, and three of them are what the lambdas here call.
 */
package com.obmefen.blocker.presenter.compose_nav_bar.components;

import com.blocking.sites.R;
import com.obmefen.blocker.presenter.compose_nav_bar.utils.InteractiveHighlight;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.AppLabelAndIcon;
import unnamed.ArrangementLambda;
import unnamed.Arrangements;
import unnamed.BorderDrawLambda;
import unnamed.BoxAlignment;
import unnamed.BoxLayouts;
import unnamed.BoxPolicy;
import unnamed.CanvasScope;
import unnamed.ChangedFlags;
import unnamed.CollectionsHelper;
import unnamed.ColorGroups;
import unnamed.ColorPainterSpec;
import unnamed.ColorResources;
import unnamed.ColorValue;
import unnamed.ColumnLayoutHelper;
import unnamed.ColumnPolicy;
import unnamed.ColumnScopeSpec;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeUtils;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.CompositeKeyHelper;
import unnamed.ContentRenderer;
import unnamed.DrawHelper;
import unnamed.EffectScope;
import unnamed.EffectScopeImpl;
import unnamed.EmptyModifier;
import unnamed.EmptySentinel;
import unnamed.EmptyTaskContext;
import unnamed.FillModifier;
import unnamed.FontFamilies;
import unnamed.FontWeights;
import unnamed.Fonts;
import unnamed.GlassBackdrop;
import unnamed.GlassBackdrops;
import unnamed.HighlightLayerLambda;
import unnamed.HorizontalAlignment;
import unnamed.IndexedFactory;
import unnamed.IndicationLocals;
import unnamed.IndicationSpec;
import unnamed.InsetsCache;
import unnamed.InsetsHolders;
import unnamed.InsetsPadding;
import unnamed.IntSupplierLambda;
import unnamed.LayerLambda;
import unnamed.LayerScope;
import unnamed.LensEffects;
import unnamed.LocalValueMap;
import unnamed.NodeSetter;
import unnamed.PaddingHelper;
import unnamed.PaddingValuesSpec;
import unnamed.PaintModifiers;
import unnamed.PainterResources;
import unnamed.PainterSpec;
import unnamed.PillShape;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RoleSpec;
import unnamed.RowLayoutHelper;
import unnamed.RowPolicy;
import unnamed.RowScopeObject;
import unnamed.RowScopeSpec;
import unnamed.ScopeFactory;
import unnamed.ShapeSpec;
import unnamed.SingleArgFunction;
import unnamed.SizeMath;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.Spacers;
import unnamed.StateSetter;
import unnamed.Surface2;
import unnamed.TabClickLambda;
import unnamed.TaskScope;
import unnamed.Text;
import unnamed.TextStyleSpec;
import unnamed.TextUnits;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UiNodeHolder;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.ZIndexModifiers;

/**
 * Holds only static members, so it carries no per-instance state; everything that must survive
 * between passes lives in the composer's remembered values.
 */
public final class LiquidButtonKt {

    /**
     * Composes the bottom bar: a full-width box holding the glass tab bar and, above it, an
     * overlay row. selectedIndex picks which tab the overlay draws, and onTabSelected is passed to
     * each tab for clicks. changed carries the caller's per-parameter change bits, with bit 0 used
     * as the force flag.
     */
    public static final void BottomBarScreen2(int selectedIndex, SingleArgFunction onTabSelected, UiComposer composer,
            int changed) {
        NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
        NodeSetter setCompositeKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
        VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
        BoxAlignment center = Alignment2.CENTER;
        // getClass() on a null reference throws NullPointerException, so a null callback fails
        // here before any group is opened.
        onTabSelected.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Every start call from here on must be matched by an end call in reverse order; the final
        // endRestartGroup closes this group.
        composerImpl.startRestartGroup(45189516);
        int dirty;
        // Bits 1-2 belong to selectedIndex: when the caller left them empty, the composer compares
        // the value and stores 4 if it changed or 2 if it did not.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInt(selectedIndex) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4-6 play the same role for onTabSelected, with 32 for a changed instance and 16 for
        // an unchanged one.
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(onTabSelected) ? 32 : 16) : dirty;
        // 0x13 keeps bit 0 and the low bit of each parameter slot. The result equals 18 (2 + 16)
        // only when both parameters reported unchanged and bit 0 is clear, and only then can the
        // body be skipped.
        boolean shouldRun = (dirtyAll & 0x13) != 18;
        if (composerImpl.shouldExecute(dirtyAll & 1, shouldRun)) {
            GlassBackdrop backdrop = GlassBackdrops.rememberBackdrop(composerImpl);
            long white = ColorValue.WHITE;
            long buttonColor = ColorResources.colorResource(R.color.blocker_button_color, composerImpl);
            long titleColor = ColorResources.colorResource(R.color.onboarding_title_text_color, composerImpl);
            // The array order fixes each tab's index: 0 is Dashboard and 4 is Community. Both the
            // click callbacks and the overlay's index == selectedIndex test depend on this order.
            AppLabelAndIcon[] tabArray = new AppLabelAndIcon[5];
            Integer dashboardIcon = R.drawable.dashboard_icon;
            tabArray[0] = new AppLabelAndIcon("Dashboard", dashboardIcon);
            Integer blockListIcon = R.drawable.block_list_icon;
            tabArray[1] = new AppLabelAndIcon("Block list", blockListIcon);
            Integer premiumIcon = R.drawable.premium_icon;
            tabArray[2] = new AppLabelAndIcon("Premium", premiumIcon);
            Integer focusIcon = R.drawable.nav_focus_icon;
            tabArray[3] = new AppLabelAndIcon("Focus", focusIcon);
            Integer communityIcon = R.drawable.community_icon;
            tabArray[4] = new AppLabelAndIcon("Community", communityIcon);
            List tabs = CollectionsHelper.listOf(tabArray);
            WeakHashMap insetsCache = InsetsCache.cache;
            // Turns the current navigation-bar insets into padding values, so the bar can sit
            // above the system navigation area.
            PaddingValuesSpec insetsPadding = InsetsPadding.asPaddingValues(
                    InsetsHolders.current(composerImpl).navigationBars, composerImpl);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The full-width outer box gets bottom padding equal to the navigation-bar inset, with
            // a height of 80 chained after it.
            UiModifier outerModifier = SizeModifiers.height(PaddingHelper.paddingEdges(
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F,
                    insetsPadding.calculateBottom(), 7), 80.0F);
            BoxPolicy outerPolicy = BoxLayouts.rememberBoxPolicy(Alignment2.TOP_START, false);
            int outerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap outerLocals = composerImpl.currentLocalMap();
            UiModifier outerMaterialized = ComposeUtils.materializeModifier(composerImpl, outerModifier);
            UiNodeHolder.COMPANION.getClass();
            // Each layout node follows one pattern: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, locals, composite
            // key hash and materialized modifier in that order.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            IndexedFactory nodeConstructor = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, outerPolicy);
            ComposerExtensions.set(composerImpl, setLocalMap, outerLocals);
            CompositeKeyHelper.setCompositeKeyHash(outerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, outerMaterialized);
            // Padding of 14 horizontally and 6 vertically, plus fill-max-size, gives the tab bar
            // its inner area; the overlay below repeats the same chain so the two line up.
            UiModifier tabsPadding = PaddingHelper.paddingSymmetric(modifier, 14.0F, 6.0F);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            UiModifier tabsModifier = tabsPadding.then(fillMaxSize);
            // Mask 0xe isolates the selectedIndex slot, and a value of 4 means the comparison
            // above found a new index.
            int selectedChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
            Object selectedIndexProvider = composerImpl.rememberedValue();
            EmptySentinel empty = ComposerEmptyMarker.EMPTY;
            // The supplier is rebuilt only on the first pass (the EMPTY sentinel) or when the
            // index changed. Otherwise the same remembered function instance is passed on, and the
            // child sees an unchanged instance.
            if (selectedChanged != 0 || selectedIndexProvider == empty) {
                selectedIndexProvider = new IntSupplierLambda(selectedIndex, 3);
                composerImpl.updateRememberedValue(selectedIndexProvider);
            }
            Function0 selectedIndexFunction = (Function0) selectedIndexProvider;
            ColorValue tabsContainerColor = new ColorValue(white);
            ColorValue tabsAccentColor = new ColorValue(buttonColor);
            List tabList = tabs;
            // The row content forwards to bottomTabsContent and passes titleColor as the default
            // colour for tabs that are neither selected nor active.
            StateSetter tabsContent = (rowScope, contentComposer, contentChanged) -> bottomTabsContent(tabList,
                    onTabSelected, selectedIndex, titleColor, (RowScopeSpec) rowScope, (UiComposer) contentComposer,
                    (Integer) contentChanged);
            Iterable tabIterable = tabList;
            // The literal 5 equals the number of tabs built above. dirtyAll & 0x70 passes this
            // function's onTabSelected change bits on to the callee.
            ComposableLiquidGlassNavBarKt.LiquidBottomTabs_ak6c_40(selectedIndexFunction, onTabSelected, backdrop, 5,
                    tabsModifier, tabsContainerColor, null, tabsAccentColor,
                    ComposableLambdaFactory.composableLambda(233819252, tabsContent, composerImpl), composerImpl,
                    dirtyAll & 0x70 | 0x6036c00, 64);
            // Overlay that draws the selected tab's icon and label above the glass bar
            UiModifier overlayModifier = ZIndexModifiers.zIndex(
                    PaddingHelper.paddingSymmetric(modifier, 14.0F, 6.0F).then(fillMaxSize), 120.0F);
            BoxPolicy overlayPolicy = BoxLayouts.rememberBoxPolicy(center, false);
            int overlayKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap overlayLocals = composerImpl.currentLocalMap();
            UiModifier overlayMaterialized = ComposeUtils.materializeModifier(composerImpl, overlayModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, overlayPolicy);
            ComposerExtensions.set(composerImpl, setLocalMap, overlayLocals);
            CompositeKeyHelper.setCompositeKeyHash(overlayKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, overlayMaterialized);
            // The overlay row fills the width at a fixed height of 64 with 4 padding on every
            // side, and its children are laid out from the start edge and centred vertically.
            UiModifier rowModifier = PaddingHelper.paddingAll(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 64.0F), 4.0F);
            RowPolicy rowPolicy = RowLayoutHelper.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap rowLocals = composerImpl.currentLocalMap();
            UiModifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposerExtensions.set(composerImpl, setLocalMap, rowLocals);
            CompositeKeyHelper.setCompositeKeyHash(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, rowMaterialized);
            // This replace group wraps the whole loop; the matching endGroup(false) comes right
            // after the loop.
            composerImpl.startReplaceGroup(-237634744);
            int index = 0;
            // Iterates the same list passed to the tab bar, so overlay cell i corresponds to tab
            // i.
            for (Object tabObject : tabIterable) {
                int nextIndex = index + 1;
                // index becomes negative only if the counter wraps past Integer.MAX_VALUE; the
                // helper reports that as an index overflow.
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                AppLabelAndIcon tab = (AppLabelAndIcon) tabObject;
                String label = (String) tab.label;
                int icon = ((Number) tab.icon).intValue();
                // Every cell takes weight 1 and the full height, so the five cells split the row
                // evenly. In a 300-wide row each cell gets 60, and an empty cell still holds its
                // slot.
                UiModifier cellModifier = SizeModifiers.fillMaxHeight(new WeightModifier(1.0F, true), 1.0F);
                BoxPolicy cellPolicy = BoxLayouts.rememberBoxPolicy(center, false);
                int cellKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValueMap cellLocals = composerImpl.currentLocalMap();
                UiModifier cellMaterialized = ComposeUtils.materializeModifier(composerImpl, cellModifier);
                UiNodeHolder.COMPANION.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerExtensions.set(composerImpl, setMeasurePolicy, cellPolicy);
                ComposerExtensions.set(composerImpl, setLocalMap, cellLocals);
                CompositeKeyHelper.setCompositeKeyHash(cellKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                ComposerExtensions.set(composerImpl, setModifier, cellMaterialized);
                // Only the cell whose index equals selectedIndex draws content. The others open
                // and close an empty replace group with a different key, so toggling selection
                // swaps groups rather than shifting slots.
                if (index == selectedIndex) {
                    composerImpl.startReplaceGroup(594542918);
                    HorizontalAlignment centerHorizontally = Alignment2.CENTER_HORIZONTALLY;
                    SpacedArrangement columnArrangement = new SpacedArrangement(0.0F, false,
                            new ArrangementLambda(16));
                    // The graphics-layer block is remembered once, on the first pass only, and the
                    // same instance is reused after that because nothing it depends on is checked.
                    Object layerBlock = composerImpl.rememberedValue();
                    if (layerBlock == empty) {
                        layerBlock = new LayerLambda(5);
                        composerImpl.updateRememberedValue(layerBlock);
                    }
                    UiModifier columnModifier = CollectionsHelper.graphicsLayer(modifier,
                            (SingleArgFunction) layerBlock);
                    ColumnPolicy columnPolicy = ColumnLayoutHelper.columnPolicy(columnArrangement, centerHorizontally,
                            composerImpl, 54);
                    int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValueMap columnLocals = composerImpl.currentLocalMap();
                    UiModifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerExtensions.set(composerImpl, setMeasurePolicy, columnPolicy);
                    ComposerExtensions.set(composerImpl, setLocalMap, columnLocals);
                    CompositeKeyHelper.setCompositeKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash,
                            composerImpl);
                    ComposerExtensions.set(composerImpl, setModifier, columnMaterialized);
                    // The selected tab is always tinted and labelled in white here, unlike
                    // renderTabContent, which chooses its colour from the active flag and the
                    // selection.
                    UiModifier iconModifier = SizeModifiers.size(modifier, 26.0F);
                    PainterSpec painter = PainterResources.painterResource(icon, composerImpl, 0);
                    long selectedColor = ColorValue.WHITE;
                    BoxLayouts.box(PaintModifiers.paint(iconModifier, painter, null, null, 0.0F,
                            new ColorPainterSpec(selectedColor, 5), 30), composerImpl, 0);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 1.0F));
                    // The label uses medium weight at 10sp with the blocker_medium font family,
                    // and the colour goes through the text style.
                    Text.render(label, null, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0,
                            new TextStyleSpec(selectedColor, TextUnits.sp(10), null,
                            FontFamilies.familyOf(Fonts.font(R.font.blocker_medium, null, 14)), 0L, 0, 0L,
                            16777180), composerImpl, 1572864, 0, 131006);
                    // The first call closes the column node and the second closes its replace
                    // group; swapping them would unbalance the group stack.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(596103427);
                    composerImpl.endGroup(false);
                }
                // Closes the cell node opened for this tab, whichever branch ran.
                composerImpl.endGroup(true);
                index = nextIndex;
            }
            // Unwinds in reverse order of opening: the loop's replace group, then the row node,
            // the overlay box and the outer box.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            // When the skip check passes, the composer jumps past this group and keeps the
            // previously emitted nodes.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope was recorded. Otherwise the scope
        // gets a RestartLambda holding the same index, callback and original changed bits.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RestartLambda(selectedIndex, changed, 1, onTabSelected);
        }
    }

    /**
     * Returns its argument unchanged; passThrough is its public entry.
     */
    private static final int tabIndexOf(int value) {
        return value;
    }

    /**
     * Emits one LiquidBottomTab per list entry inside the tab bar's row scope. Each tab gets a
     * remembered click handler bound to its index, and content that tabItemContent draws later.
     */
    private static final UnitValue renderTabs(List tabs, SingleArgFunction onTabSelected, int selectedIndex,
            long defaultColor, RowScopeSpec rowScope, UiComposer composer, int changed) {
        rowScope.getClass();
        // Bits 1-2 track the row scope here: 4 means the composer saw a different scope object,
        // and 2 means it saw the same one.
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl) composer).changed(rowScope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, that is when the row scope
        // reported unchanged, bit 16 is set and the force bit 0 is clear.
        boolean shouldRun = (changed & 0x13) != 18;
        int executeFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
            Iterator iterator = tabs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object tabObject = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                AppLabelAndIcon tab = (AppLabelAndIcon) tabObject;
                String label = (String) tab.label;
                int icon = ((Number) tab.icon).intValue();
                // The non-short-circuit | makes both changed() calls run on every pass, so the
                // composer reads the same number of slots whether or not the callback changed.
                boolean clickChanged = composerImpl.changed(onTabSelected) | composerImpl.changedInt(index);
                Object onClick = composerImpl.rememberedValue();
                // The handler is rebuilt only on the first pass or when the callback or this tab's
                // index differs; otherwise the remembered one is reused.
                if (clickChanged || onClick == ComposerEmptyMarker.EMPTY) {
                    onClick = new TabClickLambda(onTabSelected, index, 2);
                    composerImpl.updateRememberedValue(onClick);
                }
                // index is reassigned in the loop, so an effectively final copy is needed for the
                // lambda below to capture it.
                int tabIndex = index;
                // changed & 0xe forwards the row scope's change bits to LiquidBottomTab.
                LiquidBottomTabKt.LiquidBottomTab(rowScope, (Function0) onClick, null,
                        ComposableLambdaFactory.composableLambda(-162431962,
                        (StateSetter) (columnScope, contentComposer, contentChanged) -> tabItemContent(selectedIndex,
                        tabIndex, defaultColor, icon, label, (ColumnScopeSpec) columnScope,
                        (UiComposer) contentComposer, (Integer) contentChanged), composerImpl), composerImpl,
                        changed & 0xe | 0xc00, 2);
                index = nextIndex;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Passes the tab's index to the selection callback; selectTab is the public entry.
     */
    private static final UnitValue invokeOnTabClick(SingleArgFunction onTabSelected, int index) {
        onTabSelected.invoke(index);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws one tab's icon and label in a single colour. The colour is white while
     * LocalIsLiquidTabActive is true, the onboarding title colour when the tab is selected, and
     * the passed-in color otherwise.
     */
    private static final UnitValue renderTabContent(int selectedIndex, int tabIndex, long color, int icon,
            String label, ColumnScopeSpec columnScope, UiComposer composer, int changed) {
        columnScope.getClass();
        int selected = 1;
        // With mask 0x11, the body is skipped only when bit 16 is set and the force bit 0 is
        // clear.
        boolean shouldRun = (changed & 0x11) != 16;
        int executeFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
            if (selectedIndex != tabIndex) {
                selected = 0;
            }
            // Each colour branch opens its own replace group key, so moving between active,
            // selected and plain states swaps groups instead of misaligning the slots.
            if ((Boolean) composerImpl.consume(LiquidBottomTabKt.getLocalIsLiquidTabActive())) {
                composerImpl.startReplaceGroup(-1478286133);
                composerImpl.endGroup(false);
                color = ColorValue.WHITE;
            } else if (selected != 0) {
                // Here groupedColorResource opens the group with its key and reads the colour
                // resource.
                color = ColorGroups.groupedColorResource(composerImpl, -1478284675,
                        R.color.onboarding_title_text_color, composerImpl, false);
            } else {
                composerImpl.startReplaceGroup(-1478281896);
                composerImpl.endGroup(false);
            }
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The chosen colour tints a 26-size icon through ColorPainterSpec and also colours the
            // 10sp label, so both always match.
            BoxLayouts.box(PaintModifiers.paint(SizeModifiers.size(modifier, 26.0F),
                    PainterResources.painterResource(icon, composerImpl, 0), null, null, 0.0F,
                    new ColorPainterSpec(color, 5), 30), composerImpl, 0);
            Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 1.0F));
            Text.render(label, null, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(color, TextUnits.sp(10), null,
                    FontFamilies.familyOf(Fonts.font(R.font.blocker_medium, null, 14)), 0L, 0, 0L, 16777180),
                    composerImpl, 1572864, 0, 131006);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Sets both layer scales to exactly 1; resetLayerScale is its public entry.
     */
    private static final UnitValue resetLayerScaleImpl(LayerScope layerScope) {
        layerScope.getClass();
        layerScope.setScaleX(1.0F);
        layerScope.setScaleY(1.0F);
        return UnitValue.INSTANCE;
    }

    /**
     * Re-runs BottomBarScreen2 with the stored arguments. It sets bit 0 of the original flags
     * before ChangedFlags.update, and that bit is the one the skip check passes to shouldExecute.
     */
    private static final UnitValue recomposeBottomBarScreen(int selectedIndex, SingleArgFunction onTabSelected,
            int changed, UiComposer composer, int forceChanged) {
        BottomBarScreen2(selectedIndex, onTabSelected, composer, ChangedFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Composes a 48-high row with a glass backdrop that runs onClick when tapped. defaultFlags
     * bits 4, 8, 0x10 and 0x20 mark modifier, isInteractive, primaryColor and secondaryColor as
     * not supplied. When isInteractive is true, a press highlight layer and its gesture handling
     * are added.
     */
    public static final void LiquidButton_nBX6wN0(Function0 onClick, ContentRenderer interactionSource,
            UiModifier modifier, boolean isInteractive, long primaryColor, long secondaryColor, StateSetter content,
            UiComposer composer, int changed, int defaultFlags) {
        int dirty = changed;
        onClick.getClass();
        interactionSource.getClass();
        content.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1207707637);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed selects how interactionSource is compared, with changed() or
            // changedInstance(); either way the result lands in bits 4-6.
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(interactionSource)
                    : composerImpl.changedInstance(interactionSource)) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        UiModifier actualModifier;
        // A defaulted parameter has its whole slot set instead of being compared, because its real
        // value is filled in only inside the body.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int interactiveDefault = defaultFlags & 8;
        if (interactiveDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(isInteractive) ? 2048 : 1024;
        }
        int primaryDefault = defaultFlags & 0x10;
        if (primaryDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedLong(primaryColor) ? 16384 : 8192;
        }
        int secondaryDefault = defaultFlags & 0x20;
        if (secondaryDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedLong(secondaryColor) ? 131072 : 65536;
        }
        // content takes bits 19-21: 1048576 for a changed instance and 524288 for an unchanged
        // one.
        int dirtyAll = (changed & 0x180000) == 0 ? dirty | (composerImpl.changedInstance(content) ? 1048576 : 524288)
                : dirty;
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots (2, 16, 128, 1024, 8192,
        // 65536, 524288). The sum 599186 means every parameter reported unchanged with no force
        // bit, and only that case skips.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
            UiModifier emptyModifier = EmptyModifier.INSTANCE;
            // The defaults are applied only after the skip decision: EmptyModifier, interactive
            // true, and unspecified colours.
            if (modifierDefault != 0) {
                actualModifier = emptyModifier;
            }
            if (interactiveDefault != 0) {
                isInteractive = true;
            }
            if (primaryDefault != 0) {
                primaryColor = ColorValue.UNSPECIFIED;
            }
            secondaryColor = secondaryDefault != 0 ? ColorValue.UNSPECIFIED : secondaryColor;
            // The remembered values are read in a fixed order on every pass: scope, highlight,
            // shape provider, effects, then the optional layer block and the draw block.
            // Reordering them would pair each read with the wrong stored slot.
            Object scopeValue = composerImpl.rememberedValue();
            EmptySentinel empty = ComposerEmptyMarker.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ScopeFactory.rememberScope(EmptyTaskContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            TaskScope scope = (TaskScope) scopeValue;
            boolean scopeChanged = composerImpl.changed(scope);
            Object highlightValue = composerImpl.rememberedValue();
            // A new InteractiveHighlight is built whenever the remembered scope instance changes,
            // so the highlight always runs on the current scope.
            if (scopeChanged || highlightValue == empty) {
                highlightValue = new InteractiveHighlight(scope, null, 2, null);
                composerImpl.updateRememberedValue(highlightValue);
            }
            InteractiveHighlight highlight = (InteractiveHighlight) highlightValue;
            Object shapeValue = composerImpl.rememberedValue();
            if (shapeValue == empty) {
                shapeValue = new IndexedFactory(21);
                composerImpl.updateRememberedValue(shapeValue);
            }
            Function0 shapeProvider = (Function0) shapeValue;
            Object effectsValue = composerImpl.rememberedValue();
            if (effectsValue == empty) {
                effectsValue = new LayerLambda(6);
                composerImpl.updateRememberedValue(effectsValue);
            }
            SingleArgFunction effects = (SingleArgFunction) effectsValue;
            SingleArgFunction layerBlock;
            // The interactive branch remembers a highlight layer block inside its own replace
            // group, so toggling isInteractive does not shift the slots read after it.
            if (isInteractive) {
                composerImpl.startReplaceGroup(-121972936);
                boolean highlightChanged = composerImpl.changedInstance(highlight);
                Object layerValue = composerImpl.rememberedValue();
                if (highlightChanged || layerValue == empty) {
                    layerValue = new HighlightLayerLambda(highlight, 1);
                    composerImpl.updateRememberedValue(layerValue);
                }
                layerBlock = (SingleArgFunction) layerValue;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-120684607);
                composerImpl.endGroup(false);
                layerBlock = null;
            }
            // 0xe000 == 16384 means primaryColor changed, and 0x70000 == 131072 means
            // secondaryColor changed; either one rebuilds the border draw block.
            int colorsChanged = ((dirtyAll & 0xe000) == 16384 ? 1 : 0) | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object drawValue = composerImpl.rememberedValue();
            if (colorsChanged != 0 || drawValue == empty) {
                drawValue = new BorderDrawLambda(primaryColor, 1, secondaryColor);
                composerImpl.updateRememberedValue(drawValue);
            }
            // This combines the caller's modifier, interactionSource, the remembered shape and
            // effects, the optional layer block and the border drawer into a single backdrop
            // modifier.
            UiModifier backdropModifier = Surface2.drawBackdrop(actualModifier, interactionSource, shapeProvider,
                    effects, null, null, null, layerBlock, (SingleArgFunction) drawValue, 3000);
            IndicationSpec indication;
            // An interactive button passes no indication, because the highlight modifiers drawn
            // below give the press feedback. A plain button uses the indication from
            // LOCAL_INDICATION.
            if (isInteractive) {
                composerImpl.startReplaceGroup(-120152152);
                composerImpl.endGroup(false);
                indication = null;
            } else {
                composerImpl.startReplaceGroup(965956284);
                indication = (IndicationSpec) composerImpl.consume(IndicationLocals.LOCAL_INDICATION);
                composerImpl.endGroup(false);
            }
            // Order of the chain: backdrop, clickable, then the highlight and gesture modifiers
            // only when interactive, then height 48, then 16 horizontal padding.
            UiModifier buttonModifier = PaddingHelper.paddingSymmetricDefault(SizeModifiers.height(
                    ComposerExtensions.clickable(backdropModifier, null, indication, false, new RoleSpec(0), onClick,
                    12).then(isInteractive ? highlight.getModifier().then(highlight.getGestureModifier())
                    : emptyModifier), 48.0F), 16.0F, 0.0F, 2);
            // The content row spaces its children 8 apart and centres them vertically.
            SpacedArrangement rowArrangement = new SpacedArrangement(8.0F, true, new ArrangementLambda(15));
            VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
            // This moves content's change bits from bits 19-21 down to 10-12. If content changed
            // (1048576), the result is 0x800.
            int contentFlags = dirtyAll >> 9 & 0x1c00 | 0x1b0;
            RowPolicy rowPolicy = RowLayoutHelper.rowPolicy(rowArrangement, centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap locals = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeUtils.materializeModifier(composerImpl, buttonModifier);
            UiNodeHolder.COMPANION.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, rowPolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_LOCAL_MAP, locals);
            Integer keyHashValue = keyHash;
            // Unlike the bottom bar, this node sets its key hash directly and then asks the
            // composer to apply it.
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, keyHashValue);
            ComposerExtensions.applyCompositeKey(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // A second shift brings the bits to 4-6, so a changed content gives 0x20, and 6 fills
            // the row-scope slot: 0x26 overall.
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.invoke(RowScopeObject.INSTANCE, composerImpl, contentChanged);
            // Closes the row node opened above before the restart group ends.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The parameters were reassigned with defaults, so effectively final copies are needed
            // for the restart lambda. The original changed and defaultFlags go with them so a
            // restart resolves defaults the same way.
            UiModifier finalModifier = actualModifier;
            boolean finalInteractive = isInteractive;
            long finalPrimaryColor = primaryColor;
            long finalSecondaryColor = secondaryColor;
            restartScope.updateBlock = (restartComposer, restartChanged) -> restartLiquidButton(onClick,
                    interactionSource, finalModifier, finalInteractive, finalPrimaryColor, finalSecondaryColor,
                    content, changed, defaultFlags, (UiComposer) restartComposer, (Integer) restartChanged);
        }
    }

    /**
     * Returns a new PillShape on every call; createPressSpec is its public entry.
     */
    private static final ShapeSpec newPressSpec() {
        return new PillShape();
    }

    /**
     * Applies the base effect, then a blur of 2 × density, then a lens with 12 × density and 24 ×
     * density. At density 2 that is a blur of 4 and lens values of 24 and 48.
     */
    private static final UnitValue drawPillShape(EffectScope effectScope) {
        effectScope.getClass();
        DrawHelper.applyBaseEffect(effectScope);
        EffectScopeImpl scopeImpl = (EffectScopeImpl) effectScope;
        Spacers.applyBlur(effectScope, scopeImpl.density * 2.0F);
        float density = scopeImpl.density;
        LensEffects.applyLens(effectScope, 12.0F * density, density * 24.0F, 12);
        return UnitValue.INSTANCE;
    }

    /**
     * Moves and scales the layer from the highlight's press progress and offset. The translation
     * is capped by tanh at the smaller side, and the stretch grows along the offset's direction.
     */
    private static final UnitValue drawHighlightLayer(InteractiveHighlight highlight, LayerScope layerScope) {
        layerScope.getClass();
        // The size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits
        float width = Float.intBitsToFloat((int) (layerScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (layerScope.getSize() & 0xffffffffL));
        float pressProgress = highlight.getPressProgress();
        // Growth is 4 dp measured against the height: at density 2 and height 48 this is 8 / 48 ≈
        // 0.167. lerp takes 1, 1 + growth and pressProgress.
        float pressGrowth = layerScope.getDensity() * 4.0F / Float.intBitsToFloat((int) (layerScope.getSize() & 0xffffffffL));
        float baseScale = Surface2.lerp(1.0F, pressGrowth + 1.0F, pressProgress);
        float minDimension = SizeMath.minDimension(layerScope.getSize());
        long offset = highlight.getOffset_F1C5BW0();
        int offsetXBits = (int) (offset >> 32);
        // tanh keeps the shift inside ±minDimension. With a min side of 48, an x offset of 100
        // gives tanh(0.104) × 48 ≈ 5, while a very large offset approaches 48.
        layerScope.setTranslationX(
                (float) Math.tanh(Float.intBitsToFloat(offsetXBits) * 0.05F / minDimension) * minDimension);
        int offsetYBits = (int) (offset & 0xffffffffL);
        layerScope.setTranslationY(
                minDimension * (float) Math.tanh(Float.intBitsToFloat(offsetYBits) * 0.05F / minDimension));
        float stretch = layerScope.getDensity() * 4.0F / Float.intBitsToFloat((int) (layerScope.getSize() & 0xffffffffL));
        // The offset's angle splits it into parts along x and y. For an offset of (30, 40) the
        // cosine is 0.6 and the sine is 0.8, giving projected parts of 18 and 32.
        double angle = (float) Math.atan2(Float.intBitsToFloat(offsetYBits), Float.intBitsToFloat(offsetXBits));
        float cosine = (float) Math.cos(angle);
        float projectedX = Float.intBitsToFloat(offsetXBits) * cosine;
        long sizeForX = layerScope.getSize();
        // Masking with 0x7fffffff clears the sign bits, so the divisor is the larger of the
        // absolute width and height. For a 200 × 48 layer, stretchX = 18 / 200 × 0.167 ≈ 0.015.
        float stretchX = Math.abs(projectedX / Math.max(Float.intBitsToFloat((int) (sizeForX >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (sizeForX & 0x7fffffffL)))) * stretch;
        float aspectX = width / height;
        // The aspect factor is capped at 1: at 200 × 48, x keeps its full stretch, while y is
        // multiplied by 48 / 200 = 0.24, so 32 / 200 × 0.167 × 0.24 ≈ 0.0064 is added to
        // baseScale.
        layerScope.setScaleX(stretchX * (aspectX > 1.0F ? 1.0F : aspectX) + baseScale);
        float sine = (float) Math.sin(angle);
        float projectedY = Float.intBitsToFloat(offsetYBits) * sine;
        long sizeForY = layerScope.getSize();
        float stretchY = Math.abs(projectedY / Math.max(Float.intBitsToFloat((int) (sizeForY >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (sizeForY & 0x7fffffffL)))) * stretch;
        float aspectY = height / width;
        layerScope.setScaleY(stretchY * (!(aspectY > 1.0F) ? aspectY : 1.0F) + baseScale);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws layered rectangles: primaryColor twice (once plain, once at 0.75 alpha) and then
     * secondaryColor. Any colour equal to 16L is left out, and the secondary layer is drawn last,
     * on top.
     */
    private static final UnitValue drawBorderRing(long primaryColor, long secondaryColor, CanvasScope canvasScope) {
        canvasScope.getClass();
        // 16L is the packed value of an unspecified color
        if (primaryColor != 16L) {
            CanvasScope.drawRectDefault(canvasScope, primaryColor, 0L, 0L, 0.0F, 25, 62);
            CanvasScope.drawRectDefault(canvasScope, ColorValue.withAlpha(0.75F, primaryColor), 0L, 0L, 0.0F, 0, 126);
        }
        if (secondaryColor != 16L) {
            CanvasScope.drawRectDefault(canvasScope, secondaryColor, 0L, 0L, 0.0F, 0, 126);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Re-runs LiquidButton_nBX6wN0 with the captured arguments, setting bit 0 of the original
     * changed value before ChangedFlags.update. defaultFlags is passed as is, so the defaults are
     * resolved again.
     */
    private static final UnitValue liquidButtonUpdate(Function0 onClick, ContentRenderer interactionSource,
            UiModifier modifier, boolean isInteractive, long primaryColor, long secondaryColor, StateSetter content,
            int changed, int defaultFlags, UiComposer composer, int forceChanged) {
        LiquidButton_nBX6wN0(onClick, interactionSource, modifier, isInteractive, primaryColor, secondaryColor,
                content, composer, ChangedFlags.update(changed | 1), defaultFlags);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarder to resetLayerScaleImpl.
     */
    public static UnitValue resetLayerScale(LayerScope layerScope) {
        return resetLayerScaleImpl(layerScope);
    }

    /**
     * Public forwarder to drawHighlightLayer, which needs a live highlight whose press progress
     * and offset it reads on each call.
     */
    public static UnitValue applyHighlightLayer(InteractiveHighlight highlight, LayerScope layerScope) {
        return drawHighlightLayer(highlight, layerScope);
    }

    /**
     * Public forwarder to recomposeBottomBarScreen.
     */
    public static UnitValue updateBottomBarScreen(int selectedIndex, SingleArgFunction onTabSelected, int changed,
            UiComposer composer, int forceChanged) {
        return recomposeBottomBarScreen(selectedIndex, onTabSelected, changed, composer, forceChanged);
    }

    /**
     * Called by the tab bar's row content lambda in BottomBarScreen2; it forwards to renderTabs.
     */
    public static UnitValue bottomTabsContent(List tabs, SingleArgFunction onTabSelected, int selectedIndex,
            long defaultColor, RowScopeSpec rowScope, UiComposer composer, int changed) {
        return renderTabs(tabs, onTabSelected, selectedIndex, defaultColor, rowScope, composer, changed);
    }

    /**
     * Public forwarder to drawBorderRing.
     */
    public static UnitValue drawHighlightBorder(long primaryColor, long secondaryColor, CanvasScope canvasScope) {
        return drawBorderRing(primaryColor, secondaryColor, canvasScope);
    }

    /**
     * Public forwarder to invokeOnTabClick.
     */
    public static UnitValue selectTab(SingleArgFunction onTabSelected, int index) {
        return invokeOnTabClick(onTabSelected, index);
    }

    /**
     * Public forwarder to drawPillShape.
     */
    public static UnitValue drawPill(EffectScope effectScope) {
        return drawPillShape(effectScope);
    }

    public static ShapeSpec createPressSpec() {
        return newPressSpec();
    }

    /**
     * Called by each tab's content lambda in renderTabs; it forwards to renderTabContent.
     */
    public static UnitValue tabItemContent(int selectedIndex, int tabIndex, long color, int icon, String label,
            ColumnScopeSpec columnScope, UiComposer composer, int changed) {
        return renderTabContent(selectedIndex, tabIndex, color, icon, label, columnScope, composer, changed);
    }

    public static int passThrough(int value) {
        return tabIndexOf(value);
    }

    /**
     * This is the target of the restart lambda set in LiquidButton_nBX6wN0, and it forwards to
     * liquidButtonUpdate.
     */
    public static UnitValue restartLiquidButton(Function0 onClick, ContentRenderer interactionSource,
            UiModifier modifier, boolean isInteractive, long primaryColor, long secondaryColor, StateSetter content,
            int changed, int defaultFlags, UiComposer composer, int forceChanged) {
        return liquidButtonUpdate(onClick, interactionSource, modifier, isInteractive, primaryColor, secondaryColor,
                content, changed, defaultFlags, composer, forceChanged);
    }
}
