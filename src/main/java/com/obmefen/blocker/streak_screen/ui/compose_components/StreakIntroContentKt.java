/*
 * Builds the streak introduction screen out of composer calls. A full-screen box holds a
 * scrolling, horizontally centred column with a title, a 280-high animation area and a rounded
 * card listing three goals, and a bottom-aligned button that invokes onGetStarted. The animation
 * area shows a placeholder in inspection mode, a progress indicator while the Rive file loads,
 * nothing on failure, and otherwise a Rive animation whose state machine follows the light or dark
 * theme. IntroBulletPoint draws each goal row inside the card body, which keysToSuccessCard also
 * exposes. Groups and nodes open and close in strict nesting order, and each restart path re-calls
 * its function with bit 0 of the changed flags set.
 */
package com.obmefen.blocker.streak_screen.ui.compose_components;

import app.rive.Alignment;
import app.rive.Artboard;
import app.rive.ArtboardKt;
import app.rive.Fit;
import app.rive.RememberRiveWorkerKt;
import app.rive.Result;
import app.rive.RiveFile;
import app.rive.RiveFileKt;
import app.rive.RiveFileSource;
import app.rive.RiveKt;
import app.rive.StateMachine;
import app.rive.StateMachineKt;
import app.rive.ViewModelInstance;
import app.rive.ViewModelInstanceKt;
import app.rive.ViewModelSource;
import app.rive.core.CommandQueue;

import com.blocking.sites.R;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.ArrangementHolder;
import unnamed.Arrangements;
import unnamed.BitUtils;
import unnamed.BorderStrokeFactory;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.BulletPointRestartLambda;
import unnamed.CircularProgress;
import unnamed.ColorResources;
import unnamed.ColorSelector;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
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
import unnamed.CoroutineBuilders;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.HorizontalAlignment;
import unnamed.IconAssets;
import unnamed.IconComposables;
import unnamed.IconVector;
import unnamed.IndexedNoOpLambda;
import unnamed.InspectionModeLocal;
import unnamed.IntArgRestartLambda;
import unnamed.LazyListStateFactory;
import unnamed.Logger;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierExtensions;
import unnamed.ModifierFactory;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.ObjectPools;
import unnamed.PaddingHelper;
import unnamed.RememberHelper;
import unnamed.ResourceFontFamily;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.SizeModifiers;
import unnamed.StreakIntroRestartLambda;
import unnamed.Surface2;
import unnamed.TextComposables;
import unnamed.TextLayoutCallback;
import unnamed.TextUnits;
import unnamed.ThemeHelper;
import unnamed.Unit;
import unnamed.VerticalAlignment;

