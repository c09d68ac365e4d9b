/*
 * Adapts a Function1 by casting its argument to Long and returning ignoreTimestamp's result for
 * it.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.screens;

import unnamed.Function1;

public final class LongCallback implements Function1 {

   @Override
   public final Object invoke(Object value) {
      return AllBlockScreensScreenKt$AllBlockScreensScreen$2$2$1$1$1.ignoreTimestamp((Long)value);
   }
}
