/*
 * Hosts the stats analytics screens. onCreate installs a root ComposableLambda2. activityContent
 * wraps a remembered ActivityLambda in ProvideNavigationEventOwner. navGraphContent passes the
 * lazily created view model and a close callback to StatsNavGraph. closeScreen ends the activity
 * with finish.
 */
package com.obmefen.blocker.stats_analytics.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel;
import com.obmefen.blocker.stats_analytics.presentation.navigation.StatsNavGraphKt;
import com.obmefen.blocker.utils.NavigationEventOwnerKt;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityLambda;
import unnamed.Composer;
import unnamed.ComposableLambda2;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.ContentSetter;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.LazyThreadSafetyMode;
import unnamed.TaskDispatcher;
import unnamed.Unit;

public final class StatsAnalyticsActivity extends AppCompatActivity {
    public static final int $stable = 8;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must come from one thread. The
     * factory runs on the first getViewModel call, not at construction, with no qualifier, extras
     * producer or parameters.
     */
    private final Lazy viewModelDelegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new StatsAnalyticsActivity$special$$inlined$viewModel$default$1(this, null, null, null));

    private final StatsAnalyticsViewModel getViewModel() {
        return (StatsAnalyticsViewModel) this.viewModelDelegate.getValue();
    }

    public static Unit navGraphContent(StatsAnalyticsActivity statsAnalyticsActivity, Composer composer, int changed) {
        return onCreate$lambda$0$0(statsAnalyticsActivity, composer, changed);
    }

    public static Unit closeScreen(StatsAnalyticsActivity statsAnalyticsActivity) {
        return onCreate$lambda$0$0$0$0(statsAnalyticsActivity);
    }

    public static Unit activityContent(StatsAnalyticsActivity statsAnalyticsActivity, Composer composer, int changed) {
        return onCreate$lambda$0(statsAnalyticsActivity, composer, changed);
    }

    private static final Unit onCreate$lambda$0(StatsAnalyticsActivity statsAnalyticsActivity, Composer composer, int changed) {
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear, for example
        // changed 2.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(forceFlag, shouldRun)) {
            // ActivityLambda(this, 0) goes through rememberLambda with a fixed key before it
            // reaches ProvideNavigationEventOwner with flag 6.
            NavigationEventOwnerKt.ProvideNavigationEventOwner(ComposableLambdaFactory.rememberLambda(-2079892682, new ActivityLambda(statsAnalyticsActivity, 0), composerImpl), composerImpl, 6);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(StatsAnalyticsActivity statsAnalyticsActivity, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(forceFlag, shouldRun)) {
            // Reading the view model here runs the lazy factory if nothing has read it before.
            StatsAnalyticsViewModel viewModel = statsAnalyticsActivity.getViewModel();
            boolean activityChanged = composerImpl.h(statsAnalyticsActivity);
            Object onClose = composerImpl.P();
            // The close callback is rebuilt when h returns true for the activity or when nothing
            // has been stored yet. Otherwise the stored TaskDispatcher is reused.
            if (activityChanged || onClose == ComposerEmptyMarker.EMPTY) {
                onClose = new TaskDispatcher(statsAnalyticsActivity, 25);
                composerImpl.k0(onClose);
            }
            // The third argument is null and the defaults value 4 has bit 2 set. That is the same
            // mask these screens use for an omitted third parameter.
            StatsNavGraphKt.StatsNavGraph(viewModel, (Function0) onClose, null, composerImpl, StatsAnalyticsViewModel.$stable, 4);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0$0$0(StatsAnalyticsActivity statsAnalyticsActivity) {
        // Ends the activity; this is the only effect of the close callback body.
        statsAnalyticsActivity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs before the content is set. The root is a ComposableLambda2 with a
        // fixed key over ActivityLambda(this, 1).
        ContentSetter.setContent(this, new ComposableLambda2(-779050535, true, new ActivityLambda(this, 1)));
    }
}
