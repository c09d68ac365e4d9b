/*
 * Holds preview composables and a reusable stat column for the launcher screens. GreetingPreview
 * renders LauncherScreen with placeholder arguments, GreetingPreview2 renders
 * AfterNamingAnimScreens at the AFTER_NAMING step, and StatItem stacks a title above a count. Each
 * composable opens a restart group, then either emits content or skips to the group end, and then
 * attaches a block to the restart scope. The public restart methods call back into the matching
 * composable with bit 0 of $changed set, so a rerun is marked as forced.
 */
package com.obmefen.blocker.launcher_screen;

import com.blocking.sites.R;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.ColorResources;
import unnamed.ColumnLayoutHelper;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.FontWeight;
import unnamed.FoundationComposables;
import unnamed.Function1;
import unnamed.HorizontalAlignment;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.OnboardingStepFunction;
import unnamed.RecomposeBlock;
import unnamed.RecomposeScopeImplKt;
import unnamed.ScopeUpdateScope;
import unnamed.StatItemBlock;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.Unit;

public final class BlockerLauncherActivityKt {
    public static final void GreetingPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-178750439);
        // Bit 0 of $changed, and whether any flag is set at all, go to shouldExecute. When it
        // declines, skipToGroupEnd keeps the content composed last time instead of rebuilding it.
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            LaucherScreenKt.LauncherScreen(false, false, false, null, null, null, null, null, false, null, $composer2, 0, 1023);
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup can return null, in which case no rerun block is stored. Otherwise the
        // stored block lets the scope call this preview again.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock($changed, 25);
        }
    }

    private static final Unit GreetingPreview$lambda$0(int $changed, Composer $composer, int i) {
        // Sets bit 0 on the original flags before rerunning, so the restarted call is marked as
        // forced rather than reusing the caller's unchanged state.
        GreetingPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void GreetingPreview2(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-263295319);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            OnboardingStep step = OnboardingStep.AFTER_NAMING;
            // rememberedValue yields EMPTY only on the first composition, when the callback is
            // created and stored. Later recompositions hand AfterNamingAnimScreens the same
            // instance, so that argument does not look changed.
            Object it = $composer2.rememberedValue();
            if (it == ComposerEmptyMarker.EMPTY) {
                it = new OnboardingStepFunction(6);
                $composer2.updateRememberedValue(it);
            }
            AfterNamingScreenKt.AfterNamingAnimScreens(step, (Function1) it, null, $composer2, 54, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock($changed, 26);
        }
    }

    private static final Unit GreetingPreview2$lambda$0$0(OnboardingStep step) {
        // Only checks that step is non-null, because getClass throws NullPointerException
        // otherwise. The preview otherwise ignores step changes.
        step.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit GreetingPreview2$lambda$1(int $changed, Composer $composer, int i) {
        GreetingPreview2($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void StatItem(String title, String count, FontFamily font1, FontFamily font2, Composer $composer, int $changed) {
        // Calling getClass on each argument throws NullPointerException for a null before any
        // composer group is opened.
        title.getClass();
        count.getClass();
        font1.getClass();
        font2.getClass();
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(730817031);
        int $dirty = $changed;
        // Each parameter owns a 3-bit slot in $dirty. When the caller gave no information for a
        // slot, the composer compares the argument with the stored one and writes either the
        // changed bit (4, 32, 256, 2048) or the same bit (2, 16, 128, 1024).
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(title) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(count) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(font1) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(font2) ? 2048 : 1024;
        }
        // Drawing can be skipped only when all four slots say same and bit 0 is clear. For
        // example, 2|16|128|1024 = 1170, and 1170 & 1171 = 1170, so shouldExecute receives false
        // as its second argument.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            HorizontalAlignment horizontal = Alignment2.CenterHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayoutHelper.measurePolicy(Arrangement.Top, horizontal, $composer2, 48);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionContext $this$ReusableComposeNode$iv$iv = $composer2.getCompositionContext();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier materialized$iv = ComposeUtils.materialize($composer2, modifier);
            ComposeBundle.Companion.getClass();
            // A fresh column node is created only while inserting for the first time. On
            // recomposition the existing node is reused, and the setters below update its measure
            // policy, locals, key hash and modifier.
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.Constructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetCompositionLocalMap, $this$ReusableComposeNode$iv$iv);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetCompositeKeyHash, Integer.valueOf(compositeKeyHash));
            ComposerExtensions.end($composer2);
            ComposerExtensions.set($composer2, ComposeNodeKeys.SetModifier, materialized$iv);
            // The changed flags of the text and font parameters are shifted into the Text call's slots.
            TextComposables.Text(title, null, ColorResources.colorResource(R.color.onboarding_title_text_color, $composer2), TextUnits.sp(24), FontWeight.Bold, font1, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, $dirty & 14 | 1597440 | $dirty << 15 & 29360128, 0, 261930);
            // The 12-unit gap separates the 24 sp bold title from the 14 sp medium count; both
            // texts read the same color resource.
            FoundationComposables.Spacer($composer2, ModifierCompanion.size(modifier, 12.0f));
            // $dirty >> 3 & 14 moves count's slot (bits 4-6) down to bits 1-3. $dirty << 12 &
            // 29360128 lifts font2's slot (bits 10-12) to bits 22-24, which are the same positions
            // that title and font1 reach in the first Text call.
            TextComposables.Text(count, null, ColorResources.colorResource(R.color.onboarding_title_text_color, $composer2), TextUnits.sp(14), FontWeight.Medium, font2, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, $dirty >> 3 & 14 | 1597440 | $dirty << 12 & 29360128, 0, 261930);
            // Closes the node opened by startNode, so both texts and the spacer emitted in between
            // become children of the column.
            $composer2.endNode(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun block captures the original $changed, not $dirty, so the next run
            // recomputes every slot against the arguments stored at that time.
            endRestartGroup.block = new StatItemBlock(title, count, font1, font2, $changed, 0);
        }
    }

    private static final Unit StatItem$lambda$1(String title, String count, FontFamily font1, FontFamily font2, int $changed, Composer $composer, int i) {
        StatItem(title, count, font1, font2, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // Entry points used by the generated lambda classes.
    public static Unit previewStepComplete(OnboardingStep step) {
        return GreetingPreview2$lambda$0$0(step);
    }

    public static Unit restartStatItem(String title, String count, FontFamily font1, FontFamily font2, int $changed, Composer $composer, int i) {
        return StatItem$lambda$1(title, count, font1, font2, $changed, $composer, i);
    }

    public static Unit restartGreetingPreview2(int $changed, Composer $composer, int i) {
        return GreetingPreview2$lambda$1($changed, $composer, i);
    }

    public static Unit restartGreetingPreview(int $changed, Composer $composer, int i) {
        return GreetingPreview$lambda$0($changed, $composer, i);
    }
}
