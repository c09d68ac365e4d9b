/*
 * Builds a Compose theme-picker dialog with three radio rows for dark, light and system, plus a
 * Save button. ThemeSelectionDialog keeps an int state that starts from the stored app theme and
 * passes it into the dialog content. The option rows change only that state. Save reads the state,
 * reports it, persists it, closes the dialog and applies the matching night mode. The public
 * static wrappers send restart and callback entry points to the private bodies, which hold the
 * logic.
 */
package com.obmefen.blocker.theme_selection_dialog;

import com.blocking.sites.R;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Alignments;
import unnamed.AnalyticsProperties;
import unnamed.AppTypography;
import unnamed.Arrangements;
import unnamed.BitUtils;
import unnamed.CardColorDefaults;
import unnamed.CardComposables;
import unnamed.ColorResources;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.ComposeWidgets;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.DialogContentLambda;
import unnamed.DialogOptions;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FontBuilders;
import unnamed.FontFamilyType;
import unnamed.HorizontalAlignElement;
import unnamed.HorizontalAlignment;
import unnamed.IntCallback;
import unnamed.LayoutNodes;
import unnamed.LocalColorScheme;
import unnamed.LocalTypography;
import unnamed.LocalValuesMap;
import unnamed.Modifier;
import unnamed.MutableIntState;
import unnamed.MutableIntStateImpl;
import unnamed.NodeUpdater;
import unnamed.PaddingHelper;
import unnamed.RadioButtons;
import unnamed.RecomposeScope;
import unnamed.RoleSemantics;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.RuntimeComposer;
import unnamed.SaveThemeAction;
import unnamed.SelectThemeAction;
import unnamed.SelectableConfig;
import unnamed.SelectableModifiers;
import unnamed.SemanticsModifiers;
import unnamed.ShapeDefaults;
import unnamed.SizeModifiers;
import unnamed.StateFactory;
import unnamed.TextComposables;
import unnamed.TextStyle;
import unnamed.TextUnitFactory;
import unnamed.TextWeight;
import unnamed.ThemeCardContent;
import unnamed.ThemeColors;
import unnamed.ThemeOptionRowUpdater;
import unnamed.ThemeRecorder;
import unnamed.ThemeSelectionUpdater;
import unnamed.Unit;
import unnamed.VerticalAlignment;

