/*
 * Renders the block page for each BlockScreenType as composable functions that drive a Composer
 * directly. BlockScreenContent is the entry point: it hands the fresh-reboot type to
 * RebootBlockScreen, shows CustomAppBlockScreen when a use-case lookup on package name and blocked
 * reason returns a site, and otherwise stacks StaticBackgroundLayer, an animated message column,
 * an optional RatingCard and BlockScreenFooter inside one full-size box. Each composable opens a
 * restart group, folds parameter comparisons into a dirty bit mask, skips its body when nothing
 * changed, and stores a restart lambda in the group's updateScope. Cached values live in
 * positional composer slots read through rememberedValue and filled while they hold EMPTY, so the
 * order of those reads inside a function must stay fixed between passes. Fixed-state previews feed
 * the same path through BlockerTheme, public static wrappers expose the private lambda bodies, and
 * buildAnnotatedReason styles chosen words inside a text.
 */
package com.obmefen.blocker.block_screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RatingBar;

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
import app.rive.core.CommandQueue;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSiteUseCase;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppBlockScreenKt;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.ActionInvoker;
import unnamed.Alignment2;
import unnamed.AnimatedNavHost;
import unnamed.AnimationHelper;
import unnamed.AnnotatedBuilder;
import unnamed.AnnotatedText;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BitmapImage;
import unnamed.BlockScreenContentLambda;
import unnamed.BlockScreenFooterLambda;
import unnamed.BlockScreenLambda;
import unnamed.BlockScreenPreviewLambda;
import unnamed.BoolLocal;
import unnamed.BorderStrokeFactory;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.CallbackLambda;
import unnamed.CardColorDefaults;
import unnamed.ClassReferenceProvider;
import unnamed.CollectionsHelper;
import unnamed.ColorScheme;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicy;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerHelper;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentAlignment;
import unnamed.ContentScales;
import unnamed.CoroutineBuilders;
import unnamed.CreationExtrasProvider;
import unnamed.DependencyScope;
import unnamed.EmptyLambda;
import unnamed.EmptyList;
import unnamed.EmptyModifier;
import unnamed.FillElement;
import unnamed.FloatAnimations;
import unnamed.FloatState;
import unnamed.FloatStateImpl;
import unnamed.FloatStateLambda;
import unnamed.FontFamily;
import unnamed.FontWeights;
import unnamed.Function1;
import unnamed.HorizontalAlignModifier;
import unnamed.HorizontalAlignment;
import unnamed.ImagePainter;
import unnamed.IntRef;
import unnamed.LocalConfiguration;
import unnamed.MaterialTheme;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PlaceholderLambda;
import unnamed.ProvidedLocal;
import unnamed.RangeHelper;
import unnamed.RecomposeScope;
import unnamed.RememberHelper;
import unnamed.ScreenLambda2;
import unnamed.ShapeDefaults;
import unnamed.ShapeRef;
import unnamed.SpanStyleData;
import unnamed.StateActionLambda;
import unnamed.StringsKt;
import unnamed.Surface2;
import unnamed.Text;
import unnamed.TextAlignOption;
import unnamed.TextUnits;
import unnamed.TransitionScope;
import unnamed.TransitionSpec;
import unnamed.Unit;
import unnamed.UpdateLambda;
import unnamed.ValueState;
import unnamed.VerticalArrangement;

/**
 * Static holder for two shared font families, the block-page composables, their private lambda
 * bodies and the public wrappers through which other classes reach those bodies.
 */
