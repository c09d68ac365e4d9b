/*
 * Composes a two-tab screen that switches between a block list and a white list, with a permission
 * banner above, an add-items button below and an optional lock overlay over the list card. The
 * view-model overload of FeaturesScreen turns live data from three view models into plain values
 * and remembered callbacks, then hands them to the value-based FeaturesScreen. That function
 * builds a scaffold whose content lays out the banner (FeaturesToolbar), a card holding
 * CustomSlidingTabs and the animated tab content, and the button. One remembered integer state,
 * the selected tab, is shared by the tab row, the animated content and the add-items click. Every
 * composable opens a restart group, merges the caller's change flags with its own comparisons,
 * skips its body when nothing it compares has changed, and registers a restart block that calls it
 * again with the force bit set; the public invoke methods only forward to the private bodies.
 */
package com.obmefen.blocker.custom_list;

import com.blocking.sites.R;
import com.obmefen.blocker.blocklist.presenter.BlockListScreenKt;
import com.obmefen.blocker.blocklist.presenter.BlockListUiState;
import com.obmefen.blocker.blocklist.presenter.BlockListViewModel;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.utils.BlockerTheme;
import com.obmefen.blocker.whitelist.ui.WhiteListFragmentViewModel;
import com.obmefen.blocker.whitelist.ui.WhiteListScreenKt;
import com.obmefen.blocker.whitelist.ui.WhiteListUiState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.AddItemsScope;
import unnamed.Alignment2;
import unnamed.AnimatedNavHost;
import unnamed.AnimatedVisibilityKt;
import unnamed.AnimationScope;
import unnamed.AnimationUtils;
import unnamed.Arrangement;
import unnamed.ArrangementHolder;
import unnamed.BorderStrokeFactory;
import unnamed.BorderedBox;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.ButtonColorValues;
import unnamed.ButtonDefaults;
import unnamed.ButtonTextContent;
import unnamed.ButtonTint;
import unnamed.ChangedFlags;
import unnamed.ClickLambda;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.ColorSelector;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnFactory;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
import unnamed.ComposeButtonLambda;
import unnamed.ComposeCallback;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineFunction2;
import unnamed.Density;
import unnamed.Dp;
import unnamed.EmptyModifier;
import unnamed.FetchLambda;
import unnamed.FloatingButton;
import unnamed.FontFamily;
import unnamed.FontResource;
import unnamed.ForwardAction;
import unnamed.FourArgFunction;
import unnamed.Function1;
import unnamed.Icon;
import unnamed.InnerPadding;
import unnamed.LazyItemScope;
import unnamed.ListActionLambda;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierFactory;
import unnamed.MutableLiveData;
import unnamed.MutableState;
import unnamed.NoOpAction;
import unnamed.NodeFactory;
import unnamed.OffsetValue;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PresetCallback;
import unnamed.PreviewBlock;
import unnamed.RecomposeScope;
import unnamed.ResultCallback;
import unnamed.ResultUtils;
import unnamed.RowLayoutHelper;
import unnamed.RowScope;
import unnamed.Scaffold;
import unnamed.SelectionLambda;
import unnamed.SetterLambda;
import unnamed.ShapeDefaults;
import unnamed.ShapeValue;
import unnamed.SpacerSize;
import unnamed.State;
import unnamed.StateSetter;
import unnamed.Surface2;
import unnamed.SwitchingFunction;
import unnamed.SwitchingStateLambda;
import unnamed.TabIndicatorHolder;
import unnamed.TabLambda;
import unnamed.TabOffsetHolder;
import unnamed.Text;
import unnamed.TextOverflow;
import unnamed.TextUnits;
import unnamed.ToggleAction;
import unnamed.ToolbarCardContent;
import unnamed.ToolbarContent;
import unnamed.TransitionSpec;
import unnamed.TransitionSpecs;
import unnamed.Unit;
import unnamed.VerticalAlignment;
import unnamed.WhiteListActionLambda;

/**
 * Holds only static composables and helpers and declares no fields, so all screen state lives in
 * the composer's remembered slots or in the values passed in.
 */
