package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.y_2;

public final class LongSentencePassWordDialogViewModel extends r0_2 {
   /**
    * Created once per view model; the getter always returns this same holder.
    */
   private final y_2 userEnteredLongSentence = new y_2();

   public final y_2 getUserEnteredLongSentence() {
         return this.userEnteredLongSentence;
   }
}
