/*
 * Supplies the StatsAnalyticsViewModel for an activity when invoked. Each call reads the
 * activity's view model store, picks the creation extras, gets the activity's Koin scope, and
 * passes all of these with the stored qualifier and parameters to resolveViewModel.
 */
package com.obmefen.blocker.stats_analytics.presentation.activity;

import androidx.activity.ComponentActivity;

import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel;

import kotlin.jvm.functions.Function0;

import unnamed.ClassReferenceProvider;
import unnamed.ComposableLambdaFactory;
import unnamed.CreationExtras;
import unnamed.KoinScope;
import unnamed.Qualifier;
import unnamed.ResultUtils;
import unnamed.ViewModel;
import unnamed.ViewModelStore;

public final class StatsAnalyticsActivity$special$$inlined$viewModel$default$1 implements Function0 {
    /**
     * All four are captured at construction. Any of the last three may be null, and
     * StatsAnalyticsActivity passes null for all three.
     */
    final ComponentActivity $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public StatsAnalyticsActivity$special$$inlined$viewModel$default$1(ComponentActivity componentActivity, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        this.$this_viewModel = componentActivity;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        // Fall back to the activity's default extras when no producer supplies any
        CreationExtras extras;
        // The producer runs only when present, and a producer that returns null also falls back to
        // the activity's default extras.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = componentActivity.getDefaultViewModelCreationExtras();
        }
        KoinScope scope = ResultUtils.koinScope(componentActivity);
        // The class reference fixes the requested type to StatsAnalyticsViewModel, whatever
        // qualifier is stored.
        return ComposableLambdaFactory.resolveViewModel(ClassReferenceProvider.classReference(StatsAnalyticsViewModel.class), viewModelStore, extras, qualifier, scope, parameters);
    }
}