public final class BlockScreenComposeKt {
    /**
     * Bold family loaded from R.font.blocker_bold once, when the class is initialised; it sets the
     * reboot title and every highlighted span built by buildAnnotatedReason.
     */
    static final FontFamily blocker_bold = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_bold, null, 14));
    /**
     * Medium family shared by the footer's blocked-today line and both texts in the rating card.
     */
    static final FontFamily blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));

    /**
     * Restart entry for StaticBackgroundLayer; it reruns the layer for the same type with the
     * stored flags plus bit 0, and the $force argument is not read.
     */
    public static Unit recomposeStaticBackgroundLayer(BlockScreenType type, int $changed, Composer $composer, int $force) {
        return StaticBackgroundLayer$lambda$3(type, $changed, $composer, $force);
    }

    /**
     * Runs the rating bar's update step, which installs a listener that copies user-made ratings
     * into ratingState. A RatingBar holds one such listener, so repeated runs replace the previous
     * one instead of stacking listeners.
     */
    public static Unit updateRatingBar(FloatState ratingState, RatingBar ratingBar) {
        return RatingCard$lambda$3$0$1$0(ratingState, ratingBar);
    }

    /**
     * Preview of the AI-blocking page: builds a fixed BlockScreenUiState with a one-entry list and
     * passes it, wrapped in a keyed composable lambda, to BlockerTheme, whose content draws it
     * through BlockScreenContent with do-nothing callbacks. AI_BLOCKING puts the background image
     * at top centre whenever that layer is drawn. When the restart group closes, an UpdateLambda
     * built from $changed becomes its updateScope.
     */
    public static final void BlockScreenAiBlockingPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(377474363);
        // With no parameters there is nothing to compare, so any nonzero $changed counts as a
        // reason to run; with zero flags shouldExecute may skip to the end of the group.
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.AI_BLOCKING;
            List list = CollectionsHelper.singletonList("SiteGuard AI");
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "AI Content",
                    "This content was blocked by SiteGuard AI.", list, null, 5L, "Open new tab", true, false, false,
                    true, "Focus on what matters.", null, null, 25632, null);
            // The fixed key given to composableLambda ties the theme's content lambda to the same
            // slot on every pass; each preview uses its own key and its own second argument to
            // BlockScreenLambda.
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(-1945479906, new BlockScreenLambda(previewState, 0), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new UpdateLambda($changed, 29);
        }
    }

    /**
     * Content body drawn inside the preview theme. It reads three consecutive slots and creates
     * each callback only while its slot still holds EMPTY, so the same three objects are reused on
     * every later pass; then it draws the page.
     */
    private static final Unit BlockScreenAiBlockingPreview$lambda$0(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        // shouldRun is false only when the two low flag bits equal 2; that is the single case in
        // which shouldExecute is allowed to skip this body.
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new CallbackLambda(29);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new EmptyLambda(0);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(12);
                $composer2.updateRememberedValue(it$iv3);
            }
            // 3504 is 0x30 | 0x180 | 0xc00, which fills both marker bits of every callback slot,
            // so BlockScreenContent makes no changedInstance calls and compares only the state.
            // Traced: an unchanged state adds 2, and (3504 | 2) & 0x493 is 1170, the skippable
            // value; a changed state adds 4, giving 1168, so the body runs.
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing; this is the preview's action click, exposed as aiBlockingPreviewActionClick.
     * The next two bodies are the lockdown click and the rating callback, which ignores its float,
     * each exposed by the matching wrapper.
     */
    private static final Unit BlockScreenAiBlockingPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenAiBlockingPreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenAiBlockingPreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for this preview: calls it again with the stored flags and bit 0 set through
     * BitUtils.updateChangedFlags; $force is not read.
     */
    private static final Unit BlockScreenAiBlockingPreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenAiBlockingPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point of the block page. It chooses among three layouts: the reboot screen for
     * BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP, CustomAppBlockScreen when the lookup below finds a
     * CustomAppSite, and the standard box otherwise. Each of the three exits closes exactly the
     * groups it opened and installs its own BlockScreenContentLambda holding all four arguments
     * and the incoming $changed, differing only in its last argument (0, 1 or 2).
     */
    public static final void BlockScreenContent(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, Composer $composer, int $changed) {
        // Kept in a local because the column without the rating card and the footer both align to
        // the box's bottom centre.
        ContentAlignment bottomCenter = Alignment2.bottomCenter;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1097841600);
        int $dirty;
        // Each parameter owns a three-bit slot of $changed after bit 0: state bits 1-3,
        // onActionClick 4-6, onLockdownUninstallClick 7-9, onRatingUpAction 10-12. If the caller
        // left a slot's two marker bits at zero, the slot is filled here with its low value (2,
        // 16, 128, 1024) when the composer reports no change and the next bit up (4, 32, 256,
        // 2048) when it does.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(onActionClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changedInstance(onLockdownUninstallClick) ? 256 : 128;
        }
        // Same rule for the fourth slot: 2048 when onRatingUpAction differs from the last pass,
        // 1024 when it does not.
        int $dirty2 = ($changed & 0xc00) == 0
                ? $dirty | ($composer2.changedInstance(onRatingUpAction) ? 2048 : 1024)
                : $dirty;
        RecomposeScope endRestartGroup;
        BlockScreenContentLambda updateScope;
        // 0x493 keeps bit 0 and the low bit of every slot, and 1170 (2 + 16 + 128 + 1024) means
        // all four slots report unchanged with bit 0 clear, the only value for which the body may
        // be skipped. A changed slot sets a bit outside the mask instead, so the masked value
        // falls short of 1170 and the body runs.
        if ($composer2.shouldExecute($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
            // The reboot type leaves before any custom-app lookup, background or footer work;
            // RebootBlockScreen draws its own button, so only state and onActionClick go to it.
            if (state.getType() == BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP) {
                $composer2.startReplaceGroup(377088236);
                // & 0x7e forwards bits 1-6, the state and onActionClick slots, which sit at the
                // same positions in RebootBlockScreen's flags.
                RebootBlockScreen(state, onActionClick, $composer2, $dirty2 & 0x7e);
                $composer2.endGroup(false);
                // The early return still closes the replace group and the restart group and
                // installs a restart lambda; returning with either group open would leave the
                // composer's group nesting unbalanced.
                endRestartGroup = $composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    updateScope = new BlockScreenContentLambda(state, onActionClick, onLockdownUninstallClick,
                            onRatingUpAction, $changed, 0);
                    endRestartGroup.updateScope = updateScope;
                    return;
                }
                return;
            }
            // An empty replace group with its own key marks the non-reboot path, so the slots that
            // follow sit after a different group than the reboot call and a type switch does not
            // reuse them.
            $composer2.startReplaceGroup(377170882);
            $composer2.endGroup(false);
            // The custom-app lookup runs only while this boolean composition local is false; when
            // it is true an empty group with its own key takes the lookup's place and the standard
            // layout is drawn.
            boolean isPreview = (Boolean) $composer2.consume(BoolLocal.local);
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (!isPreview) {
                $composer2.startReplaceGroup(377226031);
                // The use case comes from the current dependency scope and is cached in a slot; it
                // is fetched again only when the scope object changes or the slot is empty.
                DependencyScope scope = CreationExtrasProvider.currentScope($composer2);
                boolean invalid = $composer2.changed(null) | $composer2.changed(scope);
                Object it$iv = $composer2.rememberedValue();
                if (invalid || it$iv == empty) {
                    it$iv = scope.get(ClassReferenceProvider.kotlinClass(GetCustomAppSiteUseCase.class), null, null);
                    $composer2.updateRememberedValue(it$iv);
                }
                GetCustomAppSiteUseCase getCustomAppSiteUseCase = (GetCustomAppSiteUseCase) it$iv;
                String packageName = state.getPackageName();
                String blockedReason = state.getBlockedReason();
                // forBlock runs once per distinct pair of packageName and blockedReason; any other
                // state change reuses the cached result, including a cached null.
                boolean invalid2 = $composer2.changed(packageName) | $composer2.changed(blockedReason);
                Object it$iv2 = $composer2.rememberedValue();
                if (invalid2 || it$iv2 == empty) {
                    it$iv2 = getCustomAppSiteUseCase.forBlock(state.getPackageName(), state.getBlockedReason());
                    $composer2.updateRememberedValue(it$iv2);
                }
                CustomAppSite customAppSite = (CustomAppSite) it$iv2;
                // A non-null site replaces the whole standard layout; the method then closes the
                // inner and outer replace groups, ends the restart group and returns, so no
                // background, column or footer is drawn.
                if (customAppSite != null) {
                    $composer2.startReplaceGroup(377495886);
                    // $dirty2 << 3 & 0x380 moves onActionClick's slot from bits 4-6 to bits 7-9,
                    // the slot of the third argument, where the same callback is passed.
                    CustomAppBlockScreenKt.CustomAppBlockScreen(state.getPackageName(), state.getBlockedReason(),
                            onActionClick, null, $composer2, $dirty2 << 3 & 0x380, 8);
                    $composer2.endGroup(false);
                    $composer2.endGroup(false);
                    endRestartGroup = $composer2.endRestartGroup();
                    if (endRestartGroup != null) {
                        updateScope = new BlockScreenContentLambda(state, onActionClick, onLockdownUninstallClick,
                                onRatingUpAction, $changed, 1);
                        endRestartGroup.updateScope = updateScope;
                        return;
                    }
                    return;
                }
                // No custom site: an empty replace group marks that outcome, the lookup group is
                // closed, and drawing continues with the standard layout.
                $composer2.startReplaceGroup(377699618);
                $composer2.endGroup(false);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(377705570);
                $composer2.endGroup(false);
            }
            // Standard layout: a full-size box painted with the theme background colour using a
            // top-start box policy; its children are the optional background image, the message
            // column and the footer.
            Modifier boxModifier = ComposeUtils.background(ModifierCompanion.fillMaxSize,
                    ((ColorScheme) $composer2.consume(MaterialTheme.localColorScheme)).background,
                    ColorTint.rectangle);
            MeasurePolicy measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(Alignment2.topStart, false);
            // Every layout node here is built the same way: read the composite key hash and
            // locals, materialise the modifier, create the node on the first pass (inserting) or
            // reuse it afterwards, then set measure policy, locals, key hash and modifier before
            // emitting children. Each node opened this way must be closed later by endGroup(true)
            // or by a helper that ends the node.
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext localMap = $composer2.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize($composer2, boxModifier);
            $composer2.startReusableNode();
            boolean inserting = $composer2.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.nodeConstructor;
            if (inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposerExtensions.set($composer2, setMeasurePolicy, measurePolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.localMap;
            ComposerExtensions.set($composer2, setLocalMap, localMap);
            Integer hash = compositeKeyHash;
            ComposeNodeKey setCompositeKeyHash = ComposeNodeKeys.compositeKeyHash;
            ComposerExtensions.set($composer2, setCompositeKeyHash, hash);
            ComposerExtensions.updateNode($composer2);
            ComposeNodeKey setModifier = ComposeNodeKeys.modifier;
            ComposerExtensions.set($composer2, setModifier, materialized);
            BoxAlignment boxScope = BoxAlignment.INSTANCE;
            // The background image is drawn only when the rating card is hidden; with the card
            // shown the box keeps its plain theme background, and an empty replace group keeps
            // that branch keyed.
            if (!state.getShowRatingCard()) {
                $composer2.startReplaceGroup(-1510624755);
                StaticBackgroundLayer(state.getType(), $composer2, 0);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(-1510568056);
                $composer2.endGroup(false);
            }
            // Column placement follows showRatingCard. With the card: full width, centred in the
            // box. Without it: full width and 41% of the box height, pinned to bottom centre,
            // leaving the upper 59% of the box to the image layer. Both variants scroll vertically
            // with a remembered scroll state and keep 80 units of bottom padding.
            boolean showRatingCard = state.getShowRatingCard();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = PaddingHelper.paddingDefault(ModifierExtensions.verticalScroll(showRatingCard
                    ? boxScope.align(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0F), Alignment2.center)
                    : boxScope.align(ModifierCompanion.fillMaxHeight(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0F), 0.41F), bottomCenter),
                    ModifierExtensions.rememberScrollState($composer2), true), 0.0F, 0.0F, 0.0F, 80.0F, 7);
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.rememberColumnMeasurePolicy(Arrangement.top,
                    centerHorizontally, $composer2, 48);
            int columnKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext columnLocalMap = $composer2.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUtils.materialize($composer2, columnModifier);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, setMeasurePolicy, columnPolicy);
            ComposerExtensions.set($composer2, setLocalMap, columnLocalMap);
            ComposerHelper.setKeyHash(columnKeyHash, $composer2, setCompositeKeyHash, $composer2);
            ComposerExtensions.set($composer2, setModifier, columnMaterialized);
            // A 10-unit spacer opens the column in every standard layout.
            ComposeRemember.spacer($composer2, ModifierCompanion.height(emptyModifier, 10.0F));
            // The animated message appears only for a positive sessionId; 0 or a negative id draws
            // no message, leaving the rating card when shown and the closing spacer.
            if (state.getSessionId() > 0L) {
                $composer2.startReplaceGroup(-1779917067);
                long sessionId = state.getSessionId();
                String customMessage = state.getCustomMessage();
                String blockedReason = state.getBlockedReason();
                boolean sessionChanged = $composer2.changed(sessionId);
                // The remembered state is replaced only when sessionId, customMessage or
                // blockedReason changes. Example: if only todaysBlocks goes from 3 to 4,
                // contentState stays the earlier object and the animated block keeps its target; a
                // new sessionId stores the current state and gives the animation a new target.
                boolean invalid = $composer2.changed(customMessage) | sessionChanged | $composer2.changed(blockedReason);
                Object it$iv = $composer2.rememberedValue();
                if (invalid || it$iv == empty) {
                    $composer2.updateRememberedValue(state);
                    it$iv = state;
                }
                BlockScreenUiState contentState = (BlockScreenUiState) it$iv;
                Object it$iv2 = $composer2.rememberedValue();
                if (it$iv2 == empty) {
                    // Created once so the same function object reaches animatedContent on every
                    // pass.
                    it$iv2 = new PlaceholderLambda(6);
                    $composer2.updateRememberedValue(it$iv2);
                }
                // The per-state content is a shared singleton composable, and contentUpdate labels
                // this animation.
                AnimatedNavHost.animatedContent(contentState, null, (Function1) it$iv2, null, "contentUpdate", null,
                        ComposableSingletons$BlockScreenComposeKt.INSTANCE.getLambda$_1146637172$app(), $composer2,
                        1597824, 42);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(-1776986978);
                $composer2.endGroup(false);
            }
            // RatingCard takes only onRatingUpAction: $dirty2 >> 9 & 0xe shifts that callback's
            // slot from bits 10-12 down to bits 1-3, RatingCard's first slot.
            if (state.getShowRatingCard()) {
                $composer2.startReplaceGroup(-1776942989);
                RatingCard(onRatingUpAction, $composer2, $dirty2 >> 9 & 0xe);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(-1776870914);
                $composer2.endGroup(false);
            }
            // Adds a 100-unit spacer and, with its true argument, ends the column node: only one
            // endGroup(true) follows, for the box, so the footer below is a child of the box
            // aligned to bottom centre rather than part of the scrolling column.
            RememberHelper.spacerWithEnd(emptyModifier, 100.0F, $composer2, true);
            // & 0x3fe forwards bits 1-9, the slots of state, onActionClick and
            // onLockdownUninstallClick, matching the footer's first three parameters; the defaults
            // mask 0 means the bottom-centre modifier given here is used.
            BlockScreenFooter(state, onActionClick, onLockdownUninstallClick, boxScope.align(emptyModifier, bottomCenter),
                    $composer2, $dirty2 & 0x3fe, 0);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        // Normal exit after the standard layout or a skip; installs the third restart variant.
        endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        updateScope = new BlockScreenContentLambda(state, onActionClick, onLockdownUninstallClick, onRatingUpAction,
                $changed, 2);
        endRestartGroup.updateScope = updateScope;
    }

    /**
     * Restart body reached through recomposeRebootContent; it reruns BlockScreenContent with the
     * stored flags plus bit 0, and $force is not read.
     */
    private static final Unit BlockScreenContent$lambda$0(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        BlockScreenContent(state, onActionClick, onLockdownUninstallClick, onRatingUpAction, $composer,
                BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body reached through recomposeCustomAppContent; the same rerun with bit 0 set.
     */
    private static final Unit BlockScreenContent$lambda$2(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        BlockScreenContent(state, onActionClick, onLockdownUninstallClick, onRatingUpAction, $composer,
                BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Transition reached through contentTransitionSpec: the entering content and the leaving
     * content each get a 500 ms tween with no delay, paired by togetherWith so both run at the
     * same time.
     */
    private static final TransitionSpec BlockScreenContent$lambda$3$0$1$0(TransitionScope scope) {
        return AnimatedNavHost.togetherWith(
                AnimationHelper.enterTransition(PaddingHelper.tween(500, 0, null, 6), 2),
                AnimationHelper.exitTransition(PaddingHelper.tween(500, 0, null, 6), 2));
    }

    /**
     * Restart body reached through recomposeBlockScreenContent; the same rerun with bit 0 set.
     */
    private static final Unit BlockScreenContent$lambda$4(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        BlockScreenContent(state, onActionClick, onLockdownUninstallClick, onRatingUpAction, $composer,
                BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bottom strip of the standard page: a column with an optional count of today's blocks
     * followed by the main button, whose label, enabled flag and click come from state and
     * onActionClick. The modifier is optional: bit 8 of $default marks it as omitted, and
     * EmptyModifier is then used.
     */
    private static final void BlockScreenFooter(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Modifier modifier, Composer $composer, int $changed, int $default) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1152472194);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(onActionClick) ? 32 : 16;
        }
        // An omitted modifier forces its slot to 0xc00 so no comparison is made; the actual swap
        // to EmptyModifier happens only once the body is known to run.
        int modifierDefault = $default & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifier2 = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 0x413 keeps bit 0 and the low bits of the state, onActionClick and modifier slots; 1042
        // (2 + 16 + 1024) is the all-unchanged value that allows a skip.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x413) != 1042)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = emptyModifier;
            }
            ProvidedLocal colorSchemeLocal = MaterialTheme.localColorScheme;
            long textColor = ((ColorScheme) $composer2.consume(colorSchemeLocal)).onBackground;
            FloatAnimations.animateFloatAsState(state.isBackButtonEnabled() ? 1.0F : 0.4F,
                    PaddingHelper.tween(300, 0, null, 6), "buttonAlpha", $composer2, 3120, 20);
            FloatAnimations.animateFloatAsState(state.isBackButtonEnabled() ? 1.0F : 0.6F,
                    PaddingHelper.tween(300, 0, null, 6), "textAlpha", $composer2, 3120, 20);
            // The column fills the width of the resolved modifier, paints the theme background
            // behind itself, centres its children and keeps 26 units of bottom padding.
            Modifier columnModifier = PaddingHelper.paddingDefault(ComposeUtils.background(
                    ModifierCompanion.fillMaxWidth(modifier2, 1.0F),
                    ((ColorScheme) $composer2.consume(colorSchemeLocal)).background, ColorTint.rectangle),
                    0.0F, 0.0F, 0.0F, 26.0F, 7);
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.rememberColumnMeasurePolicy(Arrangement.top,
                    centerHorizontally, $composer2, 48);
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext localMap = $composer2.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize($composer2, columnModifier);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, ComposeNodeKeys.measurePolicy, columnPolicy);
            ComposerExtensions.set($composer2, ComposeNodeKeys.localMap, localMap);
            Integer hash = compositeKeyHash;
            ComposerExtensions.set($composer2, ComposeNodeKeys.compositeKeyHash, hash);
            ComposerExtensions.updateNode($composer2);
            ComposerExtensions.set($composer2, ComposeNodeKeys.modifier, materialized);
            BlockScreenType currentType;
            // The count line needs todaysBlocks above 0, a non-null type and a type whose
            // isTutorial() is false. Example: 5 blocks on a tutorial type, or 0 blocks on any
            // type, shows only the button; 5 blocks on a non-tutorial type shows the line as well.
            if (state.getTodaysBlocks() > 0L && (currentType = state.getType()) != null && !currentType.isTutorial()) {
                $composer2.startReplaceGroup(2062875523);
                // The count is the single format argument of the string resource; the line uses 16
                // sp, the medium family and the onBackground colour, with 14 units above and 10
                // below.
                String blockedTodayText = ComposeResources.formattedStringResource(
                        R.string.block_screen_sessions_blocked_today_text, new Object[]{state.getTodaysBlocks()},
                        $composer2);
                long fontSize = TextUnits.sp(16);
                FontFamily blocker_medium = BlockScreenComposeKt.blocker_medium;
                Text.text(blockedTodayText, PaddingHelper.paddingDefault(emptyModifier, 0.0F, 14.0F, 0.0F, 10.0F, 5),
                        textColor, fontSize, null, blocker_medium, 0L, null, new TextAlignOption(3), 0L, 0, false, 0, 0,
                        null, $composer2, 12607536, 0, 260968);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(2063307322);
                $composer2.endGroup(false);
            }
            // $dirty << 21 & 0xe000000 moves onActionClick's slot from bits 4-6 to bits 25-27, the
            // slot of the ninth argument, where the callback is passed.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null, state.getBackButtonText(), 0L, 0L, 0L, 0L, 0.0F, 0.0F,
                    onActionClick, state.isBackButtonEnabled(), 0.0F, null, null, $composer2,
                    $dirty << 21 & 0xe000000, 0, 7421);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 is the resolved modifier (EmptyModifier when omitted), and $default is
            // passed on unchanged, so a restart still treats the modifier as omitted.
            endRestartGroup.updateScope = new BlockScreenFooterLambda(state, onActionClick, onLockdownUninstallClick,
                    modifier2, $changed, $default, 2);
        }
    }

    private static final float BlockScreenFooter$lambda$0(ValueState valueState) {
        return ((Number) valueState.getValue()).floatValue();
    }

    private static final float BlockScreenFooter$lambda$1(ValueState valueState) {
        return ((Number) valueState.getValue()).floatValue();
    }

    /**
     * Restart body reached through recomposeBlockScreenFooter; it keeps $default as given so the
     * modifier is resolved the same way, and $force is not read.
     */
    private static final Unit BlockScreenFooter$lambda$3(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Modifier modifier, int $changed, int $default, Composer $composer,
            int $force) {
        BlockScreenFooter(state, onActionClick, onLockdownUninstallClick, modifier, $composer,
                BitUtils.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Preview for BLOCK_SCREEN_INSTA_FACEBOOK_REELS with a two-entry list; it follows the same
     * theme-and-content path as the AI-blocking preview but installs a BlockScreenPreviewLambda as
     * its restart callback.
     */
    public static final void BlockScreenInstagramReelsPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1442349583);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.BLOCK_SCREEN_INSTA_FACEBOOK_REELS;
            List list = CollectionsHelper.listOf(new String[]{"Instagram Reels", "blocked by SiteGuard."});
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "Instagram Reels",
                    "Instagram Reels was blocked by SiteGuard.", list, null, 10L, "Go back", true, false, false,
                    false, "Don't trade your long-term goals for temporary pleasure.", null, null, 25632, null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(-982164396, new BlockScreenLambda(previewState, 6), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 5);
        }
    }

    /**
     * Content body for the reels preview: three do-nothing callbacks are created on the first pass
     * only, then the page is drawn with the same 3504 flags every preview body uses.
     */
    private static final Unit BlockScreenInstagramReelsPreview$lambda$0(BlockScreenUiState previewState,
            Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new EmptyLambda(2);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new EmptyLambda(3);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(13);
                $composer2.updateRememberedValue(it$iv3);
            }
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing action click for the reels preview; the two bodies after it are the lockdown
     * click and the rating callback, which ignores its float.
     */
    private static final Unit BlockScreenInstagramReelsPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenInstagramReelsPreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenInstagramReelsPreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the reels preview, reached through recomposeInstagramReelsPreview.
     */
    private static final Unit BlockScreenInstagramReelsPreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenInstagramReelsPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview for KEYWORD_IN_BLOCK_LIST_BLOCKING with a two-entry list, drawn through BlockerTheme
     * and BlockScreenContent like the other previews.
     */
    public static final void BlockScreenKeywordPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-545461051);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.KEYWORD_IN_BLOCK_LIST_BLOCKING;
            List list = CollectionsHelper.listOf(new String[]{"Gaming", "blocked by SiteGuard."});
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "Gaming",
                    "A site containing 'Gaming' was blocked by SiteGuard.", list, null, 2L, "Stay disciplined", true,
                    false, false, true, "The only way to do great work is to love what you do.", null, null, 25632,
                    null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(251865026, new BlockScreenLambda(previewState, 1), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 0);
        }
    }

    /**
     * Keyword preview body: each of the three callbacks is created only while its slot holds
     * EMPTY, then the page is drawn.
     */
    private static final Unit BlockScreenKeywordPreview$lambda$0(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new CallbackLambda(27);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new CallbackLambda(28);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(11);
                $composer2.updateRememberedValue(it$iv3);
            }
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing bodies for the keyword preview's action click, lockdown click and rating
     * callback, in that order, exposed by the keyword wrappers.
     */
    private static final Unit BlockScreenKeywordPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenKeywordPreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenKeywordPreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the keyword preview, reached through recomposeKeywordPreview.
     */
    private static final Unit BlockScreenKeywordPreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenKeywordPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview for APP_IN_BLOCK_LIST_BLOCKING whose reason string contains a line break; its
     * restart callback is a BlockScreenPreviewLambda with 3 as second argument.
     */
    public static final void BlockScreenPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(574257976);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.APP_IN_BLOCK_LIST_BLOCKING;
            List list = CollectionsHelper.listOf(new String[]{"Facebook", "blocked by SiteGuard."});
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "Facebook",
                    "Facebook was blocked by SiteGuard.\nas it was added to your block list", list, null, 5L,
                    "Open new tab", true, true, false, true,
                    "Every time you resist temptation, you grow stronger than it.", null, null, 25632, null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(-1857031461, new BlockScreenLambda(previewState, 4), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 3);
        }
    }

    /**
     * App preview body: three callbacks remembered on the first pass, then BlockScreenContent with
     * flags 3504.
     */
    private static final Unit BlockScreenPreview$lambda$0(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new CallbackLambda(25);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new CallbackLambda(26);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(10);
                $composer2.updateRememberedValue(it$iv3);
            }
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing action click, lockdown click and rating callback of the app preview, exposed by
     * the blockScreenPreview wrappers.
     */
    private static final Unit BlockScreenPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenPreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenPreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the app preview, reached through recomposeBlockScreenPreview.
     */
    private static final Unit BlockScreenPreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview for BLOCK_SCREEN_YOUTUBE_SEARCH. That type is in StaticBackgroundLayer's search
     * group, so whenever the background layer is drawn its image gets 180 units of bottom padding.
     */
    public static final void BlockScreenSearchPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-171374416);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.BLOCK_SCREEN_YOUTUBE_SEARCH;
            List list = CollectionsHelper.listOf(new String[]{"YouTube search", "blocked by SiteGuard."});
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "YouTube Search",
                    "YouTube search was blocked by SiteGuard.", list, null, 5L, "Open new tab", true, false, false,
                    false, "Every time you resist temptation, you grow stronger than it.", null, null, 25632, null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(-1254032877, new BlockScreenLambda(previewState, 5), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 4);
        }
    }

    /**
     * Search preview body: callbacks remembered once, then the page drawn with flags 3504.
     */
    private static final Unit BlockScreenSearchPreview$lambda$0(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new CallbackLambda(19);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new CallbackLambda(20);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(7);
                $composer2.updateRememberedValue(it$iv3);
            }
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing callbacks of the search preview: action click, lockdown click, and a rating
     * callback that ignores its float.
     */
    private static final Unit BlockScreenSearchPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenSearchPreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenSearchPreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the search preview, reached through recomposeSearchPreview.
     */
    private static final Unit BlockScreenSearchPreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenSearchPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview for BLOCK_SCREEN_SETTING_SECTION, a type in StaticBackgroundLayer's settings group:
     * when the layer is drawn its image sits at top centre with 90 units of top padding.
     */
    public static final void BlockScreenSettingSectionPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-279671357);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.BLOCK_SCREEN_SETTING_SECTION;
            List list = CollectionsHelper.listOf(new String[]{"Settings", "blocked by SiteGuard."});
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "Settings Section",
                    "Settings was blocked by SiteGuard.", list, null, 1L, "Go back", true, false, false, false,
                    "Stay disciplined and focused.", null, null, 25632, null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(180513830, new BlockScreenLambda(previewState, 3), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 2);
        }
    }

    /**
     * Setting-section preview body: callbacks remembered once, then the page drawn with flags
     * 3504.
     */
    private static final Unit BlockScreenSettingSectionPreview$lambda$0(BlockScreenUiState previewState,
            Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new CallbackLambda(21);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new CallbackLambda(22);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(8);
                $composer2.updateRememberedValue(it$iv3);
            }
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing callbacks of the setting-section preview, in the order action click, lockdown
     * click, rating.
     */
    private static final Unit BlockScreenSettingSectionPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenSettingSectionPreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenSettingSectionPreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the setting-section preview, reached through
     * recomposeSettingSectionPreview.
     */
    private static final Unit BlockScreenSettingSectionPreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenSettingSectionPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview for WEBSITE_IN_BLOCK_LIST_BLOCKING; like the search types, this type gives the
     * background image 180 units of bottom padding when that layer is drawn.
     */
    public static final void BlockScreenWebsitePreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(76318931);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenType type = BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING;
            List list = CollectionsHelper.listOf(new String[]{"instagram.com", "blocked by SiteGuard."});
            BlockScreenUiState previewState = new BlockScreenUiState(type, 1L, "instagram.com",
                    "instagram.com was blocked by SiteGuard.\nas it was added to your block list", list, null, 3L,
                    "Focus on work", true, false, false, true,
                    "Your future self will thank you for what you do today.", null, null, 25632, null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(873645008, new BlockScreenLambda(previewState, 2), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 1);
        }
    }

    /**
     * Website preview body: callbacks remembered once, then the page drawn with flags 3504.
     */
    private static final Unit BlockScreenWebsitePreview$lambda$0(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new CallbackLambda(24);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 onActionClick = (Function0) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new EmptyLambda(1);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onLockdownUninstallClick = (Function0) it$iv2;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = new PlaceholderLambda(14);
                $composer2.updateRememberedValue(it$iv3);
            }
            BlockScreenContent(previewState, onActionClick, onLockdownUninstallClick, (Function1) it$iv3, $composer2,
                    3504);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing callbacks of the website preview, in the order action click, lockdown click,
     * rating.
     */
    private static final Unit BlockScreenWebsitePreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenWebsitePreview$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit BlockScreenWebsitePreview$lambda$0$2$0(float it) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the website preview, reached through recomposeWebsitePreview.
     */
    private static final Unit BlockScreenWebsitePreview$lambda$1(int $changed, Composer $composer, int $force) {
        BlockScreenWebsitePreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Exposes the website preview's rating callback, which ignores the value it gets.
     */
    public static Unit websitePreviewRatingAction(float it) {
        return BlockScreenWebsitePreview$lambda$0$2$0(it);
    }

    /**
     * Exposes the website preview's lockdown click, which does nothing.
     */
    public static Unit websitePreviewLockdownClick() {
        return BlockScreenWebsitePreview$lambda$0$1$0();
    }

    /**
     * Restart entry for the setting-section preview.
     */
    public static Unit recomposeSettingSectionPreview(int $changed, Composer $composer, int $force) {
        return BlockScreenSettingSectionPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Restart entry for the search preview.
     */
    public static Unit recomposeSearchPreview(int $changed, Composer $composer, int $force) {
        return BlockScreenSearchPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Exposes the reels preview's rating callback; the value is ignored.
     */
    public static Unit instagramReelsPreviewRatingAction(float it) {
        return BlockScreenInstagramReelsPreview$lambda$0$2$0(it);
    }

    /**
     * Exposes the app preview's lockdown click, which does nothing.
     */
    public static Unit blockScreenPreviewLockdownClick() {
        return BlockScreenPreview$lambda$0$1$0();
    }

    /**
     * Exposes the rating card's body; the bar and the submit button inside it share the
     * ratingState passed here, which must be a FloatStateImpl.
     */
    public static Unit ratingCardContent(Function1 onRatingUpAction, FloatState ratingState,
            ColumnScopeLayout $this$Card, Composer $composer, int $changed) {
        return RatingCard$lambda$3(onRatingUpAction, ratingState, $this$Card, $composer, $changed);
    }

    /**
     * Restart entry for BlockScreenFooter, with its defaults mask passed through.
     */
    public static Unit recomposeBlockScreenFooter(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Modifier modifier, int $changed, int $default, Composer $composer,
            int $force) {
        return BlockScreenFooter$lambda$3(state, onActionClick, onLockdownUninstallClick, modifier, $changed, $default,
                $composer, $force);
    }

    /**
     * Restart entry for the app preview.
     */
    public static Unit recomposeBlockScreenPreview(int $changed, Composer $composer, int $force) {
        return BlockScreenPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Restart entry for RatingCard.
     */
    public static Unit recomposeRatingCard(Function1 onRatingUpAction, int $changed, Composer $composer, int $force) {
        return RatingCard$lambda$4(onRatingUpAction, $changed, $composer, $force);
    }

    /**
     * Restart entry for the reboot preview.
     */
    public static Unit recomposeRebootBlockScreenPreview(int $changed, Composer $composer, int $force) {
        return RebootBlockScreenPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Exposes the app preview's content body.
     */
    public static Unit blockScreenPreviewContent(BlockScreenUiState previewState, Composer $composer, int $changed) {
        return BlockScreenPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Exposes the submit step: it calls onRatingUpAction only when the rating held in ratingState
     * is above 0.
     */
    public static Unit submitRating(Function1 onRatingUpAction, FloatState ratingState) {
        return RatingCard$lambda$3$0$2$0(onRatingUpAction, ratingState);
    }

    /**
     * Exposes the setting-section preview's lockdown click, which does nothing.
     */
    public static Unit settingSectionPreviewLockdownClick() {
        return BlockScreenSettingSectionPreview$lambda$0$1$0();
    }

    /**
     * Restart entry for BlockScreenContent through BlockScreenContent$lambda$0.
     */
    public static Unit recomposeRebootContent(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        return BlockScreenContent$lambda$0(state, onActionClick, onLockdownUninstallClick, onRatingUpAction, $changed,
                $composer, $force);
    }

    /**
     * Restart entry for BlockScreenContent through BlockScreenContent$lambda$4.
     */
    public static Unit recomposeBlockScreenContent(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        return BlockScreenContent$lambda$4(state, onActionClick, onLockdownUninstallClick, onRatingUpAction, $changed,
                $composer, $force);
    }

    /**
     * Card asking for a star rating that is then submitted through onRatingUpAction. The rating
     * lives in a FloatStateImpl created in this call's first slot with value 0 and reused on every
     * later pass; the card content receives it together with onRatingUpAction. The card is full
     * width with 20 units of outer padding, 25-unit rounded corners and a fixed card colour.
     */
    public static final void RatingCard(Function1 onRatingUpAction, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(587176247);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onRatingUpAction) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // One parameter only: the body may be skipped when its slot reads 2 (unchanged) and bit 0
        // is clear.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Object it$iv = $composer2.rememberedValue();
            if (it$iv == ComposerEmptyMarker.EMPTY) {
                it$iv = new FloatStateImpl(0.0F);
                $composer2.updateRememberedValue(it$iv);
            }
            FloatState ratingState = (FloatState) it$iv;
            Surface2.card(PaddingHelper.paddingAll(ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 20.0F),
                    ShapeDefaults.roundedCorner(25.0F),
                    CardColorDefaults.cardColors(ColorUtils.cardColor, $composer2, 24582), null,
                    ComposableLambdaFactory.composableLambda(1656735273,
                            new ComposableLambda(6, onRatingUpAction, ratingState), $composer2),
                    $composer2, 196614, 24);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart callback ScreenLambda2 with 0 as last argument; StaticBackgroundLayer uses
            // the same class with 1.
            endRestartGroup.updateScope = new ScreenLambda2(onRatingUpAction, $changed, 0);
        }
    }

    /**
     * Reads the rating; the cast assumes the FloatStateImpl created in RatingCard, and any other
     * FloatState would fail it.
     */
    private static final float RatingCard$lambda$1(FloatState ratingState) {
        return ((FloatStateImpl) ratingState).getFloatValue();
    }

    /**
     * Writes the rating into the same FloatStateImpl; the only caller in this file passes
     * user-made ratings.
     */
    private static final void RatingCard$lambda$2(FloatState ratingState, float rating) {
        ((FloatStateImpl) ratingState).setFloatValue(rating);
    }

    /**
     * Body of the rating card: a bordered column with a title, a divider, an explanatory line, a
     * native RatingBar and a submit button. The bar writes into ratingState and the button reads
     * it, so both work on the one state object passed in.
     */
    private static final Unit RatingCard$lambda$3(Function1 onRatingUpAction, FloatState ratingState,
            ColumnScopeLayout $this$Card, Composer $composer, int $changed) {
        // 0x11 keeps bits 0 and 4; 16 (bit 4 set, bit 0 clear) is the only value for which the
        // body may be skipped.
        boolean shouldRun = ($changed & 0x11) != 16;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            ProvidedLocal colorSchemeLocal = MaterialTheme.localColorScheme;
            long surfaceColor = ((ColorScheme) $composer2.consume(colorSchemeLocal)).surface;
            ShapeRef rectangle = ColorTint.rectangle;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Column styled with the surface colour, a 0.5-unit border in onSurface at 10% alpha
            // following 25-unit rounded corners, and 18 units of inner padding; children align to
            // the start edge.
            Modifier columnModifier = PaddingHelper.paddingAll(BorderStrokeFactory.border(
                    ComposeUtils.background(emptyModifier, surfaceColor, rectangle), 0.5F,
                    ColorUtils.withAlpha(0.1F, ((ColorScheme) $composer2.consume(colorSchemeLocal)).onSurface),
                    ShapeDefaults.roundedCorner(25.0F)), 18.0F);
            HorizontalAlignment start = Alignment2.start;
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.rememberColumnMeasurePolicy(Arrangement.top, start,
                    $composer2, 48);
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext localMap = $composer2.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize($composer2, columnModifier);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, ComposeNodeKeys.measurePolicy, columnPolicy);
            ComposerExtensions.set($composer2, ComposeNodeKeys.localMap, localMap);
            Integer hash = compositeKeyHash;
            ComposerExtensions.set($composer2, ComposeNodeKeys.compositeKeyHash, hash);
            ComposerExtensions.updateNode($composer2);
            ComposerExtensions.set($composer2, ComposeNodeKeys.modifier, materialized);
            // Title in 20 sp medium onSurface; the divider below has 16 units of vertical space
            // around it and the same 10% onSurface colour as the border.
            String title = ComposeResources.stringResource(R.string.block_screen_please_rate_experience, $composer2);
            long titleColor = ((ColorScheme) $composer2.consume(colorSchemeLocal)).onSurface;
            long titleSize = TextUnits.sp(20);
            FontFamily blocker_medium = BlockScreenComposeKt.blocker_medium;
            Text.text(title, null, titleColor, titleSize, null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0,
                    null, $composer2, 12607488, 0, 261994);
            ComposeRemember.divider(PaddingHelper.paddingSymmetric(emptyModifier, 0.0F, 16.0F, 1), 0.5F,
                    ColorUtils.withAlpha(0.1F, ((ColorScheme) $composer2.consume(colorSchemeLocal)).onSurface),
                    $composer2, 54, 0);
            // Explanatory line at 70% onSurface alpha in 16 sp, followed by 24 units of space
            // before the bar.
            Text.text(ComposeResources.stringResource(R.string.block_screen_rate_card_text, $composer2), null,
                    ColorUtils.withAlpha(0.7F, ((ColorScheme) $composer2.consume(colorSchemeLocal)).onSurface),
                    TextUnits.sp(16), null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2,
                    12607488, 0, 261994);
            ComposeRemember.spacer($composer2, ModifierCompanion.height(emptyModifier, 24.0F));
            // Remembered once so the same function object reaches androidView on every pass.
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (it$iv == empty) {
                it$iv = new PlaceholderLambda(9);
                $composer2.updateRememberedValue(it$iv);
            }
            Function1 ratingBarFactory = (Function1) it$iv;
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            HorizontalAlignModifier ratingBarModifier = new HorizontalAlignModifier(centerHorizontally);
            // Captures ratingState and is created only once; ratingState never changes identity,
            // so no key is needed.
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = new FloatStateLambda(ratingState, 0);
                $composer2.updateRememberedValue(it$iv2);
            }
            // The bar is centred horizontally in the start-aligned column through its own
            // HorizontalAlignModifier.
            PaddingHelper.androidView(ratingBarFactory, ratingBarModifier, (Function1) it$iv2, $composer2, 390, 0);
            ComposeRemember.spacer($composer2, ModifierCompanion.height(emptyModifier, 24.0F));
            HorizontalAlignModifier buttonModifier = new HorizontalAlignModifier(centerHorizontally);
            String submitText = ComposeResources.stringResource(R.string.submit_text, $composer2);
            // The submit action is rebuilt whenever onRatingUpAction changes, so the button does
            // not keep calling an earlier callback; ratingState is the same object on every pass
            // and needs no key.
            boolean invalid = $composer2.changed(onRatingUpAction);
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid || it$iv3 == empty) {
                it$iv3 = new ActionInvoker(14, onRatingUpAction, ratingState);
                $composer2.updateRememberedValue(it$iv3);
            }
            // Submit button centred horizontally, 24 units below the bar.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(buttonModifier, submitText, 0L, 0L, 0L, 0L, 0.0F, 0.0F,
                    (Function0) it$iv3, false, 0.0F, null, null, $composer2, 0, 0, 7932);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Five stars in whole-star steps, so ratings stored from this bar are whole numbers between 0
     * and 5.
     */
    private static final RatingBar RatingCard$lambda$3$0$0$0(Context context) {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0F);
        return ratingBar;
    }

    /**
     * Installs the change listener each time it runs; the listener forwards to the method below
     * with the state captured here.
     */
    private static final Unit RatingCard$lambda$3$0$1$0(FloatState ratingState, RatingBar ratingBar) {
        ratingBar.setOnRatingBarChangeListener(
                (bar, rating, fromUser) -> RatingCard$lambda$3$0$1$0$0(ratingState, bar, rating, fromUser));
        return Unit.INSTANCE;
    }

    private static final void RatingCard$lambda$3$0$1$0$0(FloatState ratingState, RatingBar ratingBar, float rating,
            boolean fromUser) {
        // Only changes made by the user are written; a rating set from code does not reach
        // ratingState.
        if (fromUser) {
            RatingCard$lambda$2(ratingState, rating);
        }
    }

    private static final Unit RatingCard$lambda$3$0$2$0(Function1 onRatingUpAction, FloatState ratingState) {
        // Submits only a positive rating. Example: pressing submit before touching the bar reads 0
        // and does nothing; after choosing the third star it reads 3.0 and calls onRatingUpAction
        // with 3.0.
        if (RatingCard$lambda$1(ratingState) > 0.0F) {
            onRatingUpAction.invoke(RatingCard$lambda$1(ratingState));
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body for RatingCard, reached through recomposeRatingCard.
     */
    private static final Unit RatingCard$lambda$4(Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        RatingCard(onRatingUpAction, $composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Screen for the fresh-reboot type: a full-size box holding a centred column with a 280-unit
     * Rive animation and a title, plus a footer column with only the button. The animation needs a
     * worker queue and a file loaded from a raw resource; when the queue is null or the load does
     * not succeed, the animation box stays empty while the title and button still render.
     */
    public static final void RebootBlockScreen(BlockScreenUiState state, Function0 onActionClick, Composer $composer,
            int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(171803249);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(state) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Second slot for onActionClick: 32 when changed, 16 when not, unless the caller already
        // filled it.
        int $dirty2 = ($changed & 0x30) == 0 ? $dirty | ($composer2.changedInstance(onActionClick) ? 32 : 16) : $dirty;
        // 0x13 keeps bit 0 and the low bits of both slots; 18 (2 + 16) is the all-unchanged value
        // that allows a skip.
        if ($composer2.shouldExecute($dirty2 & 1, ($dirty2 & 0x13) != 18)) {
            FillElement fillMaxSize = ModifierCompanion.fillMaxSize;
            ProvidedLocal colorSchemeLocal = MaterialTheme.localColorScheme;
            // Outer box in the theme background, full size; it hosts the centred column and the
            // footer.
            Modifier boxModifier = ComposeUtils.background(fillMaxSize,
                    ((ColorScheme) $composer2.consume(colorSchemeLocal)).background, ColorTint.rectangle);
            MeasurePolicy measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(Alignment2.topStart, false);
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext localMap = $composer2.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize($composer2, boxModifier);
            $composer2.startReusableNode();
            boolean inserting = $composer2.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.nodeConstructor;
            if (inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposerExtensions.set($composer2, setMeasurePolicy, measurePolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.localMap;
            ComposerExtensions.set($composer2, setLocalMap, localMap);
            Integer hash = compositeKeyHash;
            ComposeNodeKey setCompositeKeyHash = ComposeNodeKeys.compositeKeyHash;
            ComposerExtensions.set($composer2, setCompositeKeyHash, hash);
            ComposerExtensions.updateNode($composer2);
            ComposeNodeKey setModifier = ComposeNodeKeys.modifier;
            ComposerExtensions.set($composer2, setModifier, materialized);
            BoxAlignment boxScope = BoxAlignment.INSTANCE;
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The column is full width, centred in the box, with 24 units of horizontal padding,
            // and centres its children horizontally.
            Modifier fullWidth = ModifierCompanion.fillMaxWidth(emptyModifier, 1.0F);
            ContentAlignment center = Alignment2.center;
            Modifier columnModifier = PaddingHelper.paddingSymmetric(boxScope.align(fullWidth, center), 24.0F, 0.0F, 2);
            VerticalArrangement top = Arrangement.top;
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.rememberColumnMeasurePolicy(top, centerHorizontally,
                    $composer2, 48);
            int columnKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext columnLocalMap = $composer2.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUtils.materialize($composer2, columnModifier);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, setMeasurePolicy, columnPolicy);
            ComposerExtensions.set($composer2, setLocalMap, columnLocalMap);
            ComposerHelper.setKeyHash(columnKeyHash, $composer2, setCompositeKeyHash, $composer2);
            ComposerExtensions.set($composer2, setModifier, columnMaterialized);
            // Fixed 280 by 280 box for the animation, with its content centred.
            Modifier animationModifier = ModifierCompanion.size(emptyModifier, 280.0F);
            MeasurePolicy animationPolicy = BoxMeasure.rememberBoxMeasurePolicy(center, false);
            int animationKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext animationLocalMap = $composer2.currentCompositionLocalMap();
            Modifier animationMaterialized = ComposeUtils.materialize($composer2, animationModifier);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, setMeasurePolicy, animationPolicy);
            ComposerExtensions.set($composer2, setLocalMap, animationLocalMap);
            ComposerHelper.setKeyHash(animationKeyHash, $composer2, setCompositeKeyHash, $composer2);
            ComposerExtensions.set($composer2, setModifier, animationMaterialized);
            // A mutable state holding null is remembered once and handed to the worker call.
            Object it$iv = $composer2.rememberedValue();
            if (it$iv == ComposerEmptyMarker.EMPTY) {
                it$iv = ComposerExtensions.mutableStateOf(null);
                $composer2.updateRememberedValue(it$iv);
            }
            // When this returns null an empty group marks that case and the 280-unit box is left
            // empty.
            CommandQueue queue = RememberRiveWorkerKt.rememberRiveWorkerOrNull((MutableState) it$iv, false, false, null,
                    false, $composer2, 6, 30);
            if (queue != null) {
                $composer2.startReplaceGroup(-774607371);
                // The Rive file is read from R.raw.dog_setting_up_dashboard_anim through the
                // worker's command queue.
                Result<RiveFile> result = RiveFileKt.rememberRiveFile(
                        RiveFileSource.RawRes.Companion.from(R.raw.dog_setting_up_dashboard_anim, $composer2, 48),
                        queue, $composer2, RiveFileSource.RawRes.$stable | CommandQueue.$stable << 3);
                // Only Result.Success draws; any other result leaves the box empty on this pass.
                if (result instanceof Result.Success) {
                    $composer2.startReplaceGroup(-774322512);
                    RiveFile riveFile = (RiveFile) ((Result.Success) result).getValue();
                    // Default artboard of the file with its state machine named SettingUp;
                    // Fit.Contain with centre alignment scales the whole artboard to fit inside
                    // the 280-unit box.
                    Artboard artboard = ArtboardKt.rememberArtboard(riveFile, null, $composer2, 0, 2);
                    int artboardStable = Artboard.$stable;
                    RiveKt.Rive(riveFile, fillMaxSize, false, artboard,
                            StateMachineKt.rememberStateMachine(artboard, "SettingUp", $composer2, artboardStable | 0x30, 0),
                            null, new Fit.Contain(Alignment.Center), 0, null, null, null, null, null, $composer2,
                            artboardStable << 9 | 0x30 | StateMachine.$stable << 12 | Fit.Contain.$stable << 18, 0,
                            8100);
                    $composer2.endGroup(false);
                } else {
                    $composer2.startReplaceGroup(-773769937);
                    $composer2.endGroup(false);
                }
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(-773752081);
                $composer2.endGroup(false);
            }
            // Ends the animation box and adds a 24-unit spacer before the title.
            ComposerHelper.endNodeWithSpacer($composer2, true, emptyModifier, 24.0F, $composer2);
            // Title in 24 sp bold onBackground.
            String title = ComposeResources.stringResource(R.string.block_screen_restoring_protection, $composer2);
            long titleSize = TextUnits.sp(24);
            FontFamily blocker_bold = BlockScreenComposeKt.blocker_bold;
            Text.text(title, null, ((ColorScheme) $composer2.consume(colorSchemeLocal)).onBackground, titleSize, null,
                    blocker_bold, 0L, null, new TextAlignOption(3), 0L, 0, false, 0, 0, null, $composer2, 12607488, 0,
                    260970);
            // Closes the centred column; the footer column that follows is a child of the outer
            // box.
            $composer2.endGroup(true);
            // Footer column is full width at the box's bottom centre with 26 units of bottom
            // padding, the same spacing as BlockScreenFooter but with no blocked-today line.
            Modifier footerModifier = PaddingHelper.paddingDefault(
                    boxScope.align(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0F), Alignment2.bottomCenter),
                    0.0F, 0.0F, 0.0F, 26.0F, 7);
            ColumnPolicy footerPolicy = ColumnMeasurePolicy.rememberColumnMeasurePolicy(top, centerHorizontally,
                    $composer2, 48);
            int footerKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext footerLocalMap = $composer2.currentCompositionLocalMap();
            Modifier footerMaterialized = ComposeUtils.materialize($composer2, footerModifier);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, setMeasurePolicy, footerPolicy);
            ComposerExtensions.set($composer2, setLocalMap, footerLocalMap);
            ComposerHelper.setKeyHash(footerKeyHash, $composer2, setCompositeKeyHash, $composer2);
            ComposerExtensions.set($composer2, setModifier, footerMaterialized);
            // Same button and slot shift as in BlockScreenFooter: onActionClick's bits 4-6 move to
            // bits 25-27.
            ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null, state.getBackButtonText(), 0L, 0L, 0L, 0L, 0.0F, 0.0F,
                    onActionClick, state.isBackButtonEnabled(), 0.0F, null, null, $composer2,
                    $dirty2 << 21 & 0xe000000, 0, 7421);
            // The first endGroup(true) closes the footer column, the second the outer box.
            $composer2.endGroup(true);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart callback StateActionLambda holding state, onActionClick and the incoming
            // flags.
            endRestartGroup.updateScope = new StateActionLambda(state, onActionClick, $changed, 4);
        }
    }

    /**
     * Restart body for RebootBlockScreen, reached through recomposeRebootBlockScreen.
     */
    private static final Unit RebootBlockScreen$lambda$1(BlockScreenUiState state, Function0 onActionClick,
            int $changed, Composer $composer, int $force) {
        RebootBlockScreen(state, onActionClick, $composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview of the reboot screen, drawn directly with RebootBlockScreen instead of through
     * BlockScreenContent.
     */
    public static final void RebootBlockScreenPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1010322877);
        if ($composer2.shouldExecute($changed & 1, $changed != 0)) {
            BlockScreenUiState previewState = new BlockScreenUiState(
                    BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP, 0L, null, null, null, null, 0L, "15", false,
                    false, false, false, null, null, null, 32382, null);
            BlockerThemeKt.BlockerTheme(null,
                    ComposableLambdaFactory.composableLambda(-72335584, new BlockScreenLambda(previewState, 7), $composer2),
                    $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BlockScreenPreviewLambda($changed, 6);
        }
    }

    private static final Unit RebootBlockScreenPreview$lambda$0(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            Object it$iv = $composer2.rememberedValue();
            if (it$iv == ComposerEmptyMarker.EMPTY) {
                it$iv = new CallbackLambda(23);
                $composer2.updateRememberedValue(it$iv);
            }
            // 54 is 0x30 | 0x6, filling both slots so RebootBlockScreen makes no changed calls; 54
            // & 0x13 is 18, the unchanged value.
            RebootBlockScreen(previewState, (Function0) it$iv, $composer2, 54);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing action click for the reboot preview, exposed as rebootPreviewActionClick.
     */
    private static final Unit RebootBlockScreenPreview$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * Restart body for the reboot preview, reached through recomposeRebootBlockScreenPreview.
     */
    private static final Unit RebootBlockScreenPreview$lambda$1(int $changed, Composer $composer, int $force) {
        RebootBlockScreenPreview($composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Exposes the reels preview's content body.
     */
    public static Unit instagramReelsPreviewContent(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        return BlockScreenInstagramReelsPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Full-size background image chosen by type. The resource id comes from BlockScreenUtil and
     * the decoded bitmap is cached per id, so a recomposition with the same type decodes nothing.
     * Type groups then set the image's padding and alignment inside the box.
     */
    private static final void StaticBackgroundLayer(BlockScreenType type, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1177716177);
        int $dirty;
        if (($changed & 6) == 0) {
            // The enum is compared by ordinal, with -1 for null, so a null type compares as an
            // ordinary value.
            $dirty = ($composer2.changed(type == null ? -1 : type.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Context context = (Context) $composer2.consume(LocalConfiguration.localContext);
            // typeChanged is true only when the slot holds 4 (changed); the unchanged value 2 and
            // any other caller-supplied pattern keep the cached id. Calls from BlockScreenContent
            // pass 0, so for them the comparison runs here.
            boolean typeChanged = ($dirty & 0xe) == 4;
            Object it$iv = $composer2.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (typeChanged || it$iv == empty) {
                // Resource id recomputed only on a type change or the first pass.
                it$iv = BlockScreenUtil.Companion.getBlockScreenImageResource(type);
                $composer2.updateRememberedValue(it$iv);
            }
            int imageResId = ((Number) it$iv).intValue();
            // Decoding happens once per id: switching between two types that map to the same id
            // keeps the decoded image, and it is reused until the id changes.
            boolean imageChanged = $composer2.changed(imageResId);
            Object it$iv2 = $composer2.rememberedValue();
            if (imageChanged || it$iv2 == empty) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
                it$iv2 = new BitmapImage(bitmap);
                $composer2.updateRememberedValue(it$iv2);
            }
            ImagePainter imagePainter = (ImagePainter) it$iv2;
            // Layout flags. Example: WEBSITE_IN_BLOCK_LIST_BLOCKING gives 180 units of bottom
            // padding; BLOCK_SCREEN_SETTING_SECTION gives 90 units of top padding and top-centre
            // alignment; AI_BLOCKING gives top-centre alignment; a type outside every group that
            // is not a tutorial gets no padding and centre alignment.
            boolean isAiBlock = type == BlockScreenType.AI_BLOCKING || type == BlockScreenType.SEMI_NUDE_AI_BLOCKING;
            boolean isTutorial = type != null && type.isTutorial();
            boolean isWebsiteBlock = type == BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING;
            boolean isSearchBlock = type == BlockScreenType.BLOCK_SCREEN_TELEGRAM_SEARCH
                    || type == BlockScreenType.BLOCK_SCREEN_FACEBOOK_SEARCH
                    || type == BlockScreenType.BLOCK_SCREEN_INSTA_SEARCH
                    || type == BlockScreenType.BLOCK_SCREEN_TWITTER_SEARCH
                    || type == BlockScreenType.BLOCK_SCREEN_SNAPCHAT_SEARCH
                    || type == BlockScreenType.BLOCK_SCREEN_YOUTUBE_SEARCH;
            boolean isSettingBlock = type == BlockScreenType.BLOCK_SCREEN_SETTING_SECTION
                    || type == BlockScreenType.BLOCK_SCREEN_PREVENT_UNINSTALL
                    || type == BlockScreenType.BLOCK_SCREEN_PHONE_REBOOT
                    || type == BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP
                    || type == BlockScreenType.BLOCK_SCREEN_SPLIT_SCREEN;
            // The box fills its parent with a top-start policy; the image is its only child.
            FillElement fillMaxSize = ModifierCompanion.fillMaxSize;
            MeasurePolicy measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(Alignment2.topStart, false);
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
            CompositionContext localMap = $composer2.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize($composer2, fillMaxSize);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                $composer2.useNode();
            }
            ComposerExtensions.set($composer2, ComposeNodeKeys.measurePolicy, measurePolicy);
            ComposerExtensions.set($composer2, ComposeNodeKeys.localMap, localMap);
            Integer hash = compositeKeyHash;
            ComposerExtensions.set($composer2, ComposeNodeKeys.compositeKeyHash, hash);
            ComposerExtensions.updateNode($composer2);
            ComposerExtensions.set($composer2, ComposeNodeKeys.modifier, materialized);
            // Settings and tutorial screens push the image down; website and search screens leave room at the bottom.
            ComposeRemember.image(imagePainter, null,
                    BoxAlignment.INSTANCE.align(PaddingHelper.paddingDefault(
                            ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F,
                            !isSettingBlock && !isTutorial ? 0.0F : 90.0F, 0.0F,
                            isWebsiteBlock || isSearchBlock ? 180.0F : 0.0F, 5),
                            !isAiBlock && !isSettingBlock && !isTutorial ? Alignment2.center : Alignment2.topCenter),
                    ContentScales.fill, $composer2, 24624, 232);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenLambda2 with 1 as last argument; RatingCard uses the same class with 0.
            endRestartGroup.updateScope = new ScreenLambda2(type, $changed, 1);
        }
    }

    /**
     * Restart body, reached through recomposeStaticBackgroundLayer.
     */
    private static final Unit StaticBackgroundLayer$lambda$3(BlockScreenType type, int $changed, Composer $composer,
            int $force) {
        StaticBackgroundLayer(type, $composer, BitUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Exposes the keyword preview's rating callback; the value is ignored.
     */
    public static Unit keywordPreviewRatingAction(float it) {
        return BlockScreenKeywordPreview$lambda$0$2$0(it);
    }

    /**
     * Exposes the setting-section preview's rating callback; the value is ignored.
     */
    public static Unit settingSectionPreviewRatingAction(float it) {
        return BlockScreenSettingSectionPreview$lambda$0$2$0(it);
    }

    /**
     * Exposes the keyword preview's lockdown click, which does nothing.
     */
    public static Unit keywordPreviewLockdownClick() {
        return BlockScreenKeywordPreview$lambda$0$1$0();
    }

    /**
     * Exposes the 500 ms paired enter and exit transition used for content updates.
     */
    public static TransitionSpec contentTransitionSpec(TransitionScope scope) {
        return BlockScreenContent$lambda$3$0$1$0(scope);
    }

    /**
     * Exposes the app preview's action click, which does nothing.
     */
    public static Unit blockScreenPreviewActionClick() {
        return BlockScreenPreview$lambda$0$0$0();
    }

    /**
     * Exposes the website preview's content body.
     */
    public static Unit websitePreviewContent(BlockScreenUiState previewState, Composer $composer, int $changed) {
        return BlockScreenWebsitePreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Restart entry for RebootBlockScreen.
     */
    public static Unit recomposeRebootBlockScreen(BlockScreenUiState state, Function0 onActionClick, int $changed,
            Composer $composer, int $force) {
        return RebootBlockScreen$lambda$1(state, onActionClick, $changed, $composer, $force);
    }

    /**
     * Exposes the reels preview's action click, which does nothing.
     */
    public static Unit instagramReelsPreviewActionClick() {
        return BlockScreenInstagramReelsPreview$lambda$0$0$0();
    }

    /**
     * Builds annotated text in which each listed word gets a span styled with FontWeights.emphasis
     * and the bold family, scanning left to right and styling each distinct word at most once.
     * Words come from highlightedText plus highlightedTextFontRes. Example: for "Reading comics is
     * blocked" with words blocked and comics, the output is "Reading ", styled "comics", " is ",
     * styled "blocked". The composer and $changed are not read.
     */
    static final AnnotatedText buildAnnotatedReason(CharSequence text, List<String> highlightedText,
            List<String> highlightedTextFontRes, Composer $composer, int $changed, int $default) {
        // Bit 4 of $default marks the third argument as omitted; it then adds no words.
        List extraWords = ($default & 4) != 0 ? EmptyList.INSTANCE : highlightedTextFontRes;
        String fullText = text.toString();
        AnnotatedBuilder output = new AnnotatedBuilder();
        // Cursor into fullText: every character before it has already been copied to the output.
        IntRef startIndex = new IntRef();
        ArrayList allWords = RangeHelper.plus(highlightedText, extraWords);
        // Empty strings are removed before deduplication and sorting, so no zero-length word
        // enters the loop.
        ArrayList nonEmptyWords = new ArrayList<>();
        for (Object word : allWords) {
            if (((String) word).length() > 0) {
                nonEmptyWords.add(word);
            }
        }
        List usedWords = RangeHelper.toList(RangeHelper.toSet(nonEmptyWords));
        // Words are ordered by their next occurrence in the text, missing ones last.
        for (String word : (List<String>) RangeHelper.sortedWith(new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                String word1 = (String) first;
                // Sorting finishes before the loop starts, while the cursor is still 0, so the
                // words are in order of their first occurrence anywhere in the text.
                int index1 = StringsKt.indexOf(fullText, word1, startIndex.element, false, 4);
                Integer position1 = index1 == -1 ? Integer.MAX_VALUE : index1;
                String word2 = (String) second;
                int index2 = StringsKt.indexOf(fullText, word2, startIndex.element, false, 4);
                return position1.compareTo(Integer.valueOf(index2 != -1 ? index2 : Integer.MAX_VALUE));
            }
        }, usedWords)) {
            // Each word is searched only from the cursor onward, so a word whose only occurrence
            // starts before the cursor, including inside an earlier styled span, is skipped.
            // Example: in "Reading comics is blocked", comics is found at 8, "Reading " is copied,
            // comics is styled and the cursor moves to 14; blocked is then found at 18, " is " is
            // copied and the cursor moves to 25.
            int index = StringsKt.indexOf(fullText, word, startIndex.element, false, 4);
            if (index != -1) {
                output.append(fullText.substring(startIndex.element, index));
                int styleIndex = output.startCreateSpan(new SpanStyleData(0L, 0L, FontWeights.emphasis, null, null,
                        blocker_bold, null, 0L, null, null, null, 0L, null, null, 65499));
                // The span is closed in finally, so the builder's open style is ended even if
                // appending throws.
                try {
                    output.append(word);
                } finally {
                    output.endCreateSpan(styleIndex);
                }
                // The cursor moves past the styled word, to its index plus its length.
                startIndex.element = word.length() + index;
            }
        }
        // Copies whatever follows the last styled word; in the example the cursor equals the
        // length 25, so nothing is added.
        if (startIndex.element < fullText.length()) {
            output.append(fullText.substring(startIndex.element));
        }
        return output.build();
    }

    /**
     * Exposes the AI-blocking preview's content body.
     */
    public static Unit aiBlockingPreviewContent(BlockScreenUiState previewState, Composer $composer, int $changed) {
        return BlockScreenAiBlockingPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Restart entry for the keyword preview.
     */
    public static Unit recomposeKeywordPreview(int $changed, Composer $composer, int $force) {
        return BlockScreenKeywordPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Restart entry for the AI-blocking preview.
     */
    public static Unit recomposeAiBlockingPreview(int $changed, Composer $composer, int $force) {
        return BlockScreenAiBlockingPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Exposes the AI-blocking preview's lockdown click, which does nothing.
     */
    public static Unit aiBlockingPreviewLockdownClick() {
        return BlockScreenAiBlockingPreview$lambda$0$1$0();
    }

    /**
     * Exposes the app preview's rating callback; the value is ignored.
     */
    public static Unit blockScreenPreviewRatingAction(float it) {
        return BlockScreenPreview$lambda$0$2$0(it);
    }

    /**
     * Exposes the reboot preview's body, which draws RebootBlockScreen with a remembered
     * do-nothing click.
     */
    public static Unit rebootPreviewContent(BlockScreenUiState previewState, Composer $composer, int $changed) {
        return RebootBlockScreenPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Exposes the setting-section preview's content body.
     */
    public static Unit settingSectionPreviewContent(BlockScreenUiState previewState, Composer $composer,
            int $changed) {
        return BlockScreenSettingSectionPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Restart entry for the reels preview.
     */
    public static Unit recomposeInstagramReelsPreview(int $changed, Composer $composer, int $force) {
        return BlockScreenInstagramReelsPreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Exposes the reboot preview's action click, which does nothing.
     */
    public static Unit rebootPreviewActionClick() {
        return RebootBlockScreenPreview$lambda$0$0$0();
    }

    /**
     * Builds the five-star RatingBar with whole-star steps for the given context.
     */
    public static RatingBar createRatingBar(Context context) {
        return RatingCard$lambda$3$0$0$0(context);
    }

    /**
     * Exposes the setting-section preview's action click, which does nothing.
     */
    public static Unit settingSectionPreviewActionClick() {
        return BlockScreenSettingSectionPreview$lambda$0$0$0();
    }

    /**
     * Exposes the keyword preview's content body.
     */
    public static Unit keywordPreviewContent(BlockScreenUiState previewState, Composer $composer, int $changed) {
        return BlockScreenKeywordPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Exposes the website preview's action click, which does nothing.
     */
    public static Unit websitePreviewActionClick() {
        return BlockScreenWebsitePreview$lambda$0$0$0();
    }

    /**
     * Exposes the AI-blocking preview's action click, which does nothing.
     */
    public static Unit aiBlockingPreviewActionClick() {
        return BlockScreenAiBlockingPreview$lambda$0$0$0();
    }

    /**
     * Exposes the search preview's rating callback; the value is ignored.
     */
    public static Unit searchPreviewRatingAction(float it) {
        return BlockScreenSearchPreview$lambda$0$2$0(it);
    }

    /**
     * Exposes the reels preview's lockdown click, which does nothing.
     */
    public static Unit instagramReelsPreviewLockdownClick() {
        return BlockScreenInstagramReelsPreview$lambda$0$1$0();
    }

    /**
     * Exposes the search preview's content body.
     */
    public static Unit searchPreviewContent(BlockScreenUiState previewState, Composer $composer, int $changed) {
        return BlockScreenSearchPreview$lambda$0(previewState, $composer, $changed);
    }

    /**
     * Exposes the keyword preview's action click, which does nothing.
     */
    public static Unit keywordPreviewActionClick() {
        return BlockScreenKeywordPreview$lambda$0$0$0();
    }

    /**
     * Restart entry for the website preview.
     */
    public static Unit recomposeWebsitePreview(int $changed, Composer $composer, int $force) {
        return BlockScreenWebsitePreview$lambda$1($changed, $composer, $force);
    }

    /**
     * Exposes the search preview's lockdown click, which does nothing.
     */
    public static Unit searchPreviewLockdownClick() {
        return BlockScreenSearchPreview$lambda$0$1$0();
    }

    /**
     * Exposes the search preview's action click, which does nothing.
     */
    public static Unit searchPreviewActionClick() {
        return BlockScreenSearchPreview$lambda$0$0$0();
    }

    /**
     * Exposes the AI-blocking preview's rating callback; the value is ignored.
     */
    public static Unit aiBlockingPreviewRatingAction(float it) {
        return BlockScreenAiBlockingPreview$lambda$0$2$0(it);
    }

    /**
     * Restart entry for BlockScreenContent through BlockScreenContent$lambda$2.
     */
    public static Unit recomposeCustomAppContent(BlockScreenUiState state, Function0 onActionClick,
            Function0 onLockdownUninstallClick, Function1 onRatingUpAction, int $changed, Composer $composer,
            int $force) {
        return BlockScreenContent$lambda$2(state, onActionClick, onLockdownUninstallClick, onRatingUpAction, $changed,
                $composer, $force);
    }
}
