/*
 * Singleton accessor for stats colors: getColors passes the StatsColorsKt local to the composer's
 * j and casts the result to StatsColors, which the upsell sheet's gradient reads.
 */
package com.obmefen.blocker.stats_analytics.common;

import unnamed.bq0;
import unnamed.ComposeLocal;
import unnamed.y32;

public final class StatsTheme {
   public static final int $stable = 0;
   public static final StatsTheme INSTANCE = new StatsTheme();

   private StatsTheme() {
   }

   public final StatsColors getColors(bq0 composer, int changed) {
      ComposeLocal localStatsColors = StatsColorsKt.getLocalStatsColors();
      StatsColors colors = (StatsColors)((y32)composer).j(localStatsColors);
      return colors;
   }
}
