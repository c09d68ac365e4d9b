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
 * The fields keep the one-letter names its caller uses: b close, c submit, d rating panel,
 * e feedback text, f feedback panel, g back, h send, i rating bar.
 */
public final class RatingBottomDialogBinding {
    private final ConstraintLayout rootView;
    public final View b;
    public final View c;
    public final View d;
    public final EditText e;
    public final View f;
    public final View g;
    public final View h;
    public final RatingBar i;

    private RatingBottomDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.ratingCloseButton);
        this.c = rootView.findViewById(R.id.ratingSubmitButton);
        this.d = rootView.findViewById(R.id.ratingPanel);
        this.e = rootView.findViewById(R.id.feedbackEditText);
        this.f = rootView.findViewById(R.id.feedbackPanel);
        this.g = rootView.findViewById(R.id.feedbackBackButton);
        this.h = rootView.findViewById(R.id.feedbackSendButton);
        this.i = rootView.findViewById(R.id.ratingBar);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RatingBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_bottom_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return new RatingBottomDialogBinding((ConstraintLayout) root);
    }
}
