/*
 * Routes a click to one of two static ContactSupportDialog handlers, passing the dialog and the
 * clicked view. Mode 0 calls onDismissClicked and every other mode calls onSubmitClicked.
 */
package unnamed;

import android.view.View;

import com.obmefen.blocker.presenter.dialog.ContactSupportDialog;

public final class ContactSupportClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; negative and larger values all take the submit path.
     */
    public final int mode;
    public final ContactSupportDialog dialog;

    public ContactSupportClickListener(ContactSupportDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ContactSupportDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                ContactSupportDialog.onDismissClicked(dialog, view);
                break;
            default:
                ContactSupportDialog.onSubmitClicked(dialog, view);
                break;
        }
    }
}
