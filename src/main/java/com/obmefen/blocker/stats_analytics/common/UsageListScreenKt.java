/*
 * Builds the usage list screen: a full-size lazy column on the dark background holding a header
 * row with a back icon and title, then either one empty-state card or one row per usage item, then
 * a trailing item. UsageListScreen tracks which arguments changed, remembers a
 * UsageListContentLambda built from its arguments, and hands it to lazyColumn as content. The list
 * content, built in UsageListScreen$lambda$0$0 from the same arguments, adds the header and
 * empty-state blocks defined here and the itemsIndexed adapters for the rows. Each row's content
 * calls UsageListRow_XO_JAsU through _access$UsageListRow_XO_JAsU, which draws an icon or a letter
 * avatar, the name and the formatted duration. Both composables register a restart block at the
 * end so that the composer can rerun them with the captured arguments.
 */
package com.obmefen.blocker.stats_analytics.common;

import android.content.Context;

import com.blocking.sites.R;
import com.obmefen.blocker.premium_screen.NewBlockPPremiumScreenKt;
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity;
import com.obmefen.blocker.utils.BlockerTheme;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.AppFontFamily;
import unnamed.Arrangements;
import unnamed.BaseColors;
import unnamed.BaseModifier;
import unnamed.BasicComposables;
import unnamed.BoxLayouts;
import unnamed.BoxPolicy;
import unnamed.ChangedFlagOps;
import unnamed.ClickHandler;
import unnamed.ClipOps;
import unnamed.ComposableBlock;
import unnamed.ComposeInlineHelpers;
import unnamed.ComposerApi;
import unnamed.ContentPaddingValues;
import unnamed.EmptyStateLambda;
import unnamed.FontFamilies;
import unnamed.HeaderLambda;
import unnamed.IconComposables;
import unnamed.IconPainter;
import unnamed.ItemKeyLambda;
import unnamed.ItemScope;
import unnamed.LazyListBuilder;
import unnamed.LazyListBuilderImpl;
import unnamed.ListRecomposeBlock;
import unnamed.LocalValuesMap;
import unnamed.ModifierOps;
import unnamed.NodeConstructor;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.OneArgFunction;
import unnamed.PaddingOps;
import unnamed.PainterResources;
import unnamed.PlainShapes;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.RowRecomposeBlock;
import unnamed.SizeModifiers;
import unnamed.SlotComposer;
import unnamed.SlotMarkers;
import unnamed.TextAlignValue;
import unnamed.TextComposables;
import unnamed.TextOps;
import unnamed.TextUnits;
import unnamed.ThreeArgFunction;
import unnamed.UiModifier;
import unnamed.UiNodeCompanion;
import unnamed.UiToolkit;
import unnamed.UnitValue;
import unnamed.UsageListContentLambda;
import unnamed.VerticalAlign;
import unnamed.WeightModifier;

public final class UsageListScreenKt {
    /**
     * Semibold font family, built once when the class loads and shared by the duration text and
     * the empty-state message.
     */
    private static final AppFontFamily blocker_semibold = FontFamilies.of(UiToolkit.font(R.font.blocker_semibold, null, 14));

