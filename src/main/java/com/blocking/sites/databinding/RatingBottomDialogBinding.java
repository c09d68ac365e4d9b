/*
 * Holds the views of the rating_bottom_dialog layout. A rating panel carries a RatingBar with
 * close and submit buttons, and a feedback panel carries an EditText with back and send buttons.
 * Only inflate creates an instance, and the constructor looks each child up by id once in the
 * ConstraintLayout root. Both panels sit in one layout, and nothing here changes which one is
 * visible.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blocking.sites.R;

/**
 * View binding of layout rating_bottom_dialog (written by hand: no binding generator runs here).
 * Fields are named after the layout's view ids, as a generated binding names them.
 */
public final class RatingBottomDialogBinding {
    private final ConstraintLayout rootView;
    /**
     * The buttons and panels are typed as plain View, so without a cast callers can use only View
     * methods such as setOnClickListener or setVisibility.
     */
    public final View ratingCloseButton;
    public final View ratingSubmitButton;
    public final View ratingPanel;
    public final EditText feedbackEditText;
    public final View feedbackPanel;
    public final View feedbackBackButton;
    public final View feedbackSendButton;
    public final RatingBar ratingBar;

    private RatingBottomDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ratingCloseButton = rootView.findViewById(R.id.ratingCloseButton);
        this.ratingSubmitButton = rootView.findViewById(R.id.ratingSubmitButton);
        this.ratingPanel = rootView.findViewById(R.id.ratingPanel);
        this.feedbackEditText = rootView.findViewById(R.id.feedbackEditText);
        this.feedbackPanel = rootView.findViewById(R.id.feedbackPanel);
        this.feedbackBackButton = rootView.findViewById(R.id.feedbackBackButton);
        this.feedbackSendButton = rootView.findViewById(R.id.feedbackSendButton);
        this.ratingBar = rootView.findViewById(R.id.ratingBar);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RatingBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_bottom_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new RatingBottomDialogBinding((ConstraintLayout) root);
    }
}
