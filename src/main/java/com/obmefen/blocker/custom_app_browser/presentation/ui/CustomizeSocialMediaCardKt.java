/*
 * Draws a rounded card that lists custom app sites under a header, with one tappable row per site,
 * and a preview that feeds it sample data. CustomizeSocialMediaCard works out its optional
 * modifier and selection predicate and draws the icon-and-title header. Then, for each site, it
 * emits a divider and calls AppRow with a selected flag and two per-site callbacks held in
 * remembered slots. AppRow lays out the site icon and label, then either an edit chip with an
 * arrow or a lone edit icon. Each composable sets bit flags in changed from comparisons of its
 * arguments, may skip its body, and registers a restart block so it can run again with the same
 * arguments. Each public static method at the end forwards to one of the private lambda bodies.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.AppRowLambda;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BoxLayoutPolicy;
import unnamed.BoxMeasure;
import unnamed.CallbackLambda;
import unnamed.CardLambda;
import unnamed.CollectionsHelper;
import unnamed.ColorScheme;
import unnamed.ColorSelector;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.Composer2;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.CompositionContext;
import unnamed.CompositionLambda;
import unnamed.ContentLambda;
import unnamed.CoroutineBuilders;
import unnamed.EmptyItems;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.Function2Lambda;
import unnamed.ImageIcon;
import unnamed.KeyValue;
import unnamed.LazyListStateFactory;
import unnamed.MapBuilder;
import unnamed.MapLambda;
import unnamed.MaterialTheme;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeConstructor;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.RowLayoutHelper;
import unnamed.Scope2;
import unnamed.SerialKind;
import unnamed.ShapeDefaults;
import unnamed.SiteClickLambda;
import unnamed.SpacerSize;
import unnamed.Text;
import unnamed.Unit;
import unnamed.ValueStateFactory;
import unnamed.VectorPainterBase;
import unnamed.VerticalAlignment;

public final class CustomizeSocialMediaCardKt {
    private static final FontFamily blocker_bold = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));
    /**
     * Only blocker_medium is read in the code shown here: it styles the row label, the edit text
     * and the header title. Both families are built once, when the class loads, and every call
     * shares them.
     */
    private static final FontFamily blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));

    /**
     * Draws one full-width site row. The whole row calls onRowClick. When selected is false, a
     * plain edit icon calls onEdit. When selected is true, a pill with the edit label and icon
     * calls onEdit and a trailing arrow calls onRowClick. changed carries caller-known comparison
     * bits per parameter, and bit 0 is passed back in on restarts.
     */
    private static final void AppRow(CustomAppSite site, boolean selected, Function0 onEdit, Function0 onRowClick, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1253007818);
        int $dirty = changed;
        // Each parameter has its own 3-bit slot (site 6/8, selected 48, onEdit 384, onRowClick
        // 3072). A slot left at zero by the caller is filled here with the "different" bit (4, 32,
        // 256, 2048) or the "same" bit (2, 16, 128, 1024). For site, bit 8 picks changedInstance
        // over changed.
        if ((changed & 6) == 0) {
            $dirty |= ((changed & 8) == 0 ? composer2.changed(site) : composer2.changedInstance(site)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer2.changedFlag(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composer2.changedInstance(onEdit) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composer2.changedInstance(onRowClick) ? 2048 : 1024;
        }
        // The mask 1171 keeps bit 0 plus the "same" bit of each of the four slots. If every
        // argument compared equal and bit 0 is clear, the result is 2+16+128+1024 = 1170, so the
        // second argument is false and shouldExecute may skip the body.
        if (composer2.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // clickable comes before the padding in the chain, so the tap area covers the 16 and
            // 14 padding, not just the content.
            Scope2 scope2D = PaddingHelper.paddingSymmetric(ComposerExtensions.clickable(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0f), false, null, onRowClick, 15), 16.0f, 14.0f);
            VerticalAlignment verticalAlignment = Alignment2.CENTER_VERTICALLY;
            ColumnMeasurePolicyNew it$iv$iv = RowLayoutHelper.rowMeasurePolicy(Arrangement.START, verticalAlignment, composer2, 48);
            int iK = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext compositionContextL = composer2.currentLocalMap();
            Scope2 scope2Q = ComposeUtils.materialize(composer2, scope2D);
            ComposeBundle.COMPANION.getClass();
            // Node protocol: start the node, create it on first insertion or reuse the existing
            // one, then set the measure policy, local map, key hash and modifier. Children follow,
            // and the matching end(true) at the bottom closes the node. Changing this order would
            // break the match with the node already in the tree.
            composer2.startNode();
            boolean inserting = composer2.inserting;
            NodeConstructor nodeConstructor = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            ComposeNodeKey constructor$iv$iv$iv = ComposeNodeKeys.MEASURE_POLICY;
            ComposerExtensions.update(composer2, constructor$iv$iv$iv, it$iv$iv);
            ComposeNodeKey setCompositionLocalMap$iv$iv$iv = ComposeNodeKeys.LOCAL_MAP;
            ComposerExtensions.update(composer2, setCompositionLocalMap$iv$iv$iv, compositionContextL);
            Integer numValueOf = iK;
            ComposeNodeKey setCompositeKeyHash$iv$iv$iv = ComposeNodeKeys.KEY_HASH;
            ComposerExtensions.update(composer2, setCompositeKeyHash$iv$iv$iv, numValueOf);
            ComposerExtensions.commitKeyHash(composer2);
            ComposeNodeKey modifier$iv$iv$iv = ComposeNodeKeys.MODIFIER;
            ComposerExtensions.update(composer2, modifier$iv$iv$iv, scope2Q);
            // The icon comes from the site's key, not its label, so two sites that share a key
            // show the same icon.
            ComposeRemember.image(PainterResources.painter(CustomAppResources.INSTANCE.iconFor(site.getKey()), composer2, 0), null, ModifierCompanion.size(emptyModifier, 30.0f), null, null,
                    0.0f, null, composer2, 440, 120);
            ComposeRemember.spacer(composer2, ModifierCompanion.width(emptyModifier, 14.0f));
            String label = site.getLabel();
            SpacerSize spacerSizeK = new SpacerSize(1.0f, true);
            long labelSize = NavGraphBuilderExt.toSp(17);
            FontFamily fontFamily = CustomizeSocialMediaCardKt.blocker_medium;
            ValueStateFactory colorSchemeKey = MaterialTheme.LOCAL_COLOR_SCHEME;
            Text.render(label, spacerSizeK, ((ColorScheme) composer2.consume(colorSchemeKey)).contentColor, labelSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer2,
                    12607488, 0, 261992);
            // The two branches open replace groups with different keys. This keeps the remembered
            // slots and nodes of the selected and unselected layouts from being matched against
            // each other when selected flips.
            if (selected) {
                composer2.startReplaceGroup(-466349881);
                // Rounded, tinted "edit" chip
                Scope2 chipModifier = PaddingHelper.paddingSymmetric(ComposeUtils.background(ComposerExtensions.clickable(ModifierExtensions.clip(emptyModifier, ShapeDefaults.rounded(100.0f)), false, null, onEdit, 15),
                        ColorUtils.withAlpha(0.12f, SerialKind.colorResource(R.color.blocker_button_color, composer2)), ColorTint.RECTANGLE), 14.0f, 7.0f);
                // A nested row node for the chip. It reuses the outer node keys and constructor
                // but has its own policy, centred horizontally.
                ColumnMeasurePolicyNew it$iv$iv2 = RowLayoutHelper.rowMeasurePolicy(Arrangement.CENTER, verticalAlignment, composer2, 54);
                int iK2 = Long.hashCode(composer2.compoundKeyHash);
                CompositionContext compositionContextL2 = composer2.currentLocalMap();
                Scope2 scope2Q2 = ComposeUtils.materialize(composer2, chipModifier);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(nodeConstructor);
                } else {
                    composer2.useNode();
                }
                ComposerExtensions.update(composer2, constructor$iv$iv$iv, it$iv$iv2);
                ComposerExtensions.update(composer2, setCompositionLocalMap$iv$iv$iv, compositionContextL2);
                // Records the chip's key hash, doing the job that the update plus commitKeyHash
                // pair does for the outer row.
                ComposerDeferredUpdater.setKeyHash(iK2, composer2, setCompositeKeyHash$iv$iv$iv, composer2);
                ComposerExtensions.update(composer2, modifier$iv$iv$iv, scope2Q2);
                String text$iv = ComposeResources.stringResource(R.string.custom_app_edit, composer2);
                long editSize = NavGraphBuilderExt.toSp(14);
                Text.render(text$iv, null, SerialKind.colorResource(R.color.blocker_button_color, composer2), editSize, null, fontFamily, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer2, 12607488, 0, 261994);
                ComposeRemember.spacer(composer2, ModifierCompanion.width(emptyModifier, 6.0f));
                VectorPainterBase painterVector$iv$iv$iv = PainterResources.painter(R.drawable.edit_list_icon, composer2, 0);
                long colorH3 = SerialKind.colorResource(R.color.blocker_button_color, composer2);
                ImageIcon.icon(painterVector$iv$iv$iv, null, ModifierCompanion.size(emptyModifier, 16.0f), colorH3, composer2, 440, 0);
                // end(true) closes only the chip node. The spacer and arrow that follow are
                // siblings of the chip inside the outer row.
                composer2.end(true);
                ComposeRemember.spacer(composer2, ModifierCompanion.width(emptyModifier, 10.0f));
                VectorPainterBase painterVector$iv$iv$iv2 = PainterResources.painter(R.drawable.arrow_right_icon, composer2, 0);
                long colorH4 = ((ColorScheme) composer2.consume(colorSchemeKey)).contentColor;
                // The arrow repeats the row's own onRowClick, so the selected layout gives two
                // ways to open the row and one to edit.
                ImageIcon.icon(painterVector$iv$iv$iv2, null, ComposerExtensions.clickable(emptyModifier, false, null, onRowClick, 15), colorH4, composer2, 56, 0);
                // Closes the replace group opened for the selected branch. The row node itself
                // stays open until the end(true) below.
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(-464906304);
                VectorPainterBase painterVector$iv$iv$iv3 = PainterResources.painter(R.drawable.edit_list_icon, composer2, 0);
                long colorH5 = ((ColorScheme) composer2.consume(colorSchemeKey)).contentColor;
                // When the row is not selected, only this icon calls onEdit, while a tap elsewhere
                // on the row still calls onRowClick.
                ImageIcon.icon(painterVector$iv$iv$iv3, null, ComposerExtensions.clickable(emptyModifier, false, null, onEdit, 15), colorH5, composer2, 56, 0);
                composer2.end(false);
            }
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read during the body can trigger a restart.
        // Otherwise the block captures the original arguments and the original changed value.
        RecomposeScope scopeT = composer2.endRestartGroup();
        if (scopeT != null) {
            scopeT.block = new AppRowLambda(site, selected, onEdit, onRowClick, changed);
        }
    }

    private static final Unit AppRow$lambda$1(CustomAppSite site, boolean selected, Function0 onEdit, Function0 onRowClick,
            int changed, Composer composer, int i) {
        // Sets bit 0 of changed before passing it through BitUtils.updateChangedFlags, then calls
        // AppRow again with the captured arguments.
        AppRow(site, selected, onEdit, onRowClick, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * sites, settingsByKey, onEdit and onRowClick are required. defaults bit 16 means modifier was
     * omitted and bit 32 means isSelectedFn was omitted, and both are filled in below. Slots in
     * changed follow the same 3-bit layout as in AppRow, with modifier at 24576 and isSelectedFn
     * at 196608.
     */
    public static final void CustomizeSocialMediaCard(List<CustomAppSite> sites, Map<String, CustomAppSettings> settingsByKey,
            Function2Lambda onEdit, Function2Lambda onRowClick, Scope2 modifier, Function2Lambda isSelectedFn, Composer composer, int changed, int defaults) {
        // Calling getClass on each required argument throws NullPointerException at once when one
        // is null, before any composition work starts.
        sites.getClass();
        settingsByKey.getClass();
        onEdit.getClass();
        onRowClick.getClass();
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-486861586);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= ((changed & 8) == 0 ? composer2.changed(sites) : composer2.changedInstance(sites)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= ((changed & 64) == 0 ? composer2.changed(settingsByKey) : composer2.changedInstance(settingsByKey)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composer2.changedInstance(onEdit) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composer2.changedInstance(onRowClick) ? 2048 : 1024;
        }
        // An omitted modifier is marked with both bits of its slot (16384|8192). This takes it out
        // of comparison, because the value used will be the constant EmptyModifier.
        int modifierDefault = defaults & 16;
        if (modifierDefault != 0) {
            $dirty |= 24576;
        } else if ((24576 & changed) == 0) {
            $dirty |= composer2.changed(modifier) ? 16384 : 8192;
        }
        Function2Lambda isSelected = isSelectedFn;
        if ((196608 & changed) == 0) {
            // An omitted predicate is always recorded as unchanged (65536), because its real value
            // is the remembered lambda built below.
            $dirty |= (defaults & 32) == 0 ? composer2.changedInstance(isSelectedFn) ? 131072 : 65536 : 65536;
        }
        // 74899 is bit 0 plus the "same" bit of all six slots (2, 16, 128, 1024, 8192, 65536). If
        // it equals 74898, every argument compared equal and the body may be skipped.
        if (composer2.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            composer2.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ComposeEmptyMarkerType emptyMarker = ComposerEmptyMarker.EMPTY;
            Scope2 finalModifier;
            // On a restart with valid defaults, the defaults group is skipped and the values
            // passed in are kept. The predicate's slot bits are still cleared, as in the branch
            // below.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    // -458753 is the complement of 0x70000. It wipes the three bits of the
                    // isSelected slot so later comparisons treat that slot as unknown.
                    $dirty &= -458753;
                }
                finalModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    finalModifier = emptyModifier;
                } else {
                    finalModifier = modifier;
                }
                if ((defaults & 32) != 0) {
                    // Default selection: the site's settings are enabled
                    boolean mapChanged = ($dirty & 112) == 32 || (($dirty & 64) != 0 && composer2.changedInstance(settingsByKey));
                    Object objP = composer2.rememberedValue();
                    if (mapChanged || objP == emptyMarker) {
                        objP = new MapLambda(settingsByKey, 0);
                        composer2.updateRememberedValue(objP);
                    }
                    isSelected = (Function2Lambda) objP;
                    $dirty &= -458753;
                }
            }
            composer2.endDefaults();
            // The card fills the width, is clipped to a 16 radius, and then gets its background.
            // Because the clip comes first, the container colour follows the rounded shape.
            Scope2 scope2 = ModifierExtensions.clip(ModifierCompanion.fillMaxWidth(finalModifier, 1.0f), ShapeDefaults.rounded(16.0f));
            ValueStateFactory colorSchemeKey = MaterialTheme.LOCAL_COLOR_SCHEME;
            Scope2 scope2E = PaddingHelper.paddingSymmetricDefault(ComposeUtils.background(scope2, ((ColorScheme) composer2.consume(colorSchemeKey)).containerColor, ColorTint.RECTANGLE), 0.0f, 8.0f, 1);
            ColumnPolicy columnPolicy = LazyListStateFactory.columnMeasurePolicy(Arrangement.TOP, Alignment2.START, composer2, 0);
            int iK = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext compositionContext = composer2.currentLocalMap();
            Scope2 scope2Q = ComposeUtils.materialize(composer2, scope2E);
            ComposeBundle.COMPANION.getClass();
            composer2.startNode();
            boolean inserting = composer2.inserting;
            NodeConstructor nodeConstructor = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            ComposeNodeKey constructor$iv = ComposeNodeKeys.MEASURE_POLICY;
            ComposerExtensions.update(composer2, constructor$iv, columnPolicy);
            ComposeNodeKey setCompositionLocalMap$iv = ComposeNodeKeys.LOCAL_MAP;
            ComposerExtensions.update(composer2, setCompositionLocalMap$iv, compositionContext);
            Integer numValueOf = iK;
            ComposeNodeKey setCompositeKeyHash$iv = ComposeNodeKeys.KEY_HASH;
            ComposerExtensions.update(composer2, setCompositeKeyHash$iv, numValueOf);
            ComposerExtensions.commitKeyHash(composer2);
            ComposeNodeKey modifier$iv = ComposeNodeKeys.MODIFIER;
            ComposerExtensions.update(composer2, modifier$iv, scope2Q);
            // Header: icon and title
            Scope2 scope2R = PaddingHelper.paddingSymmetric(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0f), 14.0f, 14.0f);
            VerticalAlignment verticalAlignment = Alignment2.CENTER_VERTICALLY;
            // modifier is overwritten with the resolved value, so the restart block below captures
            // EmptyModifier rather than null when the default was used.
            modifier = finalModifier;
            ColumnMeasurePolicyNew rowPolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.START, verticalAlignment, composer2, 48);
            int iK2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext compositionContext2 = composer2.currentLocalMap();
            Scope2 scope2Q2 = ComposeUtils.materialize(composer2, scope2R);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.update(composer2, constructor$iv, rowPolicy);
            ComposerExtensions.update(composer2, setCompositionLocalMap$iv, compositionContext2);
            ComposerDeferredUpdater.setKeyHash(iK2, composer2, setCompositeKeyHash$iv, composer2);
            ComposerExtensions.update(composer2, modifier$iv, scope2Q2);
            ComposeRemember.image(PainterResources.painter(R.drawable.customized_social_media_icon, composer2, 0), null, null, null, null, 0.0f, null, composer2, 56, 124);
            String strI = ColorSelector.spacerThenString(emptyModifier, 12.0f, composer2, R.string.customize_social_media, composer2);
            long titleSize = NavGraphBuilderExt.toSp(20);
            FontFamily fontFamily = CustomizeSocialMediaCardKt.blocker_medium;
            Text.render(strI, null, ((ColorScheme) composer2.consume(colorSchemeKey)).contentColor, titleSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer2,
                    12607488, 0, 261994);
            composer2.end(true);
            // The loop sits in a replace group, so a change in the number of sites changes only
            // this group's content, not the header before it.
            composer2.startReplaceGroup(-1955293248);
            // A divider and a row for each site
            for (CustomAppSite site : sites) {
                // Every row, including the first, is preceded by a divider, so the header is
                // separated from the list. An empty list draws only the header.
                ComposeRemember.divider(null, 0.0f, ColorUtils.withAlpha(0.12f, ((ColorScheme) composer2.consume(MaterialTheme.LOCAL_COLOR_SCHEME)).dividerColor), composer2, 0, 3);
                // The predicate's result is unboxed. A null result would throw
                // NullPointerException here.
                boolean zInvoke = (Boolean) isSelected.invoke(site);
                // The onEdit slot is masked with 896. Only the value 256 means the caller's onEdit
                // changed, and in that case the per-site edit callback is rebuilt along with a
                // changed site.
                boolean editChanged = ($dirty & 896) == 256;
                boolean zH = composer2.changedInstance(site) | editChanged;
                // The remembered slots are read in a fixed order: the edit callback, then the row
                // callback, for each site in turn. A change in the order of the list shifts which
                // slot each site reads, and the changedInstance check then rebuilds that slot.
                Object objP2 = composer2.rememberedValue();
                if (zH || objP2 == emptyMarker) {
                    objP2 = new SiteClickLambda(onEdit, site, 0);
                    composer2.updateRememberedValue(objP2);
                }
                Function0 function0 = (Function0) objP2;
                // The same rule for onRowClick, using its 7168 mask and 2048 bit.
                boolean zH2 = ($dirty & 7168) == 2048 | composer2.changedInstance(site);
                Object objP3 = composer2.rememberedValue();
                if (zH2 || objP3 == emptyMarker) {
                    objP3 = new SiteClickLambda(onRowClick, site, 1);
                    composer2.updateRememberedValue(objP3);
                }
                // Only the site's stability bits are passed as changed. The slots for selected and
                // the two callbacks stay zero, so AppRow compares those values itself.
                AppRow(site, zInvoke, function0, (Function0) objP3, composer2, CustomAppSite.$stable);
            }
            composer2.end(false);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        Scope2 restartModifier = modifier;
        RecomposeScope scopeT = composer2.endRestartGroup();
        if (scopeT != null) {
            // The restart block gets the possibly defaulted isSelected and modifier, but still the
            // original defaults bits.
            scopeT.block = new CardLambda(sites, settingsByKey, onEdit, onRowClick, restartModifier, isSelected, changed, defaults);
        }
    }

    /**
     * True only when the map has an entry for the site's key and that entry is enabled. In the
     * preview, "reddit" has no entry and gives false, and "facebook" maps to enabled settings and
     * gives true.
     */
    private static final boolean CustomizeSocialMediaCard$lambda$0$0(Map map, CustomAppSite site) {
        site.getClass();
        CustomAppSettings settings = (CustomAppSettings) map.get(site.getKey());
        return settings != null && settings.getEnabled();
    }

    /**
     * Binds the site so AppRow gets a no-argument callback. The result of onEdit is ignored and
     * Unit is returned.
     */
    private static final Unit CustomizeSocialMediaCard$lambda$1$1$0$0(Function2Lambda onEdit, CustomAppSite site) {
        onEdit.invoke(site);
        return Unit.INSTANCE;
    }

    private static final Unit CustomizeSocialMediaCard$lambda$1$1$1$0(Function2Lambda onRowClick, CustomAppSite site) {
        onRowClick.invoke(site);
        return Unit.INSTANCE;
    }

    private static final Unit CustomizeSocialMediaCard$lambda$2(List sites, Map settingsByKey, Function2Lambda onEdit, Function2Lambda onRowClick, Scope2 modifier,
            Function2Lambda isSelected, int changed, int defaults, Composer composer, int i) {
        // Restarts the card with bit 0 set in changed. defaults is passed unchanged, so omitted
        // parameters are filled in again.
        CustomizeSocialMediaCard(sites, settingsByKey, onEdit, onRowClick, modifier, isSelected, composer, BitUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * A preview entry point that renders sample sites inside BlockerTheme. With changed equal to
     * 0, the second argument to shouldExecute is false.
     */
    private static final void CustomizeSocialMediaCardPreview(Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1750311410);
        if (composer2.shouldExecute(changed & 1, changed != 0)) {
            EmptyItems empty = EmptyItems.INSTANCE;
            // Five sample sites, but the settings map built later covers only four of them. The
            // "reddit" row therefore shows the unselected layout.
            List sites = CollectionsHelper.listOf(new CustomAppSite[]{
                    new CustomAppSite("facebook", "Facebook", "Facebook", empty, "", empty, empty, null, null, false, null, null, false, false, false, 32640, null),
                    new CustomAppSite("instagram", "Instagram", "Instagram", empty, "", empty, empty, null, null, false, null, null, false, false, false, 32640, null),
                    new CustomAppSite("x", "X (Twitter)", "X", empty, "", empty, empty, null, null, false, null, null, false, false, false, 32640, null),
                    new CustomAppSite("youtube", "YouTube", "YouTube", empty, "", empty, empty, null, null, false, null, null, false, false, false, 32640, null),
                    new CustomAppSite("reddit", "Reddit", "Reddit", empty, "", empty, empty, null, null, false, null, null, false, false, false, 32640, null)});
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.composableLambda(626629067, new ContentLambda(1, sites), composer2), composer2, 48, 1);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scopeT = composer2.endRestartGroup();
        if (scopeT != null) {
            scopeT.block = new CompositionLambda(changed, 19);
        }
    }

    private static final Unit CustomizeSocialMediaCardPreview$lambda$0(List sites, Composer composer, int changed) {
        // shouldRun is false only when the low two bits are exactly 2, the value that marks this
        // lambda's input as unchanged.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Composer2 composer2 = (Composer2) composer;
        if (composer2.shouldExecute(skipFlag, shouldRun)) {
            Scope2 boxModifier = PaddingHelper.paddingAll(EmptyModifier.INSTANCE, 16.0f);
            BoxLayoutPolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignment2.TOP_START, false);
            int iK = Long.hashCode(composer2.compoundKeyHash);
            CompositionContext compositionContext = composer2.currentLocalMap();
            Scope2 scope2Q = ComposeUtils.materialize(composer2, boxModifier);
            ComposeBundle.COMPANION.getClass();
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            ComposerExtensions.update(composer2, ComposeNodeKeys.MEASURE_POLICY, boxPolicy);
            ComposerExtensions.update(composer2, ComposeNodeKeys.LOCAL_MAP, compositionContext);
            Integer numValueOf = iK;
            ComposerExtensions.update(composer2, ComposeNodeKeys.KEY_HASH, numValueOf);
            ComposerExtensions.commitKeyHash(composer2);
            ComposerExtensions.update(composer2, ComposeNodeKeys.MODIFIER, scope2Q);
            // Four settings entries, all enabled. Youtube also carries a HIDE_SHORTS toggle set to
            // true, through a different CustomAppSettings constructor.
            KeyValue[] entries = new KeyValue[4];
            CustomAppSettings settings = new CustomAppSettings("facebook", true, null, 4, null);
            entries[0] = new KeyValue("facebook", settings);
            CustomAppSettings settings1 = new CustomAppSettings("instagram", true, null, 4, null);
            entries[1] = new KeyValue("instagram", settings1);
            CustomAppSettings settings2 = new CustomAppSettings("x", true, null, 4, null);
            entries[2] = new KeyValue("x", settings2);
            CustomAppSettings settings3 = new CustomAppSettings("youtube", true,
                    Collections.singletonMap(CustomAppToggle.HIDE_SHORTS, Boolean.TRUE));
            entries[3] = new KeyValue("youtube", settings3);
            Map settingsByKey = MapBuilder.mapOf(entries);
            Object editCallback = composer2.rememberedValue();
            ComposeEmptyMarkerType emptyMarker = ComposerEmptyMarker.EMPTY;
            // These callbacks are remembered with no key, so each is built on first composition
            // and then kept for as long as this slot lives.
            if (editCallback == emptyMarker) {
                editCallback = new CallbackLambda(9);
                composer2.updateRememberedValue(editCallback);
            }
            Function2Lambda onEdit = (Function2Lambda) editCallback;
            Object rowClickCallback = composer2.rememberedValue();
            if (rowClickCallback == emptyMarker) {
                rowClickCallback = new CallbackLambda(10);
                composer2.updateRememberedValue(rowClickCallback);
            }
            // defaults 48 sets bits 16 and 32, so the card uses EmptyModifier and its own
            // map-based predicate in place of the nulls. 0xd80 fills both callback slots (128|256
            // and 1024|2048). The card therefore skips its changedInstance checks for them, and
            // its editChanged test (384 masked to 256) stays false.
            CustomizeSocialMediaCard(sites, settingsByKey, onEdit, (Function2Lambda) rowClickCallback, null, null, composer2,
                    CustomAppSite.$stable | 0xd80 | CustomAppSettings.$stable << 3, 48);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A no-op edit callback for the preview. getClass only rejects a null site.
     */
    private static final Unit CustomizeSocialMediaCardPreview$lambda$0$0$0$0(CustomAppSite it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit CustomizeSocialMediaCardPreview$lambda$0$0$1$0(CustomAppSite it) {
        it.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit CustomizeSocialMediaCardPreview$lambda$1(int changed, Composer composer, int i) {
        CustomizeSocialMediaCardPreview(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the default rule: a site is enabled when its settings exist and are enabled.
     */
    public static boolean isSiteEnabled(Map map, CustomAppSite site) {
        return CustomizeSocialMediaCard$lambda$0$0(map, site);
    }

    /**
     * Public entry to the card's restart body, taking the captured arguments plus the composer.
     */
    public static Unit restartCard(List sites, Map settingsByKey, Function2Lambda onEdit, Function2Lambda onRowClick, Scope2 modifier, Function2Lambda isSelected,
            int changed, int defaults, Composer composer, int i) {
        return CustomizeSocialMediaCard$lambda$2(sites, settingsByKey, onEdit, onRowClick, modifier, isSelected, changed, defaults, composer, i);
    }

    /**
     * Public entry to the preview's no-op row-click callback.
     */
    public static Unit previewClickRow(CustomAppSite site) {
        return CustomizeSocialMediaCardPreview$lambda$0$0$1$0(site);
    }

    /**
     * Public entry that calls onRowClick with the given site.
     */
    public static Unit clickRow(Function2Lambda onRowClick, CustomAppSite site) {
        return CustomizeSocialMediaCard$lambda$1$1$1$0(onRowClick, site);
    }

    /**
     * Public entry to the preview's restart body.
     */
    public static Unit restartPreview(int changed, Composer composer, int i) {
        return CustomizeSocialMediaCardPreview$lambda$1(changed, composer, i);
    }

    public static Unit previewEditRow(CustomAppSite site) {
        return CustomizeSocialMediaCardPreview$lambda$0$0$0$0(site);
    }

    /**
     * Public entry to the preview body, which draws the card over the given sites.
     */
    public static Unit previewContent(List sites, Composer composer, int changed) {
        return CustomizeSocialMediaCardPreview$lambda$0(sites, composer, changed);
    }

    /**
     * Public entry to AppRow's restart body.
     */
    public static Unit restartAppRow(CustomAppSite site, boolean selected, Function0 onEdit, Function0 onRowClick, int changed, Composer composer, int i) {
        return AppRow$lambda$1(site, selected, onEdit, onRowClick, changed, composer, i);
    }

    /**
     * Public entry that calls onEdit with the given site.
     */
    public static Unit editRow(Function2Lambda onEdit, CustomAppSite site) {
        return CustomizeSocialMediaCard$lambda$1$1$0$0(onEdit, site);
    }
}
