/*
 * Inflates R.layout.check_password_dialog and, in the private constructor, looks up ten child
 * views once and stores them in public final fields that callers read and configure directly. The
 * three-argument inflate is the only entry point, and the root is reached through the ViewBinding
 * getRoot.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;
import com.chaos.view.PinView;

/** View binding of layout check_password_dialog, written by hand. */
public final class CheckPasswordDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView calmModeTitleText;
    public final TextView calmModeTitleDesc;
    public final LinearLayout calmModeLayout;
    public final TextView checkPasswordDialogTitle;
    public final TextView emailSentTextView;
    public final PinView checkPasswordDialogPinView;
    public final Button checkPasswordDialogSubmitButton;
    public final Button checkPasswordDialogResendButton;
    public final ImageView checkPasswordDialogCancelButton;
    public final ProgressBar checkPasswordDialogProgressBarFullScreen;

    /**
     * findViewById searches the whole subtree under the FrameLayout root, so each child is found
     * at any depth; an id absent from the layout leaves its field null, with no check.
     */
    private CheckPasswordDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.calmModeTitleText = rootView.findViewById(R.id.calm_mode_title_text);
        this.calmModeTitleDesc = rootView.findViewById(R.id.calm_mode_title_desc);
        this.calmModeLayout = rootView.findViewById(R.id.calm_mode_layout);
        this.checkPasswordDialogTitle = rootView.findViewById(R.id.check_password_dialog_title);
        this.emailSentTextView = rootView.findViewById(R.id.email_sent_text_view);
        // findViewById returns a generic type, so the assignment casts to PinView here; a view of
        // another class under this id throws ClassCastException while the binding is being built.
        this.checkPasswordDialogPinView = rootView.findViewById(R.id.check_password_dialog_pin_view);
        this.checkPasswordDialogSubmitButton = rootView.findViewById(R.id.check_password_dialog_submit_button);
        this.checkPasswordDialogResendButton = rootView.findViewById(R.id.check_password_dialog_resend_button);
        this.checkPasswordDialogCancelButton = rootView.findViewById(R.id.check_password_dialog_cancel_button);
        this.checkPasswordDialogProgressBarFullScreen = rootView.findViewById(R.id.check_password_dialog_progress_bar_full_screen);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CheckPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams during inflation; attaching happens
        // through addView when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.check_password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException unless the layout's root is a FrameLayout.
        return new CheckPasswordDialogBinding((FrameLayout) root);
    }
}
