/*
 * Turns a captured object and an item index into a two-argument composable function of (composer,
 * changed flags), so one class can serve as the content of many indexed UI items. The kind is
 * fixed at construction and picks the branch. Most branches forward the captured object, index,
 * composer and flags to a render function. Kinds 4, 5 and 7 instead render one item of a grid,
 * list or generic lazy layout inline. Each branch casts the captured object and arguments to the
 * types it expects, and a mismatch throws ClassCastException.
 */
package unnamed;

import com.obmefen.blocker.block_screen.BlockScreenComposeKt;
import com.obmefen.blocker.block_screen.BlockScreenType;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumOnboardingComposeKt;
import com.obmefen.blocker.premium_screen.adapters.UserPreviewData;
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenWeekStats;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.components.BlockTimelineKt;
import com.obmefen.blocker.stats_analytics.block_screens.presentation.screens.BlockScreensScreenKt;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardScreenKt;
import com.obmefen.blocker.streak_screen.ui.CalendarDay;
import com.obmefen.blocker.streak_screen.ui.StreakScreenKt;
import com.obmefen.blocker.streak_screen.ui.compose_components.StreakCalendarComponentsKt;

public final class ComposableIndexedLambda implements Function2 {
   public final int kind;
   public final Object captured;
   public final int index;
   public ComposableIndexedLambda(Object captured,int index,int kind){
      this.kind = kind;
      this.captured = captured;
      this.index = index;
   }
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean fallback = false;
      int index = this.index;
      Object captured = this.captured;
      switch(kind){
         case 0:
            return BlockScreenComposeKt.renderActionContent((Function1)captured, index, (Composer)composerArg, (Integer)changedArg);
         case 1:
            return BlockScreenComposeKt.renderScreenType((BlockScreenType)captured, index, (Composer)composerArg, (Integer)changedArg);
         case 2:
            return BlockScreensScreenKt.renderWeekStats((BlockScreenWeekStats)captured, index, (Composer)composerArg, (Integer)changedArg);
         case 3:
            return BlockTimelineKt.renderTimeline((TimelineData)captured, index, (Composer)composerArg, (Integer)changedArg);
         case 4: {
            GridItemProvider provider = (GridItemProvider)captured;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // fallback is always false, so this is the same test as (changed & 3) != 2 in the
            // other lazy branches. Example: changed = 2 gives parametersChanged false and force 0,
            // which lets the composer skip; changed = 3 gives true and force 1.
            boolean parametersChanged = (changed & 3) != 2 ? true : fallback;
            int force = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            // When shouldExecute says no, the else branch skips the rest of this group instead of
            // running the item content again.
            if (composerImpl.shouldExecute(force, parametersChanged)) {
               // The interval holding the global index is looked up, and subtracting its
               // startIndex gives the position inside that interval. For example, with intervals
               // starting at 0 and 5, index 7 gives localIndex 2.
               Interval interval = provider.content.intervals.get(index);
               int localIndex = index - interval.startIndex;
               ComposableLambda item = ((GridInterval)interval.value).item;
               Integer boxedIndex = localIndex;
               Integer flags = 6;
               // The grid branch passes the shared GridItemScope and a flags value of 6; the list
               // and lazy branches pass 0.
               item.invoke(GridItemScope.INSTANCE, boxedIndex, composerImpl, flags);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            ListItemProvider provider = (ListItemProvider)captured;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean parametersChanged = (changed & 3) != 2;
            int force = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(force, parametersChanged)) {
               Interval interval = provider.content.intervals.get(index);
               // The index mapping matches the grid branch, but the item below receives the
               // provider's own itemScope rather than a shared singleton scope.
               int localIndex = index - interval.startIndex;
               ((ListInterval)interval.value).item.invoke(provider.itemScope, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(0));
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 6:
            return LeaderboardScreenKt.renderLeaderboard((LeaderboardEntry)captured, index, (Composer)composerArg, (Integer)changedArg);
         case 7: {
            LazyItemProvider provider = (LazyItemProvider)captured;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean parametersChanged = (changed & 3) != 2;
            int force = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(force, parametersChanged)) {
               Interval interval = provider.content.getIntervals().get(index);
               int localIndex = index - interval.startIndex;
               Function4 item = ((LazyInterval)interval.value).item;
               Integer boxedIndex = localIndex;
               Integer flags = 0;
               item.invoke(LazyItemScope.INSTANCE, boxedIndex, composerImpl, flags);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 8:
            return PremiumOnboardingComposeKt.renderUserPreview((UserPreviewData)captured, index, (Composer)composerArg, (Integer)changedArg);
         case 9:
            return StreakCalendarComponentsKt.renderCalendarDay((CalendarDay)captured, index, (Composer)composerArg, (Integer)changedArg);
         // Any kind outside 0 to 9 lands here, so the captured object must then be a
         // LeaderboardItemDto.
         default:
            return StreakScreenKt.renderLeaderboardItem((LeaderboardItemDto)captured, index, (Composer)composerArg, (Integer)changedArg);
      }
   }
}
