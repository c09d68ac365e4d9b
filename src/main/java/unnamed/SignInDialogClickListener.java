/*
 * Routes a click to one of four static handlers on SignInWithEmailPasswordDialog, passing the
 * dialog and the clicked view. The kind given at construction chooses the handler.
 */
package unnamed;

import android.view.View;

import com.obmefen.blocker.sign_in.presentation.SignInWithEmailPasswordDialog;

public final class SignInDialogClickListener implements View.OnClickListener {
   public final int kind;

   public final SignInWithEmailPasswordDialog dialog;

   public SignInDialogClickListener(SignInWithEmailPasswordDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      SignInWithEmailPasswordDialog dialog = this.dialog;
      switch(kind) {
      case 0:
         SignInWithEmailPasswordDialog.handleClick(dialog, view);
         break;
      case 1:
         SignInWithEmailPasswordDialog.handleButtonClick(dialog, view);
         break;
      case 2:
         SignInWithEmailPasswordDialog.handleViewClick(dialog, view);
         break;
      // Kind 3 and any value outside 0 to 2 fall through to handleActionClick.
      default:
         SignInWithEmailPasswordDialog.handleActionClick(dialog, view);
      }

   }
}