public final class FeaturesScreenKt {
    /**
     * Value-based entry point that can be driven by the view-model overload or by the preview. The
     * three int words after the composer carry a three-bit change slot per parameter (bits 1-3 for
     * the first parameter of a word, 4-6 for the second, and so on) plus bit 0 as the force flag;
     * the first word covers the first ten parameters, the second the next ten, and the third the
     * last three.
     */
    public static final void FeaturesScreen(boolean blockAppsAndWebsite, boolean protectionSwitch,
            BlockListUiState blockListState, WhiteListUiState whiteListState, boolean showBlockProgress,
            boolean showWhiteProgress, int permissionCount, boolean locked, Function1 onAddItems,
            Function0 onToolbarClick, Function1 onEvent, Function1 onProtectionChange,
            CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected, StateSetter onBlockItemRemove,
            CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove, Function1 onBlockUndo,
            Function1 onWhiteUndo, Function0 onBlockTutorialDismiss, Function0 onWhiteTutorialDismiss,
            Function1 onBlockSearch, Function1 onWhiteSearch, Composer composer, int changed, int changed1,
            int changed2) {
        // Working copies of the caller's flags; the comparisons below fill in only the slots the
        // caller left at zero, while the untouched originals are what the restart block captures.
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        // Each getClass call throws NullPointerException for a null argument, so a missing state
        // or callback fails here, before the restart group is opened.
        blockListState.getClass();
        whiteListState.getClass();
        onAddItems.getClass();
        onToolbarClick.getClass();
        onEvent.getClass();
        onProtectionChange.getClass();
        onBlockItemClick.getClass();
        onBlockItemSelected.getClass();
        onBlockItemRemove.getClass();
        onWhiteItemClick.getClass();
        onWhiteItemRemove.getClass();
        onBlockUndo.getClass();
        onWhiteUndo.getClass();
        onBlockTutorialDismiss.getClass();
        onWhiteTutorialDismiss.getClass();
        onBlockSearch.getClass();
        onWhiteSearch.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes on both the run path and the skip
        // path; the integer key identifies this call site in the composer's slot table.
        composerImpl.startRestartGroup(452917839);
        // Change tracking: each parameter owns a group of bits in the flag words.
        if ((changed & 0x180) == 0) {
            // Slot 2 (blockListState) is compared only when the caller left bits 0x180 empty; bit
            // 0x200 from the caller switches the test from changed to changedInstance. The result
            // writes 256 when changed and 128 when not, for example a new state object with caller
            // flags 0 puts 0x100 into dirty.
            dirty = (((changed & 0x200) == 0 ? composerImpl.changed(blockListState)
                    : composerImpl.changedInstance(blockListState)) ? 256 : 128) | changed;
        }
        // Slot 3 (whiteListState) follows the same rule with bit 0x1000 choosing changedInstance,
        // writing 2048 for changed and 1024 for unchanged.
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.changed(whiteListState)
                    : composerImpl.changedInstance(whiteListState)) ? 2048 : 1024;
        }
        // The primitive inputs showBlockProgress, showWhiteProgress, permissionCount and locked
        // sit in slots 4 to 7, each writing the higher of its two bits when changed and the lower
        // when unchanged.
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(showBlockProgress) ? 16384 : 8192;
        }
        // Kept in locals because the same unchanged values also mark slots 5, 6 and 9 of the
        // second word further down.
        int unchangedFlag16 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(showWhiteProgress) ? 131072 : 65536;
        }
        int unchangedFlag19 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(permissionCount) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(locked) ? 8388608 : 4194304;
        }
        // Callbacks are always compared with changedInstance; slot 8 is onAddItems and slot 9 is
        // onToolbarClick.
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onAddItems) ? 67108864 : 33554432;
        }
        int unchangedFlag28 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(onToolbarClick) ? 536870912 : 268435456;
        }
        // The second word starts with onEvent in slot 0, so onBlockItemClick lands in slot 2; the
        // slots compared here are 2 to 6 and 9, that is onBlockItemClick, onBlockItemSelected,
        // onBlockItemRemove, onWhiteItemClick, onWhiteItemRemove and onBlockTutorialDismiss.
        if ((changed1 & 0x180) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(onBlockItemClick) ? 256 : 128);
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(onBlockItemSelected) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedInstance(onBlockItemRemove) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changedInstance(onWhiteItemClick) ? 131072 : unchangedFlag16;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composerImpl.changedInstance(onWhiteItemRemove) ? 1048576 : unchangedFlag19;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composerImpl.changedInstance(onBlockTutorialDismiss) ? 536870912 : unchangedFlag28;
        }
        // Third word: onWhiteTutorialDismiss in slot 0 (bits 1-2), onBlockSearch in slot 1 (bits
        // 4-5) and onWhiteSearch in slot 2 (bits 7-8).
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composerImpl.changedInstance(onWhiteTutorialDismiss) ? 4 : 2);
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composerImpl.changedInstance(onBlockSearch) ? 32 : 16;
        }
        int dirty3 = (changed2 & 0x180) == 0 ? dirty2 | (composerImpl.changedInstance(onWhiteSearch) ? 256 : 128)
                : dirty2;
        // Skips only when the force bit is clear and every compared slot reads unchanged. The
        // masks keep each compared slot's low bit: 0x12492480 sets bits 7, 10, 13 up to 28,
        // exactly the unchanged values 128, 1024, 8192 up to 268435456 of slots 2 to 9. Example:
        // if only locked changed, slot 7 holds 8388608, bit 22 is clear, the first test is unequal
        // and the body runs.
        if (composerImpl.shouldExecute(dirty & 1,
                (dirty & 0x12492481) != 306783360 || (dirty1 & 0x10092481) != 269034624 || (dirty3 & 0x93) != 146)) {
            // Both font families are built from resources on every run of the body and captured by
            // the scaffold content lambda; mediumFont is the one handed to the tabs, the button
            // label and the banner text.
            FontResource mediumFont = CoroutineBuilders.fontFamily(
                    ComposeResources.font(R.font.blocker_medium, null, 14));
            FontResource boldFont = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));
            // The selected tab is a remembered state created once with 0, so the block list shows
            // first and the choice survives recomposition; it has no key, so new list states never
            // reset it.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerEmptyMarker.EMPTY) {
                remembered = ComposerExtensions.mutableStateOf(0);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState selectedTab = (MutableState) remembered;
            // The scaffold receives only a background color and one content lambda, remembered
            // under its own key; the lambda captures every value the content needs, including the
            // shared selectedTab state and both fonts, and forwards them to invokeScaffoldContent
            // with the padding the scaffold supplies.
            Scaffold.scaffold(null, null, null, null, null, 0,
                    ColorResources.colorResource(R.color.background_color_dark, composerImpl), 0L, null,
                    ComposableLambdaFactory.rememberComposableLambda(537555296,
                    (StateSetter) (contentPadding, contentComposer, contentChanged) -> invokeScaffoldContent(
                    permissionCount, onToolbarClick, mediumFont, boldFont, locked, selectedTab, blockListState,
                    showBlockProgress, onBlockSearch, onBlockItemClick, onBlockItemSelected, onBlockItemRemove,
                    onBlockTutorialDismiss, whiteListState, showWhiteProgress, onWhiteSearch, onWhiteItemClick,
                    onWhiteItemRemove, onWhiteTutorialDismiss, onAddItems, (InnerPadding) contentPadding,
                    (Composer) contentComposer, (Integer) contentChanged),
                    composerImpl), composerImpl, 805306368, 447);
        } else {
            // Nothing compared has changed, so the composer keeps this group's previous output as
            // it is.
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, the block installed below is what the composer calls to rerun
        // this function on its own.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's original flag words, not the dirty ones;
            // invokeContentRestart passes them on with the force bit ORed in so the rerun executes
            // its body, and the int the composer supplies at restart is not used.
            scope.block = (restartComposer, restartChanged) -> invokeContentRestart(blockAppsAndWebsite,
                    protectionSwitch, blockListState, whiteListState, showBlockProgress, showWhiteProgress,
                    permissionCount, locked, onAddItems, onToolbarClick, onEvent, onProtectionChange, onBlockItemClick,
                    onBlockItemSelected, onBlockItemRemove, onWhiteItemClick, onWhiteItemRemove, onBlockUndo,
                    onWhiteUndo, onBlockTutorialDismiss, onWhiteTutorialDismiss, onBlockSearch, onWhiteSearch,
                    changed, changed1, changed2, (Composer) restartComposer, (Integer) restartChanged);
        }
    }

    /**
     * Public entry for the scaffold content lambda; forwards every argument unchanged to the
     * private body that lays out banner, card and button.
     */
    public static Unit invokeScaffoldContent(int permissionCount, Function0 onToolbarClick, FontResource mediumFont,
            FontResource boldFont, boolean locked, MutableState selectedTab, BlockListUiState blockListState,
            boolean showBlockProgress, Function1 onBlockSearch, CoroutineFunction2 onBlockItemClick,
            Function1 onBlockItemSelected, StateSetter onBlockItemRemove, Function0 onBlockTutorialDismiss,
            WhiteListUiState whiteListState, boolean showWhiteProgress, Function1 onWhiteSearch,
            CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove, Function0 onWhiteTutorialDismiss,
            Function1 onAddItems, InnerPadding padding, Composer composer, int changed) {
        return FeaturesScreen$lambda$19(permissionCount, onToolbarClick, mediumFont, boldFont, locked, selectedTab,
                blockListState, showBlockProgress, onBlockSearch, onBlockItemClick, onBlockItemSelected,
                onBlockItemRemove, onBlockTutorialDismiss, whiteListState, showWhiteProgress, onWhiteSearch,
                onWhiteItemClick, onWhiteItemRemove, onWhiteTutorialDismiss, onAddItems, padding, composer, changed);
    }

    /**
     * Public entry for the add-items click; the body reads the tab from the state at the moment of
     * the click.
     */
    public static Unit invokeAddItemsClick(Function1 onAddItems, MutableState selectedTab) {
        return FeaturesScreen$lambda$19$1$0$0(onAddItems, selectedTab);
    }

    /**
     * Public entry for a preview no-op that ignores the flag.
     */
    public static Unit invokePreviewProtectionChange(boolean enabled) {
        return FeaturesScreenPreview_Normal$lambda$3$0(enabled);
    }

    /**
     * Draws the two-tab switch: a rounded, outlined bar whose content receives the bar's
     * constraints so the indicator can slide by half the width. selectedTab is read as 0 for the
     * first tab and anything else for the second, and onTabChange receives the tapped index.
     */
    public static final void CustomSlidingTabs(int selectedTab, Function1 onTabChange, FontFamily font,
            Composer composer, int changed) {
        // Null checks on the callback and font before any group is opened; selectedTab is a
        // primitive and needs none.
        onTabChange.getClass();
        font.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2057422631);
        int dirty;
        // Slot 0 (selectedTab), slot 1 (onTabChange) and slot 2 (font) use the compare-if-unknown
        // rule: the int and the font through changed, the callback through changedInstance.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(selectedTab) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onTabChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(font) ? 256 : 128;
        }
        // 0x93 keeps the force bit and the low bit of slots 0 to 2; only 146 (0x92), all three
        // unchanged with force clear, skips the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The bar is padded 18 on three sides and 10 on the fourth, fills the width, is 34
            // high, and is both clipped and outlined (width 0.5 in the divider color) with the
            // same radius-25 shape so the outline follows the clip; its content lambda is built
            // from selectedTab, onTabChange and font.
            BorderedBox.boxWithConstraints(ResultUtils.border(ModifierExtensions.clip(ModifierCompanion.height(
                    ModifierCompanion.fillMaxWidth(PaddingHelper.padding(EmptyModifier.INSTANCE, 18.0F, 18.0F, 18.0F,
                    10.0F), 1.0F), 34.0F), ShapeDefaults.rounded(25.0F)), 0.5F,
                    ColorResources.colorResource(R.color.blocker_divider_color, composerImpl),
                    ShapeDefaults.rounded(25.0F)), null,
                    ComposableLambdaFactory.rememberComposableLambda(-146603069,
                    new TabLambda(selectedTab, onTabChange, font, 2), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Same restart pattern as the screen: a scope is returned only when a rerun block is
        // needed.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart block built from the three inputs and the caller's original flags.
            scope.block = new ComposeCallback(selectedTab, onTabChange, font, changed, 6);
        }
    }

    /**
     * Content of the bar: an animated, half-width indicator is emitted first, then a row of two
     * equal tap targets, each centering its label, so the labels are laid over the indicator.
     */
    private static final Unit CustomSlidingTabs$lambda$0(int selectedTab, Function1 onTabChange, FontFamily font,
            TabIndicatorHolder constraints, Composer composer, int changed) {
        constraints.getClass();
        // Only the constraints slot is compared here; the other values arrive captured from
        // CustomSlidingTabs.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(constraints) ? 4 : 2;
        }
        // Skips when bit 0 is clear and the flags read 18 under mask 0x13, that is bits 1 and 4
        // set.
        boolean shouldRun = (changed & 0x13) != 18;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // maxWidth is the width the bar's content may use; with two weight-1 tabs, half of it
            // is where the second tab starts. Example: maxWidth 300 gives a target of 150 for tab
            // 1 and 0 for tab 0, reached by a 250 ms tween with no delay under the label
            // tabIndicator.
            float maxWidth = ((TabOffsetHolder) constraints).getMaxWidth();
            // The indicator covers half the width and slides to the selected tab.
            State indicatorOffset = AnimationUtils.animateDpAsState(selectedTab == 0 ? 0.0F : maxWidth / 2.0F,
                    PaddingHelper.tween(250, 0, null, 6), "tabIndicator", composerImpl, 432, 8);
            // Full height and half the width of the bar, so the indicator is exactly one tab wide,
            // covering 150 to 300 in the example above when tab 1 is selected.
            Modifier indicatorModifier = ModifierCompanion.fillMaxWidth(
                    ModifierCompanion.fillMaxHeight(EmptyModifier.INSTANCE, 1.0F), 0.5F);
            // The offset function is remembered and rebuilt only when the composer reports a
            // different State object, not on each new animated value.
            boolean offsetChanged = composerImpl.changed(indicatorOffset);
            Object remembered = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (offsetChanged || remembered == empty) {
                remembered = new PreviewBlock(indicatorOffset, 22);
                composerImpl.updateRememberedValue(remembered);
            }
            // The indicator is offset first, then clipped so only its outer corners round (first
            // and last radius 25 for tab 0, the middle two for tab 1), then filled with the button
            // color; the shape follows selectedTab at once while the offset is still animating.
            BoxMeasure.box(ComposeUtils.background(ModifierExtensions.clip(
                    BorderedBox.offset(indicatorModifier, (Function1) remembered),
                    selectedTab == 0 ? ShapeDefaults.roundedCorners(25.0F, 0.0F, 0.0F, 25.0F, 6)
                    : ShapeDefaults.roundedCorners(0.0F, 25.0F, 25.0F, 0.0F, 9)),
                    ColorResources.colorResource(R.color.blocker_button_color, composerImpl), ColorTint.RECTANGLE),
                    composerImpl, 0);
            ModifierBuilder fillMaxSize = ModifierCompanion.FILL_MAX_SIZE;
            // The row fills the whole bar, starts at the start edge and aligns children to the
            // top; both tabs fill the height, so each tap target spans the full bar.
            ColumnMeasurePolicyNew rowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.START, Alignment2.TOP,
                    composerImpl, 0);
            // Every layout node in this class is emitted with the same sequence: read the compound
            // key hash and current composition locals, materialize the modifier, create the node
            // when inserting or reuse it otherwise, then set measure policy, locals, key hash and
            // modifier in that order; each node is later closed by endReplaceableGroup(true).
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, fillMaxSize);
            ComposeBundle.COMPANION.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP;
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.setNodeValue(composerImpl, setKeyHash, keyHash);
            ComposerExtensions.applyKeyHash(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized);
            // Weight 1 with fill, the same as the second tab, so each tab gets half the row; this
            // split is what the half-width indicator and its maxWidth / 2 target assume.
            Modifier firstTab = ModifierCompanion.fillMaxHeight(new SpacerSize(1.0F, true), 1.0F);
            // The click handler is remembered and rebuilt only when onTabChange changes, so a tap
            // calls the latest callback without a new handler on each recomposition.
            boolean firstTabChanged = composerImpl.changed(onTabChange);
            Object firstClick = composerImpl.rememberedValue();
            if (firstTabChanged || firstClick == empty) {
                firstClick = new ClickLambda(onTabChange, 4);
                composerImpl.updateRememberedValue(firstClick);
            }
            // The whole first half is clickable and centers its label through the box measure
            // policy.
            Modifier firstClickable = ComposerExtensions.clickable(firstTab, false, null, (Function0) firstClick, 15);
            BoxAlignment center = Alignment2.CENTER;
            MeasurePolicy firstPolicy = BoxMeasure.measurePolicy(center, false);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeUtils.materializeModifier(composerImpl, firstClickable);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, firstPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap1);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized1);
            // The selected label is white and the other uses the description color; the white
            // branch still opens and closes an empty group under its own key, so the two branches
            // keep distinct group structure at this position.
            String blockListTitle = ComposeResources.stringResource(R.string.feature_frag_Block_list, composerImpl);
            long blockListColor;
            if (selectedTab == 0) {
                composerImpl.startReplaceableGroup(-1123375138);
                composerImpl.endReplaceableGroup(false);
                blockListColor = ColorUtils.WHITE;
            } else {
                blockListColor = ColorSelector.colorResourceInGroup(composerImpl, -1123374740,
                        R.color.blocker_text_desc_color, composerImpl, false);
            }
            // Both labels use 15 sp, the MEDIUM value and the font passed in.
            long fontSize = TextUnits.sp(15);
            TextOverflow weight = TextOverflow.MEDIUM;
            Text.text(blockListTitle, null, blockListColor, fontSize, weight, font, 0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1597440, 0, 261930);
            // Closes the first tab's box so the second tab is emitted as its sibling in the row.
            composerImpl.endReplaceableGroup(true);
            Modifier secondTab = ModifierCompanion.fillMaxHeight(new SpacerSize(1.0F, true), 1.0F);
            boolean secondTabChanged = composerImpl.changed(onTabChange);
            Object secondClick = composerImpl.rememberedValue();
            if (secondTabChanged || secondClick == empty) {
                secondClick = new ClickLambda(onTabChange, 5);
                composerImpl.updateRememberedValue(secondClick);
            }
            Modifier secondClickable = ComposerExtensions.clickable(secondTab, false, null, (Function0) secondClick,
                    15);
            MeasurePolicy secondPolicy = BoxMeasure.measurePolicy(center, false);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.materializeModifier(composerImpl, secondClickable);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, secondPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap2);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized2);
            String whiteListTitle = ComposeResources.stringResource(R.string.feature_frag_WhiteList, composerImpl);
            long whiteListColor;
            // Same color rule mirrored: white only when selectedTab is exactly 1.
            if (selectedTab == 1) {
                composerImpl.startReplaceableGroup(2039186087);
                composerImpl.endReplaceableGroup(false);
                whiteListColor = ColorUtils.WHITE;
            } else {
                whiteListColor = ColorSelector.colorResourceInGroup(composerImpl, 2039186485,
                        R.color.blocker_text_desc_color, composerImpl, false);
            }
            Text.text(whiteListTitle, null, whiteListColor, TextUnits.sp(15), weight, font, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1597440, 0, 261930);
            // Closes the second tab's box, then the row opened at the start of the body.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the animated Dp into its raw float value.
     */
    private static final float CustomSlidingTabs$lambda$0$0(State state) {
        return ((Dp) state.getValue()).value;
    }

    /**
     * Worked example: 150 at a density of 2.0 rounds to 300 pixels, giving 300L << 32; the lower
     * 32 bits stay 0, so the indicator only moves sideways.
     */
    private static final OffsetValue CustomSlidingTabs$lambda$0$1$0(State state, Density density) {
        density.getClass();
        // Horizontal offset in pixels, packed into the upper 32 bits.
        long packed = (long) density.roundToPx(CustomSlidingTabs$lambda$0$0(state)) << 32;
        return new OffsetValue(packed);
    }

    /**
     * First tab tap reports index 0; its sibling below reports 1.
     */
    private static final Unit CustomSlidingTabs$lambda$0$2$0$0(Function1 onTabChange) {
        onTabChange.invoke(0);
        return Unit.INSTANCE;
    }

    private static final Unit CustomSlidingTabs$lambda$0$2$2$0(Function1 onTabChange) {
        onTabChange.invoke(1);
        return Unit.INSTANCE;
    }

    /**
     * Restart path: reruns CustomSlidingTabs with the captured flags and the force bit (1) set so
     * it does not skip; the composer's int is not used.
     */
    private static final Unit CustomSlidingTabs$lambda$1(int selectedTab, Function1 onTabChange, FontFamily font,
            int changed, Composer composer, int ignored) {
        CustomSlidingTabs(selectedTab, onTabChange, font, composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeBlockUndo(BlockListViewModel viewModel, String item) {
        return FeaturesScreen$lambda$9$0(viewModel, item);
    }

    public static Unit invokeTabsRestart(int selectedTab, Function1 onTabChange, FontFamily font, int changed,
            Composer composer, int ignored) {
        return CustomSlidingTabs$lambda$1(selectedTab, onTabChange, font, changed, composer, ignored);
    }

    public static Unit invokeFirstTabClick(Function1 onTabChange) {
        return CustomSlidingTabs$lambda$0$2$0$0(onTabChange);
    }

    /**
     * View-model entry point: subscribes to the feature, block-list and white-list view models,
     * unwraps their current values, builds view-model-bound callbacks for undo, tutorial dismissal
     * and search that survive recomposition, and delegates to the value-based FeaturesScreen with
     * its change flags translated.
     */
    public static final void FeaturesScreen(FeatureFragmentViewModel featureViewModel,
            BlockListViewModel blockListViewModel, WhiteListFragmentViewModel whiteListViewModel, int permissionCount,
            boolean locked, Function1 onAddItems, Function0 onToolbarClick, Function1 onEvent,
            Function1 onProtectionChange, CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected,
            StateSetter onBlockItemRemove, CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove,
            Composer composer, int changed, int changed1) {
        int dirty = changed;
        int dirty1 = changed1;
        // Null checks on the view models and callbacks before the restart group opens.
        featureViewModel.getClass();
        blockListViewModel.getClass();
        whiteListViewModel.getClass();
        onAddItems.getClass();
        onToolbarClick.getClass();
        onEvent.getClass();
        onProtectionChange.getClass();
        onBlockItemClick.getClass();
        onBlockItemSelected.getClass();
        onBlockItemRemove.getClass();
        onWhiteItemClick.getClass();
        onWhiteItemRemove.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-669377737);
        // Slots 0 to 2 hold the three view models; the caller's bits 8, 0x40 and 0x200 switch each
        // test from changed to changedInstance, writing 4, 32 or 256 when changed and 2, 16 or 128
        // when not.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(featureViewModel)
                    : composerImpl.changedInstance(featureViewModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(blockListViewModel)
                    : composerImpl.changedInstance(blockListViewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(whiteListViewModel)
                    : composerImpl.changedInstance(whiteListViewModel)) ? 256 : 128;
        }
        // 2048 is the changed value for slot 3 (permissionCount) and is reused for
        // onWhiteItemRemove, which is also slot 3 in the second word.
        int changedFlag = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(permissionCount) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(locked) ? 16384 : 8192;
        }
        // Slots 5 to 9 are callbacks compared by instance: onAddItems, onToolbarClick, onEvent,
        // onProtectionChange and onBlockItemClick.
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedInstance(onAddItems) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changedInstance(onToolbarClick) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(onEvent) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onProtectionChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(onBlockItemClick) ? 536870912 : 268435456;
        }
        // Second word: onBlockItemSelected, onBlockItemRemove, onWhiteItemClick and
        // onWhiteItemRemove in slots 0 to 3.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(onBlockItemSelected) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(onBlockItemRemove) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedInstance(onWhiteItemClick) ? 256 : 128;
        }
        // The test is negated here: an unchanged callback still writes 1024 and a changed one
        // 2048, the same scheme as every other slot.
        int dirty2 = (changed1 & 0xc00) == 0
                ? dirty1 | (!composerImpl.changedInstance(onWhiteItemRemove) ? 1024 : changedFlag) : dirty1;
        // Skips only if the force bit is clear, all ten first-word slots read unchanged
        // (0x12492492 sets bits 1, 4 up to 28) and the four second-word slots do too (0x492).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
            // Each collectAsState subscribes to a view-model source and supplies false or Loading
            // until that source provides a value, so the screen has a starting value on first
            // composition.
            MutableLiveData blockAppsAndWebsite = featureViewModel.getBlockAppsAndWebsite();
            Boolean falseValue = Boolean.FALSE;
            MutableState blockAppsState = ComposeResources.collectAsState(blockAppsAndWebsite, falseValue,
                    composerImpl, 48);
            MutableState blockListUiState = ComposeResources.collectAsState(blockListViewModel.getUiState(),
                    BlockListUiState.Loading.INSTANCE, composerImpl, 48);
            MutableState whiteListUiState = ComposeResources.collectAsState(whiteListViewModel.getUiState(),
                    WhiteListUiState.Loading.INSTANCE, composerImpl, 48);
            MutableState blockProgressState = ComposeResources.collectAsState(blockListViewModel.getShowProgress(),
                    falseValue, composerImpl, 48);
            MutableState whiteProgressState = ComposeResources.collectAsState(whiteListViewModel.getShowProgress(),
                    falseValue, composerImpl, 48);
            // protectionState is local to this screen: it is created once with false and is not
            // read from any view model.
            Object remembered = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (remembered == empty) {
                remembered = ComposerExtensions.mutableStateOf(falseValue);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState protectionState = (MutableState) remembered;
            // Each boxed Boolean is null-checked before unboxing, so a null emission fails with
            // NullPointerException at this point.
            Boolean blockApps = FeaturesScreen$lambda$0(blockAppsState);
            blockApps.getClass();
            boolean blockAppsValue = blockApps;
            boolean protectionValue = FeaturesScreen$lambda$6(protectionState);
            BlockListUiState blockListState = FeaturesScreen$lambda$1(blockListUiState);
            WhiteListUiState whiteListState = FeaturesScreen$lambda$2(whiteListUiState);
            Boolean blockProgress = FeaturesScreen$lambda$3(blockProgressState);
            blockProgress.getClass();
            boolean blockProgressValue = blockProgress;
            Boolean whiteProgress = FeaturesScreen$lambda$4(whiteProgressState);
            whiteProgress.getClass();
            boolean whiteProgressValue = whiteProgress;
            // 0xe000000 isolates onProtectionChange's slot (bits 25-27) and 67108864 is its
            // changed value, so the protection wrapper is rebuilt only when the callback is known
            // to differ, or on first composition.
            int protectionCallbackChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedProtection = composerImpl.rememberedValue();
            if (protectionCallbackChanged != 0 || rememberedProtection == empty) {
                rememberedProtection = new FetchLambda(onProtectionChange, protectionState, 1);
                composerImpl.updateRememberedValue(rememberedProtection);
            }
            Function1 protectionCallback = (Function1) rememberedProtection;
            // Rebuilt when blockListViewModel's slot (mask 0x70) reads changed (32), or when the
            // caller asked for instance comparison (0x40) and changedInstance reports a new
            // object. Example: a new view model with caller flags 0 writes 32 into the slot, so
            // the undo wrapper is replaced.
            int blockModelBits = dirty & 0x70;
            int blockUndoChanged = blockModelBits != 32
                    && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(blockListViewModel)) ? 0 : 1;
            Object rememberedBlockUndo = composerImpl.rememberedValue();
            if (blockUndoChanged != 0 || rememberedBlockUndo == empty) {
                rememberedBlockUndo = new ListActionLambda(blockListViewModel, 0);
                composerImpl.updateRememberedValue(rememberedBlockUndo);
            }
            Function1 onBlockUndo = (Function1) rememberedBlockUndo;
            // The same test for whiteListViewModel, using its slot mask 0x380, its changed value
            // 256 and its instance bit 0x200.
            int whiteModelBits = dirty & 0x380;
            int whiteUndoChanged = whiteModelBits != 256
                    && ((dirty & 0x200) == 0 || !composerImpl.changedInstance(whiteListViewModel)) ? 0 : 1;
            Object rememberedWhiteUndo = composerImpl.rememberedValue();
            if (whiteUndoChanged != 0 || rememberedWhiteUndo == empty) {
                rememberedWhiteUndo = new WhiteListActionLambda(whiteListViewModel, 0);
                composerImpl.updateRememberedValue(rememberedWhiteUndo);
            }
            Function1 onWhiteUndo = (Function1) rememberedWhiteUndo;
            // The tutorial-dismiss wrapper for the block list uses the same test as its undo
            // wrapper, so a new view model replaces both.
            int blockDismissChanged = blockModelBits != 32
                    && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(blockListViewModel)) ? 0 : 1;
            Object rememberedBlockDismiss = composerImpl.rememberedValue();
            if (blockDismissChanged != 0 || rememberedBlockDismiss == empty) {
                rememberedBlockDismiss = new SwitchingFunction(blockListViewModel, 0);
                composerImpl.updateRememberedValue(rememberedBlockDismiss);
            }
            Function0 onBlockTutorialDismiss = (Function0) rememberedBlockDismiss;
            // White-list dismiss wrapper under the white-list view-model test; the integer given
            // to SwitchingFunction differs from the block-list one.
            int whiteDismissChanged = whiteModelBits != 256
                    && ((dirty & 0x200) == 0 || !composerImpl.changedInstance(whiteListViewModel)) ? 0 : 1;
            Object rememberedWhiteDismiss = composerImpl.rememberedValue();
            if (whiteDismissChanged != 0 || rememberedWhiteDismiss == empty) {
                rememberedWhiteDismiss = new SwitchingFunction(whiteListViewModel, 1);
                composerImpl.updateRememberedValue(rememberedWhiteDismiss);
            }
            Function0 onWhiteTutorialDismiss = (Function0) rememberedWhiteDismiss;
            // Search wrappers follow the same rule, one per view model.
            int blockSearchChanged = blockModelBits != 32
                    && ((dirty & 0x40) == 0 || !composerImpl.changedInstance(blockListViewModel)) ? 0 : 1;
            Object rememberedBlockSearch = composerImpl.rememberedValue();
            if (blockSearchChanged != 0 || rememberedBlockSearch == empty) {
                rememberedBlockSearch = new ListActionLambda(blockListViewModel, 1);
                composerImpl.updateRememberedValue(rememberedBlockSearch);
            }
            Function1 onBlockSearch = (Function1) rememberedBlockSearch;
            int whiteSearchChanged = whiteModelBits != 256
                    && ((dirty & 0x200) == 0 || !composerImpl.changedInstance(whiteListViewModel)) ? 0 : 1;
            Object rememberedWhiteSearch = composerImpl.rememberedValue();
            if (whiteSearchChanged != 0 || rememberedWhiteSearch == empty) {
                rememberedWhiteSearch = new WhiteListActionLambda(whiteListViewModel, 1);
                composerImpl.updateRememberedValue(rememberedWhiteSearch);
            }
            Function1 onWhiteSearch = (Function1) rememberedWhiteSearch;
            // The view-model slots do not carry over; the list states get only their $stable bits,
            // shifted by 6 and 9, which move a value of 8 onto 0x200 and 0x1000, the bits the
            // callee reads before choosing changedInstance for those two states.
            int stableFlags = BlockListUiState.$stable << 6 | WhiteListUiState.$stable << 9;
            // dirty << 9 moves slots 3-6 here (permissionCount, locked, onAddItems,
            // onToolbarClick) to slots 6-9 of the callee. Example: unchanged permissionCount is
            // 1024 (bit 10); shifted it becomes 524288 (bit 19), the callee's unchanged value for
            // that slot, so the callee skips its own comparison.
            int shifted = dirty << 9;
            // dirty >> 21 under mask 0x38e moves onEvent (slot 7) to slot 0 and onBlockItemClick
            // (slot 9) to slot 2, leaving out onProtectionChange because a new wrapper is passed
            // in its place; dirty2 << 9 moves the four item callbacks from slots 0-3 to 3-6.
            int shifted1 = dirty2 << 9;
            // The third word is 0, so the callee compares its last three callbacks itself, as well
            // as the undo, dismiss and search wrappers in slots 7 to 9 of its second word.
            FeaturesScreen(blockAppsValue, protectionValue, blockListState, whiteListState, blockProgressValue,
                    whiteProgressValue, permissionCount, locked, onAddItems, onToolbarClick, onEvent,
                    protectionCallback, onBlockItemClick, onBlockItemSelected, onBlockItemRemove, onWhiteItemClick,
                    onWhiteItemRemove, onBlockUndo, onWhiteUndo, onBlockTutorialDismiss, onWhiteTutorialDismiss,
                    onBlockSearch, onWhiteSearch, composerImpl,
                    stableFlags | shifted & 0x380000 | 0x1c00000 & shifted | shifted & 0xe000000
                    | shifted & 0x70000000,
                    dirty >> 21 & 0x38e | shifted1 & 0x1c00 | 0xe000 & shifted1 | 0x70000 & shifted1
                    | shifted1 & 0x380000, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart block with the original flags; invokeScreenRestart forces a rerun through
            // FeaturesScreen$lambda$15.
            scope.block = (restartComposer, restartChanged) -> invokeScreenRestart(featureViewModel,
                    blockListViewModel, whiteListViewModel, permissionCount, locked, onAddItems, onToolbarClick,
                    onEvent, onProtectionChange, onBlockItemClick, onBlockItemSelected, onBlockItemRemove,
                    onWhiteItemClick, onWhiteItemRemove, changed, changed1, (Composer) restartComposer,
                    (Integer) restartChanged);
        }
    }

    /**
     * Reads the collected value; reading it during composition is what makes this screen recompose
     * when the source emits.
     */
    private static final Boolean FeaturesScreen$lambda$0(State state) {
        return (Boolean) state.getValue();
    }

    private static final BlockListUiState FeaturesScreen$lambda$1(State state) {
        return (BlockListUiState) state.getValue();
    }

    /**
     * White-list undo: null-checks the item, then asks the view model to restore it.
     */
    private static final Unit FeaturesScreen$lambda$10$0(WhiteListFragmentViewModel viewModel, String item) {
        item.getClass();
        viewModel.undoDeletion(item);
        return Unit.INSTANCE;
    }

    /**
     * Tutorial dismissal is forwarded straight to the block-list view model.
     */
    private static final Unit FeaturesScreen$lambda$11$0(BlockListViewModel viewModel) {
        viewModel.dismissSwipeTutorial();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreen$lambda$12$0(WhiteListFragmentViewModel viewModel) {
        viewModel.dismissSwipeTutorial();
        return Unit.INSTANCE;
    }

    /**
     * Search: null-checks the query and forwards it to the view model's filter; an empty string is
     * passed on as it is.
     */
    private static final Unit FeaturesScreen$lambda$13$0(BlockListViewModel viewModel, String query) {
        query.getClass();
        viewModel.filter(query);
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreen$lambda$14$0(WhiteListFragmentViewModel viewModel, String query) {
        query.getClass();
        viewModel.filter(query);
        return Unit.INSTANCE;
    }

    /**
     * Restart path: the first word gets the force bit before updateChangedFlags, the second only
     * updateChangedFlags, and the composer's int is not used.
     */
    private static final Unit FeaturesScreen$lambda$15(FeatureFragmentViewModel featureViewModel,
            BlockListViewModel blockListViewModel, WhiteListFragmentViewModel whiteListViewModel, int permissionCount,
            boolean locked, Function1 onAddItems, Function0 onToolbarClick, Function1 onEvent,
            Function1 onProtectionChange, CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected,
            StateSetter onBlockItemRemove, CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove,
            int changed, int changed1, Composer composer, int ignored) {
        FeaturesScreen(featureViewModel, blockListViewModel, whiteListViewModel, permissionCount, locked, onAddItems,
                onToolbarClick, onEvent, onProtectionChange, onBlockItemClick, onBlockItemSelected, onBlockItemRemove,
                onWhiteItemClick, onWhiteItemRemove, composer, ChangedFlags.updateChangedFlags(changed | 1),
                ChangedFlags.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /**
     * The tab state holds a Number, so intValue converts the boxed 0 written at creation back to
     * 0.
     */
    private static final int FeaturesScreen$lambda$17(MutableState selectedTab) {
        return ((Number) selectedTab.getValue()).intValue();
    }

    /**
     * Writing the tab recomposes every reader of selectedTab, the tab row and the animated
     * content, and changes what the next add-items click reports.
     */
    private static final void FeaturesScreen$lambda$18(MutableState selectedTab, int tab) {
        selectedTab.setValue(tab);
    }

    /**
     * Scaffold content: a column padded by the scaffold's inner padding holds the banner and a
     * weighted box with the list card and, when locked, an overlay; the add-items box is emitted
     * after the column is closed, fills the whole area and places its button at the bottom center.
     */
    private static final Unit FeaturesScreen$lambda$19(int permissionCount, Function0 onToolbarClick,
            FontFamily mediumFont, FontFamily boldFont, boolean locked, MutableState selectedTab,
            BlockListUiState blockListState, boolean showBlockProgress, Function1 onBlockSearch,
            CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected, StateSetter onBlockItemRemove,
            Function0 onBlockTutorialDismiss, WhiteListUiState whiteListState, boolean showWhiteProgress,
            Function1 onWhiteSearch, CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove,
            Function0 onWhiteTutorialDismiss, Function1 onAddItems, InnerPadding padding, Composer composer,
            int changed) {
        // Null check on the padding the scaffold supplies.
        padding.getClass();
        // Only the padding slot is compared; a different InnerPadding reruns the body.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
        }
        // Skips when bit 0 is clear and the flags read 18 under mask 0x13.
        boolean shouldRun = (changed & 0x13) != 18;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier paddedModifier = PaddingHelper.innerPadding(modifier, padding);
            ModifierBuilder fillMaxSize = ModifierCompanion.FILL_MAX_SIZE;
            Modifier columnModifier = paddedModifier.then(fillMaxSize);
            // Column arranged from the top and aligned to the start, filling the padded area.
            ColumnMeasurePolicy columnPolicy = ColumnFactory.columnMeasurePolicy(Arrangement.TOP, Alignment2.START,
                    composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
            ComposeBundle.COMPANION.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP;
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.setNodeValue(composerImpl, setKeyHash, keyHash);
            ComposerExtensions.applyKeyHash(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized);
            // Banner first, so the list card moves down while it is shown; its flags are 0, so
            // FeaturesToolbar compares all its inputs itself.
            FeaturesToolbar(permissionCount, onToolbarClick, mediumFont, boldFont, composerImpl, 0);
            // The weighted box takes the column's height left after the banner.
            Modifier weightModifier = ModifierFactory.consumeInsets(new SpacerSize(1.0F, true));
            BoxAlignment topStart = Alignment2.TOP_START;
            MeasurePolicy boxPolicy = BoxMeasure.measurePolicy(topStart, false);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeUtils.materializeModifier(composerImpl, weightModifier);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap1);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized1);
            ArrangementHolder boxScope = ArrangementHolder.INSTANCE;
            // Card holder: padded 14 and 10 symmetrically, full width, height wrapping the card,
            // aligned to the top center of the weighted box.
            Modifier cardContainer = boxScope.align(ModifierCompanion.wrapContentHeight(ModifierCompanion.fillMaxWidth(
                    PaddingHelper.paddingSymmetric(modifier, 14.0F, 10.0F), 1.0F)), Alignment2.TOP_CENTER);
            MeasurePolicy cardPolicy = BoxMeasure.measurePolicy(topStart, false);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.materializeModifier(composerImpl, cardContainer);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, cardPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap2);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized2);
            // Card with radius 25 in the card background color; its content lambda is remembered
            // under its own key and captures the tab state, the list states, both progress flags
            // and all list callbacks.
            Surface2.card(ModifierCompanion.fillMaxWidth(modifier, 1.0F), ShapeDefaults.rounded(25.0F),
                    BorderStrokeFactory.cardColors(
                    ColorResources.colorResource(R.color.blocker_card_background_color, composerImpl), composerImpl,
                    24576), null,
                    ComposableLambdaFactory.rememberComposableLambda(1719489236,
                    (StateSetter) (columnScope, cardComposer, cardChanged) -> invokeCardContent(mediumFont,
                    selectedTab, blockListState, showBlockProgress, onBlockSearch, onBlockItemClick,
                    onBlockItemSelected, onBlockItemRemove, onBlockTutorialDismiss, whiteListState, showWhiteProgress,
                    onWhiteSearch, onWhiteItemClick, onWhiteItemRemove, onWhiteTutorialDismiss,
                    (ColumnScopeLayout) columnScope, (Composer) cardComposer, (Integer) cardChanged), composerImpl),
                    composerImpl, 196614, 24);
            // Marker compared with rememberedValue to detect that a slot has never been written.
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (locked) {
                // Translucent overlay that swallows clicks while the list is locked.
                composerImpl.startReplaceableGroup(941867066);
                // The overlay matches the card holder's size, uses the same radius 25 and the card
                // color at half alpha, so it dims exactly the card's area.
                Modifier overlay = ComposeUtils.background(ModifierExtensions.clip(boxScope.matchParentSize(),
                        ShapeDefaults.rounded(25.0F)), ColorUtils.withAlpha(0.5F,
                        ColorResources.colorResource(R.color.blocker_card_background_color, composerImpl)),
                        ColorTint.RECTANGLE);
                // The do-nothing click handler captures nothing, so it is remembered once with no
                // key.
                Object rememberedClick = composerImpl.rememberedValue();
                if (rememberedClick == empty) {
                    rememberedClick = new NoOpAction(27);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                BoxMeasure.box(ComposerExtensions.clickable(overlay, false, null, (Function0) rememberedClick, 14),
                        composerImpl, 0);
                composerImpl.endReplaceableGroup(false);
            } else {
                // Unlocked: an empty group under a different key keeps the two branches distinct
                // in the slot table, so toggling locked swaps the overlay in and out cleanly.
                composerImpl.startReplaceableGroup(942272608);
                composerImpl.endReplaceableGroup(false);
            }
            // Closes, in order, the card holder box, the weighted box and the column.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
            // Full-size box with only the fourth padding value set (mask 7 defaults the first
            // three), so its bottom-center child sits 100 above the bottom edge.
            Modifier buttonContainer = PaddingHelper.paddingWithDefaults(ModifierFactory.consumeInsets(fillMaxSize),
                    0.0F, 0.0F, 0.0F, 100.0F, 7);
            MeasurePolicy buttonPolicy = BoxMeasure.measurePolicy(Alignment2.BOTTOM_CENTER, false);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap3 = composerImpl.currentCompositionLocalMap();
            Modifier materialized3 = ComposeUtils.materializeModifier(composerImpl, buttonContainer);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, buttonPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap3);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode3, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized3);
            // The button is disabled exactly while the overlay is shown, so locked blocks both the
            // list and adding items.
            boolean enabled = !locked;
            ButtonTint defaultTint = ButtonDefaults.DEFAULT_TINT;
            // Container colors: the button color when enabled and the same color at 50% alpha when
            // disabled.
            ButtonColorValues buttonColors = ButtonDefaults.buttonColors(
                    ColorResources.colorResource(R.color.blocker_button_color, composerImpl),
                    ColorUtils.withAlpha(0.5F, ColorResources.colorResource(R.color.blocker_button_color, composerImpl)),
                    composerImpl, 10);
            ShapeValue buttonShape = ShapeDefaults.rounded(50.0F);
            // Button: inset 100 on both sides (mask 2 defaults the vertical value), then full
            // remaining width, 40 high, radius 50. Example: on a 400-wide area the button is 200
            // wide.
            Modifier buttonModifier = ModifierCompanion.height(ModifierCompanion.fillMaxWidth(
                    PaddingHelper.paddingSymmetricWithDefaults(modifier, 100.0F, 0.0F, 2), 1.0F), 40.0F);
            // Rebuilt only when onAddItems changes; it is given the selectedTab state object
            // rather than its value, so a tab switch needs no rebuild.
            boolean addItemsChanged = composerImpl.changed(onAddItems);
            Object rememberedAddItems = composerImpl.rememberedValue();
            if (addItemsChanged || rememberedAddItems == empty) {
                rememberedAddItems = new ToggleAction(onAddItems, selectedTab, 1);
                composerImpl.updateRememberedValue(rememberedAddItems);
            }
            // The label lambda is remembered under its own key and built with mediumFont.
            FloatingButton.button((Function0) rememberedAddItems, buttonModifier, enabled, buttonShape, buttonColors,
                    null, null, null, ComposableLambdaFactory.rememberComposableLambda(774400726,
                    new ButtonTextContent(0, mediumFont), composerImpl), composerImpl, 805306416, 480);
            // Closes the button box.
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Card content: the tab row on top, then a weight-1 box that animates between the two list
     * screens based on the selected tab.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$0(FontFamily font, MutableState selectedTab,
            BlockListUiState blockListState, boolean showBlockProgress, Function1 onBlockSearch,
            CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected, StateSetter onBlockItemRemove,
            Function0 onBlockTutorialDismiss, WhiteListUiState whiteListState, boolean showWhiteProgress,
            Function1 onWhiteSearch, CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove,
            Function0 onWhiteTutorialDismiss, ColumnScopeLayout scope, Composer composer, int changed) {
        // Null check on the column scope the card supplies.
        scope.getClass();
        // No parameter is compared here; the body is skipped only when bit 0 is clear and the
        // flags read 16 under mask 0x11.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            Modifier columnModifier = ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnFactory.columnMeasurePolicy(Arrangement.TOP, Alignment2.START,
                    composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
            ComposeBundle.COMPANION.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP;
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.setNodeValue(composerImpl, setKeyHash, keyHash);
            ComposerExtensions.applyKeyHash(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized);
            // Reading the tab here subscribes this lambda to selectedTab, so a tap recomposes both
            // the tab row and the animated content.
            int tab = FeaturesScreen$lambda$17(selectedTab);
            // The setter holds the state object, not a value, so it is remembered once with no key
            // and never goes stale.
            Object rememberedSetter = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (rememberedSetter == empty) {
                rememberedSetter = new SwitchingStateLambda(18, selectedTab);
                composerImpl.updateRememberedValue(rememberedSetter);
            }
            // 48 (0x30) sets both bits of slot 1, so CustomSlidingTabs treats the setter as
            // settled and does not compare it, while the tab and font slots stay 0 and are
            // compared there.
            CustomSlidingTabs(tab, (Function1) rememberedSetter, font, composerImpl, 48);
            // Weight 1 without fill for the box that hosts the animated content.
            SpacerSize weight = new SpacerSize(1.0F, false);
            MeasurePolicy boxPolicy = BoxMeasure.measurePolicy(Alignment2.TOP_START, false);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeUtils.materializeModifier(composerImpl, weight);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap1);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized1);
            // The tab index is the animated content's target: a new value starts the transition
            // between the two list screens.
            Integer currentTab = FeaturesScreen$lambda$17(selectedTab);
            // The transition spec captures nothing, so it is remembered once with no key.
            Object rememberedTransition = composerImpl.rememberedValue();
            if (rememberedTransition == empty) {
                rememberedTransition = new PresetCallback(19);
                composerImpl.updateRememberedValue(rememberedTransition);
            }
            // The content lambda receives the index it should render, which during a transition
            // can be the outgoing tab, so the content is chosen from that index rather than from
            // selectedTab.
            AnimatedNavHost.animatedContent(currentTab, null, (Function1) rememberedTransition, null, "tabTransition",
                    null,
                    ComposableLambdaFactory.rememberComposableLambda(22886810,
                    (FourArgFunction) (contentScope, tabIndex, contentComposer, contentChanged) -> invokeTabContent(
                    blockListState, showBlockProgress, onBlockSearch, onBlockItemClick, onBlockItemSelected,
                    onBlockItemRemove, onBlockTutorialDismiss, whiteListState, showWhiteProgress, onWhiteSearch,
                    onWhiteItemClick, onWhiteItemRemove, onWhiteTutorialDismiss, (LazyItemScope) contentScope,
                    (Integer) tabIndex, (Composer) contentComposer, (Integer) contentChanged), composerImpl),
                    composerImpl, 1597824, 42);
            // Closes the content box, then the card's column.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tab setter: stores the tapped index in the shared state.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$0$0$0$0(MutableState selectedTab, int tab) {
        FeaturesScreen$lambda$18(selectedTab, tab);
        return Unit.INSTANCE;
    }

    /**
     * The incoming screen fades in over 220 ms after a 90 ms delay while the outgoing one fades
     * out over 90 ms. Example: the old list is gone at 90 ms and the new one is fully visible at
     * 310 ms, so the two never overlap.
     */
    private static final TransitionSpec FeaturesScreen$lambda$19$0$0$0$0$0$1$0$0(AnimationScope scope) {
        scope.getClass();
        return AnimatedNavHost.togetherWith(TransitionSpecs.fadeIn(PaddingHelper.tween(220, 90, null, 4), 2),
                TransitionSpecs.fadeOut(PaddingHelper.tween(90, 0, null, 6), 2));
    }

    /**
     * Tab content: shows the block list for index 0 and the white list for any other index, each
     * with its own state, progress flag and callbacks.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$0$0$1$1(BlockListUiState blockListState,
            boolean showBlockProgress, Function1 onBlockSearch, CoroutineFunction2 onBlockItemClick,
            Function1 onBlockItemSelected, StateSetter onBlockItemRemove, Function0 onBlockTutorialDismiss,
            WhiteListUiState whiteListState, boolean showWhiteProgress, Function1 onWhiteSearch,
            CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove, Function0 onWhiteTutorialDismiss,
            LazyItemScope scope, int tab, Composer composer, int changed) {
        scope.getClass();
        // Only the tab slot (bits 4-5) is compared; scope changes alone do not rerun the body.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changed(tab) ? 32 : 16;
        }
        // Skips when bit 0 is clear and the flags read 144 under mask 0x91, bits 4 and 7 set.
        boolean shouldRun = (changed & 0x91) != 144;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            ComposeResources.stringResource(R.string.common_string_removed, composerImpl);
            ComposeResources.stringResource(R.string.common_string_undo, composerImpl);
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            // Each branch lives in its own replaceable group under a distinct key, so switching
            // tabs replaces one list screen with the other.
            if (tab == 0) {
                composerImpl.startReplaceableGroup(-1078514349);
                // The remove callback is wrapped and remembered, and rebuilt only when
                // onBlockItemRemove changes.
                boolean removeChanged = composerImpl.changed(onBlockItemRemove);
                Object rememberedRemove = composerImpl.rememberedValue();
                if (removeChanged || rememberedRemove == empty) {
                    rememberedRemove = new SelectionLambda(onBlockItemRemove, 1);
                    composerImpl.updateRememberedValue(rememberedRemove);
                }
                // BlockListUiState.$stable as the flag word tells the callee how to compare the
                // state; the trailing 0 leaves no defaults.
                BlockListScreenKt.BlockListScreen(blockListState, showBlockProgress, onBlockSearch, onBlockItemClick,
                        onBlockItemSelected, (StateSetter) rememberedRemove, onBlockTutorialDismiss, composerImpl,
                        BlockListUiState.$stable, 0);
                composerImpl.endReplaceableGroup(false);
            } else {
                // White-list branch, same structure with its own group key.
                composerImpl.startReplaceableGroup(-1076775497);
                boolean removeChanged = composerImpl.changed(onWhiteItemRemove);
                Object rememberedRemove = composerImpl.rememberedValue();
                if (removeChanged || rememberedRemove == empty) {
                    rememberedRemove = new SelectionLambda(onWhiteItemRemove, 2);
                    composerImpl.updateRememberedValue(rememberedRemove);
                }
                // null fills the fifth parameter, whose default bit is set by the mask 16, and the
                // wrapped remove callback is passed in the sixth position.
                WhiteListScreenKt.WhiteListScreen(whiteListState, showWhiteProgress, onWhiteSearch, onWhiteItemClick,
                        null, (StateSetter) rememberedRemove, onWhiteTutorialDismiss, composerImpl,
                        WhiteListUiState.$stable, 16);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes item and index through unchanged and hands onRemove a new function built around undo,
     * not undo itself.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$0$0$1$1$0$0(StateSetter onRemove, AppsInfo info,
            int index, Function0 undo) {
        info.getClass();
        undo.getClass();
        onRemove.invoke(info, index, new ForwardAction(28, undo));
        return Unit.INSTANCE;
    }

    /**
     * Runs the undo the list screen supplied.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$0$0$1$1$0$0$0(Function0 undo) {
        undo.invoke();
        return Unit.INSTANCE;
    }

    /**
     * White-list counterpart of the remove wrapper, built the same way with a different
     * ForwardAction tag.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$0$0$1$1$1$0(StateSetter onRemove, AppsInfo info,
            int index, Function0 undo) {
        info.getClass();
        undo.getClass();
        onRemove.invoke(info, index, new ForwardAction(29, undo));
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreen$lambda$19$0$0$0$0$0$1$1$1$0$0(Function0 undo) {
        undo.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The overlay's click target; it does nothing.
     */
    private static final Unit FeaturesScreen$lambda$19$0$0$0$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Reports the tab current at click time: 0 while the block list is shown, 1 while the white
     * list is.
     */
    private static final Unit FeaturesScreen$lambda$19$1$0$0(Function1 onAddItems, MutableState selectedTab) {
        onAddItems.invoke(FeaturesScreen$lambda$17(selectedTab));
        return Unit.INSTANCE;
    }

    /**
     * Button label: white, 14 sp, medium font, text from the add-items string.
     */
    private static final Unit FeaturesScreen$lambda$19$1$1(FontFamily font, AddItemsScope scope, Composer composer,
            int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            Text.text(ComposeResources.stringResource(R.string.feature_fragment_add_items, composerImpl), null,
                    ColorUtils.WHITE, TextUnits.sp(14), null, font, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 24960, 0, 261994);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final WhiteListUiState FeaturesScreen$lambda$2(State state) {
        return (WhiteListUiState) state.getValue();
    }

    /**
     * Restart path for the value-based screen: the first word gets the force bit, the other two
     * only pass through updateChangedFlags, and the composer's int is not used.
     */
    private static final Unit FeaturesScreen$lambda$20(boolean blockAppsAndWebsite, boolean protectionSwitch,
            BlockListUiState blockListState, WhiteListUiState whiteListState, boolean showBlockProgress,
            boolean showWhiteProgress, int permissionCount, boolean locked, Function1 onAddItems,
            Function0 onToolbarClick, Function1 onEvent, Function1 onProtectionChange,
            CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected, StateSetter onBlockItemRemove,
            CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove, Function1 onBlockUndo,
            Function1 onWhiteUndo, Function0 onBlockTutorialDismiss, Function0 onWhiteTutorialDismiss,
            Function1 onBlockSearch, Function1 onWhiteSearch, int changed, int changed1, int changed2,
            Composer composer, int ignored) {
        FeaturesScreen(blockAppsAndWebsite, protectionSwitch, blockListState, whiteListState, showBlockProgress,
                showWhiteProgress, permissionCount, locked, onAddItems, onToolbarClick, onEvent, onProtectionChange,
                onBlockItemClick, onBlockItemSelected, onBlockItemRemove, onWhiteItemClick, onWhiteItemRemove,
                onBlockUndo, onWhiteUndo, onBlockTutorialDismiss, onWhiteTutorialDismiss, onBlockSearch,
                onWhiteSearch, composer, ChangedFlags.updateChangedFlags(changed | 1),
                ChangedFlags.updateChangedFlags(changed1), ChangedFlags.updateChangedFlags(changed2));
        return Unit.INSTANCE;
    }

    private static final Boolean FeaturesScreen$lambda$3(State state) {
        return (Boolean) state.getValue();
    }

    private static final Boolean FeaturesScreen$lambda$4(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Unboxes the local protection flag.
     */
    private static final boolean FeaturesScreen$lambda$6(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores a new protection value in the local state.
     */
    private static final void FeaturesScreen$lambda$7(MutableState state, boolean enabled) {
        state.setValue(enabled);
    }

    /**
     * Updates the local protection state before calling onProtectionChange, so the new value is in
     * place when the callback runs.
     */
    private static final Unit FeaturesScreen$lambda$8$0(Function1 onProtectionChange, MutableState state,
            boolean enabled) {
        FeaturesScreen$lambda$7(state, enabled);
        onProtectionChange.invoke(enabled);
        return Unit.INSTANCE;
    }

    /**
     * Block-list undo: null-checks the item, then asks the view model to restore it.
     */
    private static final Unit FeaturesScreen$lambda$9$0(BlockListViewModel viewModel, String item) {
        item.getClass();
        viewModel.undoDeletion(item);
        return Unit.INSTANCE;
    }

    /**
     * Renders the value-based screen with five sample entries in both lists, permissionCount 3 so
     * the banner is shown and locked true so the overlay is drawn and the button disabled; every
     * callback is a no-op remembered once.
     */
    public static final void FeaturesScreenPreview_Normal(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(762676110);
        // Runs the body whenever the caller passed any flag bit; with 0 the force bit is clear and
        // the composer may skip.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Sample data: four entries of kind App sharing one package string and one entry of
            // kind Web.
            List apps = CollectionsHelper.listOf(new AppsInfo[]{new AppsInfo(null, "Facebookt", "com.facebook.katana",
                    true, "App", "1", false, null, null, 0, 0L, 1984, null),
                    new AppsInfo(null, "Facebookg", "com.facebook.katana", true, "App", "3", false, null, null, 0, 0L,
                    1984, null),
                    new AppsInfo(null, "Facebookd", "com.facebook.katana", true, "App", "4", false, null, null, 0, 0L,
                    1984, null),
                    new AppsInfo(null, "Facebook", "com.facebook.katana", true, "App", "5", false, null, null, 0, 0L,
                    1984, null),
                    new AppsInfo(null, "google.com", "google.com", false, "Web", "2", false, null, null, 0, 0L, 1984,
                    null)});
            // Both lists are Success states over the same five entries.
            BlockListUiState.Success blockListState = new BlockListUiState.Success(apps, false, 2, null);
            WhiteListUiState.Success whiteListState = new WhiteListUiState.Success(apps, false, 2, null);
            // Each no-op callback is remembered once with no key, so the preview passes the same
            // instances on every recomposition.
            Object rememberedAddItems = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (rememberedAddItems == empty) {
                rememberedAddItems = new PresetCallback(20);
                composerImpl.updateRememberedValue(rememberedAddItems);
            }
            Function1 onAddItems = (Function1) rememberedAddItems;
            Object rememberedToolbarClick = composerImpl.rememberedValue();
            if (rememberedToolbarClick == empty) {
                rememberedToolbarClick = new NoOpAction(26);
                composerImpl.updateRememberedValue(rememberedToolbarClick);
            }
            Function0 onToolbarClick = (Function0) rememberedToolbarClick;
            Object rememberedEvent = composerImpl.rememberedValue();
            if (rememberedEvent == empty) {
                rememberedEvent = new PresetCallback(15);
                composerImpl.updateRememberedValue(rememberedEvent);
            }
            Function1 onEvent = (Function1) rememberedEvent;
            Object rememberedProtection = composerImpl.rememberedValue();
            if (rememberedProtection == empty) {
                rememberedProtection = new PresetCallback(16);
                composerImpl.updateRememberedValue(rememberedProtection);
            }
            Function1 onProtectionChange = (Function1) rememberedProtection;
            Object rememberedBlockClick = composerImpl.rememberedValue();
            if (rememberedBlockClick == empty) {
                rememberedBlockClick = new ResultCallback(4);
                composerImpl.updateRememberedValue(rememberedBlockClick);
            }
            CoroutineFunction2 onBlockItemClick = (CoroutineFunction2) rememberedBlockClick;
            Object rememberedBlockSelected = composerImpl.rememberedValue();
            if (rememberedBlockSelected == empty) {
                rememberedBlockSelected = new PresetCallback(17);
                composerImpl.updateRememberedValue(rememberedBlockSelected);
            }
            Function1 onBlockItemSelected = (Function1) rememberedBlockSelected;
            Object rememberedBlockRemove = composerImpl.rememberedValue();
            if (rememberedBlockRemove == empty) {
                rememberedBlockRemove = new SetterLambda(19);
                composerImpl.updateRememberedValue(rememberedBlockRemove);
            }
            StateSetter onBlockItemRemove = (StateSetter) rememberedBlockRemove;
            Object rememberedWhiteClick = composerImpl.rememberedValue();
            if (rememberedWhiteClick == empty) {
                rememberedWhiteClick = new ResultCallback(5);
                composerImpl.updateRememberedValue(rememberedWhiteClick);
            }
            CoroutineFunction2 onWhiteItemClick = (CoroutineFunction2) rememberedWhiteClick;
            Object rememberedWhiteRemove = composerImpl.rememberedValue();
            if (rememberedWhiteRemove == empty) {
                rememberedWhiteRemove = new SetterLambda(20);
                composerImpl.updateRememberedValue(rememberedWhiteRemove);
            }
            StateSetter onWhiteItemRemove = (StateSetter) rememberedWhiteRemove;
            Object rememberedBlockUndo = composerImpl.rememberedValue();
            if (rememberedBlockUndo == empty) {
                rememberedBlockUndo = new PresetCallback(18);
                composerImpl.updateRememberedValue(rememberedBlockUndo);
            }
            Function1 onBlockUndo = (Function1) rememberedBlockUndo;
            Object rememberedWhiteUndo = composerImpl.rememberedValue();
            if (rememberedWhiteUndo == empty) {
                rememberedWhiteUndo = new PresetCallback(21);
                composerImpl.updateRememberedValue(rememberedWhiteUndo);
            }
            Function1 onWhiteUndo = (Function1) rememberedWhiteUndo;
            Object rememberedBlockDismiss = composerImpl.rememberedValue();
            if (rememberedBlockDismiss == empty) {
                rememberedBlockDismiss = new NoOpAction(24);
                composerImpl.updateRememberedValue(rememberedBlockDismiss);
            }
            Function0 onBlockTutorialDismiss = (Function0) rememberedBlockDismiss;
            Object rememberedWhiteDismiss = composerImpl.rememberedValue();
            if (rememberedWhiteDismiss == empty) {
                rememberedWhiteDismiss = new NoOpAction(25);
                composerImpl.updateRememberedValue(rememberedWhiteDismiss);
            }
            Function0 onWhiteTutorialDismiss = (Function0) rememberedWhiteDismiss;
            Object rememberedBlockSearch = composerImpl.rememberedValue();
            if (rememberedBlockSearch == empty) {
                rememberedBlockSearch = new PresetCallback(13);
                composerImpl.updateRememberedValue(rememberedBlockSearch);
            }
            Function1 onBlockSearch = (Function1) rememberedBlockSearch;
            Object rememberedWhiteSearch = composerImpl.rememberedValue();
            if (rememberedWhiteSearch == empty) {
                rememberedWhiteSearch = new PresetCallback(14);
                composerImpl.updateRememberedValue(rememberedWhiteSearch);
            }
            // 0x36db6036 sets both bits of slots 0, 1 and 4 to 9 (0x36, for example, covers slots
            // 0 and 1), and the $stable bits go to slots 2 and 3; 920350134 (0x36db6db6) and 438
            // (0x1b6) set both bits of every slot in the second and third words, so the callee
            // compares only the two list states itself.
            FeaturesScreen(true, false, blockListState, whiteListState, false, false, 3, true, onAddItems,
                    onToolbarClick, onEvent, onProtectionChange, onBlockItemClick, onBlockItemSelected,
                    onBlockItemRemove, onWhiteItemClick, onWhiteItemRemove, onBlockUndo, onWhiteUndo,
                    onBlockTutorialDismiss, onWhiteTutorialDismiss, onBlockSearch, (Function1) rememberedWhiteSearch,
                    composerImpl,
                    BlockListUiState.Success.$stable << 6 | 0x36db6036 | WhiteListUiState.Success.$stable << 9,
                    920350134, 438);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart block for the preview built from the caller's flags.
            scope.block = new ComposeButtonLambda(changed, 28);
        }
    }

    /**
     * Preview callbacks: each accepts its arguments, null-checks the reference ones where present,
     * and returns without effect.
     */
    private static final Unit FeaturesScreenPreview_Normal$lambda$0$0(int tab) {
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Accepts an item string, null-checks it and does nothing else.
     */
    private static final Unit FeaturesScreenPreview_Normal$lambda$10$0(String item) {
        item.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$11$0() {
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$12$0() {
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$13$0(String query) {
        query.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$14$0(String query) {
        query.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Preview restart: force bit set so the rerun does not skip.
     */
    private static final Unit FeaturesScreenPreview_Normal$lambda$15(int changed, Composer composer, int ignored) {
        FeaturesScreenPreview_Normal(composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$2$0(boolean enabled) {
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$3$0(boolean enabled) {
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$4$0(AppsInfo info, int index) {
        info.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$5$0(AppsInfo info) {
        info.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$6$0(AppsInfo info, int index, Function0 undo) {
        info.getClass();
        undo.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$7$0(AppsInfo info, int index) {
        info.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$8$0(AppsInfo info, int index, Function0 undo) {
        info.getClass();
        undo.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesScreenPreview_Normal$lambda$9$0(String item) {
        item.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Permission banner: visible only while permissionCount is above 0, entering with a vertical
     * spring slide plus a 300 ms fade in and leaving with the matching slide out plus a 300 ms
     * fade out. Example: 3 shows the banner, 0 hides it with the exit animation.
     */
    public static final void FeaturesToolbar(int permissionCount, Function0 onToolbarClick, FontFamily mediumFont,
            FontFamily boldFont, Composer composer, int changed) {
        onToolbarClick.getClass();
        mediumFont.getClass();
        boldFont.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1950302178);
        int dirty;
        // Slots 0 to 2 are permissionCount, onToolbarClick and mediumFont; boldFont's slot is not
        // compared.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(permissionCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onToolbarClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(mediumFont) ? 256 : 128;
        }
        // Skips when bit 0 is clear and slots 0 to 2 read unchanged (146 under mask 0x93).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Shown only while permissions are missing.
            AnimatedVisibilityKt.animatedVisibility(permissionCount > 0, null,
                    TransitionSpecs.slideInVertically(PaddingHelper.spring(0.0F, 200.0F, null, 5), 14)
                    .plus(TransitionSpecs.fadeIn(PaddingHelper.tween(300, 0, null, 6), 2)),
                    TransitionSpecs.slideOutVertically(PaddingHelper.spring(0.0F, 200.0F, null, 5), 14)
                    .plus(TransitionSpecs.fadeOut(PaddingHelper.tween(300, 0, null, 6), 2)), null,
                    ComposableLambdaFactory.rememberComposableLambda(-1383984906,
                    new TabLambda(onToolbarClick, permissionCount, mediumFont, 1), composerImpl), composerImpl, 200064,
                    18);
        } else {
            // Nothing compared changed, so the previous banner output is kept.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart block built from all four inputs and the caller's original flags.
            scope.block = new ToolbarContent(permissionCount, onToolbarClick, mediumFont, boldFont, changed);
        }
    }

    /**
     * Banner body: a card that is clickable as a whole, tinted red, holding an icon and two lines
     * of text.
     */
    private static final Unit FeaturesToolbar$lambda$0(Function0 onToolbarClick, int permissionCount, FontFamily font,
            RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // Padded 14 on both sides, then 10 and 4 in the second and fourth padding positions
            // (mask 5 defaults the first and third), full width.
            Modifier cardModifier = ModifierCompanion.fillMaxWidth(PaddingHelper.paddingWithDefaults(
                    PaddingHelper.paddingSymmetricWithDefaults(EmptyModifier.INSTANCE, 14.0F, 0.0F, 2), 0.0F, 10.0F,
                    0.0F, 4.0F, 5), 1.0F);
            // The click handler is remembered and rebuilt only when onToolbarClick changes.
            boolean clickChanged = composerImpl.changed(onToolbarClick);
            Object rememberedClick = composerImpl.rememberedValue();
            if (clickChanged || rememberedClick == ComposerEmptyMarker.EMPTY) {
                rememberedClick = new ForwardAction(27, onToolbarClick);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            // The card container is the theme red at 20% alpha with elevation 0; the card content
            // is built from permissionCount and the font.
            Surface2.card(ComposerExtensions.clickable(cardModifier, false, null, (Function0) rememberedClick, 15),
                    ShapeDefaults.rounded(25.0F),
                    BorderStrokeFactory.cardColors(ColorUtils.withAlpha(0.2F,
                    BlockerTheme.INSTANCE.getColors(composerImpl, 6).getBlocker_red_color_0d7_KjU()), composerImpl,
                    24576),
                    BorderStrokeFactory.cardElevation(0.0F, 62), ComposableLambdaFactory.rememberComposableLambda(
                    1865836648, new ToolbarCardContent(permissionCount, font), composerImpl), composerImpl, 196608,
                    16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit FeaturesToolbar$lambda$0$0$0(Function0 onToolbarClick) {
        onToolbarClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Card content: a row with a 32-unit warning icon, a 10-wide gap and a text column holding the
     * title and the description.
     */
    private static final Unit FeaturesToolbar$lambda$0$1(int permissionCount, FontFamily font, ColumnScopeLayout scope,
            Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Row padded 16 and 14 symmetrically, full width.
            Modifier rowModifier = ModifierCompanion.fillMaxWidth(PaddingHelper.paddingSymmetric(modifier, 16.0F,
                    14.0F), 1.0F);
            // Children are centered vertically, so the icon lines up with the middle of the two
            // text lines.
            VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
            ColumnMeasurePolicyNew rowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.START, centerVertically,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            ComposeBundle.COMPANION.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP;
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerExtensions.setNodeValue(composerImpl, setKeyHash, keyHash);
            ComposerExtensions.applyKeyHash(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized);
            Icon.image(PainterResources.painterResource(R.drawable.ic_diamond_warning, composerImpl, 0), null,
                    ModifierCompanion.size(modifier, 32.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            Icon.spacer(composerImpl, ModifierCompanion.width(modifier, 10.0F));
            // Weight with fill: the text column takes all width left after icon and gap.
            SpacerSize weight = new SpacerSize(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnFactory.columnMeasurePolicy(Arrangement.TOP, Alignment2.START,
                    composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = ComposeUtils.materializeModifier(composerImpl, weight);
            composerImpl.endNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            ComposerExtensions.setNodeValue(composerImpl, setLocalMap, localMap1);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.setNodeValue(composerImpl, setModifier, materialized1);
            // The title formats permissionCount as its single argument; example: 3 is placed into
            // the string.
            String title = ComposeResources.formattedStringResource(R.string.features_toolbar_provide_permissions,
                    new Object[]{permissionCount}, composerImpl);
            // Theme colors are read through the composer on each run.
            BlockerTheme theme = BlockerTheme.INSTANCE;
            Text.text(title, null, theme.getColors(composerImpl, 6).getBlocker_red_color_0d7_KjU(), TextUnits.sp(16),
                    null, font, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
            String description = ComposerDeferredUpdater.spacerAndString(modifier, 2.0F, composerImpl,
                    R.string.features_toolbar_essential_permissions_desc, composerImpl);
            long descriptionColor = theme.getColors(composerImpl, 6).getBlocker_text_desc_color_0d7_KjU();
            long fontSize = TextUnits.sp(14);
            // Description in the theme description color at 14 sp, with only the third padding
            // value (10) set; mask 11 defaults the other three.
            Text.text(description, PaddingHelper.paddingWithDefaults(modifier, 0.0F, 0.0F, 10.0F, 0.0F, 11),
                    descriptionColor, fontSize, null, font, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24624, 0, 261992);
            // Closes the text column, then the row.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Banner restart: force bit set, the composer's int not used.
     */
    private static final Unit FeaturesToolbar$lambda$1(int permissionCount, Function0 onToolbarClick,
            FontFamily mediumFont, FontFamily boldFont, int changed, Composer composer, int ignored) {
        FeaturesToolbar(permissionCount, onToolbarClick, mediumFont, boldFont, composer,
                ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entries from here on forward to the private bodies above.
     */
    public static Unit invokePreviewBlockItemSelected(AppsInfo info) {
        return FeaturesScreenPreview_Normal$lambda$5$0(info);
    }

    /**
     * Takes the index first and passes info first to the body.
     */
    public static Unit invokePreviewBlockItemClick(int index, AppsInfo info) {
        return FeaturesScreenPreview_Normal$lambda$4$0(info, index);
    }

    /**
     * The trailing int from the composer is forwarded but not used; the captured changed and
     * changed1 words decide the rerun.
     */
    public static Unit invokeScreenRestart(FeatureFragmentViewModel featureViewModel,
            BlockListViewModel blockListViewModel, WhiteListFragmentViewModel whiteListViewModel, int permissionCount,
            boolean locked, Function1 onAddItems, Function0 onToolbarClick, Function1 onEvent,
            Function1 onProtectionChange, CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected,
            StateSetter onBlockItemRemove, CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove,
            int changed, int changed1, Composer composer, int ignored) {
        return FeaturesScreen$lambda$15(featureViewModel, blockListViewModel, whiteListViewModel, permissionCount,
                locked, onAddItems, onToolbarClick, onEvent, onProtectionChange, onBlockItemClick,
                onBlockItemSelected, onBlockItemRemove, onWhiteItemClick, onWhiteItemRemove, changed, changed1,
                composer, ignored);
    }

    public static Unit invokeBlockTutorialDismiss(BlockListViewModel viewModel) {
        return FeaturesScreen$lambda$11$0(viewModel);
    }

    public static Unit invokeCardContent(FontFamily font, MutableState selectedTab, BlockListUiState blockListState,
            boolean showBlockProgress, Function1 onBlockSearch, CoroutineFunction2 onBlockItemClick,
            Function1 onBlockItemSelected, StateSetter onBlockItemRemove, Function0 onBlockTutorialDismiss,
            WhiteListUiState whiteListState, boolean showWhiteProgress, Function1 onWhiteSearch,
            CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove, Function0 onWhiteTutorialDismiss,
            ColumnScopeLayout scope, Composer composer, int changed) {
        return FeaturesScreen$lambda$19$0$0$0$0(font, selectedTab, blockListState, showBlockProgress, onBlockSearch,
                onBlockItemClick, onBlockItemSelected, onBlockItemRemove, onBlockTutorialDismiss, whiteListState,
                showWhiteProgress, onWhiteSearch, onWhiteItemClick, onWhiteItemRemove, onWhiteTutorialDismiss, scope,
                composer, changed);
    }

    public static Unit invokePreviewWhiteTutorialDismiss() {
        return FeaturesScreenPreview_Normal$lambda$12$0();
    }

    public static Unit invokePreviewBlockSearch(String query) {
        return FeaturesScreenPreview_Normal$lambda$13$0(query);
    }

    /**
     * Same order swap as the block-list click entry: index first here, info first in the body.
     */
    public static Unit invokePreviewWhiteItemClick(int index, AppsInfo info) {
        return FeaturesScreenPreview_Normal$lambda$7$0(info, index);
    }

    public static Unit invokePreviewEvent(boolean enabled) {
        return FeaturesScreenPreview_Normal$lambda$2$0(enabled);
    }

    public static Unit invokeTabsContent(int selectedTab, Function1 onTabChange, FontFamily font,
            TabIndicatorHolder constraints, Composer composer, int changed) {
        return CustomSlidingTabs$lambda$0(selectedTab, onTabChange, font, constraints, composer, changed);
    }

    public static Unit invokeToolbarClick(Function0 onToolbarClick) {
        return FeaturesToolbar$lambda$0$0$0(onToolbarClick);
    }

    /**
     * Public entry for the block-list remove wrapper.
     */
    public static Unit invokeBlockItemRemove(StateSetter onRemove, AppsInfo info, int index, Function0 undo) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$1$1$0$0(onRemove, info, index, undo);
    }

    public static Unit invokePreviewAddItems(int tab) {
        return FeaturesScreenPreview_Normal$lambda$0$0(tab);
    }

    public static Unit invokeToolbarCardContent(int permissionCount, FontFamily font, ColumnScopeLayout scope,
            Composer composer, int changed) {
        return FeaturesToolbar$lambda$0$1(permissionCount, font, scope, composer, changed);
    }

    public static Unit invokeBlockUndoAction(Function0 undo) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$1$1$0$0$0(undo);
    }

    public static Unit invokePreviewBlockTutorialDismiss() {
        return FeaturesScreenPreview_Normal$lambda$11$0();
    }

    public static Unit invokeProtectionChange(Function1 onProtectionChange, MutableState state, boolean enabled) {
        return FeaturesScreen$lambda$8$0(onProtectionChange, state, enabled);
    }

    /**
     * Takes the tab first and passes the state first to the setter body.
     */
    public static Unit invokeTabSelect(int tab, MutableState selectedTab) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$0$0(selectedTab, tab);
    }

    /**
     * Public entry for the fade transition between the two list screens.
     */
    public static TransitionSpec invokeTabTransition(AnimationScope scope) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$1$0$0(scope);
    }

    public static Unit invokePreviewToolbarClick() {
        return FeaturesScreenPreview_Normal$lambda$1$0();
    }

    public static Unit invokeAddItemsLabel(FontFamily font, AddItemsScope scope, Composer composer, int changed) {
        return FeaturesScreen$lambda$19$1$1(font, scope, composer, changed);
    }

    public static Unit invokeWhiteUndo(WhiteListFragmentViewModel viewModel, String item) {
        return FeaturesScreen$lambda$10$0(viewModel, item);
    }

    public static Unit invokeBlockSearch(BlockListViewModel viewModel, String query) {
        return FeaturesScreen$lambda$13$0(viewModel, query);
    }

    public static Unit invokeWhiteUndoAction(Function0 undo) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$1$1$1$0$0(undo);
    }

    public static Unit invokeWhiteSearch(WhiteListFragmentViewModel viewModel, String query) {
        return FeaturesScreen$lambda$14$0(viewModel, query);
    }

    public static Unit invokePreviewWhiteUndo(String item) {
        return FeaturesScreenPreview_Normal$lambda$10$0(item);
    }

    public static Unit invokeWhiteTutorialDismiss(WhiteListFragmentViewModel viewModel) {
        return FeaturesScreen$lambda$12$0(viewModel);
    }

    public static Unit invokePreviewWhiteSearch(String query) {
        return FeaturesScreenPreview_Normal$lambda$14$0(query);
    }

    public static Unit invokeWhiteItemRemove(StateSetter onRemove, AppsInfo info, int index, Function0 undo) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$1$1$1$0(onRemove, info, index, undo);
    }

    /**
     * Restart entry for the value-based screen; the trailing int is not used.
     */
    public static Unit invokeContentRestart(boolean blockAppsAndWebsite, boolean protectionSwitch,
            BlockListUiState blockListState, WhiteListUiState whiteListState, boolean showBlockProgress,
            boolean showWhiteProgress, int permissionCount, boolean locked, Function1 onAddItems,
            Function0 onToolbarClick, Function1 onEvent, Function1 onProtectionChange,
            CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected, StateSetter onBlockItemRemove,
            CoroutineFunction2 onWhiteItemClick, StateSetter onWhiteItemRemove, Function1 onBlockUndo,
            Function1 onWhiteUndo, Function0 onBlockTutorialDismiss, Function0 onWhiteTutorialDismiss,
            Function1 onBlockSearch, Function1 onWhiteSearch, int changed, int changed1, int changed2,
            Composer composer, int ignored) {
        return FeaturesScreen$lambda$20(blockAppsAndWebsite, protectionSwitch, blockListState, whiteListState,
                showBlockProgress, showWhiteProgress, permissionCount, locked, onAddItems, onToolbarClick, onEvent,
                onProtectionChange, onBlockItemClick, onBlockItemSelected, onBlockItemRemove, onWhiteItemClick,
                onWhiteItemRemove, onBlockUndo, onWhiteUndo, onBlockTutorialDismiss, onWhiteTutorialDismiss,
                onBlockSearch, onWhiteSearch, changed, changed1, changed2, composer, ignored);
    }

    public static Unit invokeSecondTabClick(Function1 onTabChange) {
        return CustomSlidingTabs$lambda$0$2$2$0(onTabChange);
    }

    public static Unit invokeTabContent(BlockListUiState blockListState, boolean showBlockProgress,
            Function1 onBlockSearch, CoroutineFunction2 onBlockItemClick, Function1 onBlockItemSelected,
            StateSetter onBlockItemRemove, Function0 onBlockTutorialDismiss, WhiteListUiState whiteListState,
            boolean showWhiteProgress, Function1 onWhiteSearch, CoroutineFunction2 onWhiteItemClick,
            StateSetter onWhiteItemRemove, Function0 onWhiteTutorialDismiss, LazyItemScope scope, int tab,
            Composer composer, int changed) {
        return FeaturesScreen$lambda$19$0$0$0$0$0$1$1(blockListState, showBlockProgress, onBlockSearch,
                onBlockItemClick, onBlockItemSelected, onBlockItemRemove, onBlockTutorialDismiss, whiteListState,
                showWhiteProgress, onWhiteSearch, onWhiteItemClick, onWhiteItemRemove, onWhiteTutorialDismiss, scope,
                tab, composer, changed);
    }

    /**
     * Restart entry for the preview.
     */
    public static Unit invokePreviewRestart(int changed, Composer composer, int ignored) {
        return FeaturesScreenPreview_Normal$lambda$15(changed, composer, ignored);
    }

    /**
     * Public entry for the indicator's pixel offset.
     */
    public static OffsetValue invokeIndicatorOffset(State state, Density density) {
        return CustomSlidingTabs$lambda$0$1$0(state, density);
    }

    public static Unit invokeToolbarContent(Function0 onToolbarClick, int permissionCount, FontFamily font,
            RowScope scope, Composer composer, int changed) {
        return FeaturesToolbar$lambda$0(onToolbarClick, permissionCount, font, scope, composer, changed);
    }

    public static Unit invokePreviewBlockUndo(String item) {
        return FeaturesScreenPreview_Normal$lambda$9$0(item);
    }

    /**
     * Restart entry for the banner.
     */
    public static Unit invokeToolbarRestart(int permissionCount, Function0 onToolbarClick, FontFamily mediumFont,
            FontFamily boldFont, int changed, Composer composer, int ignored) {
        return FeaturesToolbar$lambda$1(permissionCount, onToolbarClick, mediumFont, boldFont, changed, composer,
                ignored);
    }

    public static Unit invokePreviewBlockItemRemove(AppsInfo info, int index, Function0 undo) {
        return FeaturesScreenPreview_Normal$lambda$6$0(info, index, undo);
    }

    /**
     * Public entry for the overlay's do-nothing click.
     */
    public static Unit invokeOverlayClick() {
        return FeaturesScreen$lambda$19$0$0$0$1$0();
    }

    public static Unit invokePreviewWhiteItemRemove(AppsInfo info, int index, Function0 undo) {
        return FeaturesScreenPreview_Normal$lambda$8$0(info, index, undo);
    }
}
