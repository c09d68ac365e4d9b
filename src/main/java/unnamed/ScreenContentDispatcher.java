/*
 * Maps one stored screen number to one of thirty composable entry points and passes each the
 * stored argument, the composer and the caller's integer. Both numbers are fixed when the instance
 * is built; a composer later calls invoke as a two-argument callback, and the chosen function's
 * return value goes back unchanged. Callers select screens by number alone, so renumbering a case
 * changes what every existing caller renders.
 */
package unnamed;

import com.obmefen.blocker.accountibility_partner.SyncAccountabilityPartnerDialogKt;
import com.obmefen.blocker.block_screen.ScreenTimerOverlayKt;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllScreenKt;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumOnboardingComposeKt;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.TrialReminderScreenKt;
import com.obmefen.blocker.permission_screen.ui.activity.NotificationPermissionScreenKt;
import com.obmefen.blocker.premium_screen.PremiumPaymentCancelledDialogKt;
import com.obmefen.blocker.premium_screen.PremiumSuccessBottomDialogKt;
import com.obmefen.blocker.premium_screen.dialogs.PremiumSubscriptionDialogKt;
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlayKt;
import com.obmefen.blocker.sign_in.SettingUpDashboardActivityKt;
import com.obmefen.blocker.sign_in.SignInScreenKt;
import com.obmefen.blocker.stats_analytics.dashboard.presentation.screens.StatsDashboardScreenKt;
import com.obmefen.blocker.streak_screen.ui.StreakScreenKt;
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakCalendarComponentsKt;
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakIntroContentKt;
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakResetPageKt;
import com.obmefen.blocker.support_dialog.SupportIssueDialogKt;
import com.obmefen.blocker.tutorial.TutorialComposeKt;

public final class ScreenContentDispatcher implements CoroutineFunction2 {
    public final int screen;
    public final int argument;

    /**
     * Parameters come as argument then screen, the reverse of the fields' order; swapping them at
     * a call site renders a different screen without any error.
     */
    public ScreenContentDispatcher(int argument, int screen) {
        this.screen = screen;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        // Unboxing runs before the switch, so a null second argument throws NullPointerException
        // and a non-Integer throws ClassCastException before any screen is chosen.
        int intValue = (Integer) obj2;
        // Values 0 to 28 each pick one fixed entry; any other value, including negatives and
        // anything from 29 up, renders the tutorial title text.
        switch (this.screen) {
            // Cases 0 to 2 each call the only entry used here from three separate screen files.
            case 0:
                return NotificationPermissionScreenKt.restartPreview(this.argument, composer, intValue);
            case 1:
                return OneAppReplaceAllScreenKt.oneAppReplaceAllScreenPreviewRecompose(this.argument, composer, intValue);
            case 2:
                return PhoneBlockOverlayKt.invokePreview(this.argument, composer, intValue);
            // Cases 3 to 5 all come from PremiumOnboardingComposeKt: two plan-comparison entries
            // around the stats-row entry.
            case 3:
                return PremiumOnboardingComposeKt.previewPlanComparisonEntry2(this.argument, composer, intValue);
            case 4:
                return PremiumOnboardingComposeKt.premiumStatsRowEntry(this.argument, composer, intValue);
            case 5:
                return PremiumOnboardingComposeKt.previewPlanComparisonNoTrialEntry(this.argument, composer, intValue);
            // Cases 6 to 11 cover premium dialogs: one cancelled-payment entry, two
            // subscription-dialog entries, then three success-dialog entries.
            case 6:
                return PremiumPaymentCancelledDialogKt.rebuildPremiumPaymentCancelledScreenPreview(this.argument, composer, intValue);
            case 7:
                return PremiumSubscriptionDialogKt.recomposeStatsPreview(this.argument, composer, intValue);
            case 8:
                return PremiumSubscriptionDialogKt.recomposeContentPreview(this.argument, composer, intValue);
            case 9:
                return PremiumSuccessBottomDialogKt.upgradePreviewEntry(this.argument, composer, intValue);
            case 10:
                return PremiumSuccessBottomDialogKt.monthlyPreviewEntry(this.argument, composer, intValue);
            case 11:
                return PremiumSuccessBottomDialogKt.annualPreviewEntry(this.argument, composer, intValue);
            // Cases 12 to 15 each map to a different file: timer overlay, dashboard setup, sign-in
            // and stats dashboard.
            case 12:
                return ScreenTimerOverlayKt.invokeTimerContentPreview(this.argument, composer, intValue);
            case 13:
                return SettingUpDashboardActivityKt.recomposeScreen(this.argument, composer, intValue);
            case 14:
                return SignInScreenKt.invokeSignInScreenPreview(this.argument, composer, intValue);
            case 15:
                return StatsDashboardScreenKt.renderStatsDashboardPreview(this.argument, composer, intValue);
            // Cases 16 to 21 are the streak screens, with two entries each from StreakResetPageKt
            // and StreakScreenKt.
            case 16:
                return StreakCalendarComponentsKt.CurrentWeekStatusPreviewContent(this.argument, composer, intValue);
            case 17:
                return StreakIntroContentKt.renderStreakIntroContentPreview(this.argument, composer, intValue);
            case 18:
                return StreakResetPageKt.renderResetDialogPreview(this.argument, composer, intValue);
            case 19:
                return StreakResetPageKt.renderStreakResetPagePreview(this.argument, composer, intValue);
            case 20:
                return StreakScreenKt.renderMainStreakPreview(this.argument, composer, intValue);
            case 21:
                return StreakScreenKt.renderStreakIntroPreview(this.argument, composer, intValue);
            // Cases 22 to 25 hold the support and partner dialogs, then two TrialReminderScreenKt
            // entries.
            case 22:
                return SupportIssueDialogKt.rerunPreview(this.argument, composer, intValue);
            case 23:
                return SyncAccountabilityPartnerDialogKt.previewUpdate(this.argument, composer, intValue);
            case 24:
                return TrialReminderScreenKt.previewPaidScreen(this.argument, composer, intValue);
            case 25:
                return TrialReminderScreenKt.previewNoTrialScreen(this.argument, composer, intValue);
            // Cases 26 to 28 and the default all call TutorialComposeKt, so any number without its
            // own case lands on renderTitleText.
            case 26:
                return TutorialComposeKt.renderWavyWelcomeText(this.argument, composer, intValue);
            case 27:
                return TutorialComposeKt.renderDescriptionText(this.argument, composer, intValue);
            case 28:
                return TutorialComposeKt.renderTutorialPreview(this.argument, composer, intValue);
            default:
                return TutorialComposeKt.renderTitleText(this.argument, composer, intValue);
        }
    }
}
