/*
 * Pairs one MutableState with a kind and, when invoked with a single value, routes both to the
 * handler for that kind. Most kinds forward the state and value to a screen's handler and return
 * that handler's result. Kinds 6, 8, 9 and 10 write to the state directly and return Unit. The
 * value is cast to the type each kind expects, so passing the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.obmefen.blocker.accountibility_partner.CharacterLimitComposeDialogKt;
import com.obmefen.blocker.affirmations.presentation.screens.AffirmationRiveScreenKt;
import com.obmefen.blocker.affirmations.presentation.screens.MainAffirmationsEnableScreenKt;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialogKt;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppAccountsSheetKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppSheetKt;
import com.obmefen.blocker.custom_list.FeaturesScreenKt;
import com.obmefen.blocker.focus_mode.ui.FocusScreenComposeKt;
import com.obmefen.blocker.launcher_screen.AfterNamingScreenKt;
import com.obmefen.blocker.launcher_screen.HeardFromScreenKt;
import com.obmefen.blocker.launcher_screen.LaucherScreenKt;
import com.obmefen.blocker.launcher_screen.OnboardingStep;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogComposeKt;
import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.KeywordAndWebDialogKt;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupContentKt;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;
import com.obmefen.blocker.rating_dialog.DailyRatingDialogKt;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreenKt;
import com.obmefen.blocker.stats_analytics.common.HourlyUsageChartKt;
import com.obmefen.blocker.utils.MagneticModifierKt;

import java.util.List;

import org.json.JSONObject;

// One class for many state callbacks; the kind selects which callback runs.
public final class SwitchingStateLambda implements Function1 {
   public final int kind;

   public final MutableState state;

   public SwitchingStateLambda(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      MutableState state = this.state;
      // Kinds above 28 fall to the default branch and its JSONObject handler.
      switch(kind) {
      case 0:
         return AccountabilityPartnerSetupContentKt.onPartnerTextChanged(state, (String)value);
      case 1:
         return AccountabilityPartnerSetupContentKt.onPartnerInputChanged(state, (String)value);
      case 2:
         return AccountabilityPartnerSetupContentKt.onPartnerFieldChanged(state, (String)value);
      case 3:
         // Kinds 3 and 4 share AffirmationRiveScreenKt handlers: an Exception goes to onError and
         // a Context goes to onContextAvailable.
         return AffirmationRiveScreenKt.onError(state, (Exception)value);
      case 4:
         return AffirmationRiveScreenKt.onContextAvailable(state, (Context)value);
      case 5:
         return AfterNamingScreenKt.onTextChanged(state, (String)value);
      case 6:
         // Kinds 6 and 8 store the value as-is after a SelectedValue cast, and no handler runs.
         state.setValue((SelectedValue)value);
         return unit;
      case 7:
         return AppsDialogComposeKt.onTextChanged(state, (String)value);
      case 8:
         state.setValue((SelectedValue)value);
         return unit;
      case 9: {
         ConditionalValue choice = (ConditionalValue)value;
         // Stores alternateValue when useAlternate is set and defaultValue otherwise. For example,
         // useAlternate false, defaultValue A and alternateValue B leave A in the state.
         state.setValue(choice.useAlternate ? choice.alternateValue : choice.defaultValue);
         return unit;
      }
      case 10: {
         List list = (List)value;
         // This is the only branch that checks for a null state; with a null state the list is
         // dropped and Unit is still returned.
         if (state != null) {
            state.setValue(list);
         }
         return unit;
      }
      case 11:
         // Kinds 11 and 18 pass the value before the state, the reverse of the argument order the
         // other handlers use.
         return BlockScreensScreenKt.onTimeSelected((Long)value, state);
      case 12:
         return BlockScreensScreenKt.onIndexSelected(state, (Integer)value);
      case 13:
         return BlockerBotDelayDialogKt.onTextChanged(state, (String)value);
      case 14:
         return CharacterLimitComposeDialogKt.onValueChanged(state, (Float)value);
      case 15:
         return CustomAppAccountsSheetKt.onTextChanged(state, (String)value);
      case 16:
         return CustomAppSheetKt.onAccountSelected(state, (CustomAppAccount)value);
      case 17:
         return DailyRatingDialogKt.onTextChanged(state, (String)value);
      case 18:
         return FeaturesScreenKt.onIndexSelected((Integer)value, state);
      case 19:
         return FocusActivityFragment.onCheckedChanged(state, (Boolean)value);
      case 20:
         // Kinds 20, 21 and 22 each take a PositionedLayout but call different
         // FocusScreenComposeKt handlers.
         return FocusScreenComposeKt.onGloballyPositioned(state, (PositionedLayout)value);
      case 21:
         return FocusScreenComposeKt.onLayoutPlaced(state, (PositionedLayout)value);
      case 22:
         return FocusScreenComposeKt.onCoordinatesChanged(state, (PositionedLayout)value);
      case 23:
         return HeardFromScreenKt.onTextChanged(state, (String)value);
      case 24:
         // Kind 24 takes a ChartInput, while kind 25 passes a PositionedLayout to the same file's
         // positioning handler.
         return HourlyUsageChartKt.onChartInput(state, (ChartInput)value);
      case 25:
         return HourlyUsageChartKt.onChartPositioned(state, (PositionedLayout)value);
      case 26:
         return KeywordAndWebDialogKt.onTextChanged(state, (String)value);
      case 27:
         return LaucherScreenKt.onStepChanged(state, (OnboardingStep)value);
      case 28:
         return MagneticModifierKt.onPositioned(state, (PositionedLayout)value);
      default:
         return MainAffirmationsEnableScreenKt.onJsonLoaded(state, (JSONObject)value);
      }
   }
}
