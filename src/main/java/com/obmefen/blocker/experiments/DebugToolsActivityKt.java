/*
 * Draws a debug screen: a clickable title that calls onBack, then a column of three sections. The
 * sections are an onboarding-variant override, an in-app browser feature choice and, after a
 * divider, a "Show again" promo reset. Each section keeps its on-screen selection in a remembered
 * MutableState, seeded once when the slot is first created. Click handlers write the preference or
 * override first and then update that state, so the row markers redraw. Each composable brackets
 * its work in a restart group and registers a scope update that re-enters it with the low changed
 * bit set. The public static methods at the end forward to the private lambda bodies.
 */
package com.obmefen.blocker.experiments;

import android.content.Context;
import android.content.Intent;

import com.blocking.sites.R;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.launcher_screen.BlockerLauncherActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.ModifierFactory;
import unnamed.ComposerEmptyMarker;
import unnamed.CompositionContext;
import unnamed.Composer;
import unnamed.ComposeNodeFactory;
import unnamed.ScopeUpdate;
import unnamed.Check;
import unnamed.ComposeUtils;
import unnamed.CollectionsHelper;
import unnamed.ObjectsUtil;
import unnamed.SelectAction;
import unnamed.ToggleAction;
import unnamed.RestartAction;
import unnamed.LocalConfiguration;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.PaddingHelper;
import unnamed.NavGraphBuilderExt;
import unnamed.Alignment2;
import unnamed.Text;
import unnamed.ScreenMenuAction;
import unnamed.ComposerExtensions;
import unnamed.ItemSpec;
import unnamed.EmptyModifier;
import unnamed.ColorResources;
import unnamed.ModifierExtensions;
import unnamed.Modifier;
import unnamed.ComposeNodeKeys;
import unnamed.ShapeDefaults;
import unnamed.ComposeRemember;
import unnamed.ColorTint;
import unnamed.LazyListStateFactory;
import unnamed.AppLabelAndIcon;
import unnamed.RecomposeScope;
import unnamed.StringsKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.Unit;
import unnamed.RememberHelper;
import unnamed.ComposerImpl;
import unnamed.BitUtils;

/**
 * Holds only static members and no fields, so all per-screen state lives in the composer's
 * remembered slots, not in this class.
 */
