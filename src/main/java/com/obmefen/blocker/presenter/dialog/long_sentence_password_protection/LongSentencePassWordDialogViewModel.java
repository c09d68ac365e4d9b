/*
 * Keeps one untyped MutableLiveData, empty until a caller sets it, and exposes it through a getter
 * so every caller shares the same instance.
 */
package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LongSentencePassWordDialogViewModel extends ViewModel {
   private final MutableLiveData userEnteredLongSentence = new MutableLiveData();

   public final MutableLiveData getUserEnteredLongSentence() {
         return this.userEnteredLongSentence;
   }
}
