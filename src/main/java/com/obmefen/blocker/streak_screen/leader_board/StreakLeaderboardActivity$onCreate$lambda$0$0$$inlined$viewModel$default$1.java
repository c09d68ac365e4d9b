/*
 * Supplies LeaderboardViewModel on demand. invoke gathers the activity's view-model store,
 * creation extras and dependency scope, then resolves the model by its class together with the
 * stored qualifier and parameters.
 */
package com.obmefen.blocker.streak_screen.leader_board;

import androidx.activity.ComponentActivity;

import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardViewModel;

import kotlin.jvm.functions.Function0;

import unnamed.ClassReferenceProvider;
import unnamed.ComposableLambdaFactory;
import unnamed.CreationExtras2;
import unnamed.DependencyScope;
import unnamed.ModelStore;
import unnamed.ResultUtils;
import unnamed.ScopeQualifier;
import unnamed.ViewModelBase;

public final class StreakLeaderboardActivity$onCreate$lambda$0$0$$inlined$viewModel$default$1 implements Function0 {
    final ComponentActivity $this_viewModel;
    final ScopeQualifier $qualifier;
    final Function0 $extrasProducer;
    /**
     * Any of qualifier, extrasProducer and parameters may be null; StreakLeaderboardActivity
     * passes null for all three.
     */
    final Function0 $parameters;

    public StreakLeaderboardActivity$onCreate$lambda$0$0$$inlined$viewModel$default$1(ComponentActivity activity,
            ScopeQualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        $this_viewModel = activity;
        $qualifier = qualifier;
        $extrasProducer = extrasProducer;
        $parameters = parameters;
    }

    @Override
    public final ViewModelBase invoke() {
        ComponentActivity activity = $this_viewModel;
        ScopeQualifier qualifier = $qualifier;
        Function0 extrasProducer = $extrasProducer;
        Function0 parameters = $parameters;
        ModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras2 extras;
        // The producer is optional and may also return null; in either case the activity's default
        // creation extras are used.
        if (extrasProducer == null || (extras = (CreationExtras2) extrasProducer.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }
        DependencyScope scope = ResultUtils.scopeOf(activity);
        // The same class, store and scope are used on every call.
        return ComposableLambdaFactory.resolveViewModel(ClassReferenceProvider.kotlinClass(LeaderboardViewModel.class), viewModelStore, extras, qualifier, scope, parameters);
    }
}