public final class DebugToolsActivityKt {
    /**
     * The bits of changed describe onBack. The low bit is passed as shouldExecute's first
     * argument, and bits 1-2 (mask 6) say whether onBack is known to be unchanged or changed.
     */
    static final void DebugToolsScreen(final Function0 onBack, Composer composer, final int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1026263733);
        // Mask 6 being zero means the caller gave no answer for onBack, so the composer compares
        // instances itself: 4 for a new instance, 2 for the same one. The caller's other bits are
        // OR-ed in unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed=0 with the same onBack gives dirty=2, and (2&3)!=2 is false, so the
        // body can be skipped. A new onBack gives dirty=4, and (4&3)=0 makes it true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Modifier order matters: the background is applied before systemBarsPadding, so it
            // fills the whole screen, and the 20 padding is added inside the bar insets.
            Modifier screenModifier = PaddingHelper.padding(ModifierFactory.systemBarsPadding(ComposeUtils.background(ModifierCompanion.fillMaxSize, ColorResources.colorOf(R.color.background_color_dark, composerImpl), ColorTint.rectangleShape)), 20.0f);
            ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(new ItemSpec(18.0f, true, new Check(14)), Alignment2.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materialize(composerImpl, screenModifier);
            // Emits the column node: on the first pass (inserting) a node is created, otherwise
            // the existing one is reused. Its measure policy, locals, key hash and modifier are
            // then pushed in that order, and the endGroup(true) below closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setLocalMap, localMap);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(keyHash));
            ComposerExtensions.applyCompositeKeyHash(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            // Only the title is clickable, and it calls onBack directly, so leaving the screen
            // depends entirely on the caller's callback.
            Text.draw("← Debug tools", ComposerExtensions.clickable(EmptyModifier.INSTANCE, false, null, onBack, 15), ColorResources.colorOf(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.sp(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262120);
            // The sections are drawn in this fixed order. Each is its own restart group and can
            // recompose without re-running this parent.
            OnboardingVariantSection(composerImpl, 0);
            InAppBrowserFeatureSection(composerImpl, 0);
            ComposeRemember.divider(null, 0.0f, ColorResources.colorOf(R.color.blocker_divider_color, composerImpl), composerImpl, 0, 3);
            ShowAgainSection(composerImpl, 0);
            // Closes the node group opened by startReusableNode; it must pair with that call, or
            // later slots would be misplaced.
            composerImpl.endGroup(true);
        } else {
            // Nothing changed, so the previous output of this group is reused as is.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means nothing needs restarting. Otherwise the stored action captures the
        // original changed value and onBack, so a restart replays the same inputs.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScreenMenuAction(changed, 11, onBack);
        }
    }

    /**
     * Re-enters DebugToolsScreen with the low bit of changed set, which is passed to
     * shouldExecute. The force argument is ignored.
     */
    private static final Unit DebugToolsScreen$lambda$1(Function0 onBack, int changed, Composer composer, int force) {
        DebugToolsScreen(onBack, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lets the tester pick what the in-app browser preference holds. The choices are "enabled",
     * "disabled" or an empty string; the empty string makes InAppBrowserFeature.isUnresolved true
     * again.
     */
    private static final void InAppBrowserFeatureSection(Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1085721214);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // The remembered slot holds the empty marker only on the first pass, so the preference
            // is read once and later passes reuse the same state object.
            Object stateValue = composerImpl.rememberedValue();
            Object empty = ComposerEmptyMarker.empty;
            if (stateValue == empty) {
                stateValue = ComposerExtensions.mutableStateOf(AppPreferenceUseCase.Companion.getInAppBrowserFeature());
                composerImpl.updateRememberedValue(stateValue);
            }
            final MutableState mutableState = (MutableState) stateValue;
            Modifier modifier = EmptyModifier.INSTANCE;
            // Card look: full width, clipped to 16-radius corners before the background is drawn,
            // so the fill follows the corners, then 16 of inner padding.
            Modifier cardModifier = PaddingHelper.padding(ComposeUtils.background(ModifierExtensions.clip(ModifierCompanion.fillMaxWidth(modifier, 1.0f), ShapeDefaults.roundedCorner(16.0f)), ColorResources.colorOf(R.color.blocker_card_background_color, composerImpl), ColorTint.rectangleShape), 16.0f);
            ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(new ItemSpec(10.0f, true, new Check(14)), Alignment2.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setLocalMap, localMap);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(keyHash));
            ComposerExtensions.applyCompositeKeyHash(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            Text.draw("Customize social media card", null, ColorResources.colorOf(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.sp(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262122);
            // A blank stored value is shown as a placeholder. Example: "" gives "Stored: (not
            // asked yet)", and "enabled" gives "Stored: enabled".
            String selectedFeature = getSelectedFeature(mutableState);
            Text.draw("Stored: " + String.valueOf(StringsKt.isBlank(selectedFeature) ? "(not asked yet)" : selectedFeature), null, ColorResources.colorOf(R.color.blocker_text_desc_color, composerImpl), NavGraphBuilderExt.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            ComposeRemember.divider(null, 0.5f, ColorResources.colorOf(R.color.blocker_divider_color, composerImpl), composerImpl, 48, 1);
            // The rows are wrapped in a replace group so their slots stay separate from the
            // surrounding ones; the endGroup(false) after the loop closes it.
            composerImpl.startReplaceGroup(1381534657);
            // Each option pairs a stored value (first) with a row label (second). The list is
            // rebuilt each pass but always has the same three entries in the same order.
            for (AppLabelAndIcon option : (List<AppLabelAndIcon>) CollectionsHelper.listOf(new AppLabelAndIcon[]{new AppLabelAndIcon("enabled", "New card — the in-app browser list"), new AppLabelAndIcon("disabled", "Old card — social blocking switches"), new AppLabelAndIcon("", "Ask PostHog again on next launch")})) {
                final String value = (String) option.first;
                String label = (String) option.second;
                // A row is marked only when the stored string equals its value. A stored value
                // outside these three marks no row, and "" marks the last row.
                boolean selected = ObjectsUtil.areEqual(getSelectedFeature(mutableState), value);
                // Example: the selected "disabled" row reads "●  Old card — social blocking
                // switches" in the button colour, and the others read "○  …" in the title colour.
                String line = RememberHelper.concat(selected ? "●  " : "○  ", label);
                long color = ColorResources.colorOf(selected ? R.color.blocker_button_color : R.color.blocker_title_text_color, composerImpl);
                long fontSize = NavGraphBuilderExt.sp(15);
                Modifier rowModifier = ModifierCompanion.fillMaxWidth(modifier, 1.0f);
                // The click handler is cached per row and rebuilt only on the first pass or when
                // that row's value changes. Because the rows keep a fixed order, each row's slot
                // keeps its own handler.
                boolean valueChanged = composerImpl.changed(value);
                Object onClick = composerImpl.rememberedValue();
                if (valueChanged || onClick == empty) {
                    onClick = new SelectAction(value, mutableState, 0);
                    composerImpl.updateRememberedValue(onClick);
                }
                Text.draw(line, PaddingHelper.paddingSymmetric(ComposerExtensions.clickable(rowModifier, false, null, (Function0) onClick, 15), 0.0f, 6.0f, 1), color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262120);
            }
            composerImpl.endGroup(false);
            // The choice is only written to preferences here, so the hint tells the tester where
            // it takes effect.
            Text.draw("Reopen Advanced settings to see the change.", null, ColorResources.colorOf(R.color.blocker_text_desc_color, composerImpl), NavGraphBuilderExt.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262122);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers the restart action with this section's original changed value.
            scope.updateScope = new ScopeUpdate(changed, 24);
        }
    }

    /**
     * Reads the current selection through the state, so any composable that reads it recomposes
     * when it changes.
     */
    private static final String getSelectedFeature(MutableState selectedFeature$delegate) {
        return (String) selectedFeature$delegate.getValue();
    }

    /**
     * Writing the state triggers recomposition of the rows that read it.
     */
    private static final void setSelectedFeature(MutableState selectedFeature$delegate, String str) {
        selectedFeature$delegate.setValue(str);
    }

    /**
     * The preference is persisted before the state is updated, so the redrawn marker matches what
     * was stored.
     */
    private static final Unit InAppBrowserFeatureSection$lambda$3$1$0$0(String str, MutableState inAppBrowserFeature$delegate) {
        AppPreferenceUseCase.Companion.setInAppBrowserFeature(str);
        setSelectedFeature(inAppBrowserFeature$delegate, str);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters InAppBrowserFeatureSection with the low changed bit set; force is ignored.
     */
    private static final Unit InAppBrowserFeatureSection$lambda$4(int changed, Composer composer, int force) {
        InAppBrowserFeatureSection(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the remotely assigned onboarding variant and lets the tester force one through
     * OnboardingExperiment's debug override. It also offers a restart that replays onboarding.
     */
    private static final void OnboardingVariantSection(Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1457265822);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // The context is captured for the restart handler, which needs it to build and launch
            // the intent.
            final Context context = (Context) composerImpl.consume(LocalConfiguration.localContext);
            Object stateValue = composerImpl.rememberedValue();
            Object empty = ComposerEmptyMarker.empty;
            if (stateValue == empty) {
                // A null override means no forced arm, which matches the "Auto" row below.
                stateValue = ComposerExtensions.mutableStateOf(OnboardingExperiment.INSTANCE.debugOverride());
                composerImpl.updateRememberedValue(stateValue);
            }
            final MutableState mutableState = (MutableState) stateValue;
            AppPreferenceUseCase.Companion companion = AppPreferenceUseCase.Companion;
            // These values are read on every run of the body rather than remembered, so they
            // reflect preferences as of the last recomposition. A null variant is shown as
            // "unassigned".
            String onboardingVariant = companion.getOnboardingVariant();
            if (onboardingVariant == null) {
                onboardingVariant = "unassigned";
            }
            boolean isRiveOnBoardingCompleted = companion.getIsRiveOnBoardingCompleted();
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier cardModifier = PaddingHelper.padding(ComposeUtils.background(ModifierExtensions.clip(ModifierCompanion.fillMaxWidth(modifier, 1.0f), ShapeDefaults.roundedCorner(16.0f)), ColorResources.colorOf(R.color.blocker_card_background_color, composerImpl), ColorTint.rectangleShape), 16.0f);
            ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(new ItemSpec(10.0f, true, new Check(14)), Alignment2.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposeUtils.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setLocalMap, localMap);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(keyHash));
            ComposerExtensions.applyCompositeKeyHash(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            Text.draw("Onboarding A/B arm", null, ColorResources.colorOf(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.sp(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262122);
            Text.draw("Remote Config assigned: ".concat(onboardingVariant), null, ColorResources.colorOf(R.color.blocker_text_desc_color, composerImpl), NavGraphBuilderExt.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            ComposeRemember.divider(null, 0.5f, ColorResources.colorOf(R.color.blocker_divider_color, composerImpl), composerImpl, 48, 1);
            composerImpl.startReplaceGroup(-759118531);
            // The Auto row's value is null, and areEqual treats two nulls as equal, so Auto is
            // marked whenever no override is set.
            for (AppLabelAndIcon option : (List<AppLabelAndIcon>) CollectionsHelper.listOf(new AppLabelAndIcon[]{new AppLabelAndIcon(null, "Auto — use the assignment"), new AppLabelAndIcon("a", "Force A — current flow"), new AppLabelAndIcon("b", "Force B — new flow")})) {
                final String value = (String) option.first;
                String label = (String) option.second;
                String selectedVariant = getSelectedVariant(mutableState);
                // Example: an override of "b" marks only "Force B — new flow". Any other override
                // string marks no row.
                boolean selected = ObjectsUtil.areEqual(selectedVariant, value);
                String line = RememberHelper.concat(selected ? "●  " : "○  ", label);
                long color = ColorResources.colorOf(selected ? R.color.blocker_button_color : R.color.blocker_title_text_color, composerImpl);
                long fontSize = NavGraphBuilderExt.sp(15);
                Modifier rowModifier = ModifierCompanion.fillMaxWidth(modifier, 1.0f);
                boolean valueChanged = composerImpl.changed(value);
                Object onClick = composerImpl.rememberedValue();
                if (valueChanged || onClick == empty) {
                    // The handler is cached per row in the same way as in the in-app browser
                    // section and rebuilt only when the row's value changes.
                    onClick = new SelectAction(value, mutableState, 1);
                    composerImpl.updateRememberedValue(onClick);
                }
                Text.draw(line, PaddingHelper.paddingSymmetric(ComposerExtensions.clickable(rowModifier, false, null, (Function0) onClick, 15), 0.0f, 6.0f, 1), color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262120);
            }
            composerImpl.endGroup(false);
            // Shows the stored completion flag as "true" or "false". The restart action below sets
            // it to false.
            Text.draw("Onboarding completed: " + isRiveOnBoardingCompleted, null, ColorResources.colorOf(R.color.blocker_text_desc_color, composerImpl), NavGraphBuilderExt.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            long buttonColor = ColorResources.colorOf(R.color.blocker_button_color, composerImpl);
            long buttonFontSize = NavGraphBuilderExt.sp(15);
            Modifier buttonModifier = ModifierCompanion.fillMaxWidth(modifier, 1.0f);
            // The restart handler depends only on the context, so it is rebuilt when a different
            // context instance is provided.
            boolean contextChanged = composerImpl.changedInstance(context);
            Object onRestart = composerImpl.rememberedValue();
            if (contextChanged || onRestart == empty) {
                onRestart = new RestartAction(context, 1);
                composerImpl.updateRememberedValue(onRestart);
            }
            // The button is styled text with a clickable modifier and 8 of vertical padding, not a
            // button component.
            Text.draw("▶  Restart onboarding now", PaddingHelper.paddingSymmetric(ComposerExtensions.clickable(buttonModifier, false, null, (Function0) onRestart, 15), 0.0f, 8.0f, 1), buttonColor, buttonFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262120);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers the restart action with this section's original changed value.
            scope.updateScope = new ScopeUpdate(changed, 25);
        }
    }

    /**
     * Reads the forced variant; null stands for the Auto row.
     */
    private static final String getSelectedVariant(MutableState selectedVariant$delegate) {
        return (String) selectedVariant$delegate.getValue();
    }

    /**
     * Updates the local state only. The override itself is set by the caller before this.
     */
    private static final void setSelectedVariant(MutableState selectedVariant$delegate, String str) {
        selectedVariant$delegate.setValue(str);
    }

    /**
     * The override is written first, then the state, so the marked row reflects the stored
     * override.
     */
    private static final Unit OnboardingVariantSection$lambda$3$0$0$0(String str, MutableState selectedVariant$delegate) {
        OnboardingExperiment.INSTANCE.setDebugOverride(str);
        setSelectedVariant(selectedVariant$delegate, str);
        return Unit.INSTANCE;
    }

    /**
     * The completion flag is cleared before the launch, so it is already false when the launcher
     * starts.
     */
    private static final Unit OnboardingVariantSection$lambda$3$1$0(Context context) {
        AppPreferenceUseCase.Companion.setIsRiveOnBoardingCompleted(false);
        Intent intent = new Intent(context, BlockerLauncherActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        // The new-task flag lets startActivity work from any Context, and clear-task drops the
        // current back stack, this debug screen included.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters OnboardingVariantSection with the low changed bit set; force is ignored.
     */
    private static final Unit OnboardingVariantSection$lambda$4(int changed, Composer composer, int force) {
        OnboardingVariantSection(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Resets the "seen" flag of the customize-social-media promo. The local state starts false
     * each time the slot is created and is not read back from preferences.
     */
    private static final void ShowAgainSection(Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1126903397);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Object stateValue = composerImpl.rememberedValue();
            Object empty = ComposerEmptyMarker.empty;
            if (stateValue == empty) {
                stateValue = ComposerExtensions.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(stateValue);
            }
            final MutableState mutableState = (MutableState) stateValue;
            // A plain column with 8 spacing and no card background; only the promo row below has a
            // card look.
            ColumnMeasurePolicy measurePolicy = LazyListStateFactory.columnMeasurePolicy(new ItemSpec(8.0f, true, new Check(14)), Alignment2.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier materialized = ComposeUtils.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setLocalMap, localMap);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(keyHash));
            ComposerExtensions.applyCompositeKeyHash(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            Text.draw("Show again", null, ColorResources.colorOf(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.sp(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262122);
            // The label switches to the "ready" text once the click has run, confirming that the
            // flag was reset.
            String str = isCustomizePromoReady(mutableState) ? "Customize social media — ready, reopen the dashboard" : "Customize social media promo";
            long color = ColorResources.colorOf(R.color.blocker_text_desc_color, composerImpl);
            long fontSize = NavGraphBuilderExt.sp(14);
            Modifier promoModifier = ComposeUtils.background(ModifierExtensions.clip(ModifierCompanion.fillMaxWidth(modifier, 1.0f), ShapeDefaults.roundedCorner(12.0f)), ColorResources.colorOf(R.color.blocker_card_background_color, composerImpl), ColorTint.rectangleShape);
            // The handler is cached once with no key, because it captures only the state object,
            // which stays the same for this slot.
            Object onClick = composerImpl.rememberedValue();
            if (onClick == empty) {
                onClick = new ToggleAction(24, mutableState);
                composerImpl.updateRememberedValue(onClick);
            }
            // The clickable area is the rounded card background, with 14 of padding added inside
            // the click target.
            Text.draw(str, PaddingHelper.padding(ComposerExtensions.clickable(promoModifier, false, null, (Function0) onClick, 15), 14.0f), color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262120);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers the restart action with this section's original changed value.
            scope.updateScope = new ScopeUpdate(changed, 23);
        }
    }

    /**
     * Unboxes the stored Boolean; the state is always seeded with a non-null FALSE.
     */
    private static final boolean isCustomizePromoReady(MutableState customizePromoReady$delegate) {
        return ((Boolean) customizePromoReady$delegate.getValue()).booleanValue();
    }

    private static final void setCustomizePromoReady(MutableState customizePromoReady$delegate, boolean z) {
        customizePromoReady$delegate.setValue(Boolean.valueOf(z));
    }

    /**
     * Each click sets the seen flag to false and the state to true, so repeated clicks leave the
     * same result.
     */
    private static final Unit ShowAgainSection$lambda$3$0$0(MutableState customizePromoReady$delegate) {
        AppPreferenceUseCase.Companion.setCustomizeSocialMediaPromoSeen(false);
        setCustomizePromoReady(customizePromoReady$delegate, true);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters ShowAgainSection with the low changed bit set; force is ignored.
     */
    private static final Unit ShowAgainSection$lambda$4(int changed, Composer composer, int force) {
        ShowAgainSection(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the promo reset body, so it can be invoked from outside this class.
     */
    public static Unit showCustomizePromoAgain(MutableState customizePromoReady$delegate) {
        return ShowAgainSection$lambda$3$0$0(customizePromoReady$delegate);
    }

    /**
     * Public entry to the ShowAgainSection restart body.
     */
    public static Unit restartShowAgainSection(int changed, Composer composer, int force) {
        return ShowAgainSection$lambda$4(changed, composer, force);
    }

    /**
     * Public entry to the InAppBrowserFeatureSection restart body.
     */
    public static Unit restartInAppBrowserFeatureSection(int changed, Composer composer, int force) {
        return InAppBrowserFeatureSection$lambda$4(changed, composer, force);
    }

    /**
     * Public entry to the feature selection body. Note that the argument order is swapped relative
     * to the private method.
     */
    public static Unit selectInAppBrowserFeature(MutableState inAppBrowserFeature$delegate, String str) {
        return InAppBrowserFeatureSection$lambda$3$1$0$0(str, inAppBrowserFeature$delegate);
    }

    /**
     * Public entry to the OnboardingVariantSection restart body.
     */
    public static Unit restartOnboardingVariantSection(int changed, Composer composer, int force) {
        return OnboardingVariantSection$lambda$4(changed, composer, force);
    }

    /**
     * Public entry to the DebugToolsScreen restart body, passing through onBack and the original
     * changed value.
     */
    public static Unit restartDebugToolsScreen(Function0 onBack, int changed, Composer composer, int force) {
        return DebugToolsScreen$lambda$1(onBack, changed, composer, force);
    }

    /**
     * Public entry to the restart-onboarding body.
     */
    public static Unit restartOnboarding(Context context) {
        return OnboardingVariantSection$lambda$3$1$0(context);
    }

    /**
     * Public entry to the variant selection body. The argument order is swapped relative to the
     * private method.
     */
    public static Unit selectOnboardingVariant(MutableState selectedVariant$delegate, String str) {
        return OnboardingVariantSection$lambda$3$0$0$0(str, selectedVariant$delegate);
    }
}
