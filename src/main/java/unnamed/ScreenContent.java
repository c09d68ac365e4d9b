/*
 * Holds three captured values and a kind. When invoked with two arguments, it runs one of
 * seventeen behaviours. Most kinds read the arguments as a Composer and an Integer of changed
 * flags and emit UI. Kind 8 passes two Booleans on, and kinds 10 and 13 read two Floats to drive a
 * launched update or a scroll. The constructors differ only in parameter order and types, and the
 * fourth one fixes kind to 2.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.obmefen.blocker.accountibility_partner.SyncAccountabilityPartnerDialog;
import com.obmefen.blocker.affirmations.presentation.dialogs.AffirmationTimePickerDialogKt;
import com.obmefen.blocker.focus_mode.ui.FocusScreenComposeKt;
import com.obmefen.blocker.focus_mode.ui.dialogs.ScheduleRedirectionDialog;
import com.obmefen.blocker.launcher_screen.LaucherScreenKt;
import com.obmefen.blocker.meditation_set_screen.MeditationScreensKt;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupContentKt;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupViewModel;
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay;
import com.obmefen.blocker.theme_selection_dialog.ThemeSelectionDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenContent implements CoroutineFunction2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ScreenContent(int kind, MutableState first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Note the order here: first, third, kind, second.
    */
   public ScreenContent(Object first, Object third, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public ScreenContent(Object first, Object third, FunctionBase second, int defaultMask, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public ScreenContent(Function1 third, MutableIntState first, MutableIntState second) {
      this.kind = 2;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   /**
    * The fields are cast according to kind, so building an instance with the wrong kind for its
    * values throws ClassCastException here.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int kind = this.kind;
      // Compared with rememberedValue below to spot a slot that holds nothing yet.
      ComposeEmptyMarkerType token = ComposerEmptyMarker.empty;
      Unit unit = Unit.INSTANCE;

      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch(kind) {
         case 0: {
            LifecycleOwner owner = (LifecycleOwner)first;
            Function1 callback = (Function1)third;
            Function0 action = (Function0)second;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).intValue();
            // arg2 is unboxed but not passed on; the call gets flags from updateChangedFlags(1)
            // instead.
            BorderStrokeFactory.Content(owner, callback, action, composer, ChangedFlags.updateChangedFlags(1));
            return unit;
         }
         case 1:
            return AccountabilityPartnerSetupContentKt.stepTransitionContent((ReadableState)first, (AccountabilityPartnerSetupViewModel)second, (Function1)third, (Composer)arg1, (Integer)arg2);
         case 2:
            return AffirmationTimePickerDialogKt.DialogContent((Function1)third, (MutableIntState)first, (MutableIntState)second, (Composer)arg1, (Integer)arg2);
         case 3: {
            Modifier modifier = (Modifier)first;
            final MutableState state = (MutableState)third;
            ComposableLambda2 content = (ComposableLambda2)second;
            Composer composer = (Composer)arg1;
            int flags = (Integer)arg2;
            // For example, flags 6 gives 6 & 3 = 2, so paramsChanged is false and flags & 1 is 0;
            // if shouldExecute then returns false, the whole group is skipped.
            boolean paramsChanged = (flags & 3) != 2;
            ComposerImpl impl = (ComposerImpl)composer;
            if (!impl.shouldExecute(flags & 1, paramsChanged)) {
               impl.skipToGroupEnd();
               return unit;
            }

            // The callback lambda is made only on the first composition of this slot and stored,
            // so later recompositions get back the same instance.
            Object remembered = impl.rememberedValue();
            Object callback = remembered;
            if (remembered == token) {
               callback = new SwitchingStateLambda(6, state);
               impl.updateRememberedValue(callback);
            }

            Modifier withCallback = ModifierUtils.withCallback(modifier, (Function1)callback);
            MeasurePolicy policy = BoxMeasure.policyFor(Alignment2.defaultAlignment, true);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(impl, withCallback);
            LayoutNode.Companion.getClass();
            // startNode must come before either createNode, while inserting for the first time, or
            // useNode when the node already exists. The updateNode calls below apply to whichever
            // node is current.
            impl.startNode();
            if (impl.inserting) {
               impl.createNode(ComposeNodeFactory.factory);
            } else {
               impl.useNode();
            }

            ComposerExtensions.updateNode(impl, ComposeNodeKeys.setMeasurePolicy, policy);
            ComposerExtensions.updateNode(impl, ComposeNodeKeys.setLocalMap, localMap);
            ComposerExtensions.updateNode(impl, ComposeNodeKeys.setKeyHash, keyHash);
            ComposerExtensions.applyKeyHash(impl);
            ComposerExtensions.updateNode(impl, ComposeNodeKeys.setModifier, materialized);
            // The children are emitted inside the node before endGroup(true) closes it.
            content.invoke(impl, 0);
            impl.endGroup(true);
            return unit;
         }
         case 4: {
            ReadableState colorState = (MutableState)first;
            ContentParams params = (ContentParams)third;
            Function3 content = (Function3)second;
            Composer composer = (Composer)arg1;
            int flags = (Integer)arg2;
            boolean paramsChanged = (flags & 3) != 2;
            ComposerImpl impl = (ComposerImpl)composer;
            if (!impl.shouldExecute(flags & 1, paramsChanged)) {
               impl.skipToGroupEnd();
               return unit;
            }

            // The color is read from the state on every run, boxed, and provided as a local around
            // the content, which is wrapped in a lambda that the composer remembers.
            LaunchedEffect.provide(ColorLocals.localColor.provides(ColorUtils.box(((ColorUtils)colorState.getValue()).value)), ComposableLambdaFactory.rememberLambda(-869936862, new WrappedContent(params, content, 0), impl), impl, 56);
            return unit;
         }
         case 5: {
            ThemeTokens tokens = (ThemeTokens)first;
            ThemeColors colors = (ThemeColors)third;
            ComposableLambda2 content = (ComposableLambda2)second;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).intValue();
            // As in kind 0, the incoming flags are dropped and new ones are built for the call.
            ThemeProvider.Provide(tokens, colors, content, composer, ChangedFlags.updateChangedFlags(1));
            return unit;
         }
         case 6: {
            Modifier modifier = (Modifier)first;
            ShapeSpec shape = (ShapeSpec)third;
            ComposableLambda2 content = (ComposableLambda2)second;
            Composer composer = (Composer)arg1;
            ((Integer)arg2).intValue();
            // Here the passed flags come from updateChangedFlags(385), not from arg2.
            ComposeRemember.layout(modifier, shape, content, composer, ChangedFlags.updateChangedFlags(385));
            return unit;
         }
         case 7:
            return FocusScreenComposeKt.allowedAppsFocusCard((List)first, (CoroutineScope)third, (FocusCardState)second, (Composer)arg1, (Integer)arg2);
         case 8:
            return LaucherScreenKt.setPanelFlags((MutableState)first, (MutableState)third, (MutableState)second, (Boolean)arg1, (Boolean)arg2);
         case 9:
            return MeditationScreensKt.mainScreenTransitionContent((MutableState)first, (Function0)second, (MutableState)third, (Composer)arg1, (Integer)arg2);
         case 10: {
            CoroutineScope scope = (CoroutineScope)first;
            AnimatableHolder holder = (AnimatableHolder)third;
            Scope2 targetScope = (Scope2)second;
            float value = (Float)arg1;
            ((Float)arg2).floatValue();
            // Each call launches a FloatUpdateTask in scope with the first Float; the second Float
            // is unboxed and dropped.
            CoroutineBuilders.launch(scope, null, null, new FloatUpdateTask(value, holder, targetScope, null), 3);
            return unit;
         }
         case 11:
            return PhoneBlockOverlay.renderOverlayContent((ReadableState)first, (ReadableState)third, (ReadableState)second, (Composer)arg1, (Integer)arg2);
         case 12:
            return ScheduleRedirectionDialog.composeScheduleContent((DialogState)first, (DialogState)third, (ScheduleRedirectionDialog)second, (Composer)arg1, (Integer)arg2);
         case 13: {
            FloatRef previous = (FloatRef)first;
            ScrollLogic logic = (ScrollLogic)third;
            ScrollLogicHolder holder = (ScrollLogicHolder)second;
            float value = (Float)arg1;
            ((Float)arg2).floatValue();
            // previous.value keeps how much of the gesture has been applied. With previous.value
            // 10 and a new value of 25, the difference 15 is converted, adjusted and scrolled, and
            // the consumed amount is converted back. If that amount is 12, previous.value becomes
            // 22, so the 3 left unconsumed is part of the next difference.
            long delta = logic.adjustOffset(logic.convertDelta(value - previous.value));
            ScrollLogic target = holder.logic;
            float consumed = logic.convertDelta(logic.normalizeOffset(target.performScroll(target.scrollScope, delta, 1)));
            previous.value += consumed;
            return unit;
         }
         case 14:
            return SyncAccountabilityPartnerDialog.composeContent((String)first, (String)third, (SyncAccountabilityPartnerDialog)second, (Composer)arg1, (Integer)arg2);
         case 15:
            return ThemeSelectionDialogKt.themeCardContent((MutableIntState)first, (Function1)third, (Function0)second, (Composer)arg1, (Integer)arg2);
         default: {
            WrappedComposition composition = (WrappedComposition)first;
            CompositionLocalsProvider provider = (CompositionLocalsProvider)third;
            ComposableLambda2 content = (ComposableLambda2)second;
            Composer composer = (Composer)arg1;
            int flags = (Integer)arg2;
            boolean paramsChanged = (flags & 3) != 2;
            ComposerImpl impl = (ComposerImpl)composer;
            if (!impl.shouldExecute(flags & 1, paramsChanged)) {
               impl.skipToGroupEnd();
               return unit;
            }

            // Two effects are remembered per composition and rebuilt when it changes or when the
            // slot is still empty. Each is launched with the owner view, the first before the
            // second.
            AndroidComposeView owner = composition.owner;
            boolean firstChanged = impl.changed(composition);
            Object firstEffect = impl.rememberedValue();
            if (firstChanged || firstEffect == token) {
               firstEffect = new CompositionEffect(composition, null, 0);
               impl.updateRememberedValue(firstEffect);
            }

            LaunchedEffect.launch(impl, (CoroutineFunction2)firstEffect, owner);
            boolean secondChanged = impl.changed(composition);
            Object secondEffect = impl.rememberedValue();
            if (secondChanged || secondEffect == token) {
               secondEffect = new CompositionEffect(composition, null, 1);
               impl.updateRememberedValue(secondEffect);
            }

            LaunchedEffect.launch(impl, (CoroutineFunction2)secondEffect, owner);
            // The composition locals for the owner are provided around the content, after both
            // effects are launched.
            provider.provide(owner, content, impl, 0);
            return unit;
         }
      }
   }
}
