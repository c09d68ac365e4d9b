/*
 * Routes clicks from the dialog fragment's buttons to its static handlers, using the action code
 * fixed at construction, so one listener class serves all three buttons.
 */
package unnamed;

import android.view.View;

import com.obmefen.blocker.presenter.dialog.asking_users_to_enable_accountability_partner_dialog.TooEasyToDisableFeatureDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final TooEasyToDisableFeatureDialogFragment fragment;
   public DialogClickListener(TooEasyToDisableFeatureDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            TooEasyToDisableFeatureDialogFragment.onNoThanksClick(this.fragment, view);
            return;
         case 1:
            TooEasyToDisableFeatureDialogFragment.onPremiumClick(this.fragment, view);
            return;
         // Any action other than 0 or 1 opens the long-sentence intro dialog, so an unexpected
         // code still does something.
         default:
            TooEasyToDisableFeatureDialogFragment.openLongSentenceIntroDialog(this.fragment, view);
      }
   }
}
