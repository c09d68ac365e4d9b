/*
 * Holds the views of the OTP bottom sheet: a constraint-layout root, a PinView for entering the
 * code, an ImageView cancel control, and text views for title, description, sent notice, warning,
 * resend and submit. Nothing is looked up here; getRoot satisfies ViewBinding.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;

/**
 * View binding of layout otp_bottom_dialog, written by hand. OtpBottomDialog finds the views
 * itself and builds the binding from them.
 */
public final class OtpBottomDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView emailSentTextView;
    public final ImageView cancelButton;
    public final TextView descriptionTextView;
    public final PinView pinView;
    public final TextView resendButton;
    public final TextView submitButton;
    public final TextView titleTextView;
    public final TextView warningTextView;

    /**
     * There are eight view arguments in a fixed order, six of them TextView, so swapping two of
     * those compiles but binds the wrong views. Nothing is checked for null.
     */
    public OtpBottomDialogBinding(ConstraintLayout rootView, TextView emailSentTextView, ImageView cancelButton,
                                  TextView descriptionTextView, PinView pinView, TextView resendButton,
                                  TextView submitButton, TextView titleTextView, TextView warningTextView) {
        this.rootView = rootView;
        this.emailSentTextView = emailSentTextView;
        this.cancelButton = cancelButton;
        this.descriptionTextView = descriptionTextView;
        this.pinView = pinView;
        this.resendButton = resendButton;
        this.submitButton = submitButton;
        this.titleTextView = titleTextView;
        this.warningTextView = warningTextView;
    }

    /**
     * Returns the stored root as a ConstraintLayout, which the ViewBinding interface allows as a
     * narrower return type than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
