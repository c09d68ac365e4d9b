/*
 * Holds a constraint-layout root and four text views for the long sentence dialog. The caller
 * passes every view in, so this class does no lookups and has no getRoot.
 */
package com.blocking.sites.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout long_sentence_confirmation_dialog, written by hand; its dialog finds the views. */
public final class LongSentenceDialogBinding {
    public final ConstraintLayout root;
    public final TextView cancelText;
    public final TextView confirmText;
    public final TextView descriptionText;
    public final TextView titleText;

    /**
     * The parameter order is cancel, confirm, description, title; swapping two TextView arguments
     * still compiles but binds the wrong views.
     */
    public LongSentenceDialogBinding(ConstraintLayout root, TextView cancelText, TextView confirmText, TextView descriptionText, TextView titleText) {
        this.root = root;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
