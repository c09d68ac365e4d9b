/*
 * Gates stats content behind a premium upsell. StatsPremiumGate keeps a remembered boolean state
 * for whether the upsell dialog is open. It draws the caller's content with a callback built on
 * that state, supplied through LocalStatsPremiumGate, and while the state is true it also shows
 * PremiumDialogWindow with the upsell sheet. showPremiumDialog, dismissPremiumDialog,
 * dismissUpsellSheet and upgradeFromDialog set or clear that state; upgradeFromDialog then starts
 * BlockerPremiumActivity. isDayFree and isPremiumUser decide access: offsets below 1 are free, and
 * a subscription recorded by SubscriptionHelper or in app preferences counts as premium.
 */
package com.obmefen.blocker.stats_analytics.common;

import android.content.Context;

import com.blocking.sites.R;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity;
import com.obmefen.blocker.premium_screen.dialogs.PremiumSubscriptionDialogKt;
import com.obmefen.blocker.subscription_helper.SubscriptionHelper;
import com.obmefen.blocker.utils.Helper;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.CoroutineFunction2;
import unnamed.ComposerEmptyMarker;
import unnamed.bq0;
import unnamed.ClickCallback;
import unnamed.CollectionsHelper;
import unnamed.LocalConfiguration;
import unnamed.fg3;
import unnamed.PremiumGateContentLambda;
import unnamed.ComposerExtensions;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeResources;
import unnamed.UpsellDismissCallback;
import unnamed.LaunchedEffect;
import unnamed.PremiumContentLambda;
import unnamed.ValueStateFactory;
import unnamed.ti4;
import unnamed.RecomposeUpdate;
import unnamed.uy5;
import unnamed.y32;
import unnamed.yj0;
import unnamed.ColorFilterParams;
import unnamed.ComposableLambdaFactory;
import unnamed.ChangedFlags;
import unnamed.ComposeLocal;
import unnamed.DefaultPremiumGateFactory;
import unnamed.UpsellRecomposeUpdate;

public final class StatsPremiumGateKt {
   /**
    * Free history length; isDayFree and the upsell plural use the literal 1 rather than this
    * field, so changing it alone does not change them.
    */
   public static final int FREE_HISTORY_DAYS = 1;
   public static final float LOCKED_CHIP_ALPHA = 0.45F;
   /**
    * Art resource and layout numbers that StatsUpsellSheet passes to
    * PremiumSubscriptionDialogContent_eqsOkBY.
    */
   private static final int UPSELL_ART = R.drawable.blocker_free_user_dog_icon;
   private static final float UPSELL_ART_LIFT = 26.0F;
   private static final float UPSELL_ART_OVERLAP = 165.0F;
   private static final float UPSELL_ART_WIDTH_FRACTION = 0.95F;
   private static final float UPSELL_BANNER_HEIGHT = 145.0F;
   // Provides the action that opens the premium upsell; defaults to a no-op.
   private static final ComposeLocal LocalStatsPremiumGate = new ValueStateFactory(new DefaultPremiumGateFactory(24));