public final class StreakIntroContentKt {
    /**
     * Composes the whole screen inside one restart group. Only the onGetStarted slot (bits 4-6 of
     * changed) is tracked. shouldExecute gets false as its second argument only when dirty & 0x11
     * equals 16, meaning bit 0 is clear and the callback is marked unchanged. Otherwise the body
     * is composed; if it is not run, skipToGroupEnd keeps the earlier output.
     */
    public static final void StreakIntroContent(boolean showIntro, Function0 onGetStarted, Function0 onClose,
            Composer composer, int changed) {
        // Calling getClass on each callback dereferences it, so a null argument throws
        // NullPointerException before any group is started.
        onGetStarted.getClass();
        onClose.getClass();
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-829693382);
        int dirty;
        // When the caller has not already stated the callback's status (bits 4-5 both zero), the
        // instance is compared with the one recorded last time: 32 marks it changed, 16 unchanged.
        // Example: changed=0 with the same lambda instance gives dirty=16, and 16 & 0x11 = 16.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composerImpl.changedInstance(onGetStarted) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            // Both font families are rebuilt each time the body runs. mediumFont goes to the card
            // content, and boldFont goes to the title and the placeholder label.
            ResourceFontFamily mediumFont = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));
            ResourceFontFamily boldFont = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));
            ModifierBuilder fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            // Root box: fills the screen, paints the dark background colour and applies
            // window-inset padding.
            Modifier rootModifier = ModifierFactory.windowInsetsPadding(ComposeUtils.background(fillMaxSize,
                    ColorResources.colorResource(R.color.background_color_dark, composerImpl), ColorTint.RECTANGLE));
            BoxAlignment topStart = Alignment2.topStart;
            MeasurePolicy rootMeasurePolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            // Every layout below emits its node the same way. It captures the compound key hash,
            // the current composition locals and the materialized modifier before
            // startReusableNode, then creates the node when inserting or reuses the existing one.
            // After that it sets the measure policy, locals, key hash and modifier on that node. A
            // matching endGroup(true) later closes the node.
            int rootKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rootLocals = composerImpl.currentLocalMap();
            Modifier rootMaterialized = ComposeUtils.materializeModifier(composerImpl, rootModifier);
            ComposeBundle.COMPANION.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerExtensions.set(composerImpl, setMeasurePolicy, rootMeasurePolicy);
            NodeSetter setLocals = ComposeNodeKeys.setCompositionLocalMap;
            ComposerExtensions.set(composerImpl, setLocals, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposerExtensions.set(composerImpl, setKeyHash, rootKeyHashBoxed);
            ComposerExtensions.syncNode(composerImpl);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposerExtensions.set(composerImpl, setModifier, rootMaterialized);
            ArrangementHolder boxScope = ArrangementHolder.INSTANCE;
            // The column scrolls vertically with a remembered scroll state, so its position is
            // kept across recompositions. It fills the root box and centres its children
            // horizontally.
            Modifier scrollModifier = ModifierExtensions.verticalScroll(fillMaxSize,
                    ModifierExtensions.rememberScrollState(composerImpl), true);
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangements.top,
                    centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext columnLocals = composerImpl.currentLocalMap();
            Modifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composerImpl, setLocals, columnLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, columnMaterialized);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Title text from resources, with 40 horizontal padding, the title colour, 24 sp and
            // the bold font.
            String title = ComposerDeferredUpdater.spacerThenStringResource(emptyModifier, 70.0F, composerImpl,
                    R.string.streak_intro_title, composerImpl);
            long titleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            long titleSize = TextUnits.sp(24);
            TextComposables.text(title, PaddingHelper.paddingSymmetricDefault(emptyModifier, 40.0F, 0.0F, 2), titleColor,
                    titleSize, null, boldFont, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null,
                    composerImpl, 24624, 0, 260968);
            // Animation area: full width with a fixed 280 height. The content below therefore
            // stays in place whether the area shows the placeholder, the progress indicator,
            // nothing, or the loaded animation.
            Modifier animationModifier = SizeModifiers.height(ComposerDeferredUpdater.spacerThenFillMaxWidth(emptyModifier,
                    20.0F, composerImpl, emptyModifier, 1.0F), 280.0F);
            MeasurePolicy animationMeasurePolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            int animationKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext animationLocals = composerImpl.currentLocalMap();
            Modifier animationMaterialized = ComposeUtils.materializeModifier(composerImpl, animationModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, animationMeasurePolicy);
            ComposerExtensions.set(composerImpl, setLocals, animationLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(animationKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, animationMaterialized);
            // Replace group around the whole animation-area choice. Each branch below opens its
            // own inner replace group with a distinct key, so switching branch replaces the old
            // content instead of reusing its slots.
            composerImpl.startReplaceGroup(821934168);
            // The Rive animation is not rendered in inspection mode, a placeholder is shown instead
            if ((Boolean) composerImpl.consume(InspectionModeLocal.LOCAL)) {
                // Placeholder: a column that fills the 280-high area and centres a 100-size icon
                // above a label, both tinted with PLACEHOLDER_TINT.
                composerImpl.startReplaceGroup(821872105);
                ColumnMeasurePolicy placeholderMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(
                        Arrangements.center, centerHorizontally, composerImpl, 54);
                int placeholderKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext placeholderLocals = composerImpl.currentLocalMap();
                Modifier placeholderMaterialized = ComposeUtils.materializeModifier(composerImpl, fillMaxSize);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerExtensions.set(composerImpl, setMeasurePolicy, placeholderMeasurePolicy);
                ComposerExtensions.set(composerImpl, setLocals, placeholderLocals);
                ComposerDeferredUpdater.setCompositeKeyHash(placeholderKeyHash, composerImpl, setKeyHash, composerImpl);
                ComposerExtensions.set(composerImpl, setModifier, placeholderMaterialized);
                IconVector placeholderIcon = IconAssets.placeholderIcon();
                Modifier iconModifier = SizeModifiers.size(emptyModifier, 100.0F);
                long placeholderTint = ColorUtils.PLACEHOLDER_TINT;
                IconComposables.icon(placeholderIcon, null, iconModifier, placeholderTint, composerImpl, 3504, 0);
                TextComposables.text(ComposeResources.stringResource(R.string.streak_intro_rive_placeholder, composerImpl),
                        null, placeholderTint, 0L, null, boldFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 384, 0, 262010);
                // Closes, in order, the placeholder column node, this branch's group and the outer
                // animation group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(822802911);
                // On the first execution the EMPTY marker comes back, so a new state holding null
                // is stored. Later executions get that same state object back, and it is handed to
                // the worker call as workerError.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == ComposerEmptyMarker.EMPTY) {
                    remembered = ComposerExtensions.mutableStateOf(null);
                    composerImpl.updateRememberedValue(remembered);
                }
                MutableState workerError = (MutableState) remembered;
                CommandQueue queue = RememberRiveWorkerKt.rememberRiveWorkerOrNull(workerError, false, false, null,
                        false, composerImpl, 6, 30);
                // With no worker queue, nothing is drawn in the area and an error is logged. Both
                // open replace groups must be closed here, because the shared closers at the end
                // of the else branch are not reached on this path.
                if (queue == null) {
                    Logger logger = ObjectPools.POOL;
                    Objects.toString(workerError.getValue());
                    Object[] logArgs = new Object[0];
                    logger.getClass();
                    Logger.error(logArgs);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                } else {
                    // Loads the raw Rive resource through the worker queue. The result is then
                    // matched as Loading, Error or Success, and each case gets its own replace
                    // group.
                    Result<RiveFile> result = RiveFileKt.rememberRiveFile(
                            RiveFileSource.RawRes.Companion.from(R.raw.blocky_dog_streak_anim, composerImpl, 48), queue,
                            composerImpl, RiveFileSource.RawRes.$stable | CommandQueue.$stable << 3);
                    // While loading, a 36-size progress indicator is centred in a box filling the
                    // area. endGroup(true) closes that box and endGroup(false) closes its replace
                    // group.
                    if (result instanceof Result.Loading) {
                        composerImpl.startReplaceGroup(823346062);
                        MeasurePolicy loadingMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.center, false);
                        int loadingKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext loadingLocals = composerImpl.currentLocalMap();
                        Modifier loadingMaterialized = ComposeUtils.materializeModifier(composerImpl, fillMaxSize);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerExtensions.set(composerImpl, setMeasurePolicy, loadingMeasurePolicy);
                        ComposerExtensions.set(composerImpl, setLocals, loadingLocals);
                        ComposerDeferredUpdater.setCompositeKeyHash(loadingKeyHash, composerImpl, setKeyHash,
                                composerImpl);
                        ComposerExtensions.set(composerImpl, setModifier, loadingMaterialized);
                        CircularProgress.indicator(SizeModifiers.size(emptyModifier, 36.0F), 0L, 0.0F, 0L, 0, 0.0F,
                                composerImpl, 6, 62);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else if (result instanceof Result.Error) {
                        // On error the replace group is opened and closed with no content, leaving
                        // the fixed-height area blank, and a warning is logged.
                        composerImpl.startReplaceGroup(823737933);
                        composerImpl.endGroup(false);
                        Logger logger = ObjectPools.POOL;
                        ((Result.Error) result).getThrowable();
                        Object[] logArgs = new Object[0];
                        logger.getClass();
                        Logger.warn(logArgs);
                    } else {
                        // Any result type other than the three handled above throws instead of
                        // falling through with unbalanced groups.
                        if (!(result instanceof Result.Success)) {
                            throw ColorSelector.unexpectedBranch(composerImpl, 1827674472, false);
                        }
                        composerImpl.startReplaceGroup(823959676);
                        // Success path: remember an artboard from the loaded file, pick the theme,
                        // then remember the state machine and view-model instance before drawing.
                        RiveFile riveFile = (RiveFile) ((Result.Success) result).getValue();
                        Artboard artboard = ArtboardKt.rememberArtboard(riveFile, null, composerImpl, 0, 2);
                        boolean darkTheme = ThemeHelper.isSystemInDarkTheme(composerImpl);
                        // An explicitly chosen app theme overrides the system setting
                        int appTheme = AppPreferenceUseCase.Companion.getAppTheme();
                        // An app theme of 1 gives light even when the system is dark, 2 gives dark
                        // even when the system is light, and any other value keeps the system
                        // setting.
                        if (appTheme != 1) {
                            if (appTheme == 2) {
                                darkTheme = true;
                            }
                        } else {
                            darkTheme = false;
                        }
                        // The same name selects both the state machine and the named view-model
                        // source, so the light and dark variants are bound consistently.
                        String stateMachineName;
                        if (darkTheme) {
                            stateMachineName = "StreaksDark";
                        } else {
                            stateMachineName = "Streaks";
                        }
                        int artboardStable = Artboard.$stable;
                        StateMachine machine = StateMachineKt.rememberStateMachine(artboard, stateMachineName,
                                composerImpl, artboardStable, 0);
                        ViewModelInstance instance = ViewModelInstanceKt.rememberViewModelInstance(riveFile,
                                ViewModelSource.Named.defaultInstance_impl(
                                        ViewModelSource.Named.constructor_impl(stateMachineName)),
                                composerImpl, 0, 0);
                        // Draws the animation filling the area, scaled to the area's width and
                        // centred, using the artboard, state machine and instance remembered
                        // above.
                        RiveKt.Rive(riveFile, fillMaxSize, false, artboard, machine, instance,
                                new Fit.FitWidth(Alignment.Center), 0, null, null, null, null, null, composerImpl,
                                artboardStable << 9 | 0x30 | StateMachine.$stable << 12
                                        | ViewModelInstance.$stable << 15 | Fit.FitWidth.$stable << 18,
                                0, 8068);
                        // All four counters are set to zero each time the success path composes,
                        // so the intro animation shows an empty streak. These calls act on the
                        // same instance that was passed to the Rive call.
                        instance.setNumber("days", 0.0F);
                        instance.setNumber("hours", 0.0F);
                        instance.setNumber("mins", 0.0F);
                        instance.setNumber("sec", 0.0F);
                        composerImpl.endGroup(false);
                    }
                    // Closers shared by the loading, error and success paths: first the group
                    // opened for the worker-present branch, then the outer animation group.
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                }
            }
            // Closes the 280-high animation box node.
            composerImpl.endGroup(true);
            // Card: 20 horizontal padding, full width, height wrapped to its content, corners
            // rounded by 25 and the card background colour. Its content lambda is remembered under
            // a fixed key and carries mediumFont.
            Surface2.surface(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(
                    PaddingHelper.paddingSymmetricDefault(emptyModifier, 20.0F, 0.0F, 2), 1.0F)),
                    RoundedShapes.roundedCorner(25.0F),
                    BorderStrokeFactory.colors(ColorResources.colorResource(R.color.blocker_card_background_color,
                            composerImpl), composerImpl, 24576),
                    null, ComposableLambdaFactory.rememberComposableLambda(1141106316,
                            new ComposableContent(mediumFont, 6), composerImpl),
                    composerImpl, 196614, 24);
            RememberHelper.spacerThenEndNode(emptyModifier, 120.0F, composerImpl, true);
            Modifier buttonPadding = PaddingHelper.paddingDefault(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F),
                    0.0F, 0.0F, 0.0F, 40.0F, 7);
            BoxAlignment bottomCenter = Alignment2.bottomCenter;
            // The button box is aligned to the bottom centre through the box scope, with full
            // width and 40 bottom padding.
            Modifier buttonModifier = boxScope.align(buttonPadding, bottomCenter);
            MeasurePolicy buttonMeasurePolicy = BoxMeasure.boxMeasurePolicy(bottomCenter, false);
            int buttonKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext buttonLocals = composerImpl.currentLocalMap();
            Modifier buttonMaterialized = ComposeUtils.materializeModifier(composerImpl, buttonModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, buttonMeasurePolicy);
            ComposerExtensions.set(composerImpl, setLocals, buttonLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(buttonKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, buttonMaterialized);
            // dirty << 21 & 0xe000000 moves the onGetStarted slot from bits 4-6 up to bits 25-27.
            // That is the slot of the button's ninth argument, where onGetStarted is passed.
            // Example: dirty=32 gives 0x4000000, which tells the button the callback changed.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null,
                    ComposeResources.stringResource(R.string.streak_intro_get_started, composerImpl), 0L, 0L, 0L, 0L,
                    0.0F, 0.0F, onGetStarted, false, 0.0F, null, null, composerImpl, dirty << 21 & 0xe000000, 0,
                    7933);
            // Closes the button box first, then the root box.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            // Skipping leaves the previously composed screen in place; the restart scope below is
            // still registered.
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its block captures all three arguments and the
        // caller's original changed value, not dirty. A re-run therefore repeats the callback
        // comparison.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StreakIntroRestartLambda(showIntro, onGetStarted, onClose, changed);
        }
    }

    /**
     * Draws one goal row: a bullet glyph, a 10-wide gap, then a column with the title above the
     * description. Both strings are tracked, and the body is skipped only when bit 0 is clear and
     * both are marked unchanged.
     */
    public static final void IntroBulletPoint(String bulletText, String description, Composer composer, int changed) {
        // Dereferencing both strings makes a null argument throw before any group is started.
        bulletText.getClass();
        description.getClass();
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-1100408067);
        int dirty;
        // bulletText occupies bits 1-3 (4 changed, 2 unchanged) and description occupies bits 4-6
        // (32 changed, 16 unchanged). A slot the caller has already filled is kept as given.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(bulletText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composerImpl.changed(description) ? 32 : 16) : dirty;
        // 18 is 16 | 2: both strings unchanged and bit 0 clear. Example: changed=0 with equal
        // strings gives dirtyAll=18, and 18 & 0x13 = 18, so the second argument is false.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            ResourceFontFamily mediumFont = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Row with 6 start padding whose children are centred vertically.
            Modifier rowModifier = PaddingHelper.paddingDefault(emptyModifier, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlignment centerVertically = Alignment2.centerVertically;
            RowMeasurePolicy rowMeasurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangements.start, centerVertically,
                    composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rowLocals = composerImpl.currentLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            ComposeBundle.COMPANION.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerExtensions.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            NodeSetter setLocals = ComposeNodeKeys.setCompositionLocalMap;
            ComposerExtensions.set(composerImpl, setLocals, rowLocals);
            Integer rowKeyHashBoxed = rowKeyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposerExtensions.set(composerImpl, setKeyHash, rowKeyHashBoxed);
            ComposerExtensions.syncNode(composerImpl);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposerExtensions.set(composerImpl, setModifier, rowMaterialized);
            long bulletColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            long bulletSize = TextUnits.sp(18);
            // Bullet glyph in the title colour at 18 sp, with 2 top padding.
            TextComposables.text("\u2022", PaddingHelper.paddingDefault(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                    bulletColor, bulletSize, null, mediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24630, 0, 261992);
            ComposeRemember.spacer(composerImpl, SizeModifiers.width(emptyModifier, 10.0F));
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangements.top,
                    Alignment2.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext columnLocals = composerImpl.currentLocalMap();
            Modifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composerImpl, setLocals, columnLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, columnMaterialized);
            // dirtyAll & 0xe keeps bulletText's status in bits 1-3, the slot of text's first
            // argument, so text receives this string's change status directly.
            TextComposables.text(bulletText, null,
                    ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl), TextUnits.sp(16),
                    null, mediumFont, 0L, null, new TextLayoutCallback(5), 0L, 0, false, 0, 0, null, composerImpl,
                    dirtyAll & 0xe | 0x6000, 0, 260970);
            // dirtyAll >> 3 & 0xe shifts description's status from bits 4-6 down to bits 1-3.
            // Example: dirtyAll=36 (both strings changed) gives 36 & 0xe = 4 for the title and (36
            // >> 3) & 0xe = 4 for the description.
            TextComposables.text(description, null,
                    ColorResources.colorResource(R.color.blocker_text_desc_color, composerImpl), TextUnits.sp(14),
                    null, mediumFont, 0L, null, new TextLayoutCallback(5), 0L, 0, false, 0, 0, null, composerImpl,
                    dirtyAll >> 3 & 0xe | 0x6000, 0, 260970);
            // Closes the inner column, then the row.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original changed value, not dirtyAll, so a re-run
            // repeats both string comparisons.
            scope.block = new BulletPointRestartLambda(bulletText, changed, 1, description);
        }
    }

    /**
     * Restart body for IntroBulletPoint. It passes changed | 1 through updateChangedFlags, so bit
     * 0 is set and the re-run composes rather than skips.
     */
    private static final Unit IntroBulletPoint$lambda$1(String bulletText, String description, int changed,
            Composer composer, int force) {
        IntroBulletPoint(bulletText, description, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Card body: a padded column holding the heading, a gap, a thin divider and three
     * IntroBulletPoint rows. Unlike the other functions it opens no restart group of its own, and
     * when not executing it only calls skipToGroupEnd.
     */
    private static final Unit StreakIntroContent$lambda$0$0$1(FontFamily font, ColumnScope columnScope,
            Composer composer, int changed) {
        columnScope.getClass();
        // columnScope is only null-checked. The skip test matches StreakIntroContent: the second
        // argument is false when changed & 0x11 equals 16.
        boolean shouldCompose = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        Composer2 composerImpl = (Composer2) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldCompose)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier cardContentModifier = SizeModifiers.wrapContentHeightAligned(
                    PaddingHelper.paddingAll(emptyModifier, 20.0F), null, 3);
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangements.top,
                    Alignment2.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext columnLocals = composerImpl.currentLocalMap();
            Modifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, cardContentModifier);
            ComposeBundle.COMPANION.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositionLocalMap, columnLocals);
            Integer columnKeyHashBoxed = columnKeyHash;
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setCompositeKeyHash, columnKeyHashBoxed);
            ComposerExtensions.syncNode(composerImpl);
            ComposerExtensions.set(composerImpl, ComposeNodeKeys.setModifier, columnMaterialized);
            // Heading at 20 sp in the title colour, using the font passed in from the card's
            // content lambda.
            TextComposables.text(ComposeResources.stringResource(R.string.streak_intro_keys_to_success, composerImpl),
                    null, ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                    TextUnits.sp(20), null, font, 0L, null, new TextLayoutCallback(5), 0L, 0, false, 0, 0, null,
                    composerImpl, 24576, 0, 260970);
            ComposeRemember.spacer(composerImpl, SizeModifiers.height(emptyModifier, 12.0F));
            // The divider is a 0.2-high strip painted with the divider colour.
            ComposeRemember.divider(ComposeUtils.background(SizeModifiers.height(emptyModifier, 0.2F),
                    ColorResources.colorResource(R.color.blocker_divider_color, composerImpl), ColorTint.RECTANGLE),
                    0.0F, 0L, composerImpl, 0, 6);
            // Each row is called with changed=0, so IntroBulletPoint compares both strings itself.
            // The gap before the first row is 14 and before the other two it is 12.
            IntroBulletPoint(ComposerDeferredUpdater.spacerThenStringResource(emptyModifier, 14.0F, composerImpl,
                    R.string.streak_screen_achievable_goal_text, composerImpl),
                    ComposeResources.stringResource(R.string.streak_screen_achievable_goal_desc_text, composerImpl),
                    composerImpl, 0);
            IntroBulletPoint(ComposerDeferredUpdater.spacerThenStringResource(emptyModifier, 12.0F, composerImpl,
                    R.string.streak_screen_stay_mindful_text, composerImpl),
                    ComposeResources.stringResource(R.string.streak_screen_stay_mindful_text_desc, composerImpl),
                    composerImpl, 0);
            IntroBulletPoint(ComposerDeferredUpdater.spacerThenStringResource(emptyModifier, 12.0F, composerImpl,
                    R.string.streak_screen_success_journey_text, composerImpl),
                    ComposeResources.stringResource(R.string.streak_screen_success_journey_text_desc, composerImpl),
                    composerImpl, 0);
            // Closes the card's column node.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body for StreakIntroContent. It passes the same arguments with bit 0 forced through
     * updateChangedFlags, so the re-run composes.
     */
    private static final Unit StreakIntroContent$lambda$1(boolean showIntro, Function0 onGetStarted,
            Function0 onClose, int changed, Composer composer, int force) {
        StreakIntroContent(showIntro, onGetStarted, onClose, composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview with no parameters: the second argument to shouldExecute is false only when changed
     * is 0. Otherwise it supplies two remembered no-op callbacks and calls StreakIntroContent with
     * showIntro false.
     */
    public static final void StreakIntroContentPreview(Composer composer, int changed) {
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-1800804542);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Remembering each callback keeps one instance across recompositions instead of
            // allocating a new lambda every time the preview runs.
            Object rememberedGetStarted = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmptyMarker.EMPTY;
            if (rememberedGetStarted == empty) {
                rememberedGetStarted = new IndexedNoOpLambda(26);
                composerImpl.updateRememberedValue(rememberedGetStarted);
            }
            Function0 onGetStarted = (Function0) rememberedGetStarted;
            Object rememberedClose = composerImpl.rememberedValue();
            if (rememberedClose == empty) {
                rememberedClose = new IndexedNoOpLambda(27);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            StreakIntroContent(false, onGetStarted, (Function0) rememberedClose, composerImpl, 438);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The re-run block holds the caller's original changed value.
            scope.block = new IntArgRestartLambda(changed, 17);
        }
    }

    /**
     * Bodies of the two preview callbacks: both do nothing and return Unit.
     */
    private static final Unit StreakIntroContentPreview$lambda$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit StreakIntroContentPreview$lambda$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit StreakIntroContentPreview$lambda$2(int changed, Composer composer, int force) {
        StreakIntroContentPreview(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * These public forwarders expose the private restart and content bodies to code outside this
     * class. Each passes its arguments through unchanged and returns the body's Unit.
     */
    public static Unit streakIntroContentRestart(boolean showIntro, Function0 onGetStarted, Function0 onClose,
            int changed, Composer composer, int force) {
        return StreakIntroContent$lambda$1(showIntro, onGetStarted, onClose, changed, composer, force);
    }

    public static Unit previewRestart(int changed, Composer composer, int force) {
        return StreakIntroContentPreview$lambda$2(changed, composer, force);
    }

    public static Unit previewOnGetStarted() {
        return StreakIntroContentPreview$lambda$0$0();
    }

    public static Unit introBulletPointRestart(String bulletText, String description, int changed, Composer composer,
            int force) {
        return IntroBulletPoint$lambda$1(bulletText, description, changed, composer, force);
    }

    public static Unit previewOnClose() {
        return StreakIntroContentPreview$lambda$1$0();
    }

    public static Unit keysToSuccessCard(ResourceFontFamily font, ColumnScope columnScope, Composer composer,
            int changed) {
        return StreakIntroContent$lambda$0$0$1(font, columnScope, composer, changed);
    }
}