    /**
     * Draws one usage row: a 35 square icon clipped to a circle, or, when icon is null, a colored
     * circle holding the name's first letter; then the name taking the remaining width, and the
     * formatted duration at the end. The list row content passes 0x40 in changed so that the icon
     * is compared by instance.
     */
    private static final void UsageListRow_XO_JAsU(UsageItemEntity entity, IconPainter icon, long fallbackColor,
            ComposerApi composerApi, int changed) {
        SlotComposer composer = (SlotComposer) composerApi;
        composer.startRestartGroup(-292136246);
        // Bit flags marking which arguments changed since the last composition
        int dirty;
        // Bit 8 selects changedInstance over changed for the entity, as bit 0x40 does for the icon
        // below; for example, changed = 0x40 with an unchanged entity gives dirty = 0x42.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(entity) : composer.changedInstance(entity)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 32 : 16;
        }
        // fallbackColor is a long compared by value, which gives 256 or 128.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fallbackColor) ? 256 : 128;
        }
        // Same skip test as the list rows: the body is skipped only when the three same bits 2, 16
        // and 128 are set and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            UiModifier rowModifier = PaddingOps.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), 0.0F, 14.0F, 1);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierOps.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            // While inserting, a new row node is created; otherwise the existing node is reused
            // and the setters below update it.
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_COMPOSITION_LOCALS;
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, materialized);
            if (icon != null) {
                composer.startReplaceGroup(-221311911);
                // Shifting dirty right by 3 and masking with 0xe moves the icon's slot bits, with
                // the instance bit 0x40 becoming 8, into the first argument slot of image, so
                // image receives the icon's change state already computed.
                BasicComposables.image(icon, null, ClipOps.clip(SizeModifiers.size(baseModifier, 35.0F), RoundedShapes.CIRCLE), null,
                        null, 0.0F, null, composer, 0x38 | dirty >> 3 & 0xe, 120);
                composer.endGroup(false);
            } else {
                // No icon: show the first letter of the name on a colored circle
                composer.startReplaceGroup(-221073583);
                UiModifier avatarModifier = ModifierOps.background(SizeModifiers.size(baseModifier, 35.0F), fallbackColor,
                        RoundedShapes.CIRCLE);
                BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
                int avatarKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValuesMap avatarLocals = composer.currentLocalMap();
                UiModifier avatarMaterialized = ModifierOps.materialize(composer, avatarModifier);
                composer.startReusableNode();
                // The avatar box gets its own node, created or reused in the same way as the row
                // node.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, avatarLocals);
                ComposeInlineHelpers.setCompositeKeyHash(avatarKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, avatarMaterialized);
                // Locale.ROOT keeps the uppercasing the same under every device locale; for
                // example, a leading i never becomes the Turkish dotted capital I.
                String initial = TextOps.take(1, entity.getName()).toUpperCase(Locale.ROOT);
                initial.getClass();
                TextComposables.text(initial, null, BaseColors.AVATAR_TEXT, TextUnits.sp(16), null, PromoBannerKt.getBlocker_bold(), 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 261994);
                // true closes the avatar box node and false closes the replace group opened for
                // this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            BasicComposables.spacer(composer, SizeModifiers.width(baseModifier, 14.0F));
            String name = entity.getName();
            long nameSize = TextUnits.sp(16);
            AppFontFamily blocker_medium = NewBlockPPremiumScreenKt.getBlocker_medium();
            StatsTheme theme = StatsTheme.INSTANCE;
            long title_0d7_KjU = theme.getColors(composer, 6).getTitle_0d7_KjU();
            // Weight 1 lets the name take the width left between the avatar and the duration,
            // which keeps the duration at the row's end.
            TextComposables.text(name, new WeightModifier(1.0F, true), title_0d7_KjU, nameSize, null, blocker_medium, 0L, null, null,
                    0L, 2, false, 1, 0, null, composer, 24576, 24960, 241512);
            BasicComposables.spacer(composer, SizeModifiers.width(baseModifier, 8.0F));
            // The duration text comes from formatDuration, using the Android context read from the
            // composition locals and the item's durationMs.
            String durationText = StatsFormatKt.formatDuration((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT),
                    entity.getDurationMs());
            long durationSize = TextUnits.sp(16);
            AppFontFamily blocker_semibold = UsageListScreenKt.blocker_semibold;
            TextComposables.text(durationText, null, theme.getColors(composer, 6).getTitle_0d7_KjU(), durationSize, null,
                    blocker_semibold, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 12607488, 24576, 245610);
            // Closes the row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a block that captures the original arguments and changed
        // flags, so the row can be rerun on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RowRecomposeBlock(entity, icon, fallbackColor, changed);
        }
    }

    /**
     * Reruns the row: changed | 1 sets the bit that the row passes to shouldExecute as its first
     * argument.
     */
    private static final UnitValue UsageListRow_XO_JAsU$lambda$1(UsageItemEntity entity, IconPainter icon, long fallbackColor,
            int changed, ComposerApi composerApi, int forced) {
        UsageListRow_XO_JAsU(entity, icon, fallbackColor, composerApi, ChangedFlagOps.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Screen entry: items, title, emptyText, onBack and iconFor are required, while onItemClick is
     * optional through bit 0x20 of defaults.
     */
    public static final void UsageListScreen(List<UsageItemEntity> items, String title, String emptyText, Function0 onBack,
            ThreeArgFunction iconFor, OneArgFunction onItemClick, ComposerApi composerApi, int changed, int defaults) {
        // getClass on a null reference throws NullPointerException, so a null required argument
        // fails here before any composition work; onItemClick is not checked because null is
        // allowed.
        items.getClass();
        title.getClass();
        emptyText.getClass();
        onBack.getClass();
        iconFor.getClass();
        SlotComposer composer = (SlotComposer) composerApi;
        composer.startRestartGroup(3975038);
        // Bit flags marking which arguments changed since the last composition
        int dirty;
        // Two-bit slots per argument: items 0x6, title 0x30, emptyText 0x180, onBack 0xc00,
        // iconFor 0x6000 and onItemClick 0x30000; each slot gets its changed value when the
        // composer reports a difference and its same value otherwise.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(emptyText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(iconFor) ? 16384 : 8192;
        }
        // onItemClick is optional and falls back to null
        int clickDefaulted = defaults & 0x20;
        OneArgFunction resolvedClick;
        if (clickDefaulted != 0) {
            // Setting both bits of the onItemClick slot makes it read as unchanged later: 0x30000
            // & 0x70000 is 196608, not the 131072 that invalid looks for.
            dirty |= 0x30000;
            resolvedClick = onItemClick;
        } else {
            resolvedClick = onItemClick;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.changedInstance(onItemClick) ? 131072 : 65536;
            }
        }
        int unchanged = 0;
        OneArgFunction finalClick;
        // Mask 0x12493 holds bit 1 and the same bit of all six slots; the body is skipped only
        // when dirty & 0x12493 equals 74898, that is, every argument is the same and bit 1 is
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            // A defaulted onItemClick is replaced with null before it is captured in the content
            // lambda.
            if (clickDefaulted != 0) {
                resolvedClick = null;
            }
            UiModifier modifier = ModifierOps.background(SizeModifiers.FILL_MAX_SIZE,
                    BlockerTheme.INSTANCE.getColors(composer, 6).getBackground_color_dark_0d7_KjU(), PlainShapes.RECTANGLE);
            ContentPaddingValues contentPadding = PaddingOps.paddingValues(2, 16.0F, 0.0F);
            // Set when any argument's slot holds its changed value; items is also rechecked by
            // instance when bit 8 is set.
            int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(items)) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : unchanged);
            Object content = composer.rememberedValue();
            // The stored content lambda is reused when nothing changed; otherwise a new one is
            // built from the current arguments and stored, which also covers the first
            // composition, when the slot is EMPTY.
            if (invalid == 0 && content != SlotMarkers.EMPTY) {
                finalClick = resolvedClick;
            } else {
                UsageListContentLambda contentLambda = new UsageListContentLambda(items, onBack, title, emptyText,
                        finalClick = resolvedClick, iconFor);
                composer.updateRememberedValue(contentLambda);
                content = contentLambda;
            }
            UiToolkit.lazyColumn(modifier, null, contentPadding, null, null, null, false, null, (OneArgFunction) content, composer,
                    384, 506);
        } else {
            composer.skipToGroupEnd();
            finalClick = resolvedClick;
        }
        // The restart block captures finalClick together with the original changed and defaults;
        // with bit 0x20 in defaults, a rerun resolves onItemClick to null again in the body.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListRecomposeBlock(items, title, emptyText, onBack, iconFor, finalClick, changed, defaults);
        }
    }

    /**
     * List content builder: a header item first, then either a single empty-state item when items
     * is empty or one item per entry, and finally the trailing item from
     * ComposableSingletons$UsageListScreenKt.
     */
    private static final UnitValue UsageListScreen$lambda$0$0(List items, Function0 onBack, String title, String emptyText,
            OneArgFunction onItemClick, ThreeArgFunction iconFor, LazyListBuilder scope) {
        scope.getClass();
        HeaderLambda header = new HeaderLambda(title, onBack);
        LazyListBuilder.item(scope, new ComposableBlock(199976585, true, header));
        if (items.isEmpty()) {
            EmptyStateLambda emptyState = new EmptyStateLambda(emptyText, 3);
            LazyListBuilder.item(scope, new ComposableBlock(-413521842, true, emptyState));
        } else {
            // Rows are added through the three itemsIndexed adapters: keys from the key function,
            // a null content type, and the row content; both list arguments of the content adapter
            // are the same list.
            ItemKeyLambda keyFactory = new ItemKeyLambda(16);
            int size = items.size();
            UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$1 keyProvider = new UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$1(keyFactory,
                    items);
            UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$2 typeProvider = new UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$2(items);
            UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$3 itemContent = new UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$3(items,
                    items, onItemClick, iconFor);
            ComposableBlock itemBlock = new ComposableBlock(2039820996, true, itemContent);
            ((LazyListBuilderImpl) scope).items(size, keyProvider, typeProvider, itemBlock);
        }
        LazyListBuilder.item(scope, ComposableSingletons$UsageListScreenKt.INSTANCE.getLambda$932391154$app());
        return UnitValue.INSTANCE;
    }

    /**
     * Header item: a 38 high gap, then a full-width row with a clickable 28 back icon tinted with
     * the stats title color, a 16 gap, and the title text at 20 sp.
     */
    private static final UnitValue UsageListScreen$lambda$0$0$0(Function0 onBack, String title, ItemScope itemScope,
            ComposerApi composerApi, int changed) {
        itemScope.getClass();
        // Skipped only when bit 16 is set and bit 1 is clear.
        boolean changedInputs = (changed & 0x11) != 16;
        int forceRun = changed & 1;
        SlotComposer composer = (SlotComposer) composerApi;
        if (composer.shouldExecute(forceRun, changedInputs)) {
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            BasicComposables.spacer(composer, SizeModifiers.height(baseModifier, 38.0F));
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierOps.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composer, NodeSetters.SET_COMPOSITION_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.reconcileKeyHash(composer);
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            IconPainter backIcon = PainterResources.painterResource(R.drawable.back_icon_new, composer, 0);
            String backLabel = UiToolkit.stringResource(R.string.stats_back, composer);
            long title_0d7_KjU = StatsTheme.INSTANCE.getColors(composer, 6).getTitle_0d7_KjU();
            UiModifier iconModifier = SizeModifiers.size(baseModifier, 28.0F);
            // The back handler is remembered, and rebuilt when onBack changes or nothing was
            // stored yet.
            boolean onBackChanged = composer.changed(onBack);
            Object clickHandler = composer.rememberedValue();
            if (onBackChanged || clickHandler == SlotMarkers.EMPTY) {
                clickHandler = new ClickHandler(26, onBack);
                composer.updateRememberedValue(clickHandler);
            }
            IconComposables.icon(backIcon, backLabel, NodeUpdater.clickable(iconModifier, false, null, (Function0) clickHandler, 15),
                    title_0d7_KjU, composer, 8, 0);
            BasicComposables.spacer(composer, SizeModifiers.width(baseModifier, 16.0F));
            long titleSize = TextUnits.sp(20);
            AppFontFamily blocker_medium = NewBlockPPremiumScreenKt.getBlocker_medium();
            TextComposables.text(title, null, BlockerTheme.INSTANCE.getColors(composer, 6).getBlocker_title_text_color_0d7_KjU(),
                    titleSize, null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            ComposeInlineHelpers.endRowWithSpacer(composer, true, baseModifier, 24.0F, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Invokes onBack and returns the unit value.
     */
    private static final UnitValue UsageListScreen$lambda$0$0$0$0$0$0(Function0 onBack) {
        onBack.invoke();
        return UnitValue.INSTANCE;
    }

    /**
     * Empty-state item: emptyText in the muted color on a full-width card clipped with 24 rounded
     * corners.
     */
    private static final UnitValue UsageListScreen$lambda$0$0$1(String emptyText, ItemScope itemScope, ComposerApi composerApi,
            int changed) {
        itemScope.getClass();
        boolean changedInputs = (changed & 0x11) != 16;
        int forceRun = changed & 1;
        SlotComposer composer = (SlotComposer) composerApi;
        if (composer.shouldExecute(forceRun, changedInputs)) {
            long textSize = TextUnits.sp(15);
            AppFontFamily blocker_semibold = UsageListScreenKt.blocker_semibold;
            StatsTheme theme = StatsTheme.INSTANCE;
            long muted_0d7_KjU = theme.getColors(composer, 6).getMuted_0d7_KjU();
            TextComposables.text(emptyText, PaddingOps.padding(ModifierOps.background(ClipOps.clip(
                    SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0F), RoundedShapes.rounded(24.0F)),
                    theme.getColors(composer, 6).getCard_0d7_KjU(), PlainShapes.RECTANGLE), 0.0F, 28.0F, 1), muted_0d7_KjU,
                    textSize, null, blocker_semibold, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer,
                    12607488, 0, 260968);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The key for each row is the entity's id and the index is ignored, so entities with equal ids
     * produce equal keys; getClass makes a null entity throw.
     */
    private static final Object UsageListScreen$lambda$0$0$2(int index, UsageItemEntity entity) {
        entity.getClass();
        return entity.getId();
    }

    private static final UnitValue UsageListScreen$lambda$1(List items, String title, String emptyText, Function0 onBack,
            ThreeArgFunction iconFor, OneArgFunction onItemClick, int changed, int defaults, ComposerApi composerApi, int forced) {
        UsageListScreen(items, title, emptyText, onBack, iconFor, onItemClick, composerApi,
                ChangedFlagOps.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarders to the private lambdas above; they add no logic of their own.
     */
    public static UnitValue usageListScreenRestart(List items, String title, String emptyText, Function0 onBack,
            ThreeArgFunction iconFor, OneArgFunction onItemClick, int changed, int defaults, ComposerApi composerApi, int forced) {
        return UsageListScreen$lambda$1(items, title, emptyText, onBack, iconFor, onItemClick, changed, defaults, composerApi,
                forced);
    }

    /**
     * The row content adapter calls this to reach the private row composable.
     */
    public static final void _access$UsageListRow_XO_JAsU(UsageItemEntity entity, IconPainter icon, long fallbackColor,
            ComposerApi composerApi, int changed) {
        UsageListRow_XO_JAsU(entity, icon, fallbackColor, composerApi, changed);
    }

    public static UnitValue invokeBack(Function0 onBack) {
        return UsageListScreen$lambda$0$0$0$0$0$0(onBack);
    }

    public static UnitValue usageListContent(List items, Function0 onBack, String title, String emptyText,
            OneArgFunction onItemClick, ThreeArgFunction iconFor, LazyListBuilder scope) {
        return UsageListScreen$lambda$0$0(items, onBack, title, emptyText, onItemClick, iconFor, scope);
    }

    public static UnitValue usageListHeader(Function0 onBack, String title, ItemScope itemScope, ComposerApi composerApi,
            int changed) {
        return UsageListScreen$lambda$0$0$0(onBack, title, itemScope, composerApi, changed);
    }

    public static UnitValue usageListRowRestart(UsageItemEntity entity, IconPainter icon, long fallbackColor, int changed,
            ComposerApi composerApi, int forced) {
        return UsageListRow_XO_JAsU$lambda$1(entity, icon, fallbackColor, changed, composerApi, forced);
    }

    public static Object usageItemKey(int index, UsageItemEntity entity) {
        return UsageListScreen$lambda$0$0$2(index, entity);
    }

    public static UnitValue usageListEmptyState(String emptyText, ItemScope itemScope, ComposerApi composerApi, int changed) {
        return UsageListScreen$lambda$0$0$1(emptyText, itemScope, composerApi, changed);
    }
}
