/*
 * Binds a text string to a composable function of (composer, changed flags). Kind 0 passes the
 * text to renderSentenceContent, and any other kind passes it to renderToolbar, each with the
 * composer and flags.
 */
package unnamed;

import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialogKt;
import com.obmefen.blocker.streak_screen.leader_board.presentation.ToolbarIncluderKt;

public final class ComposableTagLambda implements Function2 {
   public final int kind;
   public final String text;

   public ComposableTagLambda(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      String text = this.text;
      Composer composer = (Composer)composerArg;
      // changedArg must be an Integer, and it is unboxed here before the kind is checked.
      int changed = (Integer)changedArg;
      switch(kind) {
      case 0:
         return LongSentencePasswordProtectionDialogKt.renderSentenceContent(text, composer, changed);
      default:
         return ToolbarIncluderKt.renderToolbar(text, composer, changed);
      }
   }
}
