/*
 * Packs many unrelated one-argument callbacks into one Function1 type. The constructor stores a
 * kind code and a captured target, and invoke switches on that code, casts the target and the
 * argument to the types that branch expects, and runs it. Since both fields are final, each
 * instance acts as exactly one branch for its whole life. A kind paired with the wrong target or
 * argument type fails with a ClassCastException at invoke time, not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.datastore.core.CorruptionException;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaCardKt;
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepoImpl;
import com.obmefen.blocker.presenter.activity.MainActivity;
import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.KeywordAndWebDialog;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialogKt;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentenceProtectionViewModel;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;
import com.obmefen.blocker.utils.NavigationEventOwnerKt;
import com.obmefen.blocker.utils.NavigationEventOwnerKt$ProvideNavigationEventOwner$fallbackOwner$1$1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.cache.DiskLruCache;

import org.json.JSONObject;

public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 through 28 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    public final Object target;
    public DispatchFunction(Object target, int kind) { this.kind = kind; this.target = target; }
    /**
     * The third argument is discarded, so this builds the same object as the two-argument
     * constructor with the first two arguments given in the other order.
     */
    public DispatchFunction(int kind, Object target, Object ignored) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.kind) {
            case 0 -> CustomizeSocialMediaCardKt.handleCustomAppSite((Map) target, (CustomAppSite) arg);
            case 1 -> {
                DiskLruCache diskLruCache = (DiskLruCache) target;
                DiskLruCacheCompanion companion = DiskLruCache.Companion;
                ((IOException) arg).getClass();
                TimeZone utc = _UtilJvmKt.UTC;
                // Any I/O failure passed in marks the cache's journal as having errors. The branch
                // itself never rethrows.
                diskLruCache.hasJournalErrors = true;
                yield UnitValue.INSTANCE;
            }
            case 2 -> {
                TraversalEvent event = (TraversalEvent) target;
                TraversalNode node = (TraversalNode) arg;
                TraversalAction action;
                // A detached node prunes its whole subtree. An attached one always yields
                // ContinueTraversal, whatever its delegate chain returns.
                if (!node.node.isAttached) { action = TraversalAction.SkipSubtreeAndContinueTraversal; }
                else {
                    TraversalNode nearestDelegate = node.lastChild;
                    action = TraversalAction.ContinueTraversal;
                    if (nearestDelegate != null) {
                        // The pending delegate is visited with a fresh kind-2 function over the
                        // same event, so the same rules apply recursively. Its descendants are
                        // walked only when that visit itself says to continue.
                        DispatchFunction function = new DispatchFunction(event, 2);
                        TraversalAction childAction = (TraversalAction) function.invoke(nearestDelegate);
                        if (childAction == action) { NodeTraversal.traverseDescendants(nearestDelegate, function); }
                    }
                    // Clearing both links after the visit keeps the same delegate from being
                    // handled again on a later pass.
                    node.lastChild = null;
                    node.lastTarget = null;
                }
                yield action;
            }
            case 3 -> {
                ElementFilter pivotPredicate = (ElementFilter) target;
                Element element = (Element) arg;
                // Only TypedElement instances are tested by the predicate; every other element
                // passes unconditionally.
                boolean isAxis = element instanceof TypedElement;
                if (isAxis) { yield ((Boolean) pivotPredicate.invoke(element)).booleanValue(); }
                else { yield true; }
            }
            case 4 -> {
                EditCommand current = (EditCommand) target;
                EditCommand toRef = (EditCommand) arg;
                // The prefix marks the command equal by reference to the current one, and the
                // three-space alternative keeps the listing aligned. For example, a current
                // CommitTextCommand holding "hi" with cursor 1 prints " >
                // CommitTextCommand(text.length=2, newCursorPosition=1)".
                String prefix = (current == toRef) ? " > " : "   ";
                String commandString;
                if (toRef instanceof CommitTextCommand) {
                    CommitTextCommand commitTextCommand = (CommitTextCommand) toRef;
                    // Text-carrying commands report only the text length, so their contents never
                    // reach the output.
                    commandString = StringConcat.of("CommitTextCommand(text.length=", commitTextCommand.annotatedString.text.length(), ", newCursorPosition=", commitTextCommand.newCursorPosition, ")");
                } else if (toRef instanceof SetComposingTextCommand) {
                    SetComposingTextCommand sct = (SetComposingTextCommand) toRef;
                    commandString = StringConcat.of("SetComposingTextCommand(text.length=", sct.annotatedString.text.length(), ", newCursorPosition=", sct.newCursorPosition, ")");
                } else if (toRef instanceof SetComposingRegionCommand) {
                    commandString = ((SetComposingRegionCommand) toRef).toString();
                } else if (toRef instanceof DeleteSurroundingTextCommand) {
                    commandString = ((DeleteSurroundingTextCommand) toRef).toString();
                } else if (toRef instanceof DeleteSurroundingCodePointsCommand) {
                    commandString = ((DeleteSurroundingCodePointsCommand) toRef).toString();
                } else if (toRef instanceof SetSelectionCommand) {
                    commandString = ((SetSelectionCommand) toRef).toString();
                } else if (toRef instanceof FinishComposingTextCommand) {
                    commandString = "FinishComposingTextCommand()";
                } else if (toRef instanceof DeleteAllCommand) {
                    commandString = "DeleteAllCommand()";
                } else {
                    Class<?> cls = toRef.getClass();
                    String cls2 = ClassReflection.forClass(cls).getSimpleName();
                    // getSimpleName can be null for anonymous classes, and a fixed label takes its
                    // place.
                    if (cls2 == null) { cls2 = "{anonymous EditCommand}"; }
                    commandString = "Unknown EditCommand: ".concat(cls2);
                }
                yield prefix.concat(commandString);
            }
            case 5 -> {
                // Reads one JSON object from the stream into a LogRecord. A null map or a missing
                // or non-string "body" yields null, and every other field falls back to a default.
                GsonProvider converter = (GsonLogReader) target;
                InputStream value = (InputStream) arg;
                value.getClass();
                GsonHolder gsonSafe = converter.getGsonHolder();
                Charset charset = TextCharsets.DEFAULT;
                InputStreamReader inputStreamReader = new InputStreamReader(value, charset);
                // The reader buffers 8192 chars and decodes with TextCharsets.DEFAULT before Gson
                // parses the map.
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                Object fromJson = gsonSafe.gson.fromJson(bufferedReader, new LogAttributesType().getType());
                Map map = (Map) fromJson;
                if (map == null) { yield null; }
                Object obj = map.get("body");
                String body = obj instanceof String ? (String) obj : null;
                if (body == null) { yield null; }
                Object obj2 = map.get("level");
                String level = obj2 instanceof String ? (String) obj2 : null;
                String levelName;
                // A missing level counts as "info". The value is then trimmed and lowercased with
                // Locale.ROOT, so " WARN " becomes "warn" whatever the device locale.
                if (level == null) { levelName = "info"; }
                else { levelName = level; }
                LogSeverity.Companion.getClass();
                String lowerCase = StringExtensions.trim(levelName).toString().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // The first LogSeverity entry, in declaration order, whose label equals the
                // normalised text wins. Unknown labels fall back to INFO.
                Iterator iterator = LogSeverity.entries.iterator();
                Object found = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    LogSeverity candidate = (LogSeverity) next;
                    if (!candidate.label.equals(lowerCase)) { continue; }
                    found = next;
                    break;
                }
                LogSeverity severity = (LogSeverity) found;
                if (severity == null) { severity = LogSeverity.INFO; }
                LogSeverity severity2 = severity;
                Object obj3 = map.get("attributes");
                // A non-map "attributes" value is treated as absent and replaced by the empty map.
                Map attributes2 = obj3 instanceof Map ? (Map) obj3 : null;
                Map attributes;
                if (attributes2 != null) { attributes = attributes2; }
                else { attributes = EmptyMap.INSTANCE; }
                Object obj4 = map.get("timeUnixNano");
                String timeUnixNano = obj4 instanceof String ? (String) obj4 : null;
                if (timeUnixNano == null) {
                    // Milliseconds times 1,000,000 gives nanoseconds, so the generated values are
                    // only millisecond-precise before the bump below.
                    long timeNs = System.currentTimeMillis() * 1000000L;
                    AtomicLong atomicLong;
                    long previous;
                    long updated;
                    // keep timestamps strictly increasing across records
                    do {
                        atomicLong = LogRecord.lastTimestampNanos;
                        previous = atomicLong.get();
                        // Example: if the clock gives 5,000,000 ns and the last stamp was already
                        // 5,000,000, the new stamp becomes 5,000,001. The CAS retry loop keeps
                        // concurrent callers from reusing a value.
                        if (timeNs > previous) { updated = timeNs; }
                        else { updated = previous + 1L; }
                    } while (!atomicLong.compareAndSet(previous, updated));
                    timeUnixNano = String.valueOf(updated);
                }
                Object obj5 = map.get("observedTimeUnixNano");
                String observedTimeUnixNano;
                String observed = obj5 instanceof String ? (String) obj5 : null;
                // Without its own value, the observed time copies the event time, including a
                // generated one.
                if (observed == null) { observedTimeUnixNano = timeUnixNano; }
                else { observedTimeUnixNano = observed; }
                Object obj6 = map.get("featureFlagKeys");
                List featureFlagKeys2;
                List flagKeys = obj6 instanceof List ? (List) obj6 : null;
                if (flagKeys == null) { featureFlagKeys2 = EmptyList.INSTANCE; }
                else { featureFlagKeys2 = flagKeys; }
                Object obj7 = map.get("traceFlags");
                Integer traceFlags;
                // Any JSON number is truncated with intValue, so a parsed 1.0 becomes 1 and 1.9
                // becomes 1. Non-numbers give null.
                traceFlags = obj7 instanceof Number ? Integer.valueOf(((Number) obj7).intValue()) : null;
                Object obj8 = map.get("traceId");
                String traceId2;
                traceId2 = obj8 instanceof String ? (String) obj8 : null;
                Object obj9 = map.get("spanId");
                String spanId2;
                spanId2 = obj9 instanceof String ? (String) obj9 : null;
                Object obj10 = map.get("distinctId");
                String value2;
                value2 = obj10 instanceof String ? (String) obj10 : null;
                Object obj11 = map.get("sessionId");
                String value3;
                value3 = obj11 instanceof String ? (String) obj11 : null;
                Object obj12 = map.get("screenName");
                String value4;
                value4 = obj12 instanceof String ? (String) obj12 : null;
                Object obj13 = map.get("appState");
                String value5;
                value5 = obj13 instanceof String ? (String) obj13 : null;
                yield new LogRecord(body, severity2, attributes, traceId2, spanId2, traceFlags, value2, value3, value4, featureFlagKeys2, value5, timeUnixNano, observedTimeUnixNano);
            }
            case 6 -> {
                CorruptionRecovery handler = (CorruptionRecovery) target;
                ((CorruptionException) arg).getClass();
                // Corrupt stored data is replaced by a fresh StoredData built from the initial
                // producer, called with null, instead of propagating the exception.
                yield new StoredData(handler.initialProducer.produce(null), null, null);
            }
            case 7 -> FocusActivityFragment.onValueChanged((FocusActivityFragment) target, (Float) arg);
            case 8 -> FocusModeRepoImpl.mapJsonObject((FocusModeRepoImpl) target, (JSONObject) arg);
            case 9 -> {
                TypefaceResolver resolver = (TypefaceResolver) target;
                TypefaceRequest request = (TypefaceRequest) arg;
                Object value6;
                // Re-resolves the request with its first field nulled, keeping weight, style,
                // synthesis and cache key, and returns the resolved value.
                value6 = resolver.resolve(new TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.cacheKey)).getValue();
                yield value6;
            }
            case 10 -> {
                Completion completion = (CompletionHandle) target;
                // StartGuard.started is static, so across all instances only the first call to win
                // the compare-and-set completes its handle. Every later call is a no-op that still
                // returns Unit.
                boolean exchange = StartGuard.started.compareAndSet(false, true);
                if (exchange) { completion.complete(UnitValue.INSTANCE); yield UnitValue.INSTANCE; }
                else {
                    yield UnitValue.INSTANCE;
                }
            }
            case 11 -> {
                LayerDrawer drawer = (LayerDrawer) target;
                DrawingScope scope = (DrawingScope) arg;
                VolumeKey key = scope.drawContext().canvas();
                CoroutineFunction2 viewModel = drawer.onDraw;
                // Drawing is forwarded only when an onDraw callback is set. It receives the draw
                // context's canvas and its layer, cast to DrawLayer.
                if (viewModel != null) { viewModel.invoke(key, (DrawLayer) scope.drawContext().layer); }
                yield UnitValue.INSTANCE;
            }
            case 12 -> {
                ValueState state = (ValueState) target;
                StateValue newValue = (StateValue) arg;
                // The state is updated before the listener runs, so the listener already sees the
                // new value.
                state.update(newValue);
                Function1 function1 = state.onValueChange;
                if (function1 != null) { function1.invoke(newValue); }
                yield UnitValue.INSTANCE;
            }
            case 13 -> {
                ConnectionTracker process = (ConnectionTracker) target;
                ConnectionHolder holder = (ConnectionHolder) arg;
                Connection connection = holder.connection;
                // The connection is closed and its reference cleared before the holder is removed,
                // so a holder is never left in the list with a live connection.
                if (connection != null) { connection.closeConnection(); holder.connection = null; }
                ObjectVector list2 = process.holders;
                Object[] elements = list2.content;
                int size = list2.size;
                int index = 0;
                int index2 = -1;
                // Linear scan for the first holder equal to the argument. Only that one entry is
                // removed, and a holder not in the list removes nothing.
                while (index < size) {
                    if (!Equality.areEqual((TrackedItem) elements[index], holder)) { index++; continue; }
                    index2 = index;
                    break;
                }
                if (index2 >= 0) { list2.removeAt(index2); }
                // The release callback fires whenever the list is empty after this step, even if
                // the holder was never in it.
                if (list2.size == 0) { process.onAllReleased.invoke(); }
                yield UnitValue.INSTANCE;
            }
            case 14 -> {
                StoreModule module = (StoreModule) target;
                Context context = (Context) arg;
                context.getClass();
                String name = module.name;
                LinkedHashSet middleware = PendingKeys.items;
                middleware.getClass();
                // Builds the store configuration from the module's name, the shared pending and
                // registered key sets and two fresh tasks, and passes it to
                // CollectionsHelper.create.
                KeyTask keyTask = new KeyTask(5, null, middleware);
                StoreTask storeTask = new StoreTask(3, null);
                LinkedHashSet control = RegisteredKeys.items;
                yield CollectionsHelper.create(new StoreConfig(context, name, control, keyTask, storeTask));
            }
            case 15 -> {
                KeywordAndWebDialog dialog = (KeywordAndWebDialog) target;
                yield KeywordAndWebDialog.onTextEntered(dialog, (String) arg);
            }
            case 16 -> {
                PageList blockPages = (PageList) target;
                yield blockPages.pageAt((Integer) arg);
            }
            case 17 -> {
                ListScrollState lazyGridState = (ListScrollState) target;
                // The incoming delta is negated here and the consumed amount negated back on
                // return, so the caller's sign convention is kept.
                float f = -(Float) arg;
                float consumed = 0.0f;
                // A delta toward an edge that cannot scroll further is refused outright and
                // consumes 0. Negative f needs room forward and positive f needs room backward.
                if ((!(f < 0.0f) || lazyGridState.canScrollForward()) && (!(f > 0.0f) || lazyGridState.canScrollBackward())) {
                    // Sub-pixel scroll must have been settled by the previous call. More than half
                    // a pixel still pending at entry is a broken invariant.
                    if (!(Math.abs(lazyGridState.pendingScroll) <= 0.5f)) {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    lazyGridState.pendingScroll += f;
                    // Deltas of at most half a pixel are only accumulated. For example, an
                    // argument of -0.3 leaves 0.3 pending, reports -0.3 as consumed, and adds to
                    // the next call.
                    if (Math.abs(lazyGridState.pendingScroll) > 0.5f) {
                        float delta = lazyGridState.pendingScroll;
                        int roundedDelta = MathUtils.roundToInt(delta);
                        // First tries to shift the current measure result by the rounded delta
                        // without a new measure pass. The approach result, if present, must also
                        // shift for the fast path to be used.
                        ListMeasureResult newLine = ((ListMeasureResult) lazyGridState.measureResultState.getValue()).copyWithDelta(roundedDelta, !lazyGridState.lookaheadDone);
                        ListMeasureResult m2 = null;
                        if (newLine != null) {
                            ListMeasureResult approach = lazyGridState.approachResult;
                            if (approach != null) {
                                ListMeasureResult approachLine = approach.copyWithDelta(roundedDelta, true);
                                if (approachLine != null) {
                                    lazyGridState.approachResult = approachLine;
                                    m2 = newLine;
                                }
                            } else {
                                m2 = newLine;
                            }
                        }
                        if (m2 != null) {
                            lazyGridState.applyMeasureResult(m2, lazyGridState.lookaheadDone, true);
                            lazyGridState.placementInvalidator.setValue(UnitValue.INSTANCE);
                            lazyGridState.notifyScroll(delta - lazyGridState.pendingScroll, m2);
                        } else {
                            // When either shift fails, a full remeasure is forced instead, and
                            // listeners get the scrolled amount against the current layout info.
                            Remeasurement scope = lazyGridState.remeasurement;
                            if (scope != null) { scope.forceRemeasure(); }
                            float targetScrollPosition = delta - lazyGridState.pendingScroll;
                            lazyGridState.notifyScroll(targetScrollPosition, lazyGridState.layoutInfo());
                        }
                    }
                    // Whatever could not be applied is subtracted from the consumed amount and
                    // dropped. For example, an argument of -10 with 3 px left pending reports 7 px
                    // consumed, returned as -7.
                    if (!(Math.abs(lazyGridState.pendingScroll) <= 0.5f)) {
                        f -= lazyGridState.pendingScroll;
                        lazyGridState.pendingScroll = 0.0f;
                    }
                    consumed = f;
                }
                yield Float.valueOf(-consumed);
            }
            case 18 -> {
                ItemPlacement lazyGridItemPlacement = (ItemPlacement) target;
                EffectScope effectScope = (EffectScope) arg;
                // Returns a dispose action tied to the item placement with code 6. The effect
                // scope argument is not used.
                yield new DisposeAction(lazyGridItemPlacement, 6);
            }
            case 19 -> {
                SpanLayoutProvider lazyGridSpanLayoutProvider = (SpanLayoutProvider) target;
                EffectScope effectScope = (EffectScope) arg;
                // Same as the previous case, but for the span layout provider with code 8.
                yield new DisposeAction(lazyGridSpanLayoutProvider, 8);
            }
            case 20 -> {
                Integer other = (Integer) arg;
                // The argument is unboxed only to fail fast on null. The captured target is
                // returned unchanged whatever the index.
                other.intValue();
                yield target;
            }
            case 21 -> {
                GridSpanLookup lazyGridSpanLayoutProvider2 = (GridSpanLookup) target;
                // Looks up the span for the given index with the provider's own configuration.
                yield lazyGridSpanLayoutProvider2.lookup((Integer) arg, lazyGridSpanLayoutProvider2.config);
            }
            case 22 -> {
                GridScrollState lazyGridState2 = (GridScrollState) target;
                float f = -(Float) arg;
                float consumed = 0.0f;
                // Same scroll algorithm as the list case above, but this one records that a scroll
                // happened. It rounds with Math.round, which takes halves upward, so -2.5 becomes
                // -2.
                if ((!(f < 0.0f) || lazyGridState2.canScrollForward()) && (!(f > 0.0f) || lazyGridState2.canScrollBackward())) {
                    if (!(Math.abs(lazyGridState2.pendingScroll) <= 0.5f)) {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    lazyGridState2.scrollHappened = true;
                    lazyGridState2.pendingScroll += f;
                    if (Math.abs(lazyGridState2.pendingScroll) > 0.5f) {
                        float delta = lazyGridState2.pendingScroll;
                        int roundedDelta = Math.round(delta);
                        GridMeasureResult newLine = ((GridMeasureResult) lazyGridState2.measureResultState.getValue()).copyWithDelta(roundedDelta, !lazyGridState2.lookaheadDone);
                        GridMeasureResult m5 = null;
                        if (newLine != null) {
                            GridMeasureResult approach = lazyGridState2.approachResult;
                            if (approach != null) {
                                GridMeasureResult approachLine = approach.copyWithDelta(roundedDelta, true);
                                if (approachLine != null) {
                                    lazyGridState2.approachResult = approachLine;
                                    m5 = newLine;
                                }
                            } else {
                                m5 = newLine;
                            }
                        }
                        if (m5 != null) {
                            lazyGridState2.applyMeasureResult(m5, lazyGridState2.lookaheadDone, true);
                            lazyGridState2.placementInvalidator.setValue(UnitValue.INSTANCE);
                            lazyGridState2.notifyScroll(delta - lazyGridState2.pendingScroll, m5);
                        } else {
                            Remeasurement scope2 = lazyGridState2.remeasurement;
                            if (scope2 != null) { scope2.forceRemeasure(); }
                            float targetScrollPosition = delta - lazyGridState2.pendingScroll;
                            lazyGridState2.notifyScroll(targetScrollPosition, lazyGridState2.layoutInfo());
                        }
                    }
                    if (!(Math.abs(lazyGridState2.pendingScroll) <= 0.5f)) {
                        f -= lazyGridState2.pendingScroll;
                        lazyGridState2.pendingScroll = 0.0f;
                    }
                    consumed = f;
                }
                yield Float.valueOf(-consumed);
            }
            case 23 -> {
                ItemCallback callback = (ItemCallback) target;
                // A missing callback accepts every item by returning true.
                if (callback == null) { yield true; }
                yield callback.handle(arg);
            }
            case 24 -> LongSentencePasswordProtectionDialogKt.onSentenceEntered((LongSentenceProtectionViewModel) target, (String) arg);
            case 25 -> MainActivity.onComposeStateChanged((ComposeView) target, (Boolean) arg);
            case 26 -> ((IndexedSource) target).get((Integer) arg);
            case 27 -> {
                CompletableTask recursion = (CompletableTask) target;
                Throwable error = (Throwable) arg;
                // Completes the task with null whatever error was passed, so failures are not
                // forwarded through this path.
                recursion.finish(null);
                yield UnitValue.INSTANCE;
            }
            case 28 -> NavigationEventOwnerKt.fallbackOwnerEffect((NavigationEventOwnerKt$ProvideNavigationEventOwner$fallbackOwner$1$1) target, (EffectScope) arg);
            default -> {
                KeyResolver acceleration = (KeyResolver) target;
                KeyedValue velocityTracker = (KeyedValue) arg;
                velocityTracker.getClass();
                ValueKey samples = null;
                // Without a key there is nothing to resolve, and the result is null.
                ValueKey samples2 = velocityTracker.key;
                if (samples2 != null) { samples = samples2; }
                if (samples == null) { yield null; }
                else {
                    velocityTracker.value();
                    ValueKey strategy = acceleration.resolve(samples);
                    // A key with no resolution gives null. A resolution equal to the original key
                    // returns the input unchanged. Any other key converts the value after adapting
                    // it to the new key.
                    if (strategy == null) { yield null; }
                    else if (strategy.equals(samples)) { yield velocityTracker; }
                    else {
                        yield acceleration.converter().convert(strategy, strategy.adapt(velocityTracker.value()));
                    }
                }
            }
        };
    }
}
