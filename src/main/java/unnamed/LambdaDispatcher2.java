/*
 * Implements a two-argument function whose behavior is fixed by an integer kind chosen at
 * construction. invoke switches on kind and casts the target and both arguments to the types that
 * case expects. Depending on the case, it renders composable content, launches coroutines, folds
 * modifiers, dispatches remembered values, writes a log record as JSON, offers paging hints,
 * measures grid rows, visits snapshot observers or forwards a message. If the target or an
 * argument does not match the kind, invoke fails with a ClassCastException. Any throwable is
 * passed on unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.ui.platform.AbstractComposeView;

import com.obmefen.blocker.accountibility_partner.CharacterLimitComposeDialog;
import com.obmefen.blocker.affirmations.presentation.activity.BlockerManageAffirmationsActivityKt;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppSettingsSheetKt;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumFreeTrailActivity;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogCompose;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogComposeKt;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay;
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity;
import com.obmefen.blocker.stats_analytics.app_detail.presentation.screens.AppDetailScreenKt;
import com.obmefen.blocker.utils.IosSwitch;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LambdaDispatcher2 implements CoroutineFunction2 {
   /**
    * Selects the branch of invoke: values 0 to 28 have their own cases, and any other value falls
    * to the default branch.
    */
   public final int kind;
   /**
    * Receiver for the chosen case; its runtime type must match what that case casts it to.
    */
   public final Object target;

   public LambdaDispatcher2(Object target, int extra, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public LambdaDispatcher2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Fixes kind to 21, the grid-row measuring case, and keeps only the arrangement as the target.
    */
   public LambdaDispatcher2(GridCells cells, VerticalArrangement arrangement) {
      this.kind = 21;
      this.target = arrangement;
   }

   @Override
   public Object invoke(Object first, Object second) {
      try {
         int kind = this.kind;
         int i = 0;
         switch (kind) {
            case 0: {
               AbstractComposeView view = (AbstractComposeView) this.target;
               Composer composer = (Composer) first;
               int changed = (Integer) second;
               int staticFlag = AbstractComposeView.p;
               // The low two bits of changed equal 2 only when no input changed; shouldExecute
               // combines this with bit 0 to choose between running Content and skipping the
               // group, e.g. changed = 2 gives shouldRun false and lowBit 0.
               boolean shouldRun = (changed & 3) != 2;
               int lowBit = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(lowBit, shouldRun)) {
                  view.Content(impl, 0);
               } else {
                  impl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
            case 1: {
               FloatEventHandler handler = (FloatEventHandler) this.target;
               float firstValue = (Float) first;
               float secondValue = (Float) second;
               // The job runs later in the handler's scope; true is returned at once, before the
               // two floats have been handled.
               CoroutineBuilders.launch(handler.getCoroutineScope(), null, null, new FloatPairJob(handler, firstValue, secondValue, null), 3);
               return Boolean.TRUE;
            }
            case 2: {
               RectMapper mapper = (RectMapper) this.target;
               RectF firstRect = (RectF) first;
               RectF secondRect = (RectF) second;
               // Converts both RectF values with fromRectF and returns whatever the mapper
               // produces for the pair.
               return mapper.map(ComposerExtensions.fromRectF(firstRect), ComposerExtensions.fromRectF(secondRect));
            }
            case 3:
               // This case and several like it hand the target, the Composer and the changed flags
               // straight to a rendering function and return its result.
               return AppDetailScreenKt.renderDetailContent((AppDetailStatsEntity) this.target, (Composer) first, (Integer) second);
            case 4:
               return AppsDialogCompose.renderDialog((AppsDialogCompose) this.target, (Composer) first, (Integer) second);
            case 5:
               return AppsDialogComposeKt.renderAppRow((AppsInfo) this.target, (Composer) first, (Integer) second);
            case 6:
               // Here the first argument is the switch and the second is its new checked state;
               // both go to the toggle handler along with the callback target.
               return BlockerManageAffirmationsActivityKt.onSwitchToggled((Function1) this.target, (IosSwitch) first, (Boolean) second);
            case 7:
               return CharacterLimitComposeDialog.renderDialogContent((CharacterLimitComposeDialog) this.target, (Composer) first, (Integer) second);
            case 8: {
               PointerEventHandler handler = (PointerEventHandler) this.target;
               PointerEvent event = (PointerEvent) first;
               PointerOffset offset = (PointerOffset) second;
               // Launches a job carrying only the offset in the handler's scope and returns Unit
               // without waiting for it.
               CoroutineBuilders.launch(handler.getCoroutineScope(), null, null, new OffsetJob(handler, offset, null, 0), 3);
               return Unit.INSTANCE;
            }
            case 9: {
               Composer composer = (Composer) this.target;
               Modifier outer = (Modifier) first;
               Modifier element = (ModifierElement) second;
               // Fold step over modifier elements: a composed element is expanded by calling its
               // three-argument factory with the empty modifier, this Composer and 0, and the
               // result is then materialized; plain elements pass through as they are.
               if (element instanceof ComposedModifier) {
                  StateSetter factory = ((ComposedModifier) element).factory;
                  ColorTint.checkArity(3, factory);
                  element = ComposeUtils.materialize(composer, (Modifier) factory.invoke(EmptyModifier.INSTANCE, composer, 0));
               }
               // Chains the element after the modifier built so far, which keeps the original
               // element order.
               return outer.then(element);
            }
            case 10: {
               // Routes a remembered value by its type; one value can match several of the checks
               // below and then gets each of those treatments.
               RememberEventDispatcher dispatcher = (RememberEventDispatcher) this.target;
               ((Integer) first).getClass();
               if (second instanceof RememberObserverHolder) {
                  RememberObserverHolder holder = (RememberObserverHolder) second;
                  ObserverSet pending = (ObserverSet) dispatcher.pending;
                  // The pending set is created only when the first observer holder arrives.
                  if (pending == null) {
                     ObserverSet empty = ScatterSets.EMPTY;
                     pending = new ObserverSet();
                     dispatcher.pending = pending;
                  }
                  // The holder is recorded both in the pending set and in the observers list.
                  pending.add(holder);
                  ((ObserverList) dispatcher.observers).add(holder);
               }
               if (second instanceof NodeCallback) {
                  dispatcher.onNodeCallback((NodeCallback) second);
               }
               if (second instanceof Releasable) {
                  ((Releasable) second).release();
               }
               return Unit.INSTANCE;
            }
            case 11: {
               ContentSpec spec = (ContentSpec) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               // The incoming flags are only null-checked; the render call gets flags derived from
               // 1 by updateChangedFlags.
               ComposeRemember.render(spec, composer, ChangedFlags.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
            case 12:
               return CustomAppSettingsSheetKt.renderSettingsSheet((CustomAppSite) this.target, (Composer) first, (Integer) second);
            case 13: {
               LabelHolder holder = (LabelHolder) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               ComposerImpl impl = (ComposerImpl) composer;
               // The group is opened and closed around reading the label so the composer's group
               // structure stays balanced; the label string is the result.
               impl.startReplaceGroup(666084174);
               String label = holder.label;
               impl.end(false);
               return label;
            }
            case 14: {
               ColorTintSpec spec = (ColorTintSpec) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               ColorTint.render(spec, composer, ChangedFlags.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
            case 15: {
               SectionContent content = (SectionContent) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               content.render(composer, ChangedFlags.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
            case 16: {
               // Writes one log record as a single JSON object to the stream.
               LogSerializerProvider provider = (LogSerializerProviderImpl) this.target;
               LogRecord record = (LogRecord) first;
               OutputStream stream = (OutputStream) second;
               record.getClass();
               stream.getClass();
               JsonSerializer serializer = provider.getSerializer();
               // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they
               // are put: body, level, both timestamps, featureFlagKeys, then the optional fields.
               Map map = new LinkedHashMap<>();
               map.put("body", record.body);
               map.put("level", record.level.label);
               map.put("timeUnixNano", record.timeUnixNano);
               map.put("observedTimeUnixNano", record.observedTimeUnixNano);
               map.put("featureFlagKeys", record.featureFlagKeys);
               Map attributes = record.attributes;
               // An empty attributes map is left out instead of being written as an empty object.
               if (!attributes.isEmpty()) {
                  map.put("attributes", attributes);
               }
               String traceId = record.traceId;
               // This field and each one after it are written only when non-null, so a missing
               // value produces no key rather than a JSON null.
               if (traceId != null) {
                  map.put("traceId", traceId);
               }
               String spanId = record.spanId;
               if (spanId != null) {
                  map.put("spanId", spanId);
               }
               Number traceFlags = record.traceFlags;
               if (traceFlags != null) {
                  // intValue turns any Number type into a plain integer before it is written.
                  map.put("traceFlags", traceFlags.intValue());
               }
               String distinctId = record.distinctId;
               if (distinctId != null) {
                  map.put("distinctId", distinctId);
               }
               String sessionId = record.sessionId;
               if (sessionId != null) {
                  map.put("sessionId", sessionId);
               }
               String screenName = record.screenName;
               if (screenName != null) {
                  map.put("screenName", screenName);
               }
               String appState = record.appState;
               if (appState != null) {
                  map.put("appState", appState);
               }
               Charset charset = TextCharsets.DEFAULT;
               OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
               // Uses an 8192-character buffer; the flush below pushes the JSON to the stream, and
               // the writer is never closed, so the caller still owns the stream.
               Writer bufferedWriter = new BufferedWriter(writer, 8192);
               // The type token gives Gson the generic type of the map.
               serializer.gson.toJson(map, new LogMapTypeToken().getType(), bufferedWriter);
               bufferedWriter.flush();
               return Unit.INSTANCE;
            }
            case 17:
               return FocusActivityFragment.renderContent((FocusActivityFragment) this.target, (Composer) first, (Integer) second);
            case 18: {
               Composer composer = (Composer) first;
               int changed = (Integer) second;
               boolean shouldRun = (changed & 3) != 2;
               int lowBit = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(lowBit, shouldRun)) {
                  throw null;
               }
               impl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
            case 19: {
               // The new hint is offered to the prepend slot and the append slot independently; a
               // slot takes it only when shouldReplace accepts it for that load direction, and
               // then stores it and publishes it with the non-suspending tryEmit.
               ViewportHint hint = (ViewportHint) this.target;
               HintSlot prepend = (HintSlot) first;
               HintSlot append = (HintSlot) second;
               prepend.getClass();
               append.getClass();
               if (HintRules.shouldReplace(hint, prepend.hint, LoadType.PREPEND)) {
                  prepend.hint = hint;
                  prepend.flow.tryEmit(hint);
               }
               if (HintRules.shouldReplace(hint, append.hint, LoadType.APPEND)) {
                  append.hint = hint;
                  append.flow.tryEmit(hint);
               }
               return Unit.INSTANCE;
            }
            case 20: {
               HeaderContent content = (HeaderContent) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               content.render(composer, ChangedFlags.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
            case 21: {
               VerticalArrangement arrangement = (VerticalArrangement) this.target;
               Density density = (Density) first;
               Constraints constraints = (Constraints) second;
               // An unbounded height (Integer.MAX_VALUE) cannot be shared among rows, so it is
               // rejected.
               if (Constraints.maxHeight(constraints.value) == Integer.MAX_VALUE) {
                  Preconditions.fail("LazyHorizontalGrid's height should be bound by parent.");
               }
               int maxHeight = Constraints.maxHeight(constraints.value);
               // Free height is the maximum height minus the arrangement's spacing converted to
               // pixels.
               int available = maxHeight - density.roundToPx(arrangement.getSpacing());
               // Example: maxHeight 101 with 8px spacing gives available 93, baseSize 46 and
               // remainder 1, so the row sizes are 47 and 46.
               int baseSize = available / 2;
               int remainder = available % 2;
               ArrayList list = new ArrayList<>(2);
               // split the free height between two rows, the first rows taking the remainder
               for (int row = 0; row < 2; row++) {
                  list.add(Integer.valueOf((row < remainder ? 1 : 0) + baseSize));
               }
               int[] sizes = RangeHelper.toIntArray(list);
               int[] positions = new int[sizes.length];
               // arrange fills positions with each row's offset inside maxHeight; sizes and
               // positions are returned together.
               arrangement.arrange(density, maxHeight, sizes, positions);
               return new PairLambda(25, sizes, positions);
            }
            case 22: {
               ComposableLambda2 lambda = (ComposableLambda2) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               // Same pattern as the other render cases, but with flags derived from 7.
               Strings.render(lambda, composer, ChangedFlags.updateChangedFlags(7));
               return Unit.INSTANCE;
            }
            case 23: {
               TapHandler handler = (TapHandler) this.target;
               PointerEvent event = (PointerEvent) first;
               // Only the packed offset value reaches the handler.
               handler.onOffset(((PointerOffset) second).packedValue);
               return Unit.INSTANCE;
            }
            case 24: {
               // The whole walk runs under the notifier's lock: every occupied slot of the
               // observer set is visited, and any waiters the visitor left in ref are resumed
               // afterwards.
               ChangeNotifier notifier = (ChangeNotifier) this.target;
               Set set = (Set) first;
               Snapshot snapshot = (Snapshot) second;
               ObjectRef ref = new ObjectRef();
               synchronized (notifier.lock) {
                  ObjectSet observers = notifier.observers;
                  // ref is shared with the visitor; a non-null list found in it after the walk
                  // holds the waiters to resume.
                  TripleLambda visitor = new TripleLambda(set, notifier, 27, ref);
                  ColorTint.checkArity(1, visitor);
                  Object[] elements = observers.elements;
                  long[] metadata = observers.metadata;
                  // Metadata holds one byte per slot, eight slots to a long; lastGroup is the
                  // index of the last word the loop visits.
                  int lastGroup = metadata.length - 2;
                  // walk the occupied slots of every metadata group
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        // The bit test skips a word whose eight bytes all have their high bit set,
                        // which means it has no full slot.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // slotCount is 8 for every group before lastGroup and 7 for the last
                           // one, since ~(group - lastGroup) >>> 31 is 1 only when group equals
                           // lastGroup.
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slotCount; slot++) {
                              // A byte below 128 marks a full slot.
                              if ((0xffL & word) < 128L) {
                                 // (group << 3) + slot turns a byte position into an element
                                 // index, e.g. group 2, slot 5 is element 21.
                                 visitor.invoke(elements[(group << 3) + slot]);
                              }
                              // Shifting brings the next slot's byte into the low eight bits.
                              word >>= 8;
                           }
                           // A short group can only be the last one, so the walk stops there.
                           if (slotCount != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
                  // Waiters are resumed while the lock is still held.
                  List waiters = (List) ref.element;
                  if (waiters != null) {
                     int size = waiters.size();
                     for (; i < size; i++) {
                        ((Waiter) waiters.get(i)).resume(Unit.INSTANCE);
                     }
                  }
               }
               return Unit.INSTANCE;
            }
            case 25:
               return OneAppReplaceAllActivity.composeContent((OneAppReplaceAllActivity) this.target, (Composer) first, (Integer) second);
            case 26:
               return PhoneBlockOverlay.renderOverlay((PhoneBlockOverlay) this.target, (Composer) first, (Integer) second);
            case 27: {
               PanelContent content = (PanelContent) this.target;
               Composer composer = (Composer) first;
               ((Integer) second).getClass();
               content.render(composer, ChangedFlags.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
            case 28: {
               MessageBridge bridge = (MessageBridge) this.target;
               String name = (String) first;
               String payload = (String) second;
               name.getClass();
               payload.getClass();
               // The message is delivered only when a receiver is attached; with no receiver it is
               // dropped.
               MessageReceiver receiver = bridge.receiver;
               if (receiver != null) {
                  receiver.onMessage(name, payload, false);
               } else if (receiver != null) {
                  receiver.onMessage(name, payload, true);
               }
               return Unit.INSTANCE;
            }
            default:
               // Every kind not matched above, including negative values and values above 28,
               // renders a PremiumFreeTrailActivity step.
               return PremiumFreeTrailActivity.renderStepContent((PremiumFreeTrailActivity) this.target, (Composer) first, (Integer) second);
         }
      } catch (Throwable thrown) {
         // Any failure, checked or unchecked, reaches the caller unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions that the interface method does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown exactly as it is.
      throw (T) thrown;
   }
}
