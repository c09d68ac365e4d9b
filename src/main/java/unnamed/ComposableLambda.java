/*
 * One Function3 class whose kind, fixed at construction, selects among many bodies that share the
 * captured first and second values. Most kinds forward those two values plus the three invoke
 * arguments (a scope or content lambda, a Composer and Integer change flags) to a screen-level
 * composable. Kinds 10, 21 and 24 do their own composition work with remembered values, 19
 * computes a pager snap target from three floats, and 22 applies a font span with no Composer at
 * all. The casts assume each kind was built with matching types, so a mismatch fails with
 * ClassCastException inside invoke.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.obmefen.blocker.block_screen.BlockScreenComposeKt;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialogKt;
import com.obmefen.blocker.dashboard.AppUsageDashboardCardKt;
import com.obmefen.blocker.dashboard.AppUsageUiState;
import com.obmefen.blocker.launcher_screen.AfterNamingScreenKt;
import com.obmefen.blocker.launcher_screen.LaucherScreenKt;
import com.obmefen.blocker.launcher_screen.new_onboarding.NewOnboardingScreenKt;
import com.obmefen.blocker.launcher_screen.new_onboarding.NobFeatureStep;
import com.obmefen.blocker.launcher_screen.new_onboarding.NobPurpose;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumFreeTrailActivity;
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates;
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionScreenKt;
import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.KeywordAndWebDialogKt;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupContentKt;
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity;
import com.obmefen.blocker.stats_analytics.app_detail.presentation.screens.AppDetailScreenKt;
import com.obmefen.blocker.stats_analytics.common.UsageListScreenKt;
import com.obmefen.blocker.streak_screen.badge.ui.BadgeRevealDialogComponentsKt;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardScreenKt;
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakResetPageKt;
import com.obmefen.blocker.tutorial.ComposableSingletons$TutorialGuidanceOverlayKt;
import com.obmefen.blocker.tutorial.TutorialComposeKt;
import com.obmefen.blocker.tutorial.TutorialViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComposableLambda implements Function3 {
    /**
     * Each value fixes the runtime types that first, second and the three invoke arguments must
     * have.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposableLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shorthand for kind 27, which falls to the default branch.
     */
    public ComposableLambda(String first, Function0 second) {
        this.kind = 27;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Remembered slots hold this marker until they are first filled, so each remember step
        // below compares against it to decide whether to create its value.
        ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
        // Case 19 stores the fling direction in i, and case 22 uses its initial 0 as the default
        // font style.
        int i = 0;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                // Pass-through cases all take this shape: captured values first, then the scope or
                // content lambda, the Composer and the Integer change flags.
                return AccountabilityPartnerSetupContentKt.partnerSetupContent((String) first, (String) second, (Function2) p1, (Composer) p2, (Integer) p3);
            case 1:
                return AfterNamingScreenKt.afterNamingContent((FontFamily) first, (MutableState) second, (Function2) p1, (Composer) p2, (Integer) p3);
            case 2:
                return AppDetailScreenKt.appDetailItem((AppDetailStatsEntity) first, (Function0) second, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return AppUsageDashboardCardKt.usageCardContent((AppUsageUiState) first, (Function0) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return AppUsageDashboardCardKt.usageRowItem((MutableState) first, (List) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return BadgeRevealDialogComponentsKt.badgeRevealContent((String) first, (FloatState) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return BlockScreenComposeKt.blockScreenColumn((Function1) first, (ObservableValue) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return BlockerBotEnrollmentDialogKt.enrollmentContent((InputState) first, (Function0) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                return BlockerPermissionScreenKt.permissionContent((PermissionStates) first, (Context) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                return ComposableSingletons$TutorialGuidanceOverlayKt.guidanceContent((FloatState) first, (State) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                {
                    Function1 next = (Function1) first;
                    StyleHolder style = (StyleHolder) second;
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composerParam = (Composer) p2;
                    int intValue = (Integer) p3;
                    // changed is false only when bit 0x10 is set and bit 0x01 is clear. For
                    // example, 16 gives false, while 17 and 0 give true. shouldExecute combines it
                    // with flags to decide between recomposing and skipping.
                    boolean changed = (intValue & 0x11) != 16;
                    int flags = intValue & 1;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(flags, changed)) {
                        // The collector is remembered across recompositions, so the same instance
                        // is refilled rather than reallocated.
                        Object cached = composer.getRememberedValue();
                        if (cached == empty) {
                            cached = new ItemCollector();
                            composer.setRememberedValue(cached);
                        }
                        ItemCollector collector = (ItemCollector) cached;
                        // Clearing before next runs stops items from an earlier composition from
                        // piling up. next then fills the collector, and render draws the items
                        // with style.
                        collector.items.clear();
                        next.invoke(collector);
                        collector.render(style, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                return KeywordAndWebDialogKt.keywordDialogContent((String) first, (MutableState) second, (Function2) p1, (Composer) p2, (Integer) p3);
            case 12:
                return LaucherScreenKt.launcherContent((Function0) first, (FloatState) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                return LaucherScreenKt.launcherListContent((List) first, (ItemHandler) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return LeaderboardScreenKt.leaderboardHeader((ColorStopList) first, (LeaderboardItemDto) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                return LeaderboardScreenKt.leaderboardEntry((LeaderboardItemDto) first, (LeaderboardPagingState) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                return NewOnboardingScreenKt.purposeContent((NobPurpose) first, (MutableState) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 17:
                return NewOnboardingScreenKt.onboardingContent((MutableState) first, (Function1) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return NewOnboardingScreenKt.featureStepContent((Function0) first, (NobFeatureStep) second, (ItemScope) p1, (Composer) p2, (Integer) p3);
            case 19:
                {
                    // Chooses a snap target for a pager fling. The three arguments are the
                    // velocity and two candidate bounds, and the result is always one of
                    // lowerBound or upperBound.
                    PagerState pager = (PagerState) first;
                    LayoutDirection direction = (LayoutDirection) second;
                    float velocity = (Float) p1;
                    float lowerBound = (Float) p2;
                    float upperBound = (Float) p3;
                    boolean forward = SnapUtils.isForward(pager, velocity);
                    // Horizontal right-to-left layouts scroll the other way round
                    if (pager.getLayoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    // A zero page size is treated as no offset, which avoids dividing by zero.
                    int pageSize = pager.getLayoutInfo().pageSize;
                    float offsetFraction;
                    if (pageSize == 0) {
                        offsetFraction = 0.0F;
                    } else {
                        offsetFraction = SnapUtils.dragOffset(pager) / pageSize;
                    }
                    // The int cast truncates toward zero, so 1.7 leaves 0.7 and -0.3 leaves -0.3.
                    float overflow = offsetFraction - (int) offsetFraction;
                    Density density = pager.density;
                    // A speed at or above density.toPx(400) counts as a fling: positive velocity
                    // sets i to 1 (upperBound) and negative sets 2 (lowerBound kept). Slower
                    // releases leave i at 0.
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        if (velocity > 0.0F) {
                            i = 1;
                        } else {
                            i = 2;
                        }
                    }
                    if (i == 0) {
                        // A slow release that has moved more than half a page past a whole page
                        // takes upperBound when forward and lowerBound otherwise.
                        if (Math.abs(overflow) > 0.5F) {
                            if (forward) {
                                lowerBound = upperBound;
                            }
                        } else {
                            float abs = Math.abs(offsetFraction);
                            Density density1 = pager.density;
                            SnapThreshold threshold = SnapDefaults.DEFAULT;
                            // The threshold is min(density.toPx(56), half of pageSizeWithSpacing)
                            // as a fraction of pageSizeWithSpacing; with 112 px and 1000 px this
                            // gives 0.112, so an offset fraction of 0.3 is past it. At or past the
                            // threshold, upperBound is taken only when not forward. Below it,
                            // upperBound is taken when its magnitude is not larger than
                            // lowerBound's, ties included.
                            if (abs >= Math.abs(Math.min(density1.toPx(56.0F), pager.pageSizeWithSpacing() / 2.0F) / pager.pageSizeWithSpacing()) ? !forward
                                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                                lowerBound = upperBound;
                            }
                        }
                    } else if (i != 1) {
                        if (i != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        lowerBound = upperBound;
                    }
                    return lowerBound;
                }
            case 20:
                return PremiumFreeTrailActivity.trialPageContent((PremiumFreeTrailActivity) first, (MutableIntState) second, (Integer) p1, (Composer) p2,
                        (Integer) p3);
            case 21:
                {
                    // Builds a modifier backed by an animated value. minHeightProvider is read
                    // through a derived state, an AnimatedValue starts from that state's current
                    // packed value, and an EffectBlock holding both is passed to launchedEffect
                    // with Unit as its key.
                    Function0 minHeightProvider = (Function0) first;
                    Function1 content = (Function1) second;
                    Modifier modifier = (Modifier) p1;
                    Composer composerParam = (Composer) p2;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    // startGroup must be matched by the endGroup before returning. The remembered
                    // values below are read and stored in a fixed sequence, one per
                    // getRememberedValue call, so their order must stay the same between
                    // compositions.
                    composer.startGroup(759876635);
                    Object cachedState = composer.getRememberedValue();
                    if (cachedState == empty) {
                        cachedState = SnapshotStates.derivedState(minHeightProvider);
                        composer.setRememberedValue(cachedState);
                    }
                    State heightState = (State) cachedState;
                    Object cachedAnimation = composer.getRememberedValue();
                    if (cachedAnimation == empty) {
                        // The animation is seeded only when first created, using the shared
                        // converter and threshold; later height values do not recreate it.
                        long value = ((PackedValue) heightState.getValue()).packed;
                        PackedValue initial = new PackedValue(value);
                        ValueConverter converter = AnimationDefaults.converter;
                        long threshold = AnimationDefaults.threshold;
                        PackedValue visibilityThreshold = new PackedValue(threshold);
                        cachedAnimation = new AnimatedValue(initial, converter, visibilityThreshold, 8);
                        composer.setRememberedValue(cachedAnimation);
                    }
                    AnimatedValue animated = (AnimatedValue) cachedAnimation;
                    boolean animatedChanged = composer.changedInstance(animated);
                    Object cachedEffect = composer.getRememberedValue();
                    // The effect block is rebuilt when the animated instance changes, or on first
                    // use.
                    if (animatedChanged || cachedEffect == empty) {
                        cachedEffect = new EffectBlock(heightState, animated, null, 3);
                        composer.setRememberedValue(cachedEffect);
                    }
                    LaunchedEffect.launchedEffect(composer, (Function2) cachedEffect, unit);
                    AnimState animState = animated.state;
                    boolean stateChanged = composer.changed(animState);
                    Object cachedReader = composer.getRememberedValue();
                    // content receives a reader over animated.state rather than the value itself,
                    // rebuilt only when that state object changes, and the Modifier it returns
                    // becomes the result.
                    if (stateChanged || cachedReader == empty) {
                        cachedReader = new StateReader(animState, 5);
                        composer.setRememberedValue(cachedReader);
                    }
                    Modifier result = (Modifier) content.invoke((Function0) cachedReader);
                    composer.endGroup(false);
                    return result;
                }
            case 22:
                {
                    // Resolves the span style's font and marks the start-to-end range with a
                    // FontSpan carrying the resulting Typeface.
                    Spannable spannable = (Spannable) first;
                    FontSpanApplier applier = (FontSpanApplier) second;
                    SpanStyle spanStyle = (SpanStyle) p1;
                    int start = (Integer) p2;
                    int end = (Integer) p3;
                    FontFamily fontFamily = spanStyle.fontFamily;
                    FontWeight styleWeight = spanStyle.fontWeight;
                    // A missing weight falls back to FontWeight.NORMAL, a missing style to 0 and a
                    // missing synthesis to 65535 before resolving.
                    FontWeight weight = styleWeight == null ? FontWeight.NORMAL : styleWeight;
                    FontStyle fontStyle = spanStyle.fontStyle;
                    int style = fontStyle != null ? fontStyle.value : i;
                    FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                    int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                    FontState state = (FontState) applier.state;
                    ResolvedFont resolved = ((FontResolver) state.resolver).resolve(fontFamily, weight, style, synthesis);
                    Typeface typeface;
                    // An immutable result supplies the typeface directly. Any other result is
                    // pushed onto the head of state.resolvedFonts and the new node's value is
                    // used, so that list grows by one for each such span.
                    if (!(resolved instanceof ImmutableResolvedFont)) {
                        ResolvedFontNode previous = state.resolvedFonts;
                        Object value = (state.resolvedFonts = new ResolvedFontNode(resolved, previous)).value;
                        typeface = (Typeface) value;
                    } else {
                        Object value = ((ImmutableResolvedFont) resolved).value;
                        typeface = (Typeface) value;
                    }
                    spannable.setSpan(new FontSpan(typeface, 1), start, end, 33);
                    return unit;
                }
            case 23:
                return StreakResetPageKt.streakResetContent((Function0) first, (MutableState) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                {
                    // Builds a pointer-input modifier for dragging. A coroutine scope and a size
                    // state start null and are remembered once. config is tracked through
                    // updatedState so the handler can read the latest value. A disposable effect
                    // keyed on state registers a StateCallback over the size state and state.
                    PermissionConfig config = (PermissionConfig) first;
                    DragState state = (DragState) second;
                    Modifier modifier = (Modifier) p1;
                    Composer composerParam = (Composer) p2;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    composer.startGroup(-102778667);
                    Object cachedScope = composer.getRememberedValue();
                    if (cachedScope == empty) {
                        cachedScope = LaunchedEffect.createScope(EmptyContext.INSTANCE, composer);
                        composer.setRememberedValue(cachedScope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
                    Object cachedSize = composer.getRememberedValue();
                    if (cachedSize == empty) {
                        cachedSize = SnapshotStates.mutableState(null);
                        composer.setRememberedValue(cachedSize);
                    }
                    MutableState sizeState = (MutableState) cachedSize;
                    MutableState latestConfig = SnapshotStates.updatedState(config, composer);
                    boolean stateChanged = composer.changed(state);
                    Object cachedCallback = composer.getRememberedValue();
                    if (stateChanged || cachedCallback == empty) {
                        cachedCallback = new StateCallback(25, sizeState, state);
                        composer.setRememberedValue(cachedCallback);
                    }
                    LaunchedEffect.disposableEffect(state, (Function1) cachedCallback, composer);
                    // Single | rather than || makes all three change checks run on every pass.
                    boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(state) | composer.changed(latestConfig);
                    Object cachedHandler = composer.getRememberedValue();
                    if (inputsChanged || cachedHandler == empty) {
                        cachedHandler = new DragInputHandler(coroutineScope, sizeState, state, latestConfig);
                        composer.setRememberedValue(cachedHandler);
                    }
                    // The handler is rebuilt whenever the scope, state or tracked config changes,
                    // and it is then installed on an empty Modifier with state.
                    PointerInputEventHandler onDrag = (PointerInputEventHandler) cachedHandler;
                    Modifier result = PointerInputModifiers.pointerInput(EmptyModifier.INSTANCE, state, onDrag);
                    composer.endGroup(false);
                    return result;
                }
            case 25:
                // second is passed uncast, so its type is left to tutorialTargetContent.
                return TutorialComposeKt.tutorialTargetContent((State) first, second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                return TutorialComposeKt.tutorialContent((TutorialViewModel) first, (Context) second, (ContentScope) p1, (Composer) p2, (Integer) p3);
            default:
                // Reached for kind 27 and any unmatched kind. Unlike the other cases, it passes
                // second before first.
                return UsageListScreenKt.usageListItem((Function0) second, (String) first, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