public final class ThemeSelectionDialogKt {
    /**
     * Draws one full-width selectable row with a radio button, a 12-unit spacer and a label. The
     * changed argument packs 2-bit fields per parameter: label uses bits 1–2, selected bits 4–5
     * and onClick bits 7–8, and bit 0 forces execution.
     */
    public static final void ThemeOptionRow(String label, boolean selected, Function0 onClick, Composer composer, int changed) {
        RuntimeComposer runtime = (RuntimeComposer) composer;
        runtime.startRestartGroup(-876301465);
        int dirty;
        // If the caller's label field is 0 (unknown), compare it against the slot: 4 marks it
        // changed, 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = (runtime.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changedFlag(selected) ? 32 : 16;
        }
        // A caller passing 390 (0x186) marks label (6) and onClick (0x180) as static, so only
        // selected is compared here.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (runtime.changedInstance(onClick) ? 256 : 128) : dirty;
        // Mask 0x93 keeps the force bit and the low bit of each field. A result of 146 (0x92)
        // means all three fields are "same" with no force, and then the row is skipped.
        if (runtime.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Because the row itself is selectable and carries onClick, a tap anywhere on the row
            // selects it, not only a tap on the radio button.
            Modifier rowModifier = PaddingHelper.paddingWithDefaults(SelectableModifiers.selectable(SizeModifiers.fillMaxWidth(modifier, 1.0F), selected, new RoleSemantics(3), onClick), 0.0F, 12.0F, 1);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy measurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangements.Start, centerVertically, runtime, 48);
            int hashCode = Long.hashCode(runtime.compositeKeyHash);
            LocalValuesMap localMap = runtime.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(runtime, rowModifier);
            // The node calls must run in this order: start, create on first insert or reuse later,
            // set measure policy, locals, key hash and modifier, emit children, then end(true) to
            // close the node.
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(LayoutNodes.Constructor);
            } else {
                runtime.useNode();
            }
            NodeUpdater.set(runtime, ComposeNodeKeys.SetMeasurePolicy, measurePolicy);
            NodeUpdater.set(runtime, ComposeNodeKeys.SetLocalMap, localMap);
            Integer boxedHash = hashCode;
            NodeUpdater.set(runtime, ComposeNodeKeys.SetCompositeKeyHash, boxedHash);
            NodeUpdater.syncCompositeKeyHash(runtime);
            NodeUpdater.set(runtime, ComposeNodeKeys.SetModifier, materialized);
            // Shifting dirtyAll right by 3 and masking with 0xe moves selected's change bits into
            // the radio button's first-parameter slot. The 0x30 marks its null click handler as
            // static, so the row's selectable modifier handles the clicks.
            RadioButtons.RadioButton(selected, null, null, false, ComposeUtils.selectionColors(ColorResources.colorResource(R.color.blocker_title_text_color, runtime), runtime), runtime, dirtyAll >> 3 & 0xe | 0x30);
            ComposeWidgets.Spacer(runtime, SizeModifiers.width(modifier, 12.0F));
            long fontSize = TextUnitFactory.sp(16);
            TextStyle style = ((AppTypography) runtime.consume(LocalTypography.key)).bodyStyle;
            // The label is set at 16 sp with the medium font and the content color from the color
            // scheme. dirtyAll & 0xe passes on the label's change state.
            TextComposables.Text(label, null, ((ThemeColors) runtime.consume(LocalColorScheme.key)).contentColor, fontSize, null, FontBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14)), 0L, null, null,
                    0L, 0, false, 0, 0, style, runtime, dirtyAll & 0xe | 0x6000, 0, 130922);
            runtime.end(true);
        } else {
            runtime.skipToGroupEnd();
        }
        // A null scope means nothing could trigger a restart of this group. Otherwise the updater
        // re-invokes the row with the same arguments through themeOptionRowWrapper.
        RecomposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemeOptionRowUpdater(label, selected, onClick, changed, 1);
        }
    }

    private static final Unit themeOptionRowWrapper(String label, boolean selected, Function0 onClick, int changed, Composer composer, int ignored) {
        // OR-ing 1 sets the force bit, so a restarted row always runs its body instead of being
        // skipped.
        ThemeOptionRow(label, selected, onClick, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Opens the dialog. onClose is passed to the dialog as its dismiss handler, and both callbacks
     * are handed to the content lambda together with the theme state.
     */
    public static final void ThemeSelectionDialog(Function0 onClose, IntCallback onSelect, Composer composer, int changed) {
        RuntimeComposer runtime = (RuntimeComposer) composer;
        runtime.startRestartGroup(-1557613688);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changedInstance(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changedInstance(onSelect) ? 32 : 16;
        }
        // Mask 0x13 with target 18 skips the body only when both callbacks are known to be
        // unchanged and execution is not forced.
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = runtime.rememberedValue();
            // The stored app theme is read only when the remembered slot is empty. Otherwise the
            // state already held in that slot is reused, so in-dialog choices survive
            // recomposition.
            MutableIntState themeState = (MutableIntState) (remembered == ComposerCompanion.Empty ? StateFactory.mutableIntStateOf(AppPreferenceUseCase.Companion.getAppTheme(), runtime) : remembered);
            // dirty & 0xe forwards onClose's change bits. The content lambda is remembered under a
            // fixed key, so its captured state and callbacks reach the card body.
            ComposeWidgets.Dialog(onClose, new DialogOptions(3), ComposableLambdaFactory.rememberComposableLambda(-1394557729, new DialogContentLambda(themeState, onSelect, 15, onClose), runtime), runtime, dirty & 0xe | 0x1b0);
        } else {
            runtime.skipToGroupEnd();
        }
        RecomposeScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // On restart, showThemeSelectionDialogValue rebuilds this call with the force bit set.
            scope.updateBlock = new ThemeSelectionUpdater(onClose, onSelect, changed, 3);
        }
    }

    private static final Unit themeSelectionCard(MutableIntState themeState, IntCallback onSelect, Function0 onClose, Composer composer, int changed) {
        // A value of 2 in the low two bits means "no change and not forced", and only then is the
        // card skipped.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        RuntimeComposer runtime = (RuntimeComposer) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            // Draws a full-width card with 24-unit rounded corners and the app's card background
            // color. Its content lambda leads on to themeSettingsContent through ThemeCardContent.
            CardComposables.Card(PaddingHelper.paddingWithDefaults(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 20.0F, 0.0F, 2), ShapeDefaults.roundedCorner(24.0F),
                    CardColorDefaults.cardColors(ColorResources.colorResource(R.color.blocker_card_background_color, runtime), runtime, 24576), null,
                    ComposableLambdaFactory.rememberComposableLambda(1637173201, new ThemeCardContent(themeState, onSelect, onClose), runtime), runtime, 196614, 24);
        } else {
            runtime.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit themeSettingsContent(MutableIntState themeState, IntCallback onSelect, Function0 onClose, ColumnScopeLayout columnScope, Composer composer, int changed) {
        // 0x11 checks the force bit and the low bit of the column-scope field. A value of 16 means
        // the scope is unchanged and the content can be skipped.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        RuntimeComposer runtime = (RuntimeComposer) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The column is padded 20 units on each side and carries a semantics block. Its
            // children stack from the top, aligned to the start.
            Modifier columnModifier = SemanticsModifiers.semantics(PaddingHelper.padding(modifier, 20.0F), false, new SelectableConfig(12));
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignments.Start, runtime, 0);
            int hashCode = Long.hashCode(runtime.compositeKeyHash);
            LocalValuesMap localMap = runtime.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(runtime, columnModifier);
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(LayoutNodes.Constructor);
            } else {
                runtime.useNode();
            }
            NodeUpdater.set(runtime, ComposeNodeKeys.SetMeasurePolicy, measurePolicy);
            NodeUpdater.set(runtime, ComposeNodeKeys.SetLocalMap, localMap);
            Integer boxedHash = hashCode;
            NodeUpdater.set(runtime, ComposeNodeKeys.SetCompositeKeyHash, boxedHash);
            NodeUpdater.syncCompositeKeyHash(runtime);
            NodeUpdater.set(runtime, ComposeNodeKeys.SetModifier, materialized);
            String title = ComposeResources.stringResource(R.string.profile_screen_theme_text, runtime);
            TextStyle titleStyle = ((AppTypography) runtime.consume(LocalTypography.key)).titleStyle;
            FontFamilyType fontFamily = FontBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));
            TextWeight weight = TextWeight.titleWeight;
            long fontSize = TextUnitFactory.sp(20);
            TextComposables.Text(title, null, ((ThemeColors) runtime.consume(LocalColorScheme.key)).contentColor, fontSize, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, runtime, 1597440, 0,
                    130858);
            ComposeWidgets.Spacer(runtime, SizeModifiers.height(modifier, 14.0F));
            long dividerColor = ColorResources.colorResource(R.color.blocker_divider_color, runtime);
            // Dividers are 0.3 units high in the divider color and separate the title and the
            // three option rows.
            ComposeWidgets.Divider(SizeModifiers.height(modifier, 0.3F), 0.0F, dividerColor, runtime, 6, 2);
            ComposeWidgets.Spacer(runtime, SizeModifiers.height(modifier, 12.0F));
            // Each row's selected flag is read from this state during composition, so a change of
            // the int recomposes the rows with the new radio selection.
            MutableIntStateImpl state = (MutableIntStateImpl) themeState;
            // Dark is selected when the state holds 2, light when it holds 1, and "Same as system"
            // when it holds 0.
            boolean darkSelected = state.getIntValue() == 2;
            Object darkAction = runtime.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // Each row's click action is built once, when its remembered slot is empty, and is
            // then reused on every later composition. The three rows use separate slots in a fixed
            // order.
            if (darkAction == empty) {
                darkAction = new SelectThemeAction(state, 0);
                runtime.updateRememberedValue(darkAction);
            }
            // Passing 390 declares label and onClick static to the row, so only the selected flag
            // is compared.
            ThemeOptionRow("Dark", darkSelected, (Function0) darkAction, runtime, 390);
            long dividerColor1 = ColorResources.colorResource(R.color.blocker_divider_color, runtime);
            ComposeWidgets.Divider(SizeModifiers.height(modifier, 0.3F), 0.0F, dividerColor1, runtime, 6, 2);
            boolean lightSelected = state.getIntValue() == 1;
            Object lightAction = runtime.rememberedValue();
            if (lightAction == empty) {
                lightAction = new SelectThemeAction(state, 1);
                runtime.updateRememberedValue(lightAction);
            }
            ThemeOptionRow("Light", lightSelected, (Function0) lightAction, runtime, 390);
            long dividerColor2 = ColorResources.colorResource(R.color.blocker_divider_color, runtime);
            ComposeWidgets.Divider(SizeModifiers.height(modifier, 0.3F), 0.0F, dividerColor2, runtime, 6, 2);
            boolean systemSelected = state.getIntValue() == 0;
            Object systemAction = runtime.rememberedValue();
            if (systemAction == empty) {
                systemAction = new SelectThemeAction(state, 2);
                runtime.updateRememberedValue(systemAction);
            }
            ThemeOptionRow("Same as system", systemSelected, (Function0) systemAction, runtime, 390);
            ComposeWidgets.Spacer(runtime, SizeModifiers.height(modifier, 20.0F));
            HorizontalAlignment buttonAlignment = Alignments.ButtonHorizontal;
            HorizontalAlignElement buttonModifier = new HorizontalAlignElement(buttonAlignment);
            String saveText = ComposeResources.stringResource(R.string.save, runtime);
            // The non-short-circuit | makes both changed calls run on every composition, so each
            // comparison is made even when the first already reports a change.
            boolean callbacksChanged = runtime.changed(onSelect) | runtime.changed(onClose);
            Object saveAction = runtime.rememberedValue();
            // The save action is rebuilt whenever either callback changes, so it never calls an
            // older onSelect or onClose. It is also built when the slot is empty.
            if (callbacksChanged || saveAction == empty) {
                saveAction = new SaveThemeAction(state, onSelect, 4, onClose);
                runtime.updateRememberedValue(saveAction);
            }
            // The button is aligned horizontally within the column and labelled with the save
            // string. All other styling arguments are left at their default values.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(buttonModifier, saveText, 0L, 0L, 0L, 0L, 0.0F, 0.0F, (Function0) saveAction, false,
                    0.0F, null, null, runtime, 0, 0, 7932);
            runtime.end(true);
        } else {
            runtime.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Writing to the state recomposes the rows, so the dark radio button becomes selected. The
     * light and system setters below do the same with 1 and 0.
     */
    private static final Unit selectDarkThemeValue(MutableIntState themeState) {
        ((MutableIntStateImpl) themeState).setIntValue(2);
        return Unit.INSTANCE;
    }

    private static final Unit selectLightThemeValue(MutableIntState themeState) {
        ((MutableIntStateImpl) themeState).setIntValue(1);
        return Unit.INSTANCE;
    }

    private static final Unit selectSystemThemeValue(MutableIntState themeState) {
        ((MutableIntStateImpl) themeState).setIntValue(0);
        return Unit.INSTANCE;
    }

    /**
     * The steps run in order: report the choice, hand it to the caller, persist it, close the
     * dialog, then apply the night mode. With a value of 2, "Dark" is tracked, then onSelect(2),
     * setAppTheme(2), onClose, and setNightMode(2).
     */
    private static final Unit saveThemeSelectionValue(MutableIntState themeState, IntCallback onSelect, Function0 onClose) {
        int value = ((MutableIntStateImpl) themeState).getIntValue();
        // 1 maps to "Light" and 2 to "Dark". Any other value, including 0, is reported as "System
        // Default".
        String mode = value != 1 ? value != 2 ? "System Default" : "Dark" : "Light";
        BlockerAnalytics.INSTANCE.track("Theme Selected", new AnalyticsProperties(mode, 7));
        onSelect.invoke(value);
        AppPreferenceUseCase.Companion.setAppTheme(value);
        onClose.invoke();
        // The night-mode argument mirrors the label: 1 gives 1, 2 gives 2, and any other value
        // gives -1.
        if (value != 1) {
            if (value != 2) {
                ThemeRecorder.setNightMode(-1);
            } else {
                ThemeRecorder.setNightMode(2);
            }
        } else {
            ThemeRecorder.setNightMode(1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the chosen mode under the "Theme Mode" key of the analytics properties object.
     * JSONObject.put throws JSONException, which propagates to the caller.
     */
    private static final Unit putThemeModeValue(String mode, JSONObject jSONObject) throws JSONException {
        jSONObject.put("Theme Mode", mode);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for a restarted dialog. The ignored int is unused, and the force bit is set
     * before the call.
     */
    private static final Unit showThemeSelectionDialogValue(Function0 onClose, IntCallback onSelect, int changed, Composer composer, int ignored) {
        ThemeSelectionDialog(onClose, onSelect, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry points used by the updater and action objects. Each one forwards its arguments
     * unchanged to the matching private body.
     */
    public static Unit recomposeThemeSelectionDialog(Function0 onClose, IntCallback onSelect, int changed, Composer composer, int ignored) {
        return showThemeSelectionDialogValue(onClose, onSelect, changed, composer, ignored);
    }

    public static Unit renderThemeSelectionCard(MutableIntState themeState, IntCallback onSelect, Function0 onClose, Composer composer, int changed) {
        return themeSelectionCard(themeState, onSelect, onClose, composer, changed);
    }

    public static Unit selectSystemTheme(MutableIntStateImpl mutableIntState) {
        return selectSystemThemeValue(mutableIntState);
    }

    public static Unit putThemeMode(String mode, JSONObject jSONObject) throws JSONException {
        return putThemeModeValue(mode, jSONObject);
    }

    public static Unit saveThemeSelection(MutableIntStateImpl mutableIntState, IntCallback onSelect, Function0 onClose) {
        return saveThemeSelectionValue(mutableIntState, onSelect, onClose);
    }

    public static Unit renderThemeSettingsContent(MutableIntState themeState, IntCallback onSelect, Function0 onClose, ColumnScopeLayout columnScope, Composer composer, int changed) {
        return themeSettingsContent(themeState, onSelect, onClose, columnScope, composer, changed);
    }

    public static Unit selectDarkTheme(MutableIntStateImpl mutableIntState) {
        return selectDarkThemeValue(mutableIntState);
    }

    public static Unit selectLightTheme(MutableIntStateImpl mutableIntState) {
        return selectLightThemeValue(mutableIntState);
    }

    public static Unit recomposeThemeOptionRow(String label, boolean selected, Function0 onClick, int changed, Composer composer, int ignored) {
        return themeOptionRowWrapper(label, selected, onClick, changed, composer, ignored);
    }
}
