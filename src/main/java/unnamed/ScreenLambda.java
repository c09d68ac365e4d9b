/*
 * Bundles captured values for one of two UI handlers and, when invoked with one argument, forwards
 * them with that argument to the chosen handler. The stored int picks the target: 0 routes to the
 * apps dialog's toggle handler, and any other value routes to the stats landing screen's item
 * builder. The fields are typed Object and cast on each call, so one slot holds a different type
 * in each variant.
 */
package unnamed;

import android.content.Context;

import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogCompose;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel;
import com.obmefen.blocker.presenter.dialog.apps_dialog.StagedAppRule;
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenDayStats;
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsUiState;
import com.obmefen.blocker.stats_analytics.landing.presentation.screens.YourStatsLandingScreenKt;

import java.util.List;
import java.util.Stack;

import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements m22 {

    public final Object appRule;
    /**
     * Selects the branch in invoke: 0 for the app toggle handler, any other value for the stats
     * item builder.
     */
    public final int ruleText;
    public final Object viewModel;
    public final Object scrollState;
    public final Object uiState;
    public final List topBarState;
    public final Object dialogState;
    public final Object callback;

    public ScreenLambda(Object appRule, Object viewModel, Object scrollState, Object dialogState, Object uiState, List topBarState, Object callback, int ruleText) {
        this.ruleText = ruleText;
        this.appRule = appRule;
        this.viewModel = viewModel;
        this.scrollState = scrollState;
        this.dialogState = dialogState;
        this.uiState = uiState;
        this.topBarState = topBarState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.ruleText;
        Object rule = this.appRule;
        Object ui = this.uiState;
        Object dialog = this.dialogState;
        Object scroll = this.scrollState;
        Object model = this.viewModel;
        Object last = this.callback;
        switch (variant) {
            case 0:
                // In this branch the slots hold the app entry, the staged rule, a string, the
                // dialog view model, the dialog and two stacks. The argument must be a Boolean,
                // and a value of any other type makes the cast throw ClassCastException.
                return AppsDialogCompose.onAppToggled((AppsInfo) rule, (StagedAppRule) model, (String) scroll, (AppsDialogViewModel) dialog, (AppsDialogCompose) ui, (Stack) this.topBarState, (Stack) last, (Boolean) argument);
            default:
                // In this branch the slots hold the stats state, the day stats, two no-argument
                // callbacks, a Context and a navigation callback. topBarState is passed on as a
                // plain list, and the argument is cast to aw2.
                StatsUiState state = (StatsUiState) rule;
                BlockScreenDayStats stats = (BlockScreenDayStats) model;
                Function0 onEvent = (Function0) scroll;
                Function0 onSecondaryEvent = (Function0) dialog;
                Context context = (Context) ui;
                m22 navigate = (m22) last;
                aw2 scope = (aw2) argument;
                return YourStatsLandingScreenKt.statsItems(state, stats, onEvent, onSecondaryEvent, context, this.topBarState, navigate, scope);
        }
    }
}