   public static final void StatsPremiumGate(final CoroutineFunction2 content, bq0 composer, int changed) {
      ((y32)composer).c0(-943_181_104);
      int flags;
      // Mask 6 holds the bits for the content argument; when they are zero, 4 or 2 is merged in
      // depending on what h returns for content, otherwise the caller's bits are kept.
      if ((changed & 6) == 0) {
         flags = (((y32)composer).h(content) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      // S gets the low bit and whether the content bits differ from 2; when it returns false, the
      // body is skipped and V is called instead.
      if (((y32)composer).S(flags & 1, (flags & 3) != 2)) {
         Context context = (Context)((y32)composer).j(LocalConfiguration.b);
         // When P returns the empty marker, a fresh false state is created and handed to k0;
         // otherwise the returned object is reused, so later passes share the same state.
         Object cached = ((y32)composer).P();
         ComposeEmptyMarkerType empty = ComposerEmptyMarker.a;
         Object dialogState = cached;
         if (cached == empty) {
            dialogState = ComposerExtensions.G(false);
            ((y32)composer).k0(dialogState);
         }

         final fg3 dialogState$delegate = (fg3)dialogState;
         ComposeLocal gateLocal = getLocalStatsPremiumGate();

         // The callback over the state is cached the same way, so the value handed to gateLocal.a
         // keeps its identity across passes.
         cached = ((y32)composer).P();
         Object showDialog = cached;
         if (cached == empty) {
            showDialog = new ClickCallback(19, dialogState$delegate);
            ((y32)composer).k0(showDialog);
         }

         // Content is wrapped in a PremiumContentLambda under a fixed key and run together with
         // the gate value that gateLocal.a builds from the cached callback.
         LaunchedEffect.b(gateLocal.a((Function0)showDialog), ComposableLambdaFactory.K(1_552_873_360, new PremiumContentLambda(6, content), (y32)composer), (y32)composer, 56);
         // The state is read on every pass, so flipping it through the helpers below switches
         // between the dialog branch and the empty branch.
         boolean dialogShown = isPremiumDialogShown(dialogState$delegate);
         if (dialogShown) {
            ((y32)composer).b0(-631_928_329);
            Object cachedDismiss = ((y32)composer).P();
            Object dismissDialog = cachedDismiss;
            // The dismiss callback is created and cached only while the dialog branch runs.
            if (cachedDismiss == empty) {
               dismissDialog = new ClickCallback(20, dialogState$delegate);
               ((y32)composer).k0(dismissDialog);
            }

            PremiumSubscriptionDialogKt.PremiumDialogWindow((Function0)dismissDialog, ComposableLambdaFactory.K(-1_465_322_002, new PremiumGateContentLambda(6, context, dialogState$delegate), (y32)composer), (y32)composer, 54);
            ((y32)composer).p(false);
         } else {
            ((y32)composer).b0(-631_625_614);
            ((y32)composer).p(false);
         }
      } else {
         ((y32)composer).V();
      }

      // When t returns a non-null object, its d field receives a RecomposeUpdate holding the
      // caller's original changed bits and content, not the merged flags.
      ti4 scope = ((y32)composer).t();
      if (scope != null) {
         scope.d = new RecomposeUpdate(changed, 4, content);
      }
   }

   private static final boolean isPremiumDialogShown(fg3 state) {
      return (Boolean)state.getValue();
   }

   private static final void setPremiumDialogShown(fg3 state, boolean shown) {
      state.setValue(shown);
   }

   /**
    * Delegates to StatsUpsellSheet$lambda$0, which reruns the sheet with changed | 1 passed
    * through ChangedFlags.E.
    */
   public static final uy5 recomposeUpsellSheet(Function0 onDismiss, Function0 onUpgrade, int changed, bq0 composer, int force) {
      return StatsUpsellSheet$lambda$0(onDismiss, onUpgrade, changed, composer, force);
   }

   public static final void StatsUpsellSheet(final Function0 onDismiss, final Function0 onUpgrade, bq0 composer, final int changed) {
      ((y32)composer).c0(1_380_256_231);
      int flags;
      // Mask 6 covers onDismiss and mask 48 covers onUpgrade; each unset pair gets 4 or 2, or 32
      // or 16, depending on what h returns for that callback.
      if ((changed & 6) == 0) {
         flags = changed | (((y32)composer).h(onDismiss) ? 4 : 2);
      } else {
         flags = changed;
      }

      if ((changed & 48) == 0) {
         if (!((y32)composer).h(onUpgrade)) {
            flags |= 16;
         } else {
            flags |= 32;
         }
      }

      // Mask 19 is bit 0 plus both argument pairs; S is told the pass can be skipped only when
      // those bits read exactly 18.
      if (((y32)composer).S(flags & 1, (flags & 19) != 18)) {
         String title = ComposeResources.G(R.string.stats_premium_dialog_title, (y32)composer);
         // The plural quantity and the format argument are both the literal 1, matching the one
         // free day that isDayFree allows.
         String message = ComposeResources.C(R.plurals.stats_premium_dialog_message, 1, new Object[]{1}, (y32)composer);
         int art = UPSELL_ART;
         float artLift = UPSELL_ART_LIFT;
         float artOverlap = UPSELL_ART_OVERLAP;
         float bannerHeight = UPSELL_BANNER_HEIGHT;
         // Start and end colors of the current StatsTheme header gradient become a two-stop list.
         long gradientStart = StatsTheme.INSTANCE.getColors(composer, 6).getHeaderGradientStart_0d7_KjU();
         long gradientEnd = StatsTheme.INSTANCE.getColors(composer, 6).getHeaderGradientEnd_0d7_KjU();
         List gradient = CollectionsHelper.I(new Object[]{new yj0(gradientStart), new yj0(gradientEnd)});
         // Callbacks come first, then text, art and layout; the argument-bit word keeps only masks
         // 14 and 112 of flags and ORs in a fixed constant.
         PremiumSubscriptionDialogKt.PremiumSubscriptionDialogContent_eqsOkBY(
            onDismiss,
            onUpgrade,
            title,
            message,
            true,
            art,
            UPSELL_ART_WIDTH_FRACTION,
            artLift,
            artOverlap,
            true,
            true,
            new ColorFilterParams(bannerHeight),
            gradient,
            false,
            (y32)composer,
            (flags & 14) | 920_346_624 | (flags & 112),
            54,
            8192
         );
      } else {
         ((y32)composer).V();
      }

      ti4 scope = ((y32)composer).t();
      if (scope != null) {
         // Unlike the gate, this stored update carries both callbacks along with the caller's
         // changed bits.
         scope.d = new UpsellRecomposeUpdate(onDismiss, onUpgrade, changed, 11);
      }
   }

   private static final uy5 StatsUpsellSheet$lambda$0(Function0 onDismiss, Function0 onUpgrade, int changed, bq0 composer, int force) {
      // Sets bit 0 on the original changed bits before ChangedFlags.E.
      StatsUpsellSheet(onDismiss, onUpgrade, composer, ChangedFlags.E(changed | 1));
      return uy5.a;
   }

   public static final uy5 gateContent(CoroutineFunction2 content, bq0 composer, int changed) {
      // Runs content with argument 0 unless S reports that the pass can be skipped, in which case
      // V is called.
      if (((y32)composer).S(changed & 1, (changed & 3) != 2)) {
         content.invoke((y32)composer, 0);
      } else {
         ((y32)composer).V();
      }

      return uy5.a;
   }

   /**
    * Clears the dialog flag first, so the state is already false when the premium screen opens.
    */
   public static final uy5 upgradeFromDialog(fg3 state, Context context) {
      setPremiumDialogShown(state, false);
      openPremiumScreen(context);
      return uy5.a;
   }

   /**
    * The dismiss callback is cached once per slot; the upgrade callback is rebuilt whenever h
    * reports the context or the slot is empty, so a new context leads to a new callback.
    */
   public static final uy5 upsellDialogContent(final Context context, final fg3 state, bq0 composer, int changed) {
      if (((y32)composer).S(changed & 1, (changed & 3) != 2)) {
         Object cached = ((y32)composer).P();
         ComposeEmptyMarkerType empty = ComposerEmptyMarker.a;
         Object dismiss = cached;
         if (cached == empty) {
            dismiss = new ClickCallback(18, state);
            ((y32)composer).k0(dismiss);
         }

         Function0 onDismiss = (Function0)dismiss;
         boolean contextChanged = ((y32)composer).h(context);
         Object cachedUpgrade = ((y32)composer).P();
         Object upgrade = cachedUpgrade;
         if (contextChanged || cachedUpgrade == empty) {
            upgrade = new UpsellDismissCallback(context, state, 2);
            ((y32)composer).k0(upgrade);
         }

         StatsUpsellSheet(onDismiss, (Function0)upgrade, composer, 6);
      } else {
         ((y32)composer).V();
      }

      return uy5.a;
   }

   public static final uy5 showPremiumDialog(fg3 state) {
      setPremiumDialogShown(state, true);
      return uy5.a;
   }

   public static final uy5 dismissPremiumDialog(fg3 state) {
      setPremiumDialogShown(state, false);
      return uy5.a;
   }

   public static final uy5 recomposeStatsPremiumGate(CoroutineFunction2 content, int changed, bq0 composer, int force) {
      StatsPremiumGate(content, composer, ChangedFlags.E(changed | 1));
      return uy5.a;
   }

   public static final ComposeLocal getLocalStatsPremiumGate() {
      return LocalStatsPremiumGate;
   }

   public static final uy5 dismissUpsellSheet(fg3 state) {
      setPremiumDialogShown(state, false);
      return uy5.a;
   }

   public static final uy5 emptyGateAction() {
      return uy5.a;
   }

   /**
    * Offsets of 0 or below are free, and every offset from 1 up needs premium. Example: 0 and -2
    * are free, 1 is not.
    */
   public static final boolean isDayFree(int daysAgo) {
      boolean free;
      if (daysAgo < 1) {
         free = true;
      } else {
         free = false;
      }

      return free;
   }

   /**
    * Either source is enough: SubscriptionHelper's subscription check or the stored preference
    * flag.
    */
   public static final boolean isPremiumUser() {
      return SubscriptionHelper.INSTANCE.isSubscribed() || AppPreferenceUseCase.Companion.getIsUserSubscribed();
   }

   public static final Function0 defaultGateAction() {
      return new DefaultPremiumGateFactory(23);
   }

   private static final void openPremiumScreen(Context context) {
      Helper.takeToIntent(context, BlockerPremiumActivity.class);
   }
}
