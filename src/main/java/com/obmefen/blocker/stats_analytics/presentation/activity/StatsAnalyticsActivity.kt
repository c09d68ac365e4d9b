package com.obmefen.blocker.stats_analytics.presentation.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.obmefen.blocker.stats_analytics.common.StatsPremiumGate
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel
import com.obmefen.blocker.stats_analytics.presentation.navigation.StatsNavGraph
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.ProvideNavigationEventOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Host of all stats screens: resolves [StatsAnalyticsViewModel] through Koin and shows [StatsNavGraph]. */
class StatsAnalyticsActivity : AppCompatActivity() {

    // NONE: the view model is resolved on first read, during composition.
    private val viewModel: StatsAnalyticsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set in every onCreate, including after a configuration change. The view model
        // held in the activity's ViewModelStore survives that recreation.
        setContent {
            // The stats screens read BlockerTheme.colors, which only a BlockerTheme provides.
            BlockerTheme {
                ProvideNavigationEventOwner {
                    // The gate gives every stats screen's locked chips and weekly tab the upsell.
                    StatsPremiumGate {
                        // finish() closes this activity and ends the stats flow.
                        StatsNavGraph(viewModel, { finish() })
                    }
                }
            }
        }
    }
}
