/*
 * Renders the row at one index of the usage list: it picks a card shape from the row's position,
 * makes the row clickable when a click callback is present, and lays out a column with an optional
 * top gap, the usage row and either a divider or a bottom gap. The icon comes from iconFor and the
 * avatar color from statsPaletteColor(index). The click callback is remembered by the composer and
 * rebuilt when the callback or the item changes.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BaseModifier;
import unnamed.BasicComposables;
import unnamed.ClipOps;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposerApi;
import unnamed.FourArgFunction;
import unnamed.ItemScope;
import unnamed.ListHelpers;
import unnamed.LocalValuesMap;
import unnamed.ModifierOps;
import unnamed.NodeFactories;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.OneArgFunction;
import unnamed.PaddingOps;
import unnamed.PlainShapes;
import unnamed.RectShape;
import unnamed.RoundedShapes;
import unnamed.IconPainter;
import unnamed.SizeModifiers;
import unnamed.SlotComposer;
import unnamed.SlotMarkers;
import unnamed.ThreeArgFunction;
import unnamed.UiModifier;
import unnamed.UiNodeCompanion;
import unnamed.UiShape;
import unnamed.UnitValue;

public final class UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$3 implements FourArgFunction {
    /**
     * Used only to fetch the entity; the shape, divider and gap choices read $items$inlined, and
     * UsageListScreenKt passes the same list for both.
     */
    final List $items;
    final List $items$inlined;
    final OneArgFunction $onItemClick$inlined;
    /**
     * Called with the entity, the composer and UsageItemEntity.$stable; a null painter makes the
     * row draw a letter avatar instead.
     */
    final ThreeArgFunction $iconFor$inlined;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((ItemScope) scope, ((Number) index).intValue(), (ComposerApi) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    public UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$3(List items, List itemsInlined,
            OneArgFunction onItemClick, ThreeArgFunction iconFor) {
        $items = items;
        $items$inlined = itemsInlined;
        $onItemClick$inlined = onItemClick;
        $iconFor$inlined = iconFor;
    }

    public final void invoke(ItemScope itemScope, int index, ComposerApi composerApi, int changed) {
        RectShape rectangle = PlainShapes.RECTANGLE;
        int dirty;
        // Each argument has a two-bit slot: when the caller left it at 0 the composer decides,
        // giving 4 for changed or 2 for same on the scope, and 32 or 16 on the index.
        if ((changed & 6) == 0) {
            dirty = changed | (((SlotComposer) composerApi).changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((SlotComposer) composerApi).changed(index) ? 32 : 16;
        }
        // The body is skipped only when bits 2, 16 and 128 are set and bit 1 is clear; changed = 0
        // with both arguments unchanged gives dirty = 18, and 18 & 0x93 = 18, not 146, so the body
        // runs.
        boolean changedInputs = (dirty & 0x93) != 146;
        int forceRun = dirty & 1;
        SlotComposer composer = (SlotComposer) composerApi;
        if (composer.shouldExecute(forceRun, changedInputs)) {
            UsageItemEntity entity = (UsageItemEntity) $items.get(index);
            // Opens the row's outer group, which the last endGroup(false) closes. Shape example
            // with three items: index 0 gets rounded top corners, index 1 a rectangle, and index 2
            // rounded bottom corners; a single item gets all four corners rounded, because the
            // size check comes first.
            composer.startReplaceGroup(-1179481368);
            // Round only the outer corners of the first and last rows of the card
            UiShape itemShape = $items$inlined.size() == 1 ? RoundedShapes.rounded(24.0F)
                    : index == 0 ? RoundedShapes.roundedCorners(24.0F, 24.0F, 0.0F, 0.0F, 12)
                    : index == ListHelpers.lastIndex($items$inlined) ? RoundedShapes.roundedCorners(0.0F, 0.0F, 24.0F, 24.0F, 3)
                    : rectangle;
            composer.startReplaceGroup(1208895923);
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            // Clipping before the background is what rounds the card color; the background's own
            // shape is a plain rectangle.
            UiModifier clipped = ClipOps.clip(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), itemShape);
            StatsTheme theme = StatsTheme.INSTANCE;
            UiModifier itemModifier = ModifierOps.background(clipped, theme.getColors(composer, 6).getCard_0d7_KjU(), rectangle);
            if ($onItemClick$inlined != null) {
                composer.startReplaceGroup(-959178242);
                // The non-short-circuit | runs both comparisons on every pass; the handler is
                // rebuilt if either value differs or nothing was stored yet.
                boolean clickChanged = composer.changed($onItemClick$inlined) | composer.changedInstance(entity);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == SlotMarkers.EMPTY) {
                    clickHandler = new UsageListScreenKt$UsageListScreen$1$1$4$1$1$1($onItemClick$inlined, entity);
                    composer.updateRememberedValue(clickHandler);
                }
                itemModifier = NodeUpdater.clickable(itemModifier, false, null, (Function0) clickHandler, 15);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-959074082);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            UiModifier paddedModifier = PaddingOps.padding(itemModifier, 16.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierOps.materialize(composer, paddedModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composer, NodeSetters.SET_COMPOSITION_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.reconcileKeyHash(composer);
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            if (index == 0) {
                composer.startReplaceGroup(-1762659898);
                BasicComposables.spacer(composer, SizeModifiers.height(baseModifier, 6.0F));
            } else {
                composer.startReplaceGroup(1192156452);
            }
            composer.endGroup(false);
            ThreeArgFunction iconProvider = $iconFor$inlined;
            int stableFlags = UsageItemEntity.$stable;
            // OR-ing in 0x40 makes the row compare the icon by instance with changedInstance.
            UsageListScreenKt._access$UsageListRow_XO_JAsU(entity, (IconPainter) iconProvider.invoke(entity, composer, stableFlags),
                    StatsFormatKt.statsPaletteColor(index), composer, stableFlags | 0x40);
            // Rows before the last end with a divider and the last ends with a 6 high gap, so a
            // single item gets a gap both above and below.
            if (index != ListHelpers.lastIndex($items$inlined)) {
                composer.startReplaceGroup(1192340220);
                BasicComposables.divider(null, 0.8F, theme.getColors(composer, 6).getDivider_0d7_KjU(), composer, 48, 1);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1192439916);
                BasicComposables.spacer(composer, SizeModifiers.height(baseModifier, 6.0F));
                composer.endGroup(false);
            }
            // true closes the column node from startReusableNode; the next false closes the outer
            // group.
            composer.endGroup(true);
            composer.endGroup(false);
            return;
        }
        composer.skipToGroupEnd();
    }
}
