/*
 * Zero-argument callback that stores up to three captured objects and an integer kind; on invoke
 * it casts those objects to the types the selected branch expects and runs that branch. Many
 * branches just forward to a UI helper, while others do inline work such as a compare-and-set
 * counter update, draining scroll requests, swapping composer state, caching a shape outline,
 * merging segments, starting an analytics session or checking whether a view is masked. The
 * constructor used fixes which slot holds which argument, so each branch's casts depend on it. Any
 * throwable from a branch is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.Animation;

import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.affirmations.presentation.activity.BlockerManageAffirmationsActivityKt;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialogKt;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotDelayViewModel;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppAccountsSheetKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppBlockScreenKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaSectionKt;
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel;
import com.obmefen.blocker.focus_mode.ui.FocusModeBlockScreen;
import com.obmefen.blocker.launcher_screen.new_onboarding.NewOnboardingScreenKt;
import com.obmefen.blocker.meditation_set_screen.MeditationScreensKt;
import com.obmefen.blocker.premium_screen.NewBlockPPremiumScreenKt;
import com.obmefen.blocker.premium_screen.SubscriptionPlanType;
import com.obmefen.blocker.presenter.compose_nav_bar.components.ComposableLiquidGlassNavBarKt;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogCompose;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupContentKt;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;

import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class TaskDispatcher3 implements Function0 {
    /**
     * Selects the branch in invoke; the constructors with a built-in kind set it to 26, 18, 20 or
     * 11.
     */
    public final int kind;
    public final Object firstArg;
    /**
     * Slot names do not follow parameter order: several constructors put their first parameter
     * into thirdArg or secondArg, so check the constructor before relying on a slot.
     */
    public final Object thirdArg;
    public final Object secondArg;

    /**
     * The state parameter lands in thirdArg, which is where branches such as 4, 5 and 16 read
     * their MutableValueState.
     */
    public TaskDispatcher3(int kind, MutableValueState state, Object first, Object second) {
        super();
        this.kind = kind;
        this.firstArg = first;
        this.thirdArg = state;
        this.secondArg = second;
    }

    /**
     * Fixes kind 26; the holder in thirdArg later receives whether the outline bounds changed.
     */
    public TaskDispatcher3(SingleArgFunction block, ObjectsUtilBox box, BooleanHolder holder) {
        super();
        this.kind = 26;
        this.secondArg = block;
        this.firstArg = box;
        this.thirdArg = holder;
    }

    /**
     * Fixes kind 18, whose branch temporarily installs this change list and invalidation set into
     * the composer.
     */
    public TaskDispatcher3(ComposerCore composer, BorderStrokeFactory changeList, InvalidationSet invalidations, ProviderToken token) {
        super();
        this.kind = 18;
        this.firstArg = composer;
        this.secondArg = changeList;
        this.thirdArg = invalidations;
    }

    /**
     * Fixes kind 20; the first parameter, later read as the range state, goes into thirdArg and
     * the second, read as the callback state, into firstArg.
     */
    public TaskDispatcher3(MutableValueState third, MutableValueState first, Function0 second) {
        super();
        this.kind = 20;
        this.thirdArg = third;
        this.firstArg = first;
        this.secondArg = second;
    }

    public TaskDispatcher3(Object first, Object second, int kind, Object third) {
        super();
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Fixes kind 11; the account goes into firstArg, and the branch passes it as the last argument
     * to the helper.
     */
    public TaskDispatcher3(SingleArgFunction onSelected, MutableValueState state, CustomAppAccount account) {
        super();
        this.kind = 11;
        this.secondArg = onSelected;
        this.thirdArg = state;
        this.firstArg = account;
    }

    /**
     * Runs the branch for kind and returns its result: the helper's value, the Unit instance, a
     * freshly built model, or null from kind 7 when no local bounds exist.
     */
    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Object result = null;
            // Shared scratch flag: kind 26 sets it when the clip changed, kind 28 when a session
            // started, and the default branch when the view is masked.
            boolean flag = false;
            switch (kind) {
                // Branches 0 to 2, 4 to 6, 8, 11 to 17 and 23 to 25 only cast the slots and
                // delegate, so each call's argument order must match how the constructor filled
                // the slots.
                case 0:
                    result = AccountabilityPartnerSetupContentKt.handlePartnerSetup((ActionHandler) this.firstArg, (SingleArgFunction) this.secondArg, (MutableValueState) this.thirdArg);
                    break;
                case 1:
                    result = AppsDialogCompose.navigateBack((Stack) this.firstArg, (AppsDialogCompose) this.secondArg, (AppsDialogViewModel) this.thirdArg);
                    break;
                case 2:
                    result = AppsDialogCompose.applySelection((AppsDialogCompose) this.secondArg, (AppsDialogViewModel) this.thirdArg, (List) this.firstArg);
                    break;
                case 3: {
                    PendingTask task = (PendingTask) this.firstArg;
                    CounterOwner owner = (CounterOwner) this.secondArg;
                    IntHolder target = (IntHolder) this.thirdArg;
                    // The task is completed before the counter is touched, so the decrement is
                    // only visible after completion.
                    task.complete();
                    // The owner's state is read as an AtomicInteger and updated lock-free in the
                    // loop below.
                    AtomicInteger counter = (StateCounter) owner.state;
                    int expected = target.value;
                    int current;
                    // decrement only while the 4-bit tag at bit 27 matches
                    do {
                        // Example: with expected 2 and a counter of 0x10000005, bits 27 to 30 give
                        // 2, so the counter becomes 0x10000004; any other tag writes the same
                        // value back, and a lost race retries with a fresh read.
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                    result = UnitValue.INSTANCE;
                    break;
                }
                case 4:
                    result = BlockerBotDelayDialogKt.onDelayConfirmed((BlockerBotDelayViewModel) this.firstArg, (MutableValueState) this.thirdArg, (Function0) this.secondArg);
                    break;
                case 5:
                    result = BlockerManageAffirmationsActivityKt.saveAffirmation((AffirmationsViewModel) this.firstArg, (ValueState) this.secondArg, (MutableValueState) this.thirdArg);
                    break;
                case 6:
                    result = BlockerManageAffirmationsActivityKt.closeEditor((Function0) this.firstArg, (ValueState) this.secondArg, (MutableValueState) this.thirdArg);
                    break;
                case 7: {
                    ViewResponderNode node = (ViewResponderNode) this.firstArg;
                    Bounds bounds = ViewResponderNode.localBoundsOf(node, (ObjectsUtilBox) this.secondArg, (ActionInvoker) this.thirdArg);
                    // When no local bounds are found, result stays null and null is returned.
                    if (bounds != null) {
                        ScrollContainerNode container = node.container;
                        // A packed viewport size of -1 is treated as the not-yet-placed state and
                        // is reported through illegalState.
                        if (PackedSize.isEqual(container.viewportSize, -1L)) {
                            LayoutErrors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // XOR with both sign bits negates the packed offset
                        result = bounds.translate(container.relocationOffset(bounds, container.getViewportSize(), 0L) ^ 0x8000000080000000L);
                    }
                    break;
                }
                case 8:
                    result = ComposableLiquidGlassNavBarKt.onNavItemSelected((NavItem) this.firstArg, (NavScope) this.secondArg, (NavState) this.thirdArg);
                    break;
                case 9: {
                    CertificatePinner pinner = (CertificatePinner) this.firstArg;
                    Handshake handshake = (Handshake) this.secondArg;
                    Address address = (Address) this.thirdArg;
                    // Passes address.h.d_2 and the handshake's certificate list from a() to the
                    // pinner's cleaner b, and returns whatever list the cleaner produces.
                    CertificateChainCleaner cleaner = pinner.b;
                    List certificates = handshake.a();
                    result = cleaner.a(address.h.d_2, certificates);
                    break;
                }
                case 10: {
                    ScrollContainerNode node = (ScrollContainerNode) this.firstArg;
                    JobHolder jobHolder = (JobHolder) this.secondArg;
                    ScrollAnimationScope scope = (ScrollAnimationScope) this.thirdArg;
                    UnitValue unit = UnitValue.INSTANCE;
                    // Requests are examined from the tail: each pass looks only at the last queued
                    // request.
                    RequestQueue queue = node.requestQueue;
                    // resume pending requests from the end while their bounds need no scrolling
                    while (true) {
                        ObjectVector requests = queue.requests;
                        int size = requests.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            ErrorUtils.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        // Each request's bounds are recomputed by invoking its provider at this
                        // moment rather than read from a cached value.
                        Bounds bounds = (Bounds) ((BringRequest) requests.content[size]).boundsProvider.invoke();
                        // A request whose provider returns null counts as satisfied and is
                        // resumed; the loop stops at the first request whose bounds are not fully
                        // visible, leaving it and every request before it queued.
                        if (bounds == null ? false : !ScrollContainerNode.isFullyVisible(node, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        ObjectVector current = queue.requests;
                        ((BringRequest) current.removeAt(current.size - 1)).continuation.resumeWith(unit);
                    }
                    // Focus tracking stops once the focused child's bounds are fully visible; null
                    // bounds leave tracking on.
                    if (node.trackingFocusedChild) {
                        Bounds focused = (Bounds) node.focusedChildBounds.invoke();
                        if (focused != null && ScrollContainerNode.isFullyVisible(node, focused, 0L, 0L, 3)) {
                            node.trackingFocusedChild = false;
                        }
                    }
                    // The animation is launched however many requests were resumed, and its job is
                    // handed back through the holder.
                    jobHolder.job = ScrollContainerNode.launchAnimation(node, scope, 0L);
                    result = unit;
                    break;
                }
                case 11:
                    result = CustomAppAccountsSheetKt.onAccountSelected((SingleArgFunction) this.secondArg, (MutableValueState) this.thirdArg, (CustomAppAccount) this.firstArg);
                    break;
                case 12:
                    result = CustomAppAccountsSheetKt.closeSheet((LaunchScope) this.firstArg, (Function0) this.secondArg, (MutableValueState) this.thirdArg);
                    break;
                case 13:
                    result = CustomAppBlockScreenKt.openSite((Context) this.firstArg, (String) this.secondArg, (Function0) this.thirdArg);
                    break;
                case 14:
                    result = CustomizeSocialMediaSectionKt.clearCustomApp((ClearCustomAppUseCase) this.firstArg, (CustomAppSite) this.secondArg, (CustomizeSocialMediaViewModel) this.thirdArg);
                    break;
                case 15:
                    result = CustomizeSocialMediaSectionKt.openCustomApp((CustomizeSocialMediaViewModel) this.firstArg, (Context) this.secondArg, (CustomAppSite) this.thirdArg);
                    break;
                case 16:
                    result = FocusActivityFragment.onFocusStateChanged((FocusActivityFragment) this.firstArg, (MutableValueState) this.thirdArg, (MutableValueState) this.secondArg);
                    break;
                case 17:
                    result = FocusModeBlockScreen.showBlockContent((ComposeView) this.firstArg, (FocusModeBlockScreen) this.secondArg, (MutableValueState) this.thirdArg);
                    break;
                case 18: {
                    ComposerCore composer = (ComposerCore) this.firstArg;
                    BorderStrokeFactory changeList = (BorderStrokeFactory) this.secondArg;
                    InvalidationSet invalidations = (InvalidationSet) this.thirdArg;
                    // The tracker's previous change list is saved first so that every exit path,
                    // including a failure while saving the composer fields, puts it back.
                    ChangeTracker tracker = composer.changeTracker;
                    BorderStrokeFactory previousChangeList = tracker.changeList;
                    InvalidationSet previousInvalidations;
                    int[] previousNodeCounts;
                    IntCountMap previousNodeCountMap;
                    Throwable error;
                    Throwable pending;
                    restore: {
                        boolean previousImplicitRootStart;
                        try {
                            tracker.changeList = changeList;
                            previousInvalidations = composer.invalidations;
                            previousNodeCounts = composer.nodeCounts;
                            previousNodeCountMap = composer.nodeCountMap;
                            // Node count caches are cleared for the duration and restored together
                            // with the invalidations afterwards.
                            composer.nodeCounts = null;
                            composer.nodeCountMap = null;
                            try {
                                composer.invalidations = invalidations;
                                // A failure here skips the implicit-root step but, through break
                                // restore, still reaches the composer restore below.
                                previousImplicitRootStart = tracker.implicitRootStart;
                            } catch (Throwable t) {
                                pending = t;
                                break restore;
                            }
                        } catch (Throwable t) {
                            error = t;
                            tracker.changeList = previousChangeList;
                            throw error;
                        }
                        try {
                            tracker.implicitRootStart = false;
                            // always throws
                            throw null;
                        } catch (Throwable t) {
                            try {
                                // The implicit-root flag is restored before rethrowing, and the
                                // rethrown throwable becomes pending for the outer restore.
                                tracker.implicitRootStart = previousImplicitRootStart;
                                throw t;
                            } catch (Throwable t2) {
                                pending = t2;
                            }
                        }
                    }
                    try {
                        // Restoration runs in reverse of the setup, composer fields first and then
                        // the change list, and every path through this branch ends by throwing.
                        composer.invalidations = previousInvalidations;
                        composer.nodeCounts = previousNodeCounts;
                        composer.nodeCountMap = previousNodeCountMap;
                        throw pending;
                    } catch (Throwable t) {
                        error = t;
                    }
                    tracker.changeList = previousChangeList;
                    throw error;
                }
                case 19: {
                    BooleanHolder registered = (BooleanHolder) this.firstArg;
                    ConnectivityManager manager = (ConnectivityManager) this.secondArg;
                    NetworkStateCallback callback = (NetworkStateCallback) this.thirdArg;
                    // Unregisters only when the holder says the callback was registered, because
                    // unregisterNetworkCallback throws IllegalArgumentException for a callback
                    // that is not registered.
                    if (registered.value) {
                        NetworkLogger logger = NetworkLogger.getInstance();
                        int apiLevel = ApiLevel.current;
                        logger.getClass();
                        manager.unregisterNetworkCallback(callback);
                    }
                    result = UnitValue.INSTANCE;
                    break;
                }
                case 20: {
                    ValueState rangeState = (MutableValueState) this.thirdArg;
                    ValueState callbackState = (MutableValueState) this.firstArg;
                    Function0 valueProvider = (Function0) this.secondArg;
                    // Both states and the value provider are read at invoke time, so the model
                    // gets the latest range, callback and value; the provider must return a
                    // Number.
                    result = new NumberPickerModel((PickerRange) rangeState.getValue(), (SingleArgFunction) callbackState.getValue(), ((Number) valueProvider.invoke()).intValue());
                    break;
                }
                case 21: {
                    TimeValueState valueState = (TimeValueState) this.firstArg;
                    TimeInputState inputState = (TimeInputState) this.secondArg;
                    TimeFieldHandler handler = (TimeFieldHandler) this.thirdArg;
                    TimeValue value = (TimeValue) valueState.getValue();
                    // The formatted time pairs the input's current format setting with the same
                    // value that the model receives.
                    FormattedTime formatted = new FormattedTime((TimeFormat) inputState.settings.formatState.getValue(), value);
                    result = new TimeFieldModel(inputState, value, handler, formatted);
                    break;
                }
                case 22: {
                    CoroutineFunction2 block = (CoroutineFunction2) this.firstArg;
                    ObjectHolder ownerRef = (ObjectHolder) this.secondArg;
                    NodeKey key = (NodeKey) this.thirdArg;
                    NodeScopeOwner owner = (NodeScopeOwner) ownerRef.value;
                    ScopeMap scopes = owner.scopeMap;
                    // The scope map is created lazily on first use and stored on the owner, so
                    // later calls reuse it.
                    if (scopes == null) {
                        long[] emptyGroups = ScopeMapDefaults.emptyGroups;
                        scopes = new ScopeMap();
                        owner.scopeMap = scopes;
                    }
                    Object scope = scopes.get(key);
                    // One NodeScope is kept per key: an existing scope is reused, otherwise a new
                    // one is created for the owner and stored under the key.
                    if (scope == null) {
                        scope = new NodeScope(owner);
                        scopes.set(key, scope);
                    }
                    NodeScope nodeScope = (NodeScope) scope;
                    // Reset on every run, whether the scope was just created or reused.
                    nodeScope.invalidated = false;
                    block.invoke(nodeScope, key);
                    result = UnitValue.INSTANCE;
                    break;
                }
                case 23:
                    result = MeditationScreensKt.onMeditationStart((CoroutineFunction2) this.firstArg, (IntStateHolder) this.secondArg, (IntStateHolder) this.thirdArg);
                    break;
                case 24:
                    result = NewBlockPPremiumScreenKt.selectPlan((SubscriptionPlanType) this.firstArg, (SingleArgFunction) this.secondArg, (MutableValueState) this.thirdArg);
                    break;
                case 25:
                    result = NewOnboardingScreenKt.advancePage((PagerController) this.firstArg, (Function0) this.secondArg, (LaunchScope) this.thirdArg);
                    break;
                case 26: {
                    SingleArgFunction block = (SingleArgFunction) this.secondArg;
                    ObjectsUtilBox box = (ObjectsUtilBox) this.firstArg;
                    BooleanHolder boundsChanged = (BooleanHolder) this.thirdArg;
                    // Fallback for both cached bounds whenever the outline or its bounds are null.
                    Bounds roundedBounds = Bounds.EMPTY;
                    GraphicsScope scope = ObjectsUtilBox.sharedScope;
                    // The block writes shape, clip, size and the other fields into the shared
                    // scope, and these are then compared with the values cached on the box.
                    block.invoke(scope);
                    boolean sameShape = Equality.areEqual(box.lastShape, scope.shape);
                    if (box.lastClip != scope.clip) {
                        flag = true;
                    }
                    // The outline is rebuilt from the new shape on every call and stored on the
                    // scope before the bounds comparison.
                    ShapeOutline outline = scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                    boolean sameBounds = Equality.areEqual(box.lastBounds, outline.bounds());
                    // The holder reports a bounds change only, independently of shape or clip
                    // changes.
                    boundsChanged.value = !sameBounds;
                    // The caches are refreshed only when the shape, the clip or the bounds differ
                    // from the cached values.
                    if (!sameShape || flag || !sameBounds) {
                        box.lastShape = scope.shape;
                        box.lastClip = scope.clip;
                        ShapeOutline current = scope.outline;
                        Bounds bounds;
                        if (current == null || (bounds = current.bounds()) == null) {
                            bounds = roundedBounds;
                        }
                        box.lastBounds = bounds;
                        ShapeOutline latest = scope.outline;
                        if (latest != null) {
                            Bounds outlineBounds = latest.bounds();
                            if (outlineBounds != null) {
                                // The rounded cache keeps the integer edges returned by roundOut,
                                // converted back into a Bounds.
                                IntBounds rounded = BoundsUtils.roundOut(outlineBounds);
                                roundedBounds = new Bounds(rounded.left, rounded.top, rounded.right, rounded.bottom);
                            }
                        }
                        box.lastRoundedBounds = roundedBounds;
                        // The layer is invalidated only after the first call, and only when the
                        // clip changed or clipping is on and the shape changed; the first call
                        // just fills the caches.
                        if (box.initialized && (flag || box.lastClip && !sameShape)) {
                            box.layoutNode.invalidateLayer();
                        }
                    }
                    // Set on every call so that from the next call on a change can invalidate the
                    // layer.
                    box.initialized = true;
                    result = UnitValue.INSTANCE;
                    break;
                }
                case 27: {
                    SegmentAnchor anchor = (SegmentAnchor) this.firstArg;
                    SegmentCursor cursor = (SegmentCursor) this.secondArg;
                    SegmentSource source = (SegmentSource) this.thirdArg;
                    // With an anchor the cursor first moves to the anchor's position, and without
                    // one it stays where it is.
                    if (anchor != null) {
                        cursor.moveBy(cursor.positionOf(anchor) - cursor.position);
                    }
                    // Segments are collected from the cursor's position; the last one's end, or
                    // null when none was collected, selects what the source supplies next.
                    List segments = BorderStrokeFactory.collectSegments(cursor, null, cursor.position, null);
                    Segment last = (Segment) ListUtils.lastOrNull(segments);
                    Integer end;
                    if (last != null) {
                        end = last.end;
                    } else {
                        end = null;
                    }
                    List following = source.segmentsFor(end);
                    // When both sides exist, the first following segment is replaced by one built
                    // from its start and the collected end; for example, a collected end of 40 and
                    // a first following segment starting at 10 give new Segment(10, null, 40)
                    // ahead of the rest.
                    if (end != null && !following.isEmpty()) {
                        Segment first = (Segment) ListUtils.first(following);
                        List rest = ListUtils.drop(following, 1);
                        int start = first.start;
                        following = ListUtils.plus(ListBuilders.listOf(new Segment(start, null, end)), rest);
                    }
                    // The result concatenates the collected and following segments and records
                    // whether the source reports itself complete.
                    result = new SegmentResult(ListUtils.plus(segments, following), source.isComplete());
                    break;
                }
                case 28: {
                    String event = (String) this.firstArg;
                    AnalyticsClient client = (AnalyticsClient) this.secondArg;
                    BooleanHolder started = (BooleanHolder) this.thirdArg;
                    Set reserved = EventNames.reservedEvents;
                    // Only events starting with $ can start a session, except the two excluded
                    // names; every other event returns false.
                    if (TextUtil.startsWith(event, "$", false) && !event.equals("$feature_flag_called") && !event.equals("$snapshot")) {
                        Object lock = client.sessionLock;
                        boolean startSession;
                        check: {
                            // The check and the start happen under the client's lock, so two
                            // concurrent events cannot both see an inactive session and both start
                            // it.
                            synchronized (lock) {
                                if (!client.sessionActive) {
                                    Long lastTime = client.sessionStartTime;
                                    AnalyticsConfig config = client.config;
                                    long now;
                                    DateProvider provider;
                                    // A configured date provider takes precedence over the system
                                    // clock.
                                    if (config != null && (provider = config.dateProvider) != null) {
                                        now = provider.currentTimeMillis();
                                    } else {
                                        now = System.currentTimeMillis();
                                    }
                                    // A session starts when no start time was recorded or at least
                                    // 30000 ms have passed; for example, a last time of 100000 and
                                    // now 125000 give 25000, so none starts.
                                    if (lastTime == null || now - lastTime >= 30000L) {
                                        client.sessionActive = true;
                                        startSession = true;
                                        break check;
                                    }
                                }
                                startSession = false;
                            }
                        }
                        // The holder and the returned value both report whether this call started
                        // a session.
                        started.value = startSession;
                        if (startSession) {
                            flag = true;
                        }
                    }
                    result = flag;
                    break;
                }
                // Every kind above 28, or any kind not matched above, runs the view masking check.
                default: {
                    ReplayTracker tracker = (ReplayTracker) this.firstArg;
                    View view = (View) this.secondArg;
                    ViewSnapshotState state = (ViewSnapshotState) this.thirdArg;
                    // Every invocation counts a frame, whether or not a mask check runs.
                    state.frameCount += 1L;
                    tracker.config.logger.getClass();
                    Boolean masked = state.masked;
                    // A cached answer is reused as is; when tracking is disabled, false is cached,
                    // so later calls skip the check even after it is enabled again.
                    if (masked != null) {
                        flag = masked;
                    } else if (!(Boolean) tracker.enabledState.getValue()) {
                        state.masked = Boolean.FALSE;
                    } else {
                        long now = tracker.config.clock.nanoTime();
                        // re-check at most once per second
                        if (state.lastCheckNanos == 0L || now - state.lastCheckNanos >= 1000000000L) {
                            state.lastCheckNanos = now;
                            // The check runs on the main thread; a null answer clears the
                            // timestamp so the next call retries at once instead of waiting a
                            // second.
                            Boolean checked = (Boolean) tracker.runOnMain(new ViewTask(27, tracker, view));
                            if (checked == null) {
                                state.lastCheckNanos = 0L;
                            } else {
                                state.masked = checked;
                                flag = checked;
                            }
                        }
                    }
                    if (!flag) {
                        ReplayConfig config = tracker.config;
                        config.logger.getClass();
                        // The animation inspection runs only for unmasked views that are not
                        // ignored, and only when the configured SDK name equals that exact string.
                        if (Equality.areEqual(config.sdkName, "posthog-flutter") && !state.ignored && (view.hasTransientState() || tracker.hasRunningAnimation(view))) {
                            Animation animation = view.getAnimation();
                            if (animation != null && animation.hasStarted()) {
                                Animation current = view.getAnimation();
                                if (current != null) {
                                    current.hasEnded();
                                }
                            }
                        }
                    }
                    // Entering the state's lock with an empty block waits for any thread that
                    // currently holds it before the branch returns.
                    synchronized (state.lock) {}
                    result = UnitValue.INSTANCE;
                    break;
                }
            }

            return result;
        } catch (Throwable thrown) {
            // Throwables, checked ones included, propagate unchanged without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable can leave invoke
     * without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
