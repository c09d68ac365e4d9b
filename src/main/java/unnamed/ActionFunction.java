/*
 * Packs many unrelated single-argument callbacks into one class. The int kind picks a branch,
 * first and second hold values captured when the callback was built, and invoke's argument
 * supplies the value known only at call time. Most branches cast the three values to fixed types
 * and forward to a static helper. The rest do their work inline and return the shared unit value,
 * or a dispose or effect object where the caller expects one. Values whose types do not match the
 * chosen branch throw ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.obmefen.blocker.accountibility_partner.AccountabilityPartnerActivity;
import com.obmefen.blocker.affirmations.presentation.activity.BlockerSpeakAffirmationsActivityKt;
import com.obmefen.blocker.analytics.BlockPAnalytics;
import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao_Impl;
import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialogKt;
import com.obmefen.blocker.blocklist.data.database.BlockList;
import com.obmefen.blocker.blocklist.data.database.BlockListDao_Impl;
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomBrowserLiquidToolbarKt;
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowser;
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao_Impl;
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionScreenKt;
import com.obmefen.blocker.permission_screen.ui.viewmodel.BlockerPermissionViewModel;
import com.obmefen.blocker.premium_screen.BlockPPremiumFragment;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsComposeKt;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreenKt;
import com.obmefen.blocker.stats_analytics.common.StatsColors;
import com.obmefen.blocker.streak_screen.ui.BlockerStreakActivity;
import com.obmefen.blocker.utils.IosSwitch;

import java.util.List;
import java.util.UUID;

/** One-argument function object whose behaviour is chosen by {@code kind}. */
public final class ActionFunction implements UnaryFunction {
   /**
    * Selects the branch in invoke; the meaning of first, second and the argument is fixed per
    * case, so the objects supplied must match that case's casts.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public ActionFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      DisposeResult result = null;
      UnitValue unit = UnitValue.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            {
               ListenerHandle handle = (ListenerHandle) first;
               Payload payload = (Payload) second;
               Throwable error = (Throwable) arg;
               ((Listener) handle).onEvent(payload);
               return unit;
            }
         case 1:
            {
               AccessibilityStateHolder holder = (AccessibilityStateHolder) first;
               AccessibilityManager manager = (AccessibilityManager) second;
               // Only the resume event triggers a refresh, so accessibility changes made while the
               // screen was paused are picked up on return; every other event is ignored.
               if ((LifecycleEvent) arg == LifecycleEvent.ON_RESUME) {
                  holder.refresh(manager);
               }
               return unit;
            }
         case 2:
            return AccountabilityPartnerActivity.onSwitchChanged((AccountabilityPartnerActivity) first, (IosSwitch) second, (Boolean) arg);
         case 3:
            {
               ScrollableNode node = (ScrollableNode) first;
               ScrollTarget scrollTarget = (ScrollTarget) second;
               long packedValue = ((PackedOffset) arg).packedValue;
               // The sign factor is -1 when the node is reversed and 1 otherwise, and it is
               // applied to the packed offset before one axis is pulled out.
               long scaled = Geometry.scaleOffset(node.isReversed() ? -1.0F : 1.0F, packedValue);
               // the packed offset holds x in the high and y in the low 32 bits
               float rawDelta = Float.intBitsToFloat((int) (node.orientation == ScrollOrientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
               // A vertical node reads the low 32 bits and a horizontal one the high 32, so only
               // the axis along the orientation is used; the consumer's result is forwarded to the
               // scroll target.
               ScrollTarget.dispatchDelta(scrollTarget, node.consumer.consume(rawDelta));
               return unit;
            }
         case 4:
            {
               StateHolder stateHolder = (StateHolder) first;
               ActivityHolder activityHolder = (ActivityHolder) second;
               LaunchScope scope = (LaunchScope) arg;
               // Nothing runs here; the returned effect pairs the state holder with a finish
               // action for the activity holder.
               return new HolderEffect(stateHolder, new ActivityFinishLambda(activityHolder, 2));
            }
         case 5:
            {
               PopupView popupView = (PopupView) first;
               PopupAnchorProvider positionProvider = (PopupAnchorProvider) second;
               DisposeScope scope = (DisposeScope) arg;
               // The provider is set before updateLayout so the relayout uses the new anchor; the
               // returned result does nothing on dispose.
               popupView.setPositionProvider(positionProvider);
               popupView.updateLayout();
               return new NoOpDisposeResult(0);
            }
         case 6:
            {
               LayoutElement element = (LayoutElement) first;
               UiModifier modifier = (UiModifier) second;
               UiModifier outerModifier = (UiModifier) arg;
               ViewHolderCompanion companion = AndroidViewHolder.G;
               // The outer modifier from the argument comes first and this element's own modifier
               // is chained after it, and the combined result replaces the element's modifier.
               element.setModifier(outerModifier.then(modifier));
               return unit;
            }
         case 7:
            return AppBlockOptionsComposeKt.renderWindowItems((List) first, (ContentScope) second, (ListContentScope) arg);
         case 8:
            return AppBlockOptionsComposeKt.onWindowSelected((IntValueState) first, (ValueState) second, (Integer) arg);
         case 9:
            {
               HandleOwner owner = (HandleOwner) first;
               ContinuationHolder continuationHolder = (ContinuationHolder) second;
               Outcome outcome = (Outcome) arg;
               // Cancels any pending task and clears it, then resumes a waiting continuation and
               // clears it, so a second outcome finds both null and does nothing.
               TaskHandle handle = owner.handle;
               if (handle != null) {
                  handle.cancel();
               }
               owner.handle = null;
               PendingContinuation continuation = continuationHolder.continuation;
               if (continuation != null) {
                  continuation.resume(unit);
               }
               continuationHolder.continuation = null;
               return unit;
            }
         case 10:
            {
               SetupState state = (SetupState) first;
               EnvironmentState environment = (EnvironmentState) second;
               DisposeScope scope = (DisposeScope) arg;
               HandlerRegistry registry = state.registry;
               // With a registry present the handler target is registered directly; otherwise a
               // back-navigation handler is built from the environment's back callback and
               // registered on the holder's callback, and having neither is treated as
               // unreachable.
               if (registry != null) {
                  HandlerRegistry.register(registry, environment.handlerTarget);
               } else {
                  HandlerHolder holder = state.holder;
                  if (holder == null) {
                     Check.fail("Unreachable");
                     return result;
                  }
                  BackCallbackHolder backCallback = environment.backCallback;
                  backCallback.getClass();
                  BackNavigationHandler handler = backCallback.createNavigationEventHandler$activity(new BackEventSource(null, backCallback));
                  HandlerRegistry.register(holder.getHandlerRef().callback, handler);
               }
               // The result is built only after one of the two registrations has run, and it
               // carries both the state and the environment.
               result = new DisposeResult(0, state, environment);
               return result;
            }
         case 11:
            return BlockAnalyticsDao_Impl.executeForList((String) first, (List) second, (DbConnection) arg);
         case 12:
            return BlockAnalyticsDao_Impl.insertAnalyticsBlockEvent((BlockAnalyticsDao_Impl) first, (AnalyticsBlockEventEntity) second, (DbConnection) arg);
         case 13:
            {
               PlaceableItem placeable = (PlaceableItem) first;
               LayerOwner layerOwner = (LayerOwner) second;
               // Places the item at offset 0,0 using the layer owner's current layer block.
               PlacingScope.placeWithLayer((PlacingScope) arg, placeable, 0, 0, layerOwner.layerBlock, 4);
               return unit;
            }
         case 14:
            return BlockInAppBrowserDao_Impl.insertBlockInAppBrowser((BlockInAppBrowserDao_Impl) first, (BlockInAppBrowser) second, (DbConnection) arg);
         case 15:
            return BlockListDao_Impl.executeAddApp((BlockListDao_Impl) first, (BlockList) second, (DbConnection) arg);
         case 16:
            return BlockPAnalytics.parseUuidOrDefault((AnalyticsContext) first, (String) second, (UUID) arg);
         case 17:
            return BlockPPremiumFragment.premiumStateEffect((BlockPPremiumFragment) first, (ValueState) second, (DisposeScope) arg);
         case 18:
            return BlockScreensScreenKt.renderSelectedStat((ContentScope) first, (StatsColors) second, (DrawHelpers) arg);
         case 19:
            return BlockerBotEnrollmentDialogKt.startEnrollment((LaunchScope) first, (EnrollmentState) second, (EnrollmentEvent) arg);
         case 20:
            return BlockerPermissionScreenKt.requestBatteryOptimizationExemption((Context) first, (BlockerPermissionViewModel) second, (Boolean) arg);
         case 21:
            return BlockerSpeakAffirmationsActivityKt.updateVoiceLevel((ValueState) first, (FloatValueState) second, (RiveAnimationView) arg);
         case 22:
            return BlockerStreakActivity.registerNavGraph((BlockerStreakActivity) first, (StreakNavController) second, (GraphBuilder) arg);
         case 23:
            {
               ShapePath path = (ShapePath) first;
               LayerPainter painter = (LayerPainter) second;
               NodeDrawScope drawScope = (NodeDrawScope) (ContentDrawing) arg;
               // Content is drawn first so the path, painted with the painter, lies on top of it.
               drawScope.drawContent();
               DrawHelpers.drawPath(drawScope, path, painter, 0.0F, null, 60);
               return unit;
            }
         case 24:
            {
               PathHolder pathHolder = (PathHolder) first;
               LayerPainter painter = (LayerPainter) second;
               NodeDrawScope drawScope = (NodeDrawScope) (ContentDrawing) arg;
               drawScope.drawContent();
               // Unlike kind 23, the path is read from the holder at each draw, so a path swapped
               // in later is the one drawn.
               DrawHelpers.drawPath(drawScope, pathHolder.path, painter, 0.0F, null, 60);
               return unit;
            }
         case 25:
            {
               ObserverRegistration registration = (ObserverRegistration) first;
               RegisteredObserver observer = (RegisteredObserver) second;
               Throwable error = (Throwable) arg;
               // The observer is removed whenever this completion fires, whether or not an error
               // is passed.
               registration.registry.remove(observer);
               return unit;
            }
         case 26:
            return CheckPasswordDialog.onPinVerificationResult((CheckPasswordDialog) first, (Editable) second, (Boolean) arg);
         case 27:
            {
               FlagHolder flags = (FlagHolder) first;
               LayerPainter painter = (LayerPainter) second;
               NodeDrawScope drawScope = (NodeDrawScope) (ContentDrawing) arg;
               drawScope.drawContent();
               // Both flags are read on every draw, and the overlay rectangle is drawn over the
               // content only while at least one of them is true.
               if ((Boolean) flags.primaryFlag.getValue() || (Boolean) flags.secondaryFlag.getValue()) {
                  DrawHelpers.drawRect(drawScope, painter, 0L, 0L, 0.0F, null, 0, 126);
               }
               return unit;
            }
         case 28:
            return CustomBrowserLiquidToolbarKt.applyToolbarLayer((FloatValueState) first, (ContentScope) second, (LayerPropertiesScope) arg);
         // Kind 29 and any other value not listed above land here.
         default:
            return CustomBrowserLiquidToolbarKt.measureToolbar((FloatValueState) first, (FloatValueState) second, (LayoutMeasureScope) arg);
      }
   }
}
