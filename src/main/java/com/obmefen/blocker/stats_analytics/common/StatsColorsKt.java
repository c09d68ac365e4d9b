/*
 * Declares the composition local that supplies stats colours, with a factory-backed default, and a
 * private helper that builds StatsColors.Companion.of(false).
 */
package com.obmefen.blocker.stats_analytics.common;

import unnamed.CompositionLocal;
import unnamed.StatsColorsFactory;
import unnamed.ValueStateFactory;

public final class StatsColorsKt {

    private static final CompositionLocal LocalStatsColors = new ValueStateFactory(new StatsColorsFactory(19));

    private static final StatsColors LocalStatsColors_defaultStatsColors() {
        return StatsColors.Companion.of(false);
    }

    public static final CompositionLocal getLocalStatsColors() {
        return LocalStatsColors;
    }
}
