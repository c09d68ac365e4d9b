/*
 * Renders the settings sheet for one custom app site: a full-width column with the site icon, a
 * title, a height-capped scrolling list of one labelled switch row per site toggle, a save button
 * and an optional clear button. A toggle change flows from the row's switch or row tap into a
 * remembered ToggleChangeLambda and on to handleToggleChanged, which either calls onToggleChange
 * at once or routes the change through guardCustomAppChange with a formatted warning.
 * CustomAppSettingsSheet does not draw this page; it forwards its arguments to CustomAppSheet.
 * Each composable stores a restart lambda on its recompose scope whose restart method recomposes
 * it with bit 0 of the changed flags set. Every public invoke method only forwards to a private
 * counterpart.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.content.Context;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionScreenKt;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import unnamed.ActionInvoker;
import unnamed.Alignment2;
import unnamed.AlignmentWrapper;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.CollectionsHelper;
import unnamed.ColorScheme;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.ComposeWidgets;
import unnamed.Composer;
import unnamed.Composer2;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.CompositionContext;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineFunction2;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.LambdaDispatcher2;
import unnamed.LazyListStateFactory;
import unnamed.LocalConfiguration;
import unnamed.MapHelper;
import unnamed.MaterialTheme;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableInteractionSource;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.OnClick;
import unnamed.PaddingHelper;
import unnamed.PageRestartLambda;
import unnamed.PainterResources;
import unnamed.PreviewCallbackLambda;
import unnamed.PreviewRestartLambda;
import unnamed.PreviewToggleLambda;
import unnamed.RecomposeScope;
import unnamed.RowLayoutHelper;
import unnamed.SheetRestartLambda;
import unnamed.SingleArgFunction;
import unnamed.SpacerSize;
import unnamed.Text;
import unnamed.TextLayoutCallback;
import unnamed.ToggleChangeLambda;
import unnamed.ToggleRowRestartLambda;
import unnamed.ToggleTapLambda;
import unnamed.Unit;
import unnamed.ValuePair;
import unnamed.ValueStateFactory;
import unnamed.VectorPainterBase;
import unnamed.VerticalAlignment;

public final class CustomAppSettingsSheetKt {
    /**
     * Loaded once when the class initialises and shared by every composition; the page title is
     * drawn in this bold family.
     */
    private static final FontFamily blocker_bold = CoroutineBuilders.createFontFamily(ComposeResources.loadFont(R.font.blocker_bold, null, 14));

    /**
     * Medium-weight family shared by all toggle row labels drawn in ToggleRow.
     */
    private static final FontFamily blocker_medium = CoroutineBuilders.createFontFamily(ComposeResources.loadFont(R.font.blocker_medium, null, 14));

    // Switching a toggle off asks for confirmation first; switching on applies right away.
    private static final Unit handleToggleChanged(CustomAppSettings settings, CustomAppToggle toggle, Context context, String label, CustomAppSite site, CoroutineFunction2 onToggleChange, boolean checked) {
        // The guard applies only when the new value is false and the settings currently report the
        // toggle as on; an off request for a toggle that is already off takes the direct branch.
        if (!checked && settings.isOn(toggle)) {
            // The warning names both the row label and the site's short label, in that order, as
            // the resource's two format arguments.
            String string = context.getString(R.string.custom_app_guard_turning_off, new Object[]{label, site.getShortLabel()});
            // The change is not applied here; onToggleChange and the toggle are passed into the
            // guard's callback, so the setting only changes if the guard runs that callback.
            CustomAppChangeGuardKt.guardCustomAppChange(context, string, new ActionInvoker(22, onToggleChange, toggle));
        } else {
            onToggleChange.invoke(toggle, checked);
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeToggleChanged(CustomAppSettings settings, CustomAppToggle toggle, Context context, String label, CustomAppSite site, CoroutineFunction2 onToggleChange, boolean checked) {
        return handleToggleChanged(settings, toggle, context, label, site, onToggleChange, checked);
    }

    /**
     * Always switches the toggle off by passing false, without the isOn check or the guard that
     * handleToggleChanged applies.
     */
    private static final Unit handleToggleReset(CoroutineFunction2 coroutineFunction2, CustomAppToggle toggle) {
        coroutineFunction2.invoke(toggle, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Composes the page: onToggleChange receives each toggle change, progress drives the arriving
     * modifier on every block, and onClearClick may be left out through bit 32 of defaults, which
     * hides the clear button.
     */
    public static final void CustomAppSettingsPage(CustomAppSite site, CustomAppSettings settings, Function0 progress, CoroutineFunction2 onToggleChange, Function0 onSaveClick, Function0 onClearClick, Composer composer, int changed, int defaults) {
        NodeSetter setModifier = ComposeNodeKeys.setModifier;
        NodeSetter setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
        NodeSetter setCompositionContext = ComposeNodeKeys.setCompositionContext;
        NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
        HorizontalAlignment horizontal = Alignment2.HorizontalStart;
        // The getClass calls throw NullPointerException for a null argument before anything is
        // composed; onClearClick is not checked because it may be null or left out.
        site.getClass();
        settings.getClass();
        progress.getClass();
        onToggleChange.getClass();
        onSaveClick.getClass();
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(344864188);
        // Bit flags that record which parameters changed since the last composition.
        int $dirty;
        // Each parameter owns a slot in changed/$dirty: site uses mask 14, settings 112, progress
        // 896, onToggleChange 7168, onSaveClick 57344 and onClearClick 458752. If the caller left
        // the low bits of the slot empty, the composer is asked; the higher bit (8 here) selects
        // an identity comparison. 4 means changed and 2 means unchanged, so a changed site plus
        // unchanged settings gives 4 | 16 = 20.
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? composerImpl.changed(site) : composerImpl.changedInstance(site)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= ((changed & 64) == 0 ? composerImpl.changed(settings) : composerImpl.changedInstance(settings)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composerImpl.changedInstance(progress) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composerImpl.changedInstance(onToggleChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= composerImpl.changedInstance(onSaveClick) ? 16384 : 8192;
        }
        // When onClearClick is left out, its slot is filled with both bits (196608) so no
        // comparison is made, and the body below replaces the argument with null.
        int clearDefault = defaults & 32;
        if (clearDefault != 0) {
            $dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            $dirty |= composerImpl.changedInstance(onClearClick) ? 131072 : 65536;
        }
        Function0 onClearClick2;
        // 74899 keeps bit 0 plus the low bit of each slot, and 74898 is the value when every slot
        // reads unchanged; the body then runs only if some parameter changed or bit 0 forces it,
        // otherwise the group is skipped.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            if (clearDefault != 0) {
                onClearClick2 = null;
            } else {
                onClearClick2 = onClearClick;
            }
            // Read once per composition and captured by every toggle lambda, because the guard
            // needs a Context to build its message.
            Context context2 = (Context) composerImpl.consume(LocalConfiguration.LocalContext);
            EmptyModifier modifier = EmptyModifier.Empty;
            Modifier modifierFillWidth = ModifierCompanion.fillWidth(modifier, 1.0F);
            ValueStateFactory colorSchemeLocalColorScheme = MaterialTheme.LocalColorScheme;
            // The outer column is painted with the theme background over the full width, using a
            // rectangle shape.
            Modifier background = ComposeUtils.background(modifierFillWidth, ((ColorScheme) composerImpl.consume(colorSchemeLocalColorScheme)).background, ColorTint.RectShape);
            HorizontalArrangement topArrangement = Arrangement.Top;
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(topArrangement, horizontal, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext recomposeScopeC = composerImpl.currentCompositionContext();
            // The node is created on first insertion and reused afterwards; the measure policy,
            // composition context, key hash and modifier are then applied to it in that order,
            // which is why useNode or createNode must come before the updateNode calls.
            Modifier materialized = ComposeUtils.materialize(composerImpl, background);
            composerImpl.startReplaceableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = ComposeNodeFactory.Constructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.updateNode(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.updateNode(composerImpl, setCompositionContext, recomposeScopeC);
            ComposeRemember.updateCompositionKey(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
            ComposerExtensions.updateNode(composerImpl, setModifier, materialized);
            // The icon resource is chosen from the site key, so every site key must be known to
            // CustomAppResources.iconFor.
            VectorPainterBase painter = PainterResources.painterResource(CustomAppResources.INSTANCE.iconFor(site.getKey()), composerImpl, 0);
            HorizontalAlignment center = Alignment2.HorizontalCenter;
            // The 56-unit icon is centred and uses arriving index 0, the same index the title uses
            // below.
            ComposeWidgets.Image(painter, null, ModifierCompanion.size(CustomAppSheetMotionKt.customAppArriving(new AlignmentWrapper(center), progress, 0), 56.0F), null, null, 0.0F, null, composerImpl, 56, 120);
            ComposeWidgets.Spacer(composerImpl, ModifierCompanion.heightOf(modifier, 12.0F));
            // The title is formatted with the site's short label.
            String title = ComposeResources.stringResourceFormatted(R.string.custom_app_sheet_title, new Object[]{site.getShortLabel()}, composerImpl);
            Modifier titleModifier = CustomAppSheetMotionKt.customAppArriving(new AlignmentWrapper(center), progress, 0);
            long sp = NavGraphBuilderExt.sp(22);
            Text.render(title, titleModifier, ((ColorScheme) composerImpl.consume(colorSchemeLocalColorScheme)).onSurface, sp, null, blocker_bold, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 260968);
            // An 18-unit spacer precedes the list, which fills the width and is capped at 440
            // units high; longer toggle lists scroll inside this box with its own remembered
            // scroll state instead of pushing the buttons down.
            Modifier scrollModifier = ModifierExtensions.verticalScroll(ModifierCompanion.heightIn(ComposeRemember.spacerThenFillWidth(modifier, 18.0F, composerImpl, modifier, 1.0F), 0.0F, 440.0F, 1), ModifierExtensions.rememberScrollState(composerImpl), true);
            ColumnMeasurePolicy columnMeasurePolicy2 = LazyListStateFactory.columnMeasurePolicy(topArrangement, horizontal, composerImpl, 0);
            int keyHash2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext recomposeScopeC2 = composerImpl.currentCompositionContext();
            Modifier materialized2 = ComposeUtils.materialize(composerImpl, scrollModifier);
            composerImpl.startReplaceableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.updateNode(composerImpl, setMeasurePolicy, columnMeasurePolicy2);
            ComposerExtensions.updateNode(composerImpl, setCompositionContext, recomposeScopeC2);
            ComposeRemember.updateCompositionKey(keyHash2, composerImpl, setCompositeKeyHash, composerImpl);
            ComposerExtensions.updateNode(composerImpl, setModifier, materialized2);
            // The loop is wrapped in its own replaceable group so the number of rows may change
            // between compositions without disturbing the groups that follow.
            composerImpl.startReplaceableGroup(-1122396656);
            Iterator<CustomAppToggle> it = site.getToggles().iterator();
            // loopIndex counts rows from 0, while index2 = loopIndex + 1 is the arriving index;
            // with five toggles the rows get indices 1 to 5, after the icon and title at 0.
            int loopIndex = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int index2 = loopIndex + 1;
                // loopIndex can only be negative after int overflow, which is reported through
                // throwCountOverflow.
                if (loopIndex < 0) {
                    CollectionsHelper.throwCountOverflow();
                    throw null;
                }
                CustomAppToggle toggle = (CustomAppToggle) next;
                // The label is looked up by site key and toggle; the same string is shown in the
                // row and inserted into the guard message.
                String stringResource = ComposeResources.stringResource(CustomAppResources.INSTANCE.labelFor(site.getKey(), toggle), composerImpl);
                Modifier modifierApplyCustomAppArriving = CustomAppSheetMotionKt.customAppArriving(modifier, progress, index2);
                ColumnMeasurePolicy columnMeasurePolicy3 = LazyListStateFactory.columnMeasurePolicy(topArrangement, horizontal, composerImpl, 0);
                int keyHash3 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext recomposeScopeC3 = composerImpl.currentCompositionContext();
                Modifier materialized3 = ComposeUtils.materialize(composerImpl, modifierApplyCustomAppArriving);
                composerImpl.startReplaceableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerExtensions.updateNode(composerImpl, setMeasurePolicy, columnMeasurePolicy3);
                ComposerExtensions.updateNode(composerImpl, setCompositionContext, recomposeScopeC3);
                ComposeRemember.updateCompositionKey(keyHash3, composerImpl, setCompositeKeyHash, composerImpl);
                ComposerExtensions.updateNode(composerImpl, setModifier, materialized3);
                // A faint divider (outline variant at 15% alpha) goes above every row except the
                // first, so n toggles give n - 1 dividers; the empty group with its own key keeps
                // the group structure valid in both cases.
                if (loopIndex > 0) {
                    composerImpl.startReplaceableGroup(2073486687);
                    ComposeWidgets.HorizontalDivider(null, 0.0F, ColorUtils.withAlpha(0.15F, ((ColorScheme) composerImpl.consume(MaterialTheme.LocalColorScheme)).outlineVariant), composerImpl, 0, 3);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(2073701951);
                    composerImpl.endReplaceableGroup(false);
                }
                // Read fresh on each composition and passed straight to the row, so the switch
                // tracks settings even when the remembered lambda is reused.
                boolean on = settings.isOn(toggle);
                // The remembered lambda is rebuilt when any value it captures changes: toggle,
                // settings, context, label, site or onToggleChange (slot 7168 equal to 2048).
                // Otherwise the same instance is reused, so ToggleRow sees an unchanged callback.
                // Each loop pass reads the next remembered slot, so rows keep separate lambdas.
                boolean settingsChanged = ($dirty & 112) == 32 || ($dirty & 64) != 0 && composerImpl.changedInstance(settings);
                boolean invalid = composerImpl.changed(toggle.ordinal()) | settingsChanged | composerImpl.changedInstance(context2) | composerImpl.changed(stringResource)
                        | (($dirty & 14) == 4 || ($dirty & 8) != 0 && composerImpl.changedInstance(site)) | ($dirty & 7168) == 2048;
                Object value = composerImpl.rememberedValue();
                if (invalid || value == ComposerEmptyMarker.EMPTY) {
                    value = new ToggleChangeLambda(settings, toggle, context2, stringResource, site, onToggleChange, 1);
                    composerImpl.updateRememberedValue(value);
                }
                // Defaults bit 8 leaves the row's modifier out, so ToggleRow uses the empty
                // modifier.
                ToggleRow(stringResource, on, (SingleArgFunction) value, null, composerImpl, 0, 8);
                composerImpl.endReplaceableGroup(true);
                loopIndex = index2;
            }
            composerImpl.endReplaceableGroup(false);
            composerImpl.endReplaceableGroup(true);
            ComposeWidgets.Spacer(composerImpl, ModifierCompanion.heightOf(modifier, 20.0F));
            String stringResourceCustom_app_save_preferences = ComposeResources.stringResource(R.string.custom_app_save_preferences, composerImpl);
            long sp2 = NavGraphBuilderExt.sp(17);
            // The save button arrives after the last row at index size + 1 (6 for five toggles).
            // Shifting $dirty left by 12 moves onSaveClick's slot (57344) into 234881024, the flag
            // slot the button reads for its onClick parameter.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(CustomAppSheetMotionKt.customAppArriving(modifier, progress, site.getToggles().size() + 1), stringResourceCustom_app_save_preferences, 0L, 0L, 0L, sp2, 0.0F, 0.0F, onSaveClick, true, 1.0F, null, new OnClick(48.0F), composerImpl, ($dirty << 12) & 234881024 | 805502976, 390, 2268);
            // The clear button appears only when a clear callback was supplied; both branches open
            // groups with distinct keys so switching between them replaces the group cleanly.
            if (onClearClick2 == null) {
                composerImpl.startReplaceableGroup(-2035785146);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-2035785145);
                String str = ComposeResources.stringResource(R.string.custom_app_clear_settings, composerImpl);
                long j5 = NavGraphBuilderExt.sp(17);
                // The clear button shares the save button's arriving index, so both arrive
                // together.
                ComposeComponentsKt.BlockerBorderButton_pQkHb1U(CustomAppSheetMotionKt.customAppArriving(modifier, progress, site.getToggles().size() + 1), str, 0L, 0L, 0L, 0L, j5, 0.0F, 0.0F, onClearClick2, 1.0F, null, new OnClick(48.0F), composerImpl, 1572864, 390, 2492);
                composerImpl.endReplaceableGroup(false);
            }
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
            // When skipped, the argument is kept unchanged so the restart lambda receives what the
            // caller passed.
            onClearClick2 = onClearClick;
        }
        // The scope exists only if this composition read state that can invalidate it; its block
        // recomposes the page with the same arguments through settingsPageRestart.
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new PageRestartLambda(site, settings, progress, onToggleChange, onSaveClick, onClearClick2, changed, defaults);
        }
    }

    public static Unit invokeSettingsPageRestart(CustomAppSite site, CustomAppSettings settings, Function0 progress, CoroutineFunction2 onToggleChange, Function0 onSaveClick, Function0 onClearClick, int changed, int defaults, Composer composer, int extra) {
        return settingsPageRestart(site, settings, progress, onToggleChange, onSaveClick, onClearClick, changed, defaults, composer, extra);
    }

    private static final Unit settingsPageRestart(CustomAppSite site, CustomAppSettings settings, Function0 progress, CoroutineFunction2 onToggleChange, Function0 onSaveClick, Function0 onClearClick, int changed, int defaults, Composer composer, int extra) {
        // OR-ing 1 sets bit 0, which shouldExecute treats as a forced run, so a restart always
        // recomposes the body.
        CustomAppSettingsPage(site, settings, progress, onToggleChange, onSaveClick, onClearClick, composer, BitUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards everything to CustomAppSheet; onClearClick is left out when bit 16 of defaults is
     * set, and then null is passed on.
     */
    public static final void CustomAppSettingsSheet(final CustomAppSite site, final CustomAppSettings settings, final Function0 onDismiss, final SingleArgFunction onSwitchChange, Function0 onClearClick, Composer composer, final int changed, final int defaults) {
        site.getClass();
        settings.getClass();
        onDismiss.getClass();
        onSwitchChange.getClass();
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-975363197);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? composerImpl.changed(site) : composerImpl.changedInstance(site)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= ((changed & 64) == 0 ? composerImpl.changed(settings) : composerImpl.changedInstance(settings)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composerImpl.changedInstance(onSwitchChange) ? 2048 : 1024;
        }
        // A left-out onClearClick fills its slot with 24576 so it is never compared.
        int clearDefault = defaults & 16;
        Function0 onClearClick2 = onClearClick;
        if (clearDefault != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            $dirty |= composerImpl.changedInstance(onClearClick) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the low bit of the five slots; 9362 means all unchanged, so the
        // call is skipped only when nothing changed and no restart forces it.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            if (clearDefault != 0) {
                onClearClick2 = null;
            }
            // The flags are rearranged because CustomAppSheet takes onSwitchChange third and
            // onDismiss fourth: $dirty >> 3 & 896 moves onSwitchChange's slot (7168) to 896,
            // $dirty << 3 & 7168 moves onDismiss's slot (896) to 7168, and $dirty << 9 & 29360128
            // moves onClearClick's slot (57344) to the eighth parameter's slot.
            CustomAppSheetKt.CustomAppSheet(site, settings, onSwitchChange, onDismiss, null, false, null, onClearClick2, null, null, null, null, composerImpl,
                    CustomAppSite.$stable | $dirty & 14 | CustomAppSettings.$stable << 3 | $dirty & 112 | $dirty >> 3 & 896
                    | $dirty << 3 & 7168 | $dirty << 9 & 29360128, 0, 3952);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart passes onClearClick2, which is null when the callback was left out;
            // defaults still carries bit 16, so it is replaced with null again anyway.
            scopeUpdateScope.block = new SheetRestartLambda(site, settings, onDismiss, onSwitchChange, onClearClick2, changed, defaults);
        }
    }

    public static Unit invokeSettingsSheetRestart(CustomAppSite site, CustomAppSettings settings, Function0 onDismiss, SingleArgFunction onSwitchChange, Function0 onClearClick, int changed, int defaults, Composer composer, int extra) {
        return settingsSheetRestart(site, settings, onDismiss, onSwitchChange, onClearClick, changed, defaults, composer, extra);
    }

    private static final Unit settingsSheetRestart(CustomAppSite site, CustomAppSettings settings, Function0 onDismiss, SingleArgFunction onSwitchChange, Function0 onClearClick, int changed, int defaults, Composer composer, int extra) {
        CustomAppSettingsSheet(site, settings, onDismiss, onSwitchChange, onClearClick, composer, BitUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Preview root: builds a sample site listing five toggles and composes it inside BlockerTheme.
     */
    private static final void CustomAppSettingsSheetPreview(Composer composer, int i) {
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-1737269186);
        // With no flags at all the body is skipped unless bit 0 forces it.
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            CustomAppSite customAppSite = new CustomAppSite("youtube", "YouTube", "YouTube", CollectionsHelper.listOf("com.google.android.youtube"), "https://m.youtube.com/", CollectionsHelper.listOf("youtube.com"), CollectionsHelper.listOf("search_query"), CollectionsHelper.listOfArray(new CustomAppToggle[]{CustomAppToggle.HIDE_SHORTS, CustomAppToggle.HIDE_HOME_FEED, CustomAppToggle.HIDE_SEARCH, CustomAppToggle.HIDE_IMAGES, CustomAppToggle.GREYSCALE}), null, false, null, null, false, false, false, 32512, null);
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.composableLambda(-1058667909, new LambdaDispatcher2(customAppSite, 12), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeD = composerImpl.endRestartGroup();
        if (scopeD != null) {
            scopeD.block = new PreviewRestartLambda(i, 15);
        }
    }

    /**
     * Preview body: marks HIDE_SHORTS and HIDE_HOME_FEED as on for the site's key and shows the
     * page with no-op callbacks.
     */
    private static final Unit previewContent(CustomAppSite site, Composer composer, int i) {
        // A value of 2 in the low two bits means the caller reported nothing changed, which lets
        // the composer skip this body.
        boolean shouldCompose = (i & 3) != 2;
        Composer2 composerImpl = (Composer2) composer;
        if (composerImpl.shouldExecute(i & 1, shouldCompose)) {
            String key = site.getKey();
            ValuePair[] pairs = new ValuePair[2];
            Boolean enabled = Boolean.TRUE;
            pairs[0] = new ValuePair(CustomAppToggle.HIDE_SHORTS, enabled);
            pairs[1] = new ValuePair(CustomAppToggle.HIDE_HOME_FEED, enabled);
            Map map = MapHelper.mapOf(pairs);
            CustomAppSettings settings = new CustomAppSettings(key, true, map);
            // Each callback is created once and remembered, so later compositions pass the same
            // instances and the page can skip.
            Object progress = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (progress == empty) {
                progress = new PreviewCallbackLambda(23);
                composerImpl.updateRememberedValue(progress);
            }
            Object onToggleChange = composerImpl.rememberedValue();
            if (onToggleChange == empty) {
                onToggleChange = new PreviewToggleLambda(19);
                composerImpl.updateRememberedValue(onToggleChange);
            }
            Object onSaveClick = composerImpl.rememberedValue();
            if (onSaveClick == empty) {
                onSaveClick = new PreviewCallbackLambda(24);
                composerImpl.updateRememberedValue(onSaveClick);
            }
            // 28032 fills both bits of the progress, onToggleChange and onSaveClick slots, marking
            // the remembered callbacks as never changing; defaults 32 leaves out onClearClick, so
            // the preview has no clear button.
            CustomAppSettingsPage(site, settings, (Function0) progress, (CoroutineFunction2) onToggleChange, (Function0) onSaveClick, null, composerImpl,
                    CustomAppSite.$stable | 28032 | CustomAppSettings.$stable << 3, 32);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokePreviewContent(CustomAppSite site, Composer composer, int i) {
        return previewContent(site, composer, i);
    }

    /**
     * Always returns 1.
     */
    private static final float previewAlpha() {
        return 1.0f;
    }

    public static float invokePreviewAlpha() {
        return previewAlpha();
    }

    private static final Unit previewNoOp() {
        return Unit.INSTANCE;
    }

    public static Unit invokePreviewNoOp() {
        return previewNoOp();
    }

    /**
     * Only null-checks the toggle; the new value is ignored.
     */
    private static final Unit previewToggleChanged(CustomAppToggle toggle, boolean z) {
        toggle.getClass();
        return Unit.INSTANCE;
    }

    public static Unit invokePreviewToggleChanged(CustomAppToggle toggle, boolean z) {
        return previewToggleChanged(toggle, z);
    }

    public static Unit invokeToggleReset(CoroutineFunction2 coroutineFunction2, CustomAppToggle toggle) {
        return handleToggleReset(coroutineFunction2, toggle);
    }

    private static final Unit previewRestart(int i, Composer composer, int i2) {
        CustomAppSettingsSheetPreview(composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokePreviewRestart(int i, Composer composer, int i2) {
        return previewRestart(i, composer, i2);
    }

    /**
     * Draws a clickable row: the label on the left, a 12-unit gap, then a switch. Tapping anywhere
     * on the row sends the inverted state through function1; the switch gets function1 directly.
     */
    private static final void ToggleRow(String str, boolean z, SingleArgFunction function1, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-1947583777);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composerImpl.changed(str) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composerImpl.changed(z) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composerImpl.changedInstance(function1) ? 256 : 128;
        }
        // Bit 8 of defaults means the modifier was left out; it becomes the empty modifier and its
        // slot is filled with 3072.
        int modifierDefault = defaults & 8;
        Modifier modifier2 = modifier;
        if (modifierDefault != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the low bit of the four slots; 1170 means all unchanged.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            EmptyModifier empty = EmptyModifier.Empty;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            Modifier fillWidth = ModifierCompanion.fillWidth(modifier2, 1.0F);
            Object remembered = composerImpl.rememberedValue();
            ComposeEmptyMarkerType emptyMarker = ComposerEmptyMarker.EMPTY;
            // The interaction source lives in a remembered slot so the clickable keeps the same
            // source across recompositions.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == emptyMarker ? ComposeRemember.rememberInteractionSource(composerImpl) : remembered);
            // The tap lambda captures only z and function1, so only their slots (32 and 256)
            // trigger a rebuild; label and modifier changes reuse it.
            boolean invalid = ($dirty & 112) == 32 | ($dirty & 896) == 256;
            Object value = composerImpl.rememberedValue();
            if (invalid || value == emptyMarker) {
                value = new ToggleTapLambda(function1, z, 4);
                composerImpl.updateRememberedValue(value);
            }
            // Padding is applied after clickable, so the 14-unit vertical padding is part of the
            // tappable area.
            Modifier modifierPaddingVertical = PaddingHelper.padding(ComposerExtensions.clickable(fillWidth, interactionSource, null, false, null, (Function0) value, 28), 0.0F, 14.0F, 1);
            VerticalAlignment vertical = Alignment2.VerticalCenter;
            ColumnMeasurePolicyNew columnMeasurePolicyNewRowMeasurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext recomposeScopeC = composerImpl.currentCompositionContext();
            Modifier materialized = ComposeUtils.materialize(composerImpl, modifierPaddingVertical);
            composerImpl.startReplaceableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.Constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.updateNode(composerImpl, ComposeNodeKeys.setMeasurePolicy, columnMeasurePolicyNewRowMeasurePolicy);
            ComposerExtensions.updateNode(composerImpl, ComposeNodeKeys.setCompositionContext, recomposeScopeC);
            ComposerExtensions.updateNode(composerImpl, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(keyHash));
            ComposerExtensions.updateNode(composerImpl, ComposeNodeKeys.setModifier, materialized);
            // ($dirty & 14) passes the label's change state on to the text.
            Text.render(str, new SpacerSize(1.0f, true), ((ColorScheme) composerImpl.consume(MaterialTheme.LocalColorScheme)).onSurface, NavGraphBuilderExt.sp(17), null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, ($dirty & 14) | 12607488, 0, 261992);
            ComposeWidgets.Spacer(composerImpl, ModifierCompanion.widthOf(empty, 12.0F));
            // Shifting right by 3 moves z's slot (112) to 14 and function1's slot (896) to 112,
            // the first two parameter slots of the switch.
            BlockerPermissionScreenKt.ComposeIosSwitch__jt2gSs(z, function1, null, 0.0F, composerImpl, ($dirty >> 3) & 126, 12);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeD = composerImpl.endRestartGroup();
        if (scopeD != null) {
            // Captures modifier2, so after a left-out modifier the restart passes the empty
            // modifier while defaults still marks it as left out.
            scopeD.block = new ToggleRowRestartLambda(str, z, function1, modifier2, changed, defaults, 5);
        }
    }

    /**
     * Sends the opposite of the displayed state: a row showing on sends false, which the page's
     * lambda may route through the guard.
     */
    private static final Unit toggleRowClick(SingleArgFunction function1, boolean z) {
        function1.invoke(Boolean.valueOf(!z));
        return Unit.INSTANCE;
    }

    public static Unit invokeToggleRowClick(SingleArgFunction function1, boolean z) {
        return toggleRowClick(function1, z);
    }

    private static final Unit toggleRowRestart(String str, boolean z, SingleArgFunction function1, Modifier modifier, int changed, int defaults, Composer composer, int extra) {
        // Bit 0 forces the row body to run again on restart.
        ToggleRow(str, z, function1, modifier, composer, BitUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit invokeToggleRowRestart(String str, boolean z, SingleArgFunction function1, Modifier modifier, int changed, int defaults, Composer composer, int extra) {
        return toggleRowRestart(str, z, function1, modifier, changed, defaults, composer, extra);
    }
}
