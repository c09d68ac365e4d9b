/*
 * Groups the root ConstraintLayout, the custom message EditText and the submit TextView of
 * vpn_message_edit_bottom_dialog. Unlike the other bindings it has no inflate or bind and looks
 * nothing up. Its public constructor takes views that its caller has already found.
 */
package com.blocking.sites.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout vpn_message_edit_bottom_dialog, written by hand (the dialog finds the views). */
public final class VpnMessageEditBottomDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText customMessageEditTextImpl;
    public final TextView dialogSubmitButton;

    public VpnMessageEditBottomDialogBinding(ConstraintLayout root, EditText customMessageEditTextImpl, TextView dialogSubmitButton) {
        this.root = root;
        this.customMessageEditTextImpl = customMessageEditTextImpl;
        this.dialogSubmitButton = dialogSubmitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
