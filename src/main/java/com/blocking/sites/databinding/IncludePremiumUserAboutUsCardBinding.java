package com.blocking.sites.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout/include_premium_user_about_us_card, written by hand (no binding generator runs in this build). */
public final class IncludePremiumUserAboutUsCardBinding {
    public final ConstraintLayout root;
    public final TextView userName;
    public final TextView userReview;

    public IncludePremiumUserAboutUsCardBinding(ConstraintLayout root, TextView userName, TextView userReview) {
        this.root = root;
        this.userName = userName;
        this.userReview = userReview;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
