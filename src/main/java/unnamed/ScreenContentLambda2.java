/*
 * One class stands in for many composable callbacks: kind picks the screen or dialog renderer that
 * invoke calls, and arg1 to arg3 hold its captured arguments, cast back to the types that branch
 * expects. invoke receives the composer and a boxed Integer of changed bits. Most branches pass
 * flags, changed and that integer straight through and return the renderer's result. Kinds 2, 8,
 * 13 and 16 instead compute a changed value with ChangedFlags.updateChangedFlags, ignore the
 * incoming integer and return uy5.a. A kind paired with arguments of the wrong types fails at the
 * cast inside invoke.
 */
package unnamed;

import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialogKt;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialog;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialogKt;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotDelayViewModel;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotEnrollmentViewModel;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceFlowKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceStep;
import com.obmefen.blocker.custom_list.FeaturesScreenKt;
import com.obmefen.blocker.dashboard.AppUsageDashboardCardKt;
import com.obmefen.blocker.dashboard.AppUsageUiState;
import com.obmefen.blocker.launcher_screen.AfterNamingScreenKt;
import com.obmefen.blocker.launcher_screen.OnboardingStep;
import com.obmefen.blocker.launcher_screen.new_onboarding.NewOnboardingScreenKt;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsComposeKt;
import com.obmefen.blocker.rating_dialog.DailyRatingDialogKt;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreenKt;
import com.obmefen.blocker.stats_analytics.common.WeeklyUsageBarChartKt;
import com.obmefen.blocker.stats_analytics.dashboard.presentation.screens.AllWebsitesScreenKt;
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel;
import com.obmefen.blocker.stats_analytics.presentation.navigation.StatsNavGraphKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda2 implements CoroutineFunction2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int flags;
    public final int changed;

    /**
     * General constructor: the caller chooses kind and must supply arg1 to arg3 in the types and
     * order that branch casts them to.
     */
    public ScreenContentLambda2(Object arg1, Object arg2, Object arg3, int flags, int changed, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Takes arg2 first; branches such as 2 and 14 read arg2 as an m22 callback, but kind is still
     * chosen by the caller.
     */
    public ScreenContentLambda2(m22 arg2, Object arg1, b32 arg3, int flags, int changed, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind to 3; flags comes first because renderAppBlockOptions also takes it first.
     */
    public ScreenContentLambda2(int flags, m22 arg2, sj2 arg1, String arg3, int changed) {
        this.kind = 3;
        this.flags = flags;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.changed = changed;
    }

    /**
     * Fixes kind to 16; the last int parameter is not stored.
     */
    public ScreenContentLambda2(oc3 arg1, int flags, bo5 arg2, int changed, jn5 arg3, int ignored) {
        this.kind = 16;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
        this.changed = changed;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind to 12, where flags is again the first renderer argument.
     */
    public ScreenContentLambda2(int flags, Function0 arg1, by1 arg2, by1 arg3, int changed) {
        this.kind = 12;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
    }

    /**
     * Fixes kind to 13; arg1 is stored untyped and passed to renderSurface as a key.
     */
    public ScreenContentLambda2(Object arg1, int flags, cv2 arg2, ComposableLambda2 arg3, int changed) {
        this.kind = 13;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
    }

    @Override // unnamed.CoroutineFunction2
    public final Object invoke(Object composer, Object changedValue) {
        // Each case unboxes changedValue as an Integer, so passing any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                OnboardingStep step = (OnboardingStep) this.arg1;
                m22 callback = (m22) this.arg2;
                m22 secondCallback = (m22) this.arg3;
                // arg2 and arg3 are both cast to m22 and passed in that order as first and second
                // callback.
                return AfterNamingScreenKt.renderAfterNamingScreen(step, callback, secondCallback, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 1: {
                List list = (List) this.arg1;
                Function0 action = (Function0) this.arg2;
                String text = (String) this.arg3;
                return AllWebsitesScreenKt.renderAllWebsitesScreen(list, action, text, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 2: {
                m22 callback = (m22) this.arg2;
                oc3 modifier = (oc3) this.arg1;
                m22 secondCallback = (m22) this.arg3;
                ((Integer) changedValue).intValue();
                // Sets bit 1 in flags before updating it, with changed forwarded as the last
                // argument: flags 6 becomes updateChangedFlags(7).
                PaddingHelper.renderPaddedContent(callback, modifier, secondCallback, (bq0) composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changed);
                return uy5.a;
            }
            case 3: {
                m22 callback = (m22) this.arg2;
                sj2 range = (sj2) this.arg1;
                String text = (String) this.arg3;
                // The argument order differs from most cases: flags leads, then callback, range
                // and text, with changed after them.
                return AppBlockOptionsComposeKt.renderAppBlockOptions(this.flags, callback, range, text, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 4: {
                oc3 modifier = (oc3) this.arg1;
                AppUsageUiState appUsageUiState = (AppUsageUiState) this.arg2;
                Function0 action = (Function0) this.arg3;
                return AppUsageDashboardCardKt.renderAppUsageDashboardCard(modifier, appUsageUiState, action, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 5: {
                String text = (String) this.arg1;
                ca5 screenState = (ca5) this.arg2;
                oc3 modifier = (oc3) this.arg3;
                return BlockScreensScreenKt.renderBlockScreensScreen(text, screenState, modifier, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 6: {
                BlockerBotDelayViewModel blockerBotDelayViewModel = (BlockerBotDelayViewModel) this.arg1;
                Function0 action = (Function0) this.arg2;
                Function0 secondAction = (Function0) this.arg3;
                // Both Function0 values are forwarded in field order, arg2 before arg3.
                return BlockerBotDelayDialogKt.renderBlockerBotDelayDialog(blockerBotDelayViewModel, action, secondAction, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 7: {
                BlockerBotEnrollmentViewModel blockerBotEnrollmentViewModel = (BlockerBotEnrollmentViewModel) this.arg1;
                Function0 action = (Function0) this.arg2;
                BlockerBotEnrollmentDialog.EnrollmentListener enrollmentListener = (BlockerBotEnrollmentDialog.EnrollmentListener) this.arg3;
                // arg3 must be an EnrollmentListener of the enrollment dialog, not a plain
                // function.
                return BlockerBotEnrollmentDialogKt.renderBlockerBotEnrollmentDialog(blockerBotEnrollmentViewModel, action, enrollmentListener, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 8: {
                oc3 modifier = (oc3) this.arg1;
                da alignment = (da) this.arg2;
                ComposableLambda2 content = (ComposableLambda2) this.arg3;
                ((Integer) changedValue).intValue();
                // Same pattern as case 2: flags | 1 is updated and changed is passed unchanged.
                fk6.a(modifier, alignment, content, (bq0) composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changed);
                return uy5.a;
            }
            case 9: {
                CustomAppSite customAppSite = (CustomAppSite) this.arg1;
                CustomAppReplaceStep customAppReplaceStep = (CustomAppReplaceStep) this.arg2;
                oc3 modifier = (oc3) this.arg3;
                // Reads arg3 as the modifier here, while case 10 reads arg2 as the modifier, so
                // the two steps of the flow store their arguments differently.
                return CustomAppReplaceFlowKt.renderCustomAppReplaceFlow(customAppSite, customAppReplaceStep, modifier, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 10: {
                CustomAppReplaceStep customAppReplaceStep = (CustomAppReplaceStep) this.arg1;
                oc3 modifier = (oc3) this.arg2;
                StateSetter stateSetter = (StateSetter) this.arg3;
                // arg3 must be a StateSetter, cast before the render call.
                return CustomAppReplaceFlowKt.renderCustomAppReplaceStep(customAppReplaceStep, modifier, stateSetter, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 11: {
                String text = (String) this.arg1;
                m22 callback = (m22) this.arg2;
                oc3 modifier = (oc3) this.arg3;
                return DailyRatingDialogKt.renderDailyRatingDialog(text, callback, modifier, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 12: {
                Function0 action = (Function0) this.arg1;
                by1 primary = (by1) this.arg2;
                by1 secondary = (by1) this.arg3;
                // Matches the kind 12 constructor, which stores flags first and the two by1 values
                // in arg2 and arg3.
                return FeaturesScreenKt.renderFeaturesScreen(this.flags, action, primary, secondary, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 13: {
                Object key = this.arg1;
                cv2 surfaceValue = (cv2) this.arg2;
                ComposableLambda2 content = (ComposableLambda2) this.arg3;
                ((Integer) changedValue).intValue();
                // Unlike cases 2 and 8, the changed field receives the | 1 and flags is passed as
                // the second renderSurface argument: changed 0 becomes updateChangedFlags(1).
                int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
                Surface2.renderSurface(key, this.flags, surfaceValue, content, (bq0) composer, updatedChanged);
                return uy5.a;
            }
            case 14: {
                m22 callback = (m22) this.arg2;
                Function0 action = (Function0) this.arg1;
                Function0 secondAction = (Function0) this.arg3;
                // The m22 callback comes from arg2 but is passed first, ahead of the two Function0
                // values from arg1 and arg3.
                return NewOnboardingScreenKt.renderNewOnboardingScreen(callback, action, secondAction, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 15: {
                StatsAnalyticsViewModel statsAnalyticsViewModel = (StatsAnalyticsViewModel) this.arg1;
                Function0 action = (Function0) this.arg2;
                CoroutineFunction2 content = (CoroutineFunction2) this.arg3;
                // content is itself a CoroutineFunction2, so one composable lambda is nested
                // inside this one.
                return StatsNavGraphKt.renderStatsNavGraph(statsAnalyticsViewModel, action, content, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
            case 16: {
                oc3 modifier = (oc3) this.arg1;
                bo5 controlState = (bo5) this.arg2;
                jn5 controlStyle = (jn5) this.arg3;
                ((Integer) changedValue).intValue();
                // Passes the constant 3079 through updateChangedFlags whatever the stored or
                // incoming values, while flags and changed go to zn5.k as ordinary arguments.
                int updatedChanged = ChangedFlags.updateChangedFlags(3079);
                zn5.k(modifier, this.flags, controlState, this.changed, controlStyle, (bq0) composer, updatedChanged);
                return uy5.a;
            }
            default: {
                // Handles kind 17 and any kind not listed above; arg3 may be a null Integer since
                // it is only cast, not unboxed.
                List list = (List) this.arg1;
                oc3 modifier = (oc3) this.arg2;
                Integer selected = (Integer) this.arg3;
                return WeeklyUsageBarChartKt.renderWeeklyUsageBarChart(list, modifier, selected, this.flags, this.changed, (bq0) composer, ((Integer) changedValue).intValue());
            }
        }
    }
}
