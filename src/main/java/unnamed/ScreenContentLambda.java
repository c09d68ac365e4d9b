/*
 * Dispatches a two-argument callback to one of three screen renderers chosen by kind. Kind 0 gives
 * the heard-from preview a String, kind 1 gives the leaderboard card a LeaderboardItemDto, and any
 * other kind gives the tutorial screen a TutorialViewModel. Values captured at creation are
 * forwarded together with the composer and flags supplied at call time.
 */
package unnamed;

import com.obmefen.blocker.launcher_screen.HeardFromScreenKt;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardItemCardKt;
import com.obmefen.blocker.tutorial.TutorialComposeKt;
import com.obmefen.blocker.tutorial.TutorialViewModel;

public final class ScreenContentLambda implements CoroutineFunction2 { 
    public final int kind;
   /**
    * Must match the type the kind expects, or the cast in invoke throws ClassCastException.
    */
   public final Object data;
   /**
    * Captured when the lambda is created and passed on unchanged, separate from the flags given to
    * each invoke.
    */
   public final int changed;
   public final int changedMask;

   public ScreenContentLambda(Object data, int changed, int changedMask, int kind) {
      this.kind = kind;
      this.data = data;
      this.changed = changed;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.kind){
         case 0 : return HeardFromScreenKt.invokeHeardFromPreviewHost((String) data, this.changed, this.changedMask, (UiComposer) composer, (Integer) changedFlags);
         case 1 : return LeaderboardItemCardKt.renderLeaderboardItemCard((LeaderboardItemDto) data, this.changed, this.changedMask, (UiComposer) composer, (Integer) changedFlags);
         default : return TutorialComposeKt.renderTutorialScreen((TutorialViewModel)  data, this.changed, this.changedMask, (UiComposer) composer, (Integer) changedFlags);
      }
   }
}
