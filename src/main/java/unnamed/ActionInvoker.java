/*
 * Holds one of many deferred actions as a single Function0. The constructor stores a selector and
 * two untyped arguments, and invoke() switches on the selector, casts the arguments and runs the
 * matching body. Many cases pass both arguments on to a handler on a screen or helper class. The
 * rest do the work inline, such as refreshing accessibility scroll state, unregistering a
 * broadcast receiver, running a text transform chain or finding a value in the composition slot
 * table. Each kind must be paired with arguments of the types its case casts to, since a mismatch
 * only fails as a ClassCastException when invoke() runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.advanced_settings.AdvancedSettingsActivity;
import com.obmefen.blocker.advanced_settings.AdvancedSettingsFragment;
import com.obmefen.blocker.affirmations.presentation.activity.BlockerManageAffirmationsActivityKt;
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationPermissionScreenKt;
import com.obmefen.blocker.block_screen.BlockScreenComposeKt;
import com.obmefen.blocker.blocker_bot.BlockerBotProtectionHelper;
import com.obmefen.blocker.blocklist.domain.model.BlockingWindow;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppSettingsSheetKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppSheetMotion;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaSectionKt;
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel;
import com.obmefen.blocker.dashboard.DashFragment;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsComposeKt;
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenEvent;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreenKt;
import com.obmefen.blocker.stats_analytics.common.DailyWeeklyToggleKt;
import com.obmefen.blocker.utils.IosSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    /**
     * Selects the case in invoke(): values 0 to 28 pick a numbered case, and every other value
     * falls to the default text-command case.
     */
    public final int kind;
    /**
     * First argument, cast by invoke() to whatever type the chosen kind expects; nothing checks it
     * before then.
     */
    public final Object first;
    /**
     * Second argument; like the first, its type is fixed only by the chosen kind.
     */
    public final Object second;

    public ActionInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Passes the manager to the observer's update and returns Unit, as the
            // side-effect-only cases here do.
            case 0:
                ((AccessibilityObserver) this.first).update((AccessibilityManager) this.second);
                return Unit.INSTANCE;
            case 1:
                return AdvancedSettingsActivity.setupComposeView((ComposeView) this.first, (AdvancedSettingsActivity) this.second);
            case 2:
                return AdvancedSettingsFragment.setupComposeView((ComposeView) this.first, (AdvancedSettingsFragment) this.second);
            case 3:
                return AffirmationPermissionScreenKt.onPermissionAction((Context) this.first, (PermissionRequester) this.second);
            case 4:
                return AndroidComposeView.b((AndroidComposeView) this.first, (KeyEvent) this.second);
            // Handles a scroll observation. It compares each axis's current value with the value
            // stored on the previous call, and only when either axis moved does it refresh the
            // bridge's trackers and the affected node.
            case 5: {
                ScrollObservation observation = (ScrollObservation) this.first;
                AccessibilityBridge bridge = (AccessibilityBridge) this.second;
                AxisRange horizontalRange = observation.horizontalRange;
                AxisRange verticalRange = observation.verticalRange;
                Float previousX = observation.previousX;
                Float previousY = observation.previousY;
                float deltaY = 0.0f;
                // An axis counts as zero when it has no range or no stored previous value, so the
                // first call after creation never notifies; e.g. a previousX of 10 and a current
                // value of 25 give a deltaX of 15.
                float deltaX = (horizontalRange == null || previousX == null) ? 0.0f : ((Number) horizontalRange.value.invoke()).floatValue() - previousX.floatValue();
                if (verticalRange != null && previousY != null) {
                    deltaY = ((Number) verticalRange.value.invoke()).floatValue() - previousY.floatValue();
                }
                // When both deltas are exactly zero, the case skips the invalidation and the
                // subtree notification and only records the current readings.
                if (!(deltaX == 0.0f && deltaY == 0.0f)) {
                    int virtualId = bridge.toVirtualId(observation.nodeId);
                    // The primary and secondary trackers are each refreshed from a fresh node
                    // description. An IllegalStateException from describing or updating is
                    // swallowed, so one failing tracker does not stop the rest of the update.
                    NodeEntry primaryEntry = (NodeEntry) bridge.currentNodes().get(bridge.primaryNodeId);
                    if (primaryEntry != null) {
                        try {
                            s2Tracker primaryTracker = bridge.primaryTracker;
                            if (primaryTracker != null) {
                                primaryTracker.update(bridge.describe(primaryEntry));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeEntry secondaryEntry = (NodeEntry) bridge.currentNodes().get(bridge.secondaryNodeId);
                    if (secondaryEntry != null) {
                        try {
                            s2Tracker secondaryTracker = bridge.secondaryTracker;
                            if (secondaryTracker != null) {
                                secondaryTracker.update(bridge.describe(secondaryEntry));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // The host view is invalidated whenever either axis moved, even if the node
                    // lookup below finds nothing.
                    AndroidComposeView androidComposeView = bridge.view;
                    androidComposeView.invalidate();
                    // The ranges are recorded and the subtree notified only when the virtual id
                    // still maps to an entry with a node and a layout node; a missing link at any
                    // level silently skips this step.
                    NodeEntry entry = (NodeEntry) bridge.currentNodes().get(virtualId);
                    if (entry != null) {
                        NodeInfo info = entry.node;
                        if (info != null) {
                            NodeHandle handle = info.layoutNode;
                            if (handle != null) {
                                if (horizontalRange != null) {
                                    bridge.horizontalRanges.put(virtualId, horizontalRange);
                                }
                                if (verticalRange != null) {
                                    bridge.verticalRanges.put(virtualId, verticalRange);
                                }
                                bridge.notifySubtreeChanged(handle);
                            }
                        }
                    }
                }
                // The readings are stored after any notification, including on unchanged calls, so
                // the next call measures movement from this reading.
                if (horizontalRange != null) {
                    observation.previousX = (Float) horizontalRange.value.invoke();
                }
                if (verticalRange != null) {
                    observation.previousY = (Float) verticalRange.value.invoke();
                }
                return Unit.INSTANCE;
            }
            // Evaluates the supplier now and stores its result in the reference, replacing any
            // earlier value.
            case 6:
                ((ValueRef) this.first).value = ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            // Sends the second argument, uncast, to the sink.
            case 7:
                ((ValueSink) this.first).send(this.second);
                return Unit.INSTANCE;
            case 8:
                return AppBlockOptionsComposeKt.onWindowSelected((Function1) this.first, (BlockingWindow) this.second);
            // Replaces the holder's action with the given function without calling it.
            case 9:
                ((ActionHolder) this.first).action = (Function0) this.second;
                return Unit.INSTANCE;
            case 10: {
                ShapeOutlineNode outlineNode = (ShapeOutlineNode) this.first;
                DrawScope drawScope = (DrawScope) this.second;
                // Recomputes the outline from the current draw size and layout direction each
                // time, and stores it on the node rather than returning it.
                outlineNode.outline = outlineNode.shape.createOutline(drawScope.drawContext.size(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            }
            case 11: {
                ModeFlow modeFlow = (ModeFlow) this.first;
                BooleanResultDispatcher listener = (BooleanResultDispatcher) this.second;
                ReceiverTracker tracker = modeFlow.tracker;
                // The removal and the emptiness test both run while holding the tracker's lock, so
                // they act on one consistent listener set.
                synchronized (tracker.lock) {
                    // The receiver is unregistered only when this call actually removed the
                    // listener and that listener was the last one. Removing an unknown or
                    // already-removed listener changes nothing.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        Logger2 logger = Logger2.get();
                        int logLevel = ReceiverLogConfig.level;
                        logger.getClass();
                        tracker.context.unregisterReceiver(tracker.receiver);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                EditorValue value = (EditorValue) this.first;
                MutableState mutableState = (MutableState) this.second;
                // The new value is written only when its selection or composition differs from the
                // stored one. A value that differs only in other fields is dropped.
                if (!TextSpan.same(value.selection, ((EditorValue) mutableState.getValue()).selection) || !Intrinsics.areEqual(value.composition, ((EditorValue) mutableState.getValue()).composition)) {
                    mutableState.setValue(value);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                TextPipeline pipeline = (TextPipeline) this.first;
                StyledText fallback = (StyledText) this.second;
                // With a null pipeline, the fallback is returned unchanged.
                if (pipeline != null) {
                    TransformList transforms = pipeline.transforms;
                    boolean empty = transforms.isEmpty();
                    StyledText current = pipeline.current;
                    // With no transforms, the current text is kept as it is. Otherwise each
                    // transform runs in list order on one shared scope, and the scope's result
                    // replaces the text.
                    if (!empty) {
                        // Each registered transform edits the text through a shared scope.
                        TextTransformScope scope = new TextTransformScope(current);
                        int size = transforms.size();
                        for (int index = 0; index < size; index++) {
                            ((Function1) transforms.get(index)).invoke(scope);
                        }
                        current = scope.result;
                    }
                    // The result is written back, so the next call starts its transforms from the
                    // text this call produced.
                    pipeline.current = current;
                    // The fallback is returned only when the pipeline ends up holding no text.
                    if (current != null) {
                        fallback = current;
                    }
                }
                return fallback;
            }
            case 14:
                return BlockScreenComposeKt.onProgressAction((Function1) this.first, (FloatState) this.second);
            case 15:
                return BlockScreensScreenKt.onEventSelected((BlockScreenEvent) this.first, (MutableState) this.second);
            case 16:
                return BlockerBotProtectionHelper.onSwitchAction((IosSwitch) this.first, (Function0) this.second);
            case 17:
                return BlockerManageAffirmationsActivityKt.onNavigateAction((NavigationHost) this.first, (MutableState) this.second);
            case 18: {
                Function0 provider = (Function0) this.first;
                StyledNode node = (StyledNode) this.second;
                // A style from the provider wins. A missing provider or a null style falls back to
                // the node's tint.
                FillStyle style = provider != null ? (FillStyle) provider.invoke() : null;
                if (style != null) {
                    return style;
                }
                // A detached node is treated as no node, so the case returns null instead of
                // reading its tint.
                if (!node.nodeState().isAttached) {
                    node = null;
                }
                if (node != null) {
                    return ColorTint.create(0L, DaoHelper.convert(node.tint));
                }
                return null;
            }
            case 19: {
                CallbackHolder holder = (CallbackHolder) this.first;
                CallbackEvent event = (CallbackEvent) this.second;
                holder.onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            case 20: {
                WorkController controller = (WorkController) this.first;
                UUID uuid = (UUID) this.second;
                AppDatabase database = controller.database;
                // The task runs inside one database transaction, and scheduling starts only after
                // runInTransaction has returned.
                database.runInTransaction(new TransactionTask(5, controller, uuid));
                WorkScheduling.schedule(controller.configuration, controller.database, controller.schedulers);
                return Unit.INSTANCE;
            }
            case 21: {
                TraceProvider provider = (TraceProvider) this.first;
                Object target = this.second;
                ComposerImpl composerImpl = provider.composer;
                SlotStore slotStore = composerImpl.slotTable;
                SlotPosition position = null;
                // Scans the groups in order, checking each group's node first and then its slots.
                // It stops at the first value that is the target, or an IndexedKeyHolder whose key
                // is the target; identity, not equals, decides a match.
                SlotCursor reader = slotStore.openReader();
                try {
                    search:
                    for (int group = 0; group < slotStore.groupsSize; group++) {
                        if (reader.isNode(group)) {
                            Object node = reader.nodeAt(group);
                            IndexedKeyHolder nodeHolder = node instanceof IndexedKeyHolder ? (IndexedKeyHolder) node : null;
                            // A match on the node records a position with a null slot.
                            if (node == target || (nodeHolder != null ? nodeHolder.key : null) == target) {
                                position = new SlotPosition(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = LayoutNodeUtils.getNodeSize(group, groups);
                        int nextGroup = group + 1;
                        // A group's slots run from its own slot start up to the next group's start
                        // (read at index nextGroup * 5 + 4), or up to slotsSize for the last
                        // group; e.g. starts of 10 and 14 give four slots.
                        int slotCount = (nextGroup < reader.groupCount ? groups[nextGroup * 5 + 4] : reader.slotsSize) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slotAt(group, slot);
                            IndexedKeyHolder valueHolder = value instanceof IndexedKeyHolder ? (IndexedKeyHolder) value : null;
                            if (value == target || (valueHolder != null ? valueHolder.key : null) == target) {
                                position = new SlotPosition(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed in finally, so it is released even when the scan
                    // throws.
                    reader.close();
                }
                List list;
                if (position != null) {
                    int group = position.group;
                    Integer slot = position.slot;
                    // A second reader builds the trace from the found group and slot, and the
                    // composer's current trace is appended after it. A target that is not found
                    // yields an empty list, but the result still carries the composer's trace
                    // info.
                    SlotCursor traceReader = slotStore.openReader();
                    ArrayList trace;
                    try {
                        trace = BorderStrokeFactory.collectTrace(traceReader, group, slot);
                    } finally {
                        traceReader.close();
                    }
                    list = RangeHelper.concat(trace, composerImpl.currentTrace());
                } else {
                    list = EmptyList.INSTANCE;
                }
                return new ComposeTrace(list, composerImpl.traceInfo);
            }
            case 22:
                return CustomAppSettingsSheetKt.onToggleSelected((ComposeContent) this.first, (CustomAppToggle) this.second);
            case 23:
                return CustomAppSheetMotion.runWithMotion((CustomAppSheetMotion) this.first, (Function0) this.second);
            case 24:
                return CustomizeSocialMediaSectionKt.onSiteSelected((CustomizeSocialMediaViewModel) this.first, (CustomAppSite) this.second);
            case 25:
                return CustomizeSocialMediaSectionKt.onSectionAction((CustomizeSocialMediaViewModel) this.first, (Context) this.second);
            case 26:
                return DailyWeeklyToggleKt.onToggleAction((PeriodSelection) this.first, (Function1) this.second);
            case 27:
                return DashFragment.onTextAction((String) this.first, (DashFragment) this.second);
            case 28: {
                TextLayoutState layoutState = (TextLayoutState) this.first;
                // Reads the coordinates from the supplier at call time, converts them to a text
                // position and returns that position packed in an OffsetBox.
                return new OffsetBox(PaddingHelper.pack(layoutState.positionOf((LayoutCoords) ((Function0) this.second).invoke())));
            }
            // Any kind not matched above, including out-of-range values, passes the command to the
            // handler's callback.
            default: {
                TextInputHandler handler = (TextInputHandler) this.first;
                TextCommand command = (TextCommand) this.second;
                handler.onCommand.invoke(command);
                return Unit.INSTANCE;
            }
        }
    }
}
