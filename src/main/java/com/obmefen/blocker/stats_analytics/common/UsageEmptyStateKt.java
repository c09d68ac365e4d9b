/*
 * Renders an empty-state card for the stats screens: a full-width rounded surface holding a
 * centered column with an icon, a title, a subtitle and, when both a label and a handler are
 * given, a blue action button. UsageEmptyState works out which arguments changed, fills in
 * defaults for omitted ones, and then either draws the surface or skips it. The column contents
 * come from usageEmptyStateBody, reached through usageEmptyStateContent. After each pass the
 * restart scope gets a block that re-enters UsageEmptyState through recomposeUsageEmptyState with
 * the same arguments and flags.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BorderStroke;
import unnamed.BorderStrokeFactory;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CoroutineBuilders;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.HorizontalAlignment;
import unnamed.Icon;
import unnamed.LazyListStateFactory;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RecomposeScope;
import unnamed.Shape;
import unnamed.ShapeDefaults;
import unnamed.Surface2;
import unnamed.Text;
import unnamed.TextLayoutCallback;
import unnamed.Unit;
import unnamed.UsageEmptyStateLambda;
import unnamed.VectorPainterBase;

public final class UsageEmptyStateKt {
    /**
     * Both font families are built once when the class loads and are shared by every title and
     * subtitle drawn.
     */
    private static final FontFamily blocker_semibold = CoroutineBuilders.familyOf(ComposeResources.font(R.font.blocker_semibold, null, 14));
    private static final FontFamily blocker_medium = CoroutineBuilders.familyOf(ComposeResources.font(R.font.blocker_medium, null, 14));

    /**
     * flags holds a two-bit change slot per argument, spaced three bits apart in argument order
     * (6, 48, 384, 3072, 24576, 196608). Bits 8, 16 and 32 of defaultFlags mark modifier,
     * actionLabel and onAction as omitted.
     */
    public static final void UsageEmptyState(int iconRes, String title, String subtitle, Modifier modifier,
            String actionLabel, Function0 onAction, Composer composer, int flags, int defaultFlags) {
        int changed = flags;
        // title and subtitle are required, and a null fails before any composer group is started.
        if (title == null) {
            throw new NullPointerException("title");
        }
        if (subtitle == null) {
            throw new NullPointerException("subtitle");
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1853973222);
        // The composer is asked only when the caller left an argument's slot empty. It sets 4 for
        // changed or 2 for unchanged on iconRes, and the same pattern shifts three bits per
        // argument, for example 32/16 for title and 256/128 for subtitle.
        if ((flags & 6) == 0) {
            changed = (composerImpl.changedInt(iconRes) ? 4 : 2) | flags;
        }
        if ((flags & 48) == 0) {
            changed |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changed |= composerImpl.changed(subtitle) ? 256 : 128;
        }
        int modifierDefault = defaultFlags & 8;
        // An omitted argument gets both bits of its slot (3072 = 2048|1024), which includes the
        // unchanged bit, so a defaulted value never by itself makes the body run.
        if (modifierDefault != 0) {
            changed |= 3072;
        } else if ((flags & 3072) == 0) {
            changed |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        int actionLabelDefault = defaultFlags & 16;
        if (actionLabelDefault != 0) {
            changed |= 24576;
        } else if ((flags & 24576) == 0) {
            changed |= composerImpl.changed(actionLabel) ? 16384 : 8192;
        }
        int onActionDefault = defaultFlags & 32;
        if (onActionDefault != 0) {
            changed |= 196608;
        } else if ((196608 & flags) == 0) {
            changed |= composerImpl.changedInstance(onAction) ? 131072 : 65536;
        }
        // The second argument is false only when bit 0 is clear and every argument's unchanged bit
        // is set. 74899 masks bit 0 plus the unchanged bits 2+16+128+1024+8192+65536 = 74898.
        // Example: all six unchanged gives 74898, so the result is false; a changed iconRes sets 4
        // instead of 2, giving 74896, so the result is true.
        if (composerImpl.shouldExecute(changed & 1, (74899 & changed) != 74898)) {
            // Defaults are substituted only inside the executing branch, and the restart block
            // below captures the values after substitution.
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            if (actionLabelDefault != 0) {
                actionLabel = null;
            }
            if (onActionDefault != 0) {
                onAction = null;
            }
            // The surface fills the width of the given modifier, uses 24-unit rounded corners and
            // has a border in the theme's card color. Its content lambda captures the five display
            // values.
            Shape shape = ShapeDefaults.sizeCorners(24.0f);
            BorderStroke cardColors = BorderStrokeFactory.forColor(StatsTheme.INSTANCE.getColors(composerImpl, 6).getCard_0d7_KjU(), composerImpl, 24576);
            Surface2.render(ModifierCompanion.fillWidth(modifier, 1.0f), shape, cardColors, null, ComposableLambdaFactory.create(709671000, new UsageEmptyStateLambda(iconRes, title, subtitle, actionLabel, onAction), composerImpl), composerImpl, 196608, 24);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        // The restart block is installed only when a scope comes back. It keeps the original flags
        // and defaultFlags, so a re-run applies the same default rules again.
        if (recomposeScope != null) {
            Modifier modifier2 = modifier;
            final String actionLabel2 = actionLabel;
            final Function0 onAction2 = onAction;
            recomposeScope.updateBlock = (composerArg, changedArg) -> recomposeUsageEmptyState(iconRes, title, subtitle,
                    modifier2, actionLabel2, onAction2, flags, defaultFlags, (Composer) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Builds the column inside the surface. It is skipped only when bit 16 of flags is set and bit
     * 0 is clear, because (flags & 17) equals 16 only for that combination.
     */
    private static final Unit usageEmptyStateBody(int iconRes, String title, String subtitle, String actionLabel, Function0 onClick, ColumnScopeLayout columnScope, Composer composer, int flags) {
        if (columnScope == null) {
            throw new NullPointerException("columnScope");
        }
        boolean shouldRun = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The column takes the full width with 32 units of padding on every side, and centers
            // its children horizontally and vertically.
            Modifier paddedModifier = PaddingHelper.padding(ModifierCompanion.fillWidth(emptyModifier, 1.0f), 32.0f);
            HorizontalAlignment alignment = Alignment2.centerHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangement.center, alignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContext = composerImpl.currentContext();
            Modifier materializedModifier = ComposeUtils.materializeModifier(composerImpl, paddedModifier);
            ComposeBundle.Companion.getClass();
            composerImpl.startReusableNode();
            // A new layout node is created while inserting; otherwise the existing node is reused.
            // Either way, the measure policy, composition context, key hash and modifier are then
            // written onto it.
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.layoutNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.measurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.localMap, compositionContext);
            Object objValueOf = Integer.valueOf(hashCode);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.keyHash, objValueOf);
            ComposerExtensions.updateKeyHash(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.modifier, materializedModifier);
            VectorPainterBase painter = PainterResources.painterResource(iconRes, composerImpl, 0);
            StatsTheme statsTheme = StatsTheme.INSTANCE;
            long mutedColor = statsTheme.getColors(composerImpl, 6).getMuted_0d7_KjU();
            // The icon is drawn at 32 units in the muted color with a null content description.
            Icon.icon(painter, null, ModifierCompanion.size(emptyModifier, 32.0f), mutedColor, composerImpl, 440, 0);
            ComposeRemember.spacer(composerImpl, ModifierCompanion.height(emptyModifier, 12.0f));
            // The title uses 18sp semibold in the title color and sits 12 units below the icon.
            // The subtitle follows 6 units lower at 14sp medium in the muted color.
            long titleSize = NavGraphBuilderExt.toSp(18);
            FontFamily blocker_semibold = UsageEmptyStateKt.blocker_semibold;
            Text.text(title, null, statsTheme.getColors(composerImpl, 6).getTitle_0d7_KjU(), titleSize, null, blocker_semibold, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 260970);
            ComposeRemember.spacer(composerImpl, ModifierCompanion.height(emptyModifier, 6.0f));
            long subtitleSize = NavGraphBuilderExt.toSp(14);
            FontFamily blocker_medium2 = UsageEmptyStateKt.blocker_medium;
            Text.text(subtitle, null, statsTheme.getColors(composerImpl, 6).getMuted_0d7_KjU(), subtitleSize, null, blocker_medium2, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 260970);
            // The action button is only shown when both a label and a handler are given
            if (actionLabel == null || onClick == null) {
                // The two branches open replace groups with different keys, so the composer can
                // tell the layout with a button from the one without. The empty group still opens
                // and closes, which keeps group nesting balanced.
                composerImpl.startReplaceGroup(-1953343852);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1953584102);
                // A 16-unit gap separates the subtitle from the button, which receives the label
                // and onClick.
                ComposeRemember.spacer(composerImpl, ModifierCompanion.height(emptyModifier, 16.0f));
                ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null, actionLabel, 0L, 0L, 0L, 0L, 0.0f, 0.0f, onClick, false, 1.0f, null, null, composerImpl, 0, 6, 6909);
                composerImpl.endGroup(false);
            }
            // Closes the node group opened by startReusableNode above.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit usageEmptyStateWithFlags(int iconRes, String title, String subtitle, Modifier modifier, String actionLabel, Function0 onClick, int flags, int defaultFlags, Composer composer, int changed) {
        // Bit 0 is set before re-entering, and UsageEmptyState passes that bit as the first
        // argument to shouldExecute. The changed value from the restart call is not forwarded; the
        // saved flags are used instead.
        UsageEmptyState(iconRes, title, subtitle, modifier, actionLabel, onClick, composer, BitUtils.updateFlags(flags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The restart block stored by UsageEmptyState calls this entry with its captured arguments.
     */
    public static Unit recomposeUsageEmptyState(int iconRes, String title, String subtitle, Modifier modifier, String actionLabel, Function0 onClick, int flags, int defaultFlags, Composer composer, int changed) {
        return usageEmptyStateWithFlags(iconRes, title, subtitle, modifier, actionLabel, onClick, flags, defaultFlags, composer, changed);
    }

    /**
     * Forwards its arguments unchanged to usageEmptyStateBody.
     */
    public static Unit usageEmptyStateContent(int iconRes, String title, String subtitle, String actionLabel, Function0 onClick, ColumnScopeLayout columnScope, Composer composer, int flags) {
        return usageEmptyStateBody(iconRes, title, subtitle, actionLabel, onClick, columnScope, composer, flags);
    }
}
