/*
 * Holds the focus-mode confirmation dialog's root and three text views (confirm, description and
 * title), all passed in by the caller. getRoot returns the same root.
 */
package com.blocking.sites.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout focus_mode_confirmation_dialog, written by hand (no binding generator runs here). */
public final class FocusModeConfirmationDialogBinding {
    /**
     * Unlike most of these bindings, the root is a public field, so callers can read it directly
     * as well as through getRoot.
     */
    public final ConstraintLayout rootView;
    /**
     * The confirm control is typed as TextView, so click handling goes through the general View
     * listener methods.
     */
    public final TextView dialogConfirmButton;
    public final TextView focusModeDialogDescription;
    public final TextView focusModeDialogTitle;

    public FocusModeConfirmationDialogBinding(ConstraintLayout rootView, TextView dialogConfirmButton,
                                              TextView focusModeDialogDescription, TextView focusModeDialogTitle) {
        this.rootView = rootView;
        this.dialogConfirmButton = dialogConfirmButton;
        this.focusModeDialogDescription = focusModeDialogDescription;
        this.focusModeDialogTitle = focusModeDialogTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
